// Stand-in for PictureSelector (com.luck.picture.lib, not on Maven Central): the picker's settings, kept only so the calls read as written; forResult answers at once
// (on the main thread) with PictureSelector.pendingResult, or onCancel.
package com.luck.picture.lib.basic;

import android.os.Handler;
import android.os.Looper;
import com.luck.picture.lib.engine.CropFileEngine;
import com.luck.picture.lib.engine.ImageEngine;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import java.util.ArrayList;

public final class PictureSelectionModel {
    PictureSelectionModel() {}

    /**
     * These setters ignore their values and return this, unlike PictureSelector, where they
     * configure the gallery it opens.
     */
    public PictureSelectionModel setImageEngine(ImageEngine engine) { return this; }
    public PictureSelectionModel setCropEngine(CropFileEngine engine) { return this; }
    /** Any compress engine: nothing is compressed here. */
    public PictureSelectionModel setCompressEngine(Object engine) { return this; }
    public PictureSelectionModel isWithSelectVideoImage(boolean value) { return this; }
    public PictureSelectionModel setMaxSelectNum(int value) { return this; }
    public PictureSelectionModel setImageSpanCount(int value) { return this; }
    public PictureSelectionModel isEmptyResultReturn(boolean value) { return this; }
    public PictureSelectionModel setRequestedOrientation(int value) { return this; }
    public PictureSelectionModel isOriginalControl(boolean value) { return this; }
    public PictureSelectionModel setSelectionMode(int value) { return this; }
    public PictureSelectionModel isDirectReturnSingle(boolean value) { return this; }
    public PictureSelectionModel isPreviewImage(boolean value) { return this; }
    public PictureSelectionModel isPreviewVideo(boolean value) { return this; }
    public PictureSelectionModel isPreviewAudio(boolean value) { return this; }
    public PictureSelectionModel isDisplayCamera(boolean value) { return this; }
    public PictureSelectionModel isGif(boolean value) { return this; }
    public PictureSelectionModel isOpenClickSound(boolean value) { return this; }

    /**
     * Opens no gallery, unlike PictureSelector; pendingResult is cleared before posting, so each
     * stored result answers one call only.
     */
    public void forResult(OnResultCallbackListener<LocalMedia> listener) {
        ArrayList<LocalMedia> picked = PictureSelector.pendingResult;
        PictureSelector.pendingResult = null;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (picked == null) listener.onCancel();
            else listener.onResult(new ArrayList<>(picked));
        });
    }
}
