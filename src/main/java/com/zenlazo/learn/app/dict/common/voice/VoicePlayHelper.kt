/*
 * Plays a dictionary word or example pronunciation, either by downloading its mp3 into a local
 * folder or by asking the view model for the sound. playVoice does the work: it checks the type
 * and id, reads the chosen speaker and rate from shared preferences, and tests that speaker's bit
 * in speakerFlags to pick the branch. The public play methods first stop the shared player, then
 * call playVoice.
 */
package com.zenlazo.learn.app.dict.common.voice

import com.zenlazo.learn.app.common.network.serverUrl
import android.text.TextUtils
import app.player.PlayerManager
import com.zenlazo.learn.app.common.ext.showToast
import com.zenlazo.learn.app.common.utils.AppStorageUtils
import com.zenlazo.learn.app.dict.common.DWord
import com.zenlazo.learn.common.ext.sp
import java.io.File

object VoicePlayHelper {


    /**
     * Stops the shared music player rather than the playback that playWordVoice stops, then plays
     * the word voice.
     */
    fun playWordVoiceOnPlayer2(
        player: VoicePlayer2,
        voiceId: String,
        speakerFlags: Int,
        voiceDownloadViewModel: VoiceDownloadViewModel,
        word: DWord?
    ){
        PlayerManager.musicPlayer!!.stop()
        playVoice("word", voiceId, speakerFlags, voiceDownloadViewModel, word)
    }

    fun playWordVoice(
        player: VoicePlayer,
        voiceId: String,
        speakerFlags: Int,
        voiceDownloadViewModel: VoiceDownloadViewModel,
        word: DWord?
    ) {
        // Any current playback is stopped before the new voice is requested.
        PlayerManager.getPlayback()?.apply {
            stop()
        }
        playVoice("word", voiceId, speakerFlags, voiceDownloadViewModel, word)
    }

    fun playExampleVoice(
        player: VoicePlayer,
        voiceId: String,
        speakerFlags: Int,
        voiceDownloadViewModel: VoiceDownloadViewModel,
        word: DWord?
    ) {
        PlayerManager.getPlayback()?.apply {
            stop()
        }
        playVoice("example", voiceId, speakerFlags, voiceDownloadViewModel, word)
    }

    fun playVoice(
        type: String?,
        voiceId: String?,
        speakerFlags: Int,
        viewModel: VoiceDownloadViewModel?,
        word: DWord?
    ) {
        // An empty type or id shows a no-pronunciation toast and returns before any view model
        // call.
        if (TextUtils.isEmpty(type) || TextUtils.isEmpty(voiceId)) {
            showToast("暂无发音")
            return
        }
        if ("word" != type && "example" != type) {
            showToast("暂无发音")
            return
        }
        val spName =
            sp("shared_file_config_all_2").getString("key_voice_speaker_name", "Aria")!!
        // Each speaker has its own bit in speakerFlags
        val speakerFlag = when(spName) {
            "Aria" -> 1
            "Sonia" -> 4
            "Ryan" -> 8
            "Guy" -> 2
            else -> 1
        }
        val voiceRate =
            sp("shared_file_config_all_2").getString("key_voice_rate", "medium")!!
        // Example: with speakerFlags 5 and Sonia, 5 and 4 = 4, so the mp3 is downloaded; with Guy,
        // 5 and 2 = 0, so the view model fetches the sound instead.
        if ((speakerFlags and speakerFlag) == speakerFlag) { // 下载
            val URL = "https://voice-cdn.example/korean/dic/voice/"
            val VOICE_NAME = "voice"
            val appDirPath = AppStorageUtils.getAppDataDir().absolutePath
            var appDir = AppStorageUtils.getAppDataDir()
            val voiceDir = File(appDir, VOICE_NAME)
            // Folders nest as voice/dict/speaker/type/rate under the app data dir, for example
            // voice/dict/Aria/word/medium. A level that cannot be made falls back to the voice
            // folder, or to the app data dir if the voice folder also failed.
            if (voiceDir.exists() || voiceDir.mkdir()) {
                appDir = voiceDir
            }
            // A folder that cannot be created falls back to the voice root
            var dir = File(appDir, "dict")
            if (!dir.exists() && !dir.mkdir()) {
                dir = appDir
            }
            if (!TextUtils.isEmpty(spName)) {
                dir = File(dir, spName)
                if (!dir.exists() && !dir.mkdir()) {
                    dir = appDir
                }
            }
            if (!TextUtils.isEmpty(type)) {
                dir = File(dir, type)
                if (!dir.exists() && !dir.mkdir()) {
                    dir = appDir
                }
            }
            if (!TextUtils.isEmpty(voiceRate)) {
                val rateDir = File(dir, voiceRate)
                if (rateDir.exists() || rateDir.mkdir()) {
                    appDir = rateDir
                }
            } else {
                appDir = dir
            }
            // The remote path mirrors the local layout, for example
            // Aria/word/medium/<voiceId>.mp3, and is passed through serverUrl.
            val voiceUrl = serverUrl(URL + spName + "/" + type + "/" + voiceRate + "/" + voiceId + ".mp3")
            // Word downloads report to downloadResult and example downloads report to
            // pronounceResult.
            if ("word" == type) {
                viewModel!!.downloadDictVoice(
                    appDir.absolutePath, voiceId!!, voiceUrl, viewModel.downloadResult
                )
            } else if ("example" == type) {
                viewModel!!.downloadDictVoice(
                    appDir.absolutePath, voiceId!!, voiceUrl, viewModel.pronounceResult
                )
            }
        } else {
            // When the speaker's bit is not set, the view model gets the sound from the speaker,
            // type, rate, id and word.
            viewModel!!.getDictWordSound(spName, type, voiceRate, voiceId!!, word)
        }
    }

}
