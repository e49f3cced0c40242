// Stand-in for ExoPlayer 2 (com.google.android.exoplayer2, not on Maven Central; audio here plays through
// Android's MediaPlayer): a decoder and the MIME type it decodes.
package com.google.android.exoplayer2.mediacodec

import com.google.android.exoplayer2.Format

class MediaCodecInfo(val name: String, val mimeType: String) {
    fun isFormatSupported(format: Format): Boolean = format.sampleMimeType == mimeType
}
