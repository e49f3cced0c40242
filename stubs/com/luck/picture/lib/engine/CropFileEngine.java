// Stand-in for PictureSelector (com.luck.picture.lib, not on Maven Central): starts cropping a picked image.
package com.luck.picture.lib.engine;

import android.net.Uri;
import androidx.fragment.app.Fragment;
import java.util.ArrayList;

public interface CropFileEngine {
    void onStartCrop(Fragment fragment, Uri srcUri, Uri destinationUri, ArrayList<String> dataSource, int requestCode);
}
