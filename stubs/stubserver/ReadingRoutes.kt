/*
 * Stand-in server, reading, listening and lyrics routes (see StubServer).
 */
package stubserver

class ReadingRoutes(private val server: StubServer) {

    init {
    }
}
