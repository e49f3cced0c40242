package com.zenlazo.learn.app.listening.detail

import android.content.Context
import android.view.LayoutInflater
import androidx.core.content.getSystemService

import com.zenlazo.learn.databinding.HeaderListeningDetailTitleBinding

/** The listening article's title and translated title above the sentences. */
class ListeningDetailHeader(val context: Context) {
    /**
     * Inflated once at construction; throws if the context provides no LayoutInflater.
     */
    val binding: HeaderListeningDetailTitleBinding? =
        HeaderListeningDetailTitleBinding.inflate(context.getSystemService<LayoutInflater>()!!)
}
