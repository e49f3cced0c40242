// Stand-in for PictureSelector (com.luck.picture.lib, not on Maven Central): which kind of file the gallery lists.
package com.luck.picture.lib.config;

public final class SelectMimeType {
    public static int ofImage() { return 1; }

    public static int ofAudio() { return 3; }
}
