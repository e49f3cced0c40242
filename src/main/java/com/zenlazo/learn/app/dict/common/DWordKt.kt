/*
 * Extension helpers that turn DWord fields into display text, returning an empty string when the
 * source field is null or empty.
 */
@file:JvmName("DWordKt")

package com.zenlazo.learn.app.dict.common

fun DWord.hanjaOrForeign() = if (!hanja.isNullOrEmpty()) {
    hanja ?: ""
} else if (!foreign.isNullOrEmpty()) {
    foreign ?: ""
} else {
    ""
}

fun DWord.numberText() = if (num > 0) {
    num.toString()
} else {
    ""
}

/**
 * Pronun "p" with romaja "r" gives "p  [r]" with two spaces, romaja alone gives "[r]", and pronun
 * alone is returned unchanged.
 */
fun DWord.pronunciationText() = if (pronun.isNullOrEmpty() && romaja.isNullOrEmpty()) {
    ""
} else if (pronun.isNullOrEmpty() && !romaja.isNullOrEmpty()) {
    "[$romaja]"
} else if (!romaja.isNullOrEmpty()) {
    "$pronun  [$romaja]"
} else {
    pronun.toString()
}

fun DWord.cleanInter(): String {
    return inter
        .replace("<>", " ")
        .replace("\n", " ")
        .trim()
}

/**
 * Keeps only the text before the first "<>" on each line, so "a<>b\nc" becomes "a c".
 */
fun DWord.simpleInterNoPos(): String {
    return inter
        .split("\n")
        .joinToString(" ") { line ->
            line.substringBefore("<>")
        }
        .trim()
}
