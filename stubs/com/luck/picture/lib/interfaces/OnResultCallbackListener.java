// Stand-in for PictureSelector (com.luck.picture.lib, not on Maven Central): receives what the user picked, or hears that nothing was.
package com.luck.picture.lib.interfaces;

import java.util.ArrayList;

public interface OnResultCallbackListener<T> {
    void onResult(ArrayList<T> result);

    void onCancel();
}
