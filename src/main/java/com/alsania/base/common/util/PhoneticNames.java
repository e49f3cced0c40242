/*
 * Builds a map once, at class load, that pairs LETTERS and NAMES by position, then looks each
 * single letter up in that map to form a file name.
 */
package com.alsania.base.common.util;

import java.util.HashMap;
import java.util.Map;

/**
 * The sound file name of a Hangul letter: its Revised Romanization, e.g. ㄱ → "g.mp3", ㅏ → "a.mp3".
 */
public class PhoneticNames {
    private static final String LETTERS = "ㄱㄲㄴㄷㄸㄹㅁㅂㅃㅅㅆㅇㅈㅉㅊㅋㅌㅍㅎㅏㅐㅑㅒㅓㅔㅕㅖㅗㅘㅙㅚㅛㅜㅝㅞㅟㅠㅡㅢㅣ";
    private static final String[] NAMES = {"g", "kk", "n", "d", "tt", "r", "m", "b", "pp", "s", "ss", "ng", "j", "jj",
            "ch", "k", "t", "p", "h", "a", "ae", "ya", "yae", "eo", "e", "yeo", "ye", "o", "wa", "wae", "oe", "yo", "u",
            "wo", "we", "wi", "yu", "eu", "ui", "i"};
    private static final Map<String, String> names = new HashMap<>();

    static {
        // Pairing is by index, so the two tables must keep the same length and order. For example,
        // index 0 maps "ㄱ" to "g".
        for (int i = 0; i < NAMES.length; i++) {
            names.put(String.valueOf(LETTERS.charAt(i)), NAMES[i]);
        }
    }

    public static String toPhonetic(String letter) {
        String name = names.get(letter);
        // Text that is not a single known letter keeps its own text, so "x" gives "x.mp3".
        return (name == null ? letter : name) + ".mp3";
    }
}
