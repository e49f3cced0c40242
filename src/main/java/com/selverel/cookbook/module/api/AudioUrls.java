package com.selverel.cookbook.module.api;

/**
 * Where the sentence sounds are served; a sentence's voiceNetUri is appended.
 */
public class AudioUrls {
    public static final String baseUrl = "https://cdn.example/audio/";
}
