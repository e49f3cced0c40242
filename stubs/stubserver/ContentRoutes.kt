/*
 * Stand-in server, content routes (see StubServer): app config, banners, recommends and the tabs' content,
 * served from the seed data files in stubs/data.
 */
package stubserver

import java.util.UUID

class ContentRoutes(private val server: StubServer) {

    init {
        val api = "v1/kr/"
        // Every switch off (ads, store-specific rate/invite/reward offers).
        server.route(api + "app/config/*") { emptyMap<String, Any>() }
        server.route(api + "banner") { server.seed("banners") }
        server.route(api + "recommend") { server.seed("recommends") }
        server.route(api + "listening/article/find") { call -> server.paged(server.seed("listening") as List<*>, call) }
        server.route(api + "payInfo") { server.seed("pay_info") }
        // Pay is a stand-in: an order is made, but no payment ever completes it, so the user stays unpaid.
        server.route(api + "users/order/create/*") { call ->
            server.accounts.user(call, call.path[0])
            val order = "order-" + UUID.randomUUID().toString().replace("-", "")
            // payType 0: an Alipay order string; 1: the WeChat request fields as JSON
            mapOf("info" to if (call.body["payType"] == "1") server.gson.toJson(mapOf("appid" to "stub", "partnerid" to "stub",
                "prepayid" to order, "package" to "Sign=WXPay", "noncestr" to order.takeLast(16),
                "timestamp" to (System.currentTimeMillis() / 1000).toString(), "sign" to order.take(12))) else order)
        }
        server.route(api + "grammar/daily/grammar/*") { call ->
            val level = call.path[0].toIntOrNull() ?: 1
            (server.seed("grammar_daily") as List<*>).firstOrNull { (it as Map<*, *>)["level"] == level.toDouble() }
                ?: throw Refusal(404, "没有这个等级的语法")
        }
    }
}
