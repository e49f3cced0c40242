package com.zenlazo.learn.app.translate

import com.google.gson.Gson
import com.pddstudio.preferences.encrypted.EncryptedPreferences
import com.zenlazo.learn.common.base.appContext

/**
 * In-memory holder of the TTS token; on first read it falls back to the one TranslateTtsViewModel
 * saved as JSON under "key_tts_json" in the encrypted preferences.
 */
object TranslateTtsTokenStore {
    private var loaded = false

    var currentToken: TranslateTtsToken? = null
        get() {
            if (!loaded) {
                loaded = true
                if (field == null) field = load()
            }
            return field
        }
        set(value) {
            loaded = true
            field = value
        }

    private fun load(): TranslateTtsToken? {
        val json = EncryptedPreferences.Builder(appContext()).withEncryptionPassword("YOUR_ENCRYPTION_PASSWORD")
            .build().getString("key_tts_json", "")
        if (json.isNullOrEmpty()) return null
        return runCatching { Gson().fromJson(json, TranslateTtsToken::class.java) }.getOrNull()
    }
}
