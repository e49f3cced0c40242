/*
 * Queries the media store's external images for their file-path column, optionally limited to one
 * album and sorted by date added, and wraps each path in a PhotoItem.
 */
package com.alsania.base.photowall;

import android.content.Context;
import android.database.Cursor;
import android.provider.MediaStore;

import java.util.ArrayList;

/**
 * The photos on the device (the media store's images), newest first or oldest first.
 */
public class PhotoLoader {

    public static class PhotoItem {
        public String path;

        public PhotoItem(String path) {
            this.path = path;
        }
    }

    /** Photos of the album bucketId (all albums when null). */
    public static ArrayList<PhotoItem> queryPhotos(Context context, String bucketId, boolean newestFirst) {
        ArrayList<PhotoItem> items = new ArrayList<>();
        // A bound ? argument keeps the id out of the SQL text. With a null bucketId, both the
        // selection and the arguments are null, so every image matches.
        String selection = bucketId == null ? null : MediaStore.Images.Media.BUCKET_ID + "=?";
        String[] args = bucketId == null ? null : new String[]{bucketId};
        try (Cursor cursor = context.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.Media.DATA}, selection, args,
                MediaStore.Images.Media.DATE_ADDED + (newestFirst ? " DESC" : " ASC"))) {
            // query may return null, which leaves the list empty; try-with-resources skips close
            // for a null resource.
            while (cursor != null && cursor.moveToNext()) {
                // Column 0 is DATA, the only column in the projection.
                items.add(new PhotoItem(cursor.getString(0)));
            }
        }
        return items;
    }
}
