package app.update

/**
 * Process-wide switches of the update check.
 */
object FeatureFlags {
    /** Set once the update prompt has been offered in this run; a manual check clears it. */
    @JvmField
    var updatePrompted = false
}
