/*
 * Forwards a click to the header's song-select listener, passing binding.editSong instead of the
 * clicked view; does nothing without a listener.
 */
package com.zenlazo.learn.app.lyrics.make

import android.view.View
import com.zenlazo.learn.databinding.HeaderLyricsMakeBinding

class HeaderEditSongClick(val header: LyricsMakeHeader, val binding: HeaderLyricsMakeBinding) : Function1<View, Unit> {
    override fun invoke(p1: View) {
        header.onSongSelectListener?.onClick(binding.editSong)
    }
}
