package com.selverel.cookbook.common.utils;

/**
 * The clock the word screens read (milliseconds).
 */
public class TimeUtils {

    public static long now() {
        return System.currentTimeMillis();
    }
}
