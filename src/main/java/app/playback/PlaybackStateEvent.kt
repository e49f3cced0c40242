package app.playback

/**
 * One change of the player's state (IDLE, BUFFERING, PLAYING, PAUSE or ERROR, as in Playback).
 * stopped is true for an IDLE that a stop() or release() caused, false for one where the track ran
 * to its end.
 */
class PlaybackStateEvent(val state: String, val stopped: Boolean = false)
