/*
 * Hands each load to coil's shared image loader as a request that targets the view. The sized
 * variant asks coil to load at the given pixel size, and display forwards to it.
 */
package com.alsania.base.image;

import android.content.Context;
import android.widget.ImageView;

import coil.Coil;
import coil.request.ImageRequest;

/**
 * Loads an image from its URL into an ImageView (coil, the app's image loader).
 */
public class ImageLoader {

    public static void load(Context context, ImageView imageView, String url) {
        Coil.imageLoader(context).enqueue(new ImageRequest.Builder(context).data(url).target(imageView).build());
    }

    public static void load(Context context, ImageView imageView, String url, int width, int height) {
        Coil.imageLoader(context).enqueue(new ImageRequest.Builder(context).data(url).target(imageView)
                .size(width, height).build());
    }

    public static void display(Context context, ImageView imageView, String url, int width, int height) {
        load(context, imageView, url, width, height);
    }
}
