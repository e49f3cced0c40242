package com.alsania.base.common.util;

public class FileNameUtils {

    /** A file name made of key: every character a file name can't hold becomes "_". */
    public static String toFileName(String key) {
        return key.replaceAll("[^A-Za-z0-9._-]", "_");
    }
}
