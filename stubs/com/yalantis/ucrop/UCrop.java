// Stand-in for uCrop (com.yalantis.ucrop, PictureSelector's fork; not on Maven Central): there is no
// crop screen here, so start() opens nothing and no crop result ever comes back.
package com.yalantis.ucrop;

import android.app.Activity;
import android.net.Uri;
import androidx.fragment.app.Fragment;
import java.util.ArrayList;

public final class UCrop {
    private UCrop() {}

    public static UCrop of(Uri source, Uri destination, ArrayList<String> dataSource) {
        return new UCrop();
    }

    public UCrop withOptions(Options options) { return this; }

    public void start(Activity activity, Fragment fragment, int requestCode) {}

    /** The crop screen's settings; kept only so the calls read as written. */
    public static final class Options {
        public void setHideBottomControls(boolean value) {}
        public void setFreeStyleCropEnabled(boolean value) {}
        public void setShowCropFrame(boolean value) {}
        public void setShowCropGrid(boolean value) {}
        public void setCircleDimmedLayer(boolean value) {}
        public void withAspectRatio(float x, float y) {}
        public void isCropDragSmoothToCenter(boolean value) {}
        public void setSkipCropMimeType(String... mimeTypes) {}
        public void isForbidCropGifWebp(boolean value) {}
        public void isForbidSkipMultipleCrop(boolean value) {}
        public void setMaxScaleMultiplier(float value) {}
        public void setStatusBarColor(int color) {}
        public void setToolbarColor(int color) {}
        public void setToolbarWidgetColor(int color) {}
    }
}
