/*
 * Stand-in server, content routes (see StubServer): app config, banners, recommends and the tabs' content
 * (the listening list is served by ReadingRoutes),
 * served from the seed data files in stubs/data.
 */
package stubserver

import java.util.UUID

class ContentRoutes(private val server: StubServer) {

    init {
        val api = "v1/kr/"
        // Ads and the store-specific switches off; the rate and invite offers on.
        server.route(api + "app/config/*") { server.seed("app_config") }
        server.route(api + "banner") { server.seed("banners") }
        server.route(api + "recommend") { server.seed("recommends") }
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
    }
}
