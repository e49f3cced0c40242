// Stand-in for ExoPlayer 2 (com.google.android.exoplayer2, not on Maven Central; audio here plays through
// Android's MediaPlayer): a FLAC stream's sample rate and length.
package com.google.android.exoplayer2.extractor

class FlacStreamMetadata(val sampleRate: Int, val totalSamples: Long)
