/*
 * Stand-in server, conversation, emergency phrases, segmentation, translation and TTS routes (see StubServer).
 * Segmentation looks the sentence up in a small dictionary (stubs/data/segment_dict.json), translation in a small
 * table (translate_table.json). The TTS service (Aliyun NLS, reached by RxHttp) is a plain stand-in: it answers
 * StubServer.clip for the text asked, to a caller holding a token this server gave out.
 */
package stubserver

import java.util.UUID

class ConversationRoutes(private val server: StubServer) {

    /** The TTS tokens given out: accessToken to the user's objectId. */
    val ttsTokens = mutableMapOf<String, String>()

    /** The sentence of the conversation example [id] (its voice is served with the dictionary's, see DictRoutes). */
    fun exampleText(id: String) = rows("conversation_examples").firstOrNull { it["objectId"] == id }?.get("sent") as String?

    private fun rows(name: String) = (server.seed(name) as List<*>).map { it as Map<*, *> }

    /** Longest dictionary words first from each place of [text]; a character no word starts is a word of its own, out of the dictionary. */
    private fun segment(text: String): Map<String, Any?> {
        val dict = rows("segment_dict")
        val words = mutableListOf<Map<String, Any?>>()
        var i = 0
        while (i < text.length) {
            val word = dict.filter { text.startsWith(it["surface"] as String, i) }.maxByOrNull { (it["surface"] as String).length }
            val surface = word?.get("surface") as String? ?: text[i].toString()
            words += mapOf("surface" to surface, "pos" to (word?.get("pos") ?: ""), "normal" to (word?.get("normal") ?: ""),
                "dict" to (word?.get("dict") ?: surface), "reading" to (word?.get("reading") ?: surface), "romaji" to (word?.get("romaji") ?: ""),
                "oov" to (word == null), "ood" to (word == null), "wordId" to (word?.get("wordId") ?: ""), "mark" to (word == null), "selected" to false)
            i += surface.length
        }
        val field = { name: String -> words.joinToString(";") { it[name] as String } }
        return mapOf("src" to text, "dst" to words.joinToString(" ") { it["surface"] as String }, "ssent" to field("surface"),
            "skana" to field("reading"), "sdict" to field("dict"), "spos" to field("pos"), "list" to words)
    }

    init {
        server.route("v1/jp/emergency") { server.seed("conversation_emergency") }
        server.route("voice/emergency2/*") { call ->
            val phrase = rows("conversation_emergency").firstOrNull { it["sentenceId"] == call.path[0] } ?: throw Refusal(404, "没有这个发音")
            server.clip(phrase["sentence"] as String)
        }
        // Groups after the 15th are for VIP members, as the app's own check has it.
        server.route("v1/kr/users/conversation/*/*/*") { call ->
            val user = server.accounts.user(call, call.path[2])
            val group = call.path[0].toIntOrNull() ?: throw Refusal(4000, "分组错误")
            if (group > 14 && user["vipState"] != 2) throw Refusal(8122, "该内容仅限会员使用")
            rows("conversation_examples").filter { (it["group"] as Double).toInt() == group }.take(call.path[1].toIntOrNull() ?: 20)
        }
        // An example's recorded sound: <speaker>/example/<rate>/<objectId>.mp3
        server.route("v3/jp/check/vip/sentence/token/*") { call ->
            server.accounts.user(call, call.path[0])
            val text = call.body["text"]?.trim().orEmpty()
            if (text.isEmpty()) throw Refusal(4000, "请输入想要分词标音的日语句子")
            segment(text)
        }
        server.route("v1/kr/translate") { call ->
            val from = call.body["from"] ?: "zh"
            val to = call.body["to"] ?: "kor"
            val text = call.body["text"]?.trim().orEmpty()
            val row = rows("translate_table").firstOrNull { it[from] == text && it[to] != null } ?: throw Refusal(4040, "暂无翻译结果")
            mapOf("from" to from, "to" to to, "src" to mapOf("content" to text), "dst" to mapOf("content" to row[to]))
        }
        server.route("v1/kr/users/tts/token/*") { call ->
            val user = server.accounts.user(call, call.path[0])
            val token = UUID.randomUUID().toString().replace("-", "")
            ttsTokens[token] = user["objectId"] as String
            mapOf("appKey" to "stub", "accessToken" to token, "expireTime" to System.currentTimeMillis() / 1000 + 3600)
        }
        server.route("stream/v1/tts") { call ->
            if (call.body["token"] !in ttsTokens) throw Refusal(40000001, "token invalid")
            server.clip(call.body["text"] ?: "")
        }
    }
}
