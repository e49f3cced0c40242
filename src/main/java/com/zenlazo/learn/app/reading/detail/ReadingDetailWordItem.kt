package com.zenlazo.learn.app.reading.detail

import android.content.Context
import android.view.LayoutInflater
import androidx.core.content.getSystemService

import com.zenlazo.learn.databinding.ItemReadingDetailWordListBinding

/** One word row of the article's word list in the footer. */
class ReadingDetailWordItem(val context: Context) {
    /**
     * Inflated once at construction; throws if the context provides no LayoutInflater.
     */
    val binding: ItemReadingDetailWordListBinding? =
        ItemReadingDetailWordListBinding.inflate(context.getSystemService<LayoutInflater>()!!)
}
