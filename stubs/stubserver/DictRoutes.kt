/*
 * Stand-in server, dictionary (words, user books, example books, notes, reports) routes (see StubServer).
 */
package stubserver

class DictRoutes(private val server: StubServer) {

    init {
    }
}
