/*
 * Stand-in server, mine, settings, feedback, invite and share routes (see StubServer).
 */
package stubserver

class MineRoutes(private val server: StubServer) {

    init {
    }
}
