/*
 * Stand-in server, conversation, emergency phrases, segmentation, translation and TTS routes (see StubServer).
 */
package stubserver

class ConversationRoutes(private val server: StubServer) {

    init {
    }
}
