package com.selverel.cookbook.common.utils;

import java.util.Arrays;
import java.util.List;

/**
 * Word books anyone may learn without signing in; the others need an account.
 */
public class WordBookUtils {

    /** The server names no free book for this app, so every book needs an account. */
    private static final List<String> FREE_WORD_BOOK_IDS = Arrays.asList();

    public static boolean isFreeWordBook(String wordBookId) {
        return FREE_WORD_BOOK_IDS.contains(wordBookId);
    }
}
