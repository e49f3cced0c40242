/*
 * Callback contract for reporting playback position against total duration.
 */
package app.player

interface ProgressListener {

    fun onProgress(position: Long, duration: Long)
}
