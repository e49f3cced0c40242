/*
 * Stand-in server, mine, settings, feedback, invite and share routes (see StubServer). Free membership is
 * never granted here: a rating can't be confirmed and no rewarded ad plays, so those routes refuse, and an
 * accepted invite code is recorded without membership days (only a test's own call makes a user VIP).
 */
package stubserver

class MineRoutes(private val server: StubServer) {

    /** Who accepted whose invite code: invited user's objectId to the inviter's. */
    val invitedBy = mutableMapOf<String, String>()

    init {
        val api = "v1/kr/"
        server.route(api + "users/invited//friend/*") { call ->
            val user = server.accounts.user(call, call.path[0])
            val code = call.body["inviteCode"]
            when {
                invitedBy.containsKey(user["objectId"]) -> throw Refusal(8030, "你已经接受过邀请了")
                code == user["objectId"] -> throw Refusal(8031, "不能填写自己的邀请码")
                code !in server.accounts.users -> throw Refusal(8032, "邀请码不存在")
            }
            invitedBy[user["objectId"] as String] = code!!
            user
        }
        server.route(api + "users/free/vip/*") { call ->
            server.accounts.user(call, call.path[0])
            throw Refusal(8033, "未能确认你的评价")
        }
        server.route(api + "users/verify/ad/reward/*") { call ->
            server.accounts.user(call, call.path[0])
            throw Refusal(8034, "未能确认广告观看")
        }
        // The update check: the seed's version against the app's.
        server.route(api + "update") { call ->
            val latest = server.seed("update") as Map<*, *>
            val newer = (call.body["version"]?.toIntOrNull() ?: 0) < (latest["versionCode"] as Double).toInt()
            Raw(server.gson.toJson(latest + ("hasUpdate" to newer)).toByteArray(), "application/json")
        }
    }
}
