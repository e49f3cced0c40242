package app.playback

/**
 * Settings of the shared player; index is the queue position being played, -1 for none.
 */
class PlayerConfig {
    var index = 0
}
