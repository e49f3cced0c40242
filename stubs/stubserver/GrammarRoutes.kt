/*
 * Stand-in server, grammar routes (see StubServer).
 */
package stubserver

class GrammarRoutes(private val server: StubServer) {

    init {
    }
}
