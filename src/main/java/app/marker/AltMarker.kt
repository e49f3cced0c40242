/*
 * Declares an instantiable BaseMarker subclass that adds no members.
 */
package app.marker

class AltMarker:BaseMarker() {



}
