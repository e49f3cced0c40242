// Stand-in for ExoPlayer 2 (com.google.android.exoplayer2, not on Maven Central; audio here plays through
// Android's MediaPlayer): the seek-time converter of binary-search seeking.
package com.google.android.exoplayer2.extractor

abstract class BinarySearchSeeker {
    /** Turns a seek time in microseconds into the stream's target position (e.g. a sample number). */
    fun interface SeekTimestampConverter {
        fun timeUsToTargetTime(timeUs: Long): Long
    }
}
