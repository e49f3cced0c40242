// Stand-in for iSpeech (org.ispeech, a vendor TTS SDK with no Maven coordinates): no speech engine here,
// so no speech is made: downloadByteArray answers null.
package org.ispeech;

import android.app.Activity;

import org.ispeech.error.BusyException;
import org.ispeech.error.InvalidApiKeyException;
import org.ispeech.error.NoNetworkException;

public class SpeechSynthesis {
    private static final SpeechSynthesis instance = new SpeechSynthesis();
    private final TTSEngine engine = new TTSEngine();

    public static SpeechSynthesis getInstance(Activity activity) {
        return instance;
    }

    public TTSEngine getTTSEngine() {
        return engine;
    }

    public void setStreamType(int streamType) {
    }

    public byte[] downloadByteArray(String text) throws BusyException, InvalidApiKeyException, NoNetworkException {
        return null;
    }

    public static class TTSEngine {
        public void setVoice(String voice) {
        }
    }
}
