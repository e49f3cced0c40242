package com.zenlazo.learn.app.reading.detail

import android.content.Context
import android.view.LayoutInflater
import androidx.core.content.getSystemService

import com.zenlazo.learn.databinding.HeaderReadingDetailTitleBinding

/** The article's title block (cover, title with kana, translated title) above the sentences. */
class ReadingDetailHeader(val context: Context) {
    /**
     * Inflated once at construction; throws if the context provides no LayoutInflater.
     */
    val binding: HeaderReadingDetailTitleBinding? =
        HeaderReadingDetailTitleBinding.inflate(context.getSystemService<LayoutInflater>()!!)
}
