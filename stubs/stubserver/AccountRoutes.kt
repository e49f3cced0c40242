/*
 * Stand-in server, account and user routes (see StubServer). Sign-in is a plain stand-in: a verification
 * code is "sent" by keeping it in [sentCodes] (the outbox a test or the start command reads), and only that
 * code is accepted. Third-party login and binding are refused. No user is VIP unless [setVip] is called.
 */
package stubserver

import java.util.UUID
import kotlin.random.Random

class AccountRoutes(server: StubServer) {

    /** Every user as the app's UserInfo reads it, by objectId. */
    val users = mutableMapOf<String, MutableMap<String, Any?>>()
    private val passwords = mutableMapOf<String, String>()

    /** Each user's uploaded study records (one map of the record's fields each), by objectId. */
    val studyRecords = mutableMapOf<String, MutableList<Map<String, String>>>()

    /** The last code sent to each phone number or email address. */
    val sentCodes = mutableMapOf<String, String>()

    /** Test-only: marks [userId] VIP (vipState 2) or not. */
    fun setVip(userId: String, vip: Boolean) {
        users.getValue(userId)["vipState"] = if (vip) 2 else 0
        users.getValue(userId)["vipEndTime"] = if (vip) System.currentTimeMillis() / 1000 + 365 * 86400 else 0
    }

    /** Test-only: an account for [phone] whose password is [password]. */
    fun setPassword(phone: String, password: String) {
        passwords[findOrCreate("mobilePhoneNumber", phone)["objectId"] as String] = password
    }

    /** The user that [call] names by its token or by [id] (the path's user segment), else an auth error. */
    fun user(call: Call, id: String? = null): MutableMap<String, Any?> =
        users.values.firstOrNull { it["sessionToken"] == call.token || (id != null && (it["objectId"] == id || it["sessionToken"] == id)) }
            ?: throw Refusal(8001, "登录已失效，请重新登录")

    private fun sendCode(to: String?): Map<String, Boolean> {
        if (to.isNullOrBlank()) throw Refusal(4000, "请输入手机号或邮箱")
        sentCodes[to] = "%06d".format(Random.nextInt(1_000_000))
        return mapOf("result" to true)
    }

    private fun checkCode(to: String?, code: String?) {
        if (to.isNullOrBlank() || sentCodes[to] == null || sentCodes[to] != code) throw Refusal(4001, "验证码错误")
        sentCodes.remove(to)
    }

    private fun find(field: String, value: String?) = users.values.firstOrNull { value != null && it[field] == value }

    private fun signIn(user: MutableMap<String, Any?>) = user.apply { this["sessionToken"] = UUID.randomUUID().toString().replace("-", "") }

    private fun findOrCreate(field: String, value: String) = find(field, value) ?: UUID.randomUUID().toString().replace("-", "").take(10).let { id ->
        mutableMapOf<String, Any?>("objectId" to id, field to value, "nickname" to "用户" + id.take(4), "vipState" to 0).also { users[id] = it }
    }

    private fun passwordLogin(field: String, account: String?, password: String?): Map<String, Any?> {
        val user = find(field, account) ?: throw Refusal(4002, "帐号不存在")
        if (passwords[user["objectId"]] != password) throw Refusal(4003, "密码错误")
        return signIn(user)
    }

    private fun reset(field: String, account: String?, call: Call): Map<String, Any?> {
        checkCode(account, call.body["verifyCode"])
        val user = find(field, account) ?: throw Refusal(4002, "帐号不存在")
        passwords[user["objectId"] as String] = call.body["password"] ?: ""
        return signIn(user)
    }

    init {
        val api = "v1/kr/"
        server.route(api + "phone/pwd/getVerifyCode") { sendCode(it.body["phone"]) }
        server.route(api + "phone/fast/getVerifyCode") { sendCode(it.body["phone"]) }
        server.route(api + "email/pwd/getVerifyCode") { sendCode(it.body["email"]) }
        server.route(api + "phone/fast/login") {
            checkCode(it.body["phone"], it.body["verifyCode"])
            signIn(findOrCreate("mobilePhoneNumber", it.body["phone"]!!))
        }
        server.route(api + "phone/login") { passwordLogin("mobilePhoneNumber", it.body["phone"], it.body["password"]) }
        server.route(api + "email/login") { passwordLogin("email", it.body["email"], it.body["password"]) }
        server.route(api + "phone/pwd/reset") { reset("mobilePhoneNumber", it.body["phone"], it) }
        server.route(api + "email/pwd/reset") { reset("email", it.body["email"], it) }
        server.route(api + "login/third") { throw Refusal(4004, "第三方登录不可用") }
        server.route(api + "users/bind/*") { throw Refusal(4004, "第三方绑定不可用") }
        server.route(api + "users/unbind/*") { call ->
            user(call, call.path[0]).apply { remove(mapOf("1" to "weixinId", "2" to "qqId", "3" to "weiboId")[call.body["snsType"]] ?: "") }
        }
        server.route(api + "users/logoff/*") { call -> users.remove(user(call, call.path[0])["objectId"]); null }
        server.route(api + "users/update/email/getVerifyCode/*") { call -> user(call, call.path[0]); sendCode(call.body["email"]) }
        server.route(api + "users/update/phone/getVerifyCode/*") { call -> user(call, call.path[0]); sendCode(call.body["phone"]) }
        server.route(api + "users/update/email/*") { call ->
            val user = user(call, call.path[0])
            checkCode(call.body["email"], call.body["verifyCode"])
            call.body["password"]?.let { passwords[user["objectId"] as String] = it }
            user.apply { this["email"] = call.body["email"] }
        }
        server.route(api + "users/update/phone/*") { call ->
            val user = user(call, call.path[0])
            checkCode(call.body["phone"], call.body["verifyCode"])
            call.body["password"]?.takeIf { it.isNotEmpty() }?.let { passwords[user["objectId"] as String] = it }
            user.apply { this["mobilePhoneNumber"] = call.body["phone"] }
        }
        server.route(api + "users/upload/sign/*/*") { call ->
            user(call, call.path[0])
            mapOf("appid" to "stub", "bucket" to "avatars", "cosPath" to "/icon/" + call.path[1], "sign" to UUID.randomUUID().toString())
        }
        // Other uploads (plan covers, songs made by a user) go to the COS stand-in the same way.
        server.route(api + "users/upload/others/sign/*/*/*/*") { call ->
            user(call, call.path[3])
            mapOf("appid" to "stub", "bucket" to call.path[0], "cosPath" to "/" + call.path[1] + "/" + call.path[2], "sign" to UUID.randomUUID().toString())
        }
        server.route(api + "users/study/record/update/*") { call ->
            studyRecords.getOrPut(user(call, call.path[0])["objectId"] as String) { mutableListOf() }.add(call.body); call.body
        }
        server.route(api + "users/*/*") { call -> user(call, call.path[0]) }
        server.route(api + "users/*") { call ->
            user(call, call.path[0]).apply { call.body.filterKeys { it == "nickname" || it == "userIcon" }.forEach { (k, v) -> this[k] = v } }
        }
    }
}
