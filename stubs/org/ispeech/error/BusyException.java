// Stand-in for iSpeech (org.ispeech, a vendor TTS SDK with no Maven coordinates): no speech engine here,
// an error the speech engine may raise.
package org.ispeech.error;

public class BusyException extends Exception {
}
