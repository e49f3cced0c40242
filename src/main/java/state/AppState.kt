package state

/**
 * Whether the app is in the foreground (between a start and a stop of the process lifecycle).
 */
class AppState {
    var isForeground = false
        private set

    fun setForeground(foreground: Boolean) {
        isForeground = foreground
    }
}
