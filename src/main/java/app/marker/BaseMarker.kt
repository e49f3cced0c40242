package app.marker

/**
 * Common base of the markers; it adds nothing of its own yet.
 */
abstract class BaseMarker
