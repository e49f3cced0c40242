package com.zenlazo.learn.app.phonics

import android.text.TextUtils
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.zenlazo.learn.app.kana.common.Kana
import com.zenlazo.learn.common.ext.sp
import com.zenlazo.learn.common.ext.util.LogUtil
import com.lzx.starrysky.SongInfo
import app.util2.CommonUtils
import app.player.PlayerManager

/**
 * Holds no state of its own; it drives the shared player held by PlayerManager.
 */
class PhonicsVoicePlayer : DefaultLifecycleObserver {

    fun playChart(phonicsChart: PhonicsChart) {
        // The double-bang throws if the playback listener has not been set before a chart is
        // tapped.
        PlayerManager.musicPlayer!!.apply {
            release()
            setRepeat(100, false)
            val songInfos = mutableListOf<SongInfo>()
            // The saved chart mode picks the voice folder: true plays from "man/", false or unset
            // plays from "woman/".
            val isMan = sp("shared_file_config_all_2").getBoolean("key_phonics_chart_mode", false)
            val songInfo = SongInfo().apply {
                // without an explicit audio name, the bundled file is named after the symbol's hash
                songId = (if (isMan) "man/" else "woman/") + if (TextUtils.isEmpty(phonicsChart.audio)) CommonUtils.md5Hex(phonicsChart.symbol).substring(8, 24) else phonicsChart.audio
                // Example: empty audio, woman voice gives songId "woman/" plus 16 hex characters,
                // read from assets/sound.
                songUrl = "file:///android_asset/sound/$songId"
            }
            LogUtil.log(songInfo.songUrl)
            songInfos.add(songInfo)
            if (songInfos.isEmpty()) throw IllegalStateException("songInfos 不能为空")
            if (songInfos.size <= 0) throw IllegalStateException("请检查下标合法性")
            play(songInfos[0])
        }
    }

    /** Plays a bundled sound file of the phonics charts by its name under assets/sound. */
    fun play(audio: String) {
        PlayerManager.musicPlayer?.apply {
            release()
            setRepeat(100, false)
            play(SongInfo().apply {
                songId = audio
                songUrl = "file:///android_asset/sound/$audio"
            })
        }
    }

    /**
     * Plays a kana's bundled sound from the same voice folders as the chart; the file is named
     * after the hiragana's hash, as chart symbols without an audio name are.
     */
    fun speakWord(kana: Kana) {
        val symbol = kana.hiragana
        if (symbol.isNullOrEmpty()) return
        PlayerManager.musicPlayer?.apply {
            release()
            setRepeat(100, false)
            val isMan = sp("shared_file_config_all_2").getBoolean("key_phonics_chart_mode", false)
            val songInfo = SongInfo().apply {
                songId = (if (isMan) "man/" else "woman/") + CommonUtils.md5Hex(symbol).substring(8, 24)
                songUrl = "file:///android_asset/sound/$songId"
            }
            play(songInfo)
        }
    }

    /** Plays a kana's sound (the list screens' play buttons); same as [speakWord]. */
    fun requireKana(kana: Kana) = speakWord(kana)

    /**
     * Stops and resets the shared player so no sound keeps playing once this callback fires.
     */
    override fun onDestroy(owner: LifecycleOwner) {
        PlayerManager.musicPlayer!!.stop()
        PlayerManager.musicPlayer!!.release()
    }

    companion object {
        @JvmStatic
        fun playKana(kana: Kana) {
        }
    }
}
