package com.selverel.cookbook.common.utils;

public class HangulValidator {

    /** Whether text is made of Hangul syllables and jamo only (and is not empty). */
    public static boolean isHangul(String text) {
        return text != null && text.matches("[\\uAC00-\\uD7A3\\u1100-\\u11FF\\u3130-\\u318F]+");
    }
}
