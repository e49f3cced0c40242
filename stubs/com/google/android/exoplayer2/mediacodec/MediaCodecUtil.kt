// Stand-in for ExoPlayer 2 (com.google.android.exoplayer2, not on Maven Central; audio here plays through
// Android's MediaPlayer): ranking of decoders.
package com.google.android.exoplayer2.mediacodec

class MediaCodecUtil private constructor() {
    /** Higher scores rank first; a negative score drops the decoder. */
    fun interface ScoreProvider<T> {
        fun getScore(t: T): Int
    }

    class DecoderQueryException(cause: Throwable) : Exception(cause)
}
