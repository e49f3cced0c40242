/*
 * Stand-in server, exam routes (see StubServer).
 */
package stubserver

class ExamRoutes(private val server: StubServer) {

    init {
    }
}
