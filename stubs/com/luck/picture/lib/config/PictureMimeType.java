// Stand-in for PictureSelector (com.luck.picture.lib, not on Maven Central): MIME types of image formats.
package com.luck.picture.lib.config;

public final class PictureMimeType {
    public static String ofGIF() { return "image/gif"; }

    public static String ofWEBP() { return "image/webp"; }
}
