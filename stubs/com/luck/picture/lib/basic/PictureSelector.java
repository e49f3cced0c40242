// Stand-in for PictureSelector (com.luck.picture.lib, not on Maven Central): there is no gallery here. The picker picks nothing and answers onCancel, unless a test has
// put files in pendingResult: those are answered once.
package com.luck.picture.lib.basic;

import androidx.fragment.app.Fragment;
import com.luck.picture.lib.entity.LocalMedia;
import java.util.ArrayList;

public final class PictureSelector {
    /** What the next picker answers; null: nothing is picked. */
    public static ArrayList<LocalMedia> pendingResult;

    private PictureSelector() {}

    public static PictureSelector create(Fragment fragment) {
        return new PictureSelector();
    }

    public PictureSelectionModel openGallery(int mimeType) {
        return new PictureSelectionModel();
    }
}
