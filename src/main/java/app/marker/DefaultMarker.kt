/*
 * Provides one shared BaseMarker instance as a Kotlin object, adding nothing.
 */
package app.marker

object DefaultMarker : BaseMarker() {

}
