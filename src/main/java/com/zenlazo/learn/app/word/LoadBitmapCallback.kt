package com.zenlazo.learn.app.word

import android.content.res.ColorStateList
import androidx.palette.graphics.Palette
import com.zenlazo.learn.R

/**
 * Takes the plan cover's dominant colour for the plan's progress bar, once the palette of the cover
 * is ready. Nothing happens when the word tab's view is already gone.
 */
class LoadBitmapCallback(private val fragment: WordFragment) : Palette.PaletteAsyncListener {
    override fun onGenerated(palette: Palette?) {
        if (palette == null || fragment.view == null) return
        val progressBar = fragment.binding.progressBar
        val color = palette.getDominantColor(progressBar.context.getColor(R.color.brand_color))
        progressBar.progressTintList = ColorStateList.valueOf(color)
    }
}
