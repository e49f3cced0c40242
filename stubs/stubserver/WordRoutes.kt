/*
 * Stand-in server, vocabulary (recite plans, wordbooks, check-in) routes (see StubServer).
 */
package stubserver

class WordRoutes(private val server: StubServer) {

    init {
    }
}
