// Stand-in for ExoPlayer 2 (com.google.android.exoplayer2, not on Maven Central; audio here plays through
// Android's MediaPlayer): the device's API level.
package com.google.android.exoplayer2.util

import android.os.Build

object Util {
    @JvmField
    val SDK_INT = Build.VERSION.SDK_INT
}
