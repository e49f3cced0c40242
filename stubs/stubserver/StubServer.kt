/*
 * Stand-in for the app's own server, which can't be had: a small HTTP server on this machine (loopback).
 * It speaks the app's envelope (CryptoInterceptor): the request's `data` is the AES/CBC (zero IV, Base64)
 * text of the body map under the key the app has as R.string.crypto_key, `sign` is checked, and the reply
 * is {"code", "msg", "data"} with `data` encrypted the same way, lists as {"results": [...]}.
 * Users, tokens and per-user data live in memory; content comes from the data files in stubs/data.
 * Routes are registered by the files beside this one (AccountRoutes, ...).
 */
package stubserver

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.security.MessageDigest
import java.util.Base64
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

/** A call as a route sees it: path values, the query's fields with the decrypted body map, and the caller's token. */
class Call(val path: List<String>, val body: Map<String, String>, val token: String?)

/** A reply written as it is (a content file: audio, image, stroke data), not in the envelope. */
class Raw(val bytes: ByteArray, val type: String)

/** An error reply: [code] and [msg] go to the app as they are. */
class Refusal(val code: Int, val msg: String) : Exception(msg)

class StubServer(private val key: ByteArray) {

    private val http = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)
    private val routes = mutableListOf<Pair<Regex, (Call) -> Any?>>()
    val gson = Gson()

    /** "http://127.0.0.1:<port>/": the value for the app's server setting. */
    val url: String get() = "http://127.0.0.1:${http.address.port}/"

    val accounts = AccountRoutes(this)
    val content = ContentRoutes(this)
    val dict = DictRoutes(this)
    val word = WordRoutes(this)
    val kana = KanaRoutes(this)
    val kanji = KanjiRoutes(this)
    val grammar = GrammarRoutes(this)
    val exam = ExamRoutes(this)
    val reading = ReadingRoutes(this)
    val conversation = ConversationRoutes(this)
    val mine = MineRoutes(this)

    /** A seed file of stubs/data (read relative to the working directory, the project root) as plain values. */
    fun seed(name: String): Any? = gson.fromJson(File("stubs/data/$name.json").readText(), Any::class.java)

    /** The page of [all] that the call's `page` (counted from [first]) and `size` fields ask for. */
    fun <T> paged(all: List<T>, call: Call, first: Int = 0, size: Int = 15): List<T> {
        val count = call.body["size"]?.toIntOrNull() ?: size
        return all.drop(((call.body["page"]?.toIntOrNull() ?: first) - first) * count).take(count)
    }

    /** [pattern] is a path after the host with `*` for one segment; the segments it stands for reach [handler] in order. */
    fun route(pattern: String, handler: (Call) -> Any?) {
        routes += Regex(pattern.split("*").joinToString("([^/]*)") { Regex.escape(it) }) to handler
    }

    fun start(): StubServer {
        http.createContext("/") { exchange ->
            val reply = try {
                val path = exchange.requestURI.rawPath.removePrefix("/")
                val (regex, handler) = routes.firstOrNull { it.first.matches(path) } ?: throw Refusal(404, "没有这个接口: $path")
                val values = regex.matchEntire(path)!!.groupValues.drop(1).map { URLDecoder.decode(it, "UTF-8") }
                val token = exchange.requestHeaders.getFirst("Authorization")?.removePrefix("Bearer ")
                val query = exchange.requestURI.rawQuery.orEmpty().split("&").filter { "=" in it }
                    .associate { it.substringBefore("=") to URLDecoder.decode(it.substringAfter("="), "UTF-8") }
                val data = handler(Call(values, query + readBody(exchange.requestBody.readBytes().decodeToString()), token))
                if (data is Raw) return@createContext exchange.reply(data.bytes, data.type)
                JsonObject().apply {
                    addProperty("code", 200)
                    addProperty("msg", "ok")
                    if (data != null) addProperty("data", encrypt(gson.toJson(if (data is List<*>) mapOf("results" to data) else data)))
                }
            } catch (e: Refusal) {
                JsonObject().apply { addProperty("code", e.code); addProperty("msg", e.msg) }
            }
            exchange.reply(reply.toString().toByteArray(), "application/json; charset=utf-8")
        }
        http.start()
        return this
    }

    fun stop() = http.stop(0)

    private fun HttpExchange.reply(bytes: ByteArray, type: String) {
        responseHeaders.add("Content-Type", type)
        sendResponseHeaders(200, bytes.size.toLong())
        responseBody.use { it.write(bytes) }
    }

    /** The stand-in for a recorded or spoken clip of [text]: a plain 440 Hz tone as 8 kHz 16-bit mono WAV, 0.1 s a character. */
    fun clip(text: String): Raw {
        val samples = 800 * text.length.coerceIn(1, 50)
        val out = java.nio.ByteBuffer.allocate(44 + samples * 2).order(java.nio.ByteOrder.LITTLE_ENDIAN)
        out.put("RIFF".toByteArray()).putInt(36 + samples * 2).put("WAVEfmt ".toByteArray()).putInt(16)
            .putShort(1).putShort(1).putInt(8000).putInt(16000).putShort(2).putShort(16)
            .put("data".toByteArray()).putInt(samples * 2)
        repeat(samples) { out.putShort((8000 * Math.sin(2 * Math.PI * 440 * it / 8000)).toInt().toShort()) }
        return Raw(out.array(), "audio/wav")
    }

    private fun readBody(text: String): Map<String, String> {
        if (text.isBlank()) return emptyMap()
        val envelope = JsonParser.parseString(text).asJsonObject
        // a third party's plain JSON body (the TTS request) comes as it is
        if (!envelope.has("sign")) return envelope.entrySet().associate { it.key to it.value.asString }
        val field = { name: String -> envelope.get(name)?.asString ?: "" }
        val signed = "hello!" + field("data") + field("st") + field("ts") + field("nonce") + field("ver") + field("cha") + field("i") + "SIGN_SALT_PLACEHOLDER"
        if (!md5(signed).equals(field("sign"), true)) throw Refusal(8005, "数据签名错误，请重新登录")
        val plain = decrypt(field("data"))
        if (plain.isBlank()) return emptyMap()
        return JsonParser.parseString(plain).asJsonObject.entrySet().associate { it.key to it.value.asString }
    }

    private fun cipher(mode: Int) = Cipher.getInstance("AES/CBC/PKCS5Padding").apply {
        init(mode, SecretKeySpec(key, "AES"), IvParameterSpec(ByteArray(16)))
    }

    private fun encrypt(text: String) = Base64.getEncoder().encodeToString(cipher(Cipher.ENCRYPT_MODE).doFinal(text.toByteArray()))

    private fun decrypt(data: String) = String(cipher(Cipher.DECRYPT_MODE).doFinal(Base64.getMimeDecoder().decode(data)))

    private fun md5(text: String) = MessageDigest.getInstance("MD5").digest(text.toByteArray()).joinToString("") { "%02x".format(it) }
}
