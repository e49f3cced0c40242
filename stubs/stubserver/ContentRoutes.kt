/*
 * Stand-in server, content routes (see StubServer): app config, banners, recommends and the tabs' content,
 * served from the seed data files in stubs/data.
 */
package stubserver

import java.io.File

class ContentRoutes(private val server: StubServer) {

    /** A seed file of stubs/data (read relative to the working directory, the project root) as plain values. */
    private fun seed(name: String): Any? = server.gson.fromJson(File("stubs/data/$name.json").readText(), Any::class.java)

    init {
        val api = "v1/kr/"
        // Every switch off (ads, store-specific rate/invite/reward offers).
        server.route(api + "app/config/*") { emptyMap<String, Any>() }
        server.route(api + "banner") { seed("banners") }
        server.route(api + "recommend") { seed("recommends") }
        server.route(api + "listening/article/find") { call ->
            val all = seed("listening") as List<*>
            val size = call.body["size"]?.toIntOrNull() ?: 15
            val page = call.body["page"]?.toIntOrNull() ?: 0
            all.drop(page * size).take(size)
        }
        server.route(api + "exam/question/daily/*") { call ->
            (seed("exam_daily") as List<*>).firstOrNull { (it as Map<*, *>)["level"] == call.path[0] }
                ?: throw Refusal(404, "没有这个等级的题目")
        }
        server.route(api + "grammar/daily/grammar/*") { call ->
            val level = call.path[0].toIntOrNull() ?: 1
            (seed("grammar_daily") as List<*>).firstOrNull { (it as Map<*, *>)["level"] == level.toDouble() }
                ?: throw Refusal(404, "没有这个等级的语法")
        }
    }
}
