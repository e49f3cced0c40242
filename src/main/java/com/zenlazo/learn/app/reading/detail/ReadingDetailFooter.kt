/*
 * Inflates the footer layout that lists an article's words, using the LayoutInflater taken from
 * the given context, and exposes its binding for callers to fill.
 */
package com.zenlazo.learn.app.reading.detail

import android.content.Context
import android.view.LayoutInflater
import androidx.core.content.getSystemService

import com.zenlazo.learn.databinding.FooterReadingDetailWordTitleBinding

class ReadingDetailFooter(val context: Context) {
    val binding: FooterReadingDetailWordTitleBinding? =
        FooterReadingDetailWordTitleBinding.inflate(context.getSystemService<LayoutInflater>()!!)
}
