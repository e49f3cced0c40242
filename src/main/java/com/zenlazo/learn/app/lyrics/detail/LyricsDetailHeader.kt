package com.zenlazo.learn.app.lyrics.detail

import android.content.Context
import android.view.LayoutInflater
import androidx.core.content.getSystemService

import com.zenlazo.learn.databinding.HeaderLyricsDetailBinding

/** The song's artist, lyricist and composer above the lyric lines. */
class LyricsDetailHeader(val context: Context) {
    /**
     * Inflated once at construction; throws if the context provides no LayoutInflater.
     */
    val binding: HeaderLyricsDetailBinding? =
        HeaderLyricsDetailBinding.inflate(context.getSystemService<LayoutInflater>()!!)
}
