package com.alsania.base.image;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

/**
 * Picks one image from the album: pickImage opens the picker, getResult reads its answer in
 * onActivityResult.
 */
public class ImagePicker {
    private static final int REQUEST_CODE = 0x1f01;

    public static void pickImage(Activity activity) {
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setType("image/*");
        activity.startActivityForResult(intent, REQUEST_CODE);
    }

    /** The picked image, or null for another request, a cancel or no data. */
    public static Uri getResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != REQUEST_CODE || resultCode != Activity.RESULT_OK || data == null) {
            return null;
        }
        return data.getData();
    }
}
