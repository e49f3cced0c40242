package com.selverel.cookbook.common.utils;

import android.content.Context;

import java.io.File;

public class AudioFileUtil {

    /** Where the downloaded alphabet sounds are kept (woman/ and man/ voices). */
    public static File getAudioDir(Context context) {
        return new File(context.getFilesDir(), "alphabet_audio");
    }
}
