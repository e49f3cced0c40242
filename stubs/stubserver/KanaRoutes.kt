/*
 * Stand-in server, kana and phonics routes (see StubServer).
 */
package stubserver

class KanaRoutes(private val server: StubServer) {

    init {
    }
}
