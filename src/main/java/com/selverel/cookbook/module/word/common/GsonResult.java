package com.selverel.cookbook.module.word.common;

/**
 * A downloaded word book file as Gson reads it: its encoded data field.
 */
public class GsonResult {
    private String data;

    public String getData() {
        return data;
    }
}
