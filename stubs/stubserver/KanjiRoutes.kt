/*
 * Stand-in server, kanji routes (see StubServer).
 */
package stubserver

class KanjiRoutes(private val server: StubServer) {

    init {
    }
}
