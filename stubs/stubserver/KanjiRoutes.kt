/*
 * Stand-in server, kanji routes (see StubServer): the kanji, the book library and the daily kanji from the
 * seed data files in stubs/data (kanji_kanji, kanji_categories, kanji_books); each user's collect books,
 * notes and error reports kept in memory. The stroke animation file of the content host is a plain SVG
 * that writes the kanji in the styles the app recolours (stroke:#000, fill:#ccc).
 */
package stubserver

import java.util.UUID

class KanjiRoutes(private val server: StubServer) {

    @Suppress("UNCHECKED_CAST")
    private val kanji by lazy { server.seed("kanji_kanji") as List<Map<String, Any?>> }

    @Suppress("UNCHECKED_CAST")
    private val books by lazy { server.seed("kanji_books") as List<Map<String, Any?>> }

    /** Each user's collect books (objectId, name, def, kanji: the ids in it, newest first), the default one first. */
    val userBooks = mutableMapOf<String, MutableList<MutableMap<String, Any?>>>()

    /** Each user's notes, kanjiId to note, newest last. */
    val notes = mutableMapOf<String, LinkedHashMap<String, String>>()

    /** Each user's error reports (kanjiId, desc). */
    val reports = mutableMapOf<String, MutableList<Map<String, String>>>()

    private fun userId(call: Call) = server.accounts.user(call, call.path.last())["objectId"] as String

    private fun isVip(call: Call) = server.accounts.user(call, call.path.last())["vipState"] == 2

    /** The user's books; a first call makes the default book. */
    private fun booksOf(user: String) = userBooks.getOrPut(user) {
        mutableListOf(mutableMapOf("objectId" to "ub" + user.take(6), "name" to "默认收藏本", "def" to 1, "kanji" to mutableListOf<String>()))
    }

    @Suppress("UNCHECKED_CAST")
    private fun idsOf(book: Map<String, Any?>) = book["kanji"] as MutableList<String>

    private fun bookOf(user: String, id: String?) = booksOf(user).firstOrNull { it["objectId"] == id } ?: throw Refusal(4004, "收藏本不存在")

    private fun find(id: String?) = kanji.firstOrNull { it["objectId"] == id } ?: throw Refusal(404, "没有收录该汉字")

    /** The readings as one text, as a search row shows them. */
    private fun readings(k: Map<String, Any?>) = (k["single"] as List<*>).joinToString(",") { (it as Map<*, *>)["reading"] as String }

    private fun row(user: String, k: Map<String, Any?>) =
        mapOf("objectId" to k["objectId"], "kanji" to k["kanji"], "reading" to readings(k), "note" to (notes[user]?.get(k["objectId"]) ?: ""))

    /** The collect state of [id] for [user]: how many books hold it, and whether only the default one may (so a tap toggles it). */
    private fun state(user: String, id: String): Map<String, Any?> {
        val holding = booksOf(user).filter { id in idsOf(it) }
        return mapOf("objectId" to id, "collectCount" to holding.size, "collectDef" to holding.all { it["def"] == 1 })
    }

    /** The kanji with the user's collect state and note. */
    private fun detail(user: String, k: Map<String, Any?>) = k + state(user, k["objectId"] as String) + ("note" to (notes[user]?.get(k["objectId"]) ?: ""))

    private fun collect(user: String, id: String, save: List<String>, delete: List<String>): Map<String, Any?> {
        find(id)
        save.forEach { bookId -> idsOf(bookOf(user, bookId)).let { if (id !in it) it.add(0, id) } }
        delete.forEach { bookId -> idsOf(bookOf(user, bookId)).remove(id) }
        return state(user, id)
    }

    /** The ids in a JSON array text such as ["a","b"]. */
    private fun ids(text: String?) = (server.gson.fromJson(text ?: "[]", List::class.java) ?: emptyList<Any>()).map { it.toString() }

    private fun userBook(user: String, book: Map<String, Any?>, kanjiId: String? = null) = mapOf(
        "objectId" to book["objectId"], "name" to book["name"], "num" to idsOf(book).size, "def" to book["def"],
        "collect" to (kanjiId != null && kanjiId in idsOf(book)),
    )

    private fun saveBook(user: String, bookId: String?, name: String?, def: String?): Map<String, Any?> {
        if (name.isNullOrBlank()) throw Refusal(4000, "请输入收藏本名称")
        val mine = booksOf(user)
        if (mine.any { it["name"] == name && it["objectId"] != bookId }) throw Refusal(4005, "已有同名的收藏本")
        val book = if (bookId.isNullOrEmpty()) {
            mutableMapOf<String, Any?>("objectId" to UUID.randomUUID().toString().take(8), "def" to 0, "kanji" to mutableListOf<String>()).also { mine.add(it) }
        } else bookOf(user, bookId)
        book["name"] = name
        // Only one book is the default: a book made default takes the place of the last one.
        if (def == "1") {
            mine.forEach { it["def"] = 0 }
            book["def"] = 1
            mine.remove(book)
            mine.add(0, book)
        }
        return userBook(user, book)
    }

    init {
        val api = "v1/jpword/kanji/"
        server.route("v1/jp/kanji/kanjibook/find/category") { server.seed("kanji_categories") }
        server.route(api + "kanjibook/find/category/second/*/*") { call ->
            books.filter { it["category"] == call.path[0] }.map { (it - "kanji") + ("num" to idsOf(it).size) + ("current" to 0) }
        }
        server.route(api + "kanjibook/find/list/*") { call ->
            userId(call)
            val book = books.firstOrNull { it["objectId"] == call.body["kanjiBookId"] } ?: throw Refusal(4004, "汉字本不存在")
            server.paged(idsOf(book).map { row("", find(it)) }, call)
        }
        // The daily kanji of a level changes with the day.
        server.route("v1/jp/kanji/daily/kanji/*") { call ->
            val level = kanji.filter { (it["level"] as Double).toInt().toString() == call.path[0] }
            if (level.isEmpty()) throw Refusal(404, "没有这个等级的汉字")
            level[(System.currentTimeMillis() / 86_400_000 % level.size).toInt()]
        }
        server.route(api + "find/by/kanji/free/*/*") { call ->
            detail(userId(call), kanji.firstOrNull { it["kanji"] == call.path[0] } ?: throw Refusal(404, "没有收录该汉字"))
        }
        server.route("v3/jp/check/vip/kanji/find/by/kanji/*/*") { call ->
            if (!isVip(call)) throw Refusal(8122, "该功能为会员专享")
            detail(userId(call), kanji.firstOrNull { it["kanji"] == call.path[0] } ?: throw Refusal(404, "没有收录该汉字"))
        }
        // The kanji at place `no` (from 1) of a library book.
        server.route(api + "kanjibook/find/collect/state/*") { call ->
            val book = books.firstOrNull { it["objectId"] == call.body["kanjiBookId"] } ?: throw Refusal(4004, "请先选择汉字本")
            val no = call.body["no"]?.toIntOrNull() ?: 0
            if (no !in 1..idsOf(book).size) throw Refusal(4006, "已经学完这本汉字本")
            detail(userId(call), find(idsOf(book)[no - 1]))
        }
        server.route(api + "collect/add/default/state/*") { call ->
            val user = userId(call)
            collect(user, call.body["kanjiId"] ?: "", listOf(booksOf(user)[0]["objectId"] as String), emptyList())
        }
        server.route(api + "collect/delete/default/state/*") { call ->
            val user = userId(call)
            collect(user, call.body["kanjiId"] ?: "", emptyList(), listOf(booksOf(user)[0]["objectId"] as String))
        }
        server.route(api + "collect/add/state/*") { call ->
            collect(userId(call), call.body["kanjiId"] ?: "", ids(call.body["s"]), ids(call.body["d"]))
        }
        server.route(api + "collect/find/*") { call ->
            val user = userId(call)
            server.paged(idsOf(bookOf(user, call.body["kanjiBookId"])).map { row(user, find(it)) }, call)
        }
        server.route(api + "collect/is/*") { call ->
            val user = userId(call)
            booksOf(user).map { userBook(user, it, call.body["kanjiId"]) }
        }
        server.route(api + "note/add/*") { call ->
            val id = find(call.body["kanjiId"])["objectId"] as String
            val note = call.body["note"]?.takeIf { it.isNotBlank() } ?: throw Refusal(4000, "请输入你的汉字笔记")
            notes.getOrPut(userId(call)) { LinkedHashMap() }.apply { remove(id); put(id, note) }
            mapOf("kanjiId" to id, "note" to note)
        }
        server.route(api + "note/delete/*") { call ->
            notes[userId(call)]?.remove(call.body["kanjiId"]) ?: throw Refusal(4004, "笔记不存在")
            mapOf("kanjiId" to call.body["kanjiId"])
        }
        server.route(api + "note/list/*") { call ->
            val user = userId(call)
            server.paged((notes[user] ?: LinkedHashMap()).keys.reversed().map { row(user, find(it)) }, call)
        }
        // Every kanji the keyword writes (in its Japanese, simplified or traditional form) or reads.
        server.route(api + "query/*/*") { call ->
            val user = userId(call)
            val keyword = call.path[0].trim()
            kanji.filter { k -> listOf(k["kanji"], k["hans"], k["hant"]).any { keyword.contains(it as String) } || keyword in readings(k).split(",") }
                .map { row(user, it) }
        }
        server.route(api + "error/report/add/*") { call ->
            val desc = call.body["desc"]?.takeIf { it.isNotBlank() } ?: throw Refusal(4000, "请简单描述一下汉字错误")
            mapOf("kanjiId" to (find(call.body["kanjiId"])["objectId"] as String), "desc" to desc).also { reports.getOrPut(userId(call)) { mutableListOf() }.add(it) }
        }
        server.route(api + "kanjibook/find/*") { call -> userId(call).let { user -> booksOf(user).map { userBook(user, it) } } }
        server.route(api + "kanjibook/add/*") { call -> saveBook(userId(call), null, call.body["name"], "0") }
        server.route(api + "kanjibook/add/update/*") { call -> saveBook(userId(call), call.body["bookId"], call.body["name"], call.body["def"]) }
        server.route(api + "kanjibook/update/*") { call -> saveBook(userId(call), call.body["bookId"], call.body["name"], call.body["def"]) }
        server.route(api + "kanjibook/delete/*") { call ->
            val user = userId(call)
            val book = bookOf(user, call.body["bookId"])
            if (book["def"] == 1) throw Refusal(4007, "不能删除默认收藏本")
            booksOf(user).remove(book)
            mapOf("bookId" to book["objectId"])
        }
        server.route("kanji/*") { call ->
            val k = find(call.path[0])
            Raw(("<svg xmlns=\"http://www.w3.org/2000/svg\" width=\"109\" height=\"109\"><text x=\"4\" y=\"92\" font-size=\"100\" " +
                "style=\"fill:#ccc;stroke:#000;stroke-width:2\">${k["kanji"]}</text></svg>").toByteArray(), "image/svg+xml")
        }
    }
}
