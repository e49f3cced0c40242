// Stand-in for ExoPlayer 2 (com.google.android.exoplayer2, not on Maven Central; audio here plays through
// Android's MediaPlayer): the format of a media stream, by MIME type.
package com.google.android.exoplayer2

class Format(val sampleMimeType: String?)
