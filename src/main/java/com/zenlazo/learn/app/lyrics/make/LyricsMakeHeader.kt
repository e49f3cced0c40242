package com.zenlazo.learn.app.lyrics.make

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import androidx.core.content.getSystemService
import com.zenlazo.learn.app.lyrics.common.Lyrics
import com.zenlazo.learn.databinding.HeaderLyricsMakeBinding

/**
 * The maker's song fields (name, artist, lyricist, composer, song file) above the lines.
 * Edits are written into [lyrics], the object the view model saves.
 */
class LyricsMakeHeader(val context: Context) {

    val binding: HeaderLyricsMakeBinding? =
        HeaderLyricsMakeBinding.inflate(context.getSystemService<LayoutInflater>()!!)

    var lyrics: Lyrics? = null

    /** Called with the song field when it is tapped, to pick a song file. */
    var onSongSelectListener: View.OnClickListener? = null

    /**
     * Stores the song's URL or local path in the lyrics and shows [name] in the song field, or
     * the path's last part when no name is given.
     */
    fun setSong(url: String?, name: String) {
        lyrics?.songUrl = url
        binding?.editSong?.setText(name.ifEmpty { url?.substringAfterLast('/') ?: "" })
    }
}
