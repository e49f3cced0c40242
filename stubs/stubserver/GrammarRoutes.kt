/*
 * Stand-in server, grammar routes (see StubServer): the daily grammar, search, detail, the grammar book library
 * (stubs/data/grammar_list.json, grammar_books.json), and each user's collect books, collects, notes and error
 * reports, kept in memory. A grammar is free when it is a level's daily grammar or in a free book (points 0);
 * any other detail, and study in a book with points, answers 8122 to a non-VIP user.
 */
package stubserver

import com.google.gson.JsonParser
import java.util.UUID

class GrammarRoutes(private val server: StubServer) {

    /** Each user's collect books ({objectId, name, def, grammars}), the default first, by user objectId. */
    val books = mutableMapOf<String, MutableList<MutableMap<String, Any?>>>()

    /** Each user's notes: grammar objectId to note, latest last. */
    val notes = mutableMapOf<String, LinkedHashMap<String, String>>()

    /** Each user's error reports ({grammarId, wordId, desc}). */
    val reports = mutableMapOf<String, MutableList<Map<String, String>>>()

    @Suppress("UNCHECKED_CAST")
    private fun grammars() = server.seed("grammar_list") as List<Map<String, Any?>>

    @Suppress("UNCHECKED_CAST")
    private fun library() = server.seed("grammar_books") as Map<String, List<Map<String, Any?>>>

    private fun grammar(id: String?) = grammars().firstOrNull { it["objectId"] == id } ?: throw Refusal(404, "没有这个语法")

    private fun book(id: String?) = library().getValue("books").firstOrNull { it["objectId"] == id } ?: throw Refusal(404, "没有这本语法书")

    /** A book as the app's GrammarBook reads it. */
    private fun libraryBook(book: Map<String, Any?>) = book - "grammars" + ("grammarNum" to (book["grammars"] as List<*>).size) + ("current" to 0)

    /** The grammar without its detail, as a list row (GrammarSearch). */
    private fun row(grammar: Map<String, Any?>) = grammar - "single"

    private fun daily(level: Int) = grammars().firstOrNull { (it["level"] as Double).toInt() == level }

    private fun isVip(user: Map<String, Any?>) = (user["vipState"] as? Number)?.toInt() == 2

    private fun free(id: String) = (1..3).any { daily(it)?.get("objectId") == id } ||
        library().getValue("books").any { (it["points"] as Double) == 0.0 && id in it["grammars"] as List<*> }

    /** The caller's id and collect books; a user's first call makes the default book. */
    private fun userBooks(call: Call): Pair<String, MutableList<MutableMap<String, Any?>>> {
        val uid = server.accounts.user(call, call.path.last())["objectId"] as String
        return uid to books.getOrPut(uid) { mutableListOf(newBook("默认收藏本", 1)) }
    }

    private fun newBook(name: String, def: Int) =
        mutableMapOf<String, Any?>("objectId" to UUID.randomUUID().toString().take(8), "name" to name, "def" to def, "grammars" to mutableListOf<String>())

    @Suppress("UNCHECKED_CAST")
    private fun ids(book: Map<String, Any?>) = book["grammars"] as MutableList<String>

    /** A collect book as the app's GrammarUserBook reads it; collect tells whether it holds [grammarId]. */
    private fun bookOut(book: Map<String, Any?>, grammarId: String? = null) =
        book - "grammars" + ("grammarNum" to ids(book).size) + ("collect" to (grammarId in ids(book)))

    /** The grammar's collect state for the caller: in how many of their books, and that collects go to the default book. */
    private fun collectState(call: Call, grammarId: String): Map<String, Any?> {
        val (_, list) = userBooks(call)
        return mapOf("objectId" to grammarId, "collectCount" to list.count { grammarId in ids(it) }, "collectDef" to list.any { it["def"] == 1 })
    }

    /** The full grammar with the caller's note and collect state. */
    private fun detail(call: Call, grammar: Map<String, Any?>): Map<String, Any?> {
        val (uid, _) = userBooks(call)
        return grammar + collectState(call, grammar["objectId"] as String) + ("note" to notes[uid]?.get(grammar["objectId"]))
    }

    private fun checkName(list: List<Map<String, Any?>>, name: String?, except: Any? = null) {
        if (name.isNullOrBlank()) throw Refusal(4000, "请输入收藏本名称")
        if (list.any { it["name"] == name && it["objectId"] != except }) throw Refusal(4005, "已有同名的收藏本")
    }

    private fun jsonIds(text: String?) = if (text.isNullOrBlank()) emptyList() else JsonParser.parseString(text).asJsonArray.map { it.asString }

    init {
        val api = "v1/kr/"
        val users = api + "users/grammar/"
        server.route(api + "grammar/daily/grammar/*") { call ->
            daily(call.path[0].toIntOrNull() ?: 1)?.let(::row) ?: throw Refusal(404, "没有这个等级的语法")
        }
        server.route(api + "grammar/book/find/category") { library().getValue("categories") }
        server.route(api + "grammar/book/find/category/second/*") { call ->
            library().getValue("books").filter { it["second"] == call.path[0] }.map(::libraryBook)
        }
        server.route(users + "book/find/grammar/list/*") { call ->
            server.paged((book(call.body["grammarBookId"])["grammars"] as List<*>).map { row(grammar(it as String)) }, call)
        }
        // Study: the grammar at position `no` of the book.
        server.route(users + "book/find/collect/state/*") { call ->
            val book = book(call.body["bookId"])
            if ((book["points"] as Double) > 0 && !isVip(server.accounts.user(call, call.path.last()))) throw Refusal(8122, "该语法书是会员专享")
            val id = (book["grammars"] as List<*>).getOrNull(call.body["no"]?.toIntOrNull() ?: 0) ?: throw Refusal(404, "没有更多语法了")
            detail(call, grammar(id as String))
        }
        server.route(users + "find/id/*/*") { call ->
            val grammar = grammar(call.path[0])
            if (!free(call.path[0]) && !isVip(server.accounts.user(call, call.path[1]))) throw Refusal(8122, "该语法是会员专享")
            detail(call, grammar)
        }
        server.route(users + "query/*/*/*/*") { call ->
            val keyword = call.path[0]
            val size = call.path[2].toIntOrNull() ?: 15
            grammars().filter { (it["grammar"] as String).contains(keyword) || (it["inter"] as String).contains(keyword) }
                .drop((call.path[1].toIntOrNull() ?: 0) * size).take(size).map(::row)
        }
        // Collect books
        server.route(users + "userbook/find/*") { call -> userBooks(call).second.map { bookOut(it) } }
        server.route(users + "userbook/add/update/*") { call ->
            val bookId = call.body["bookId"]
            if (bookId.isNullOrEmpty()) addBook(call) else updateBook(call)
        }
        server.route(users + "userbook/add/*") { call -> addBook(call) }
        server.route(users + "userbook/update/*") { call -> updateBook(call) }
        server.route(users + "userbook/delete/*") { call ->
            val (_, list) = userBooks(call)
            val book = list.firstOrNull { it["objectId"] == call.body["bookId"] } ?: throw Refusal(404, "没有这个收藏本")
            if (book["def"] == 1) throw Refusal(4006, "不能删除默认收藏本")
            list.remove(book); book
        }
        // Collects
        server.route(users + "userbook/collect/is/*") { call -> userBooks(call).second.map { bookOut(it, call.body["grammarId"]) } }
        server.route(users + "userbook/collect/find/*") { call ->
            val book = userBooks(call).second.firstOrNull { it["objectId"] == call.body["bookId"] } ?: throw Refusal(404, "没有这个收藏本")
            server.paged(ids(book).map { row(grammar(it)) }, call)
        }
        server.route(users + "userbook/collect/add/default/state/*") { call ->
            val id = grammar(call.body["grammarId"])["objectId"] as String
            ids(userBooks(call).second.first { it["def"] == 1 }).apply { if (id !in this) add(id) }
            collectState(call, id)
        }
        server.route(users + "userbook/collect/delete/default/state/*") { call ->
            val id = grammar(call.body["grammarId"])["objectId"] as String
            ids(userBooks(call).second.first { it["def"] == 1 }).remove(id)
            collectState(call, id)
        }
        // s: the books to add the grammar to, d: the books to take it out of ("default" names the default book).
        server.route(users + "userbook/collect/add/state/*") { call ->
            val id = grammar(call.body["grammarId"])["objectId"] as String
            val list = userBooks(call).second
            fun named(bookId: String) = list.firstOrNull { it["objectId"] == bookId || (bookId == "default" && it["def"] == 1) }
                ?: throw Refusal(404, "没有这个收藏本")
            jsonIds(call.body["s"]).forEach { ids(named(it)).apply { if (id !in this) add(id) } }
            jsonIds(call.body["d"]).forEach { ids(named(it)).remove(id) }
            collectState(call, id)
        }
        // Notes and reports
        server.route(users + "note/add/*") { call ->
            val note = call.body["note"]
            if (note.isNullOrBlank()) throw Refusal(4000, "请输入你的语法笔记")
            val id = grammar(call.body["grammarId"])["objectId"] as String
            notes.getOrPut(userBooks(call).first) { LinkedHashMap() }.apply { remove(id); put(id, note) }
            mapOf("grammarId" to id, "note" to note)
        }
        server.route(users + "note/delete/*") { call -> notes[userBooks(call).first]?.remove(call.body["grammarId"]); call.body }
        server.route(users + "note/list/*") { call ->
            val list = notes[userBooks(call).first].orEmpty().entries.reversed()
            server.paged(list.map { row(grammar(it.key)) + ("note" to it.value) }, call)
        }
        server.route(users + "error/report/add/*") { call ->
            if (call.body["desc"].isNullOrBlank()) throw Refusal(4000, "请简单描述一下语法错误")
            grammar(call.body["grammarId"])
            reports.getOrPut(userBooks(call).first) { mutableListOf() }.add(call.body)
            call.body
        }
    }

    private fun addBook(call: Call): Map<String, Any?> {
        val list = userBooks(call).second
        checkName(list, call.body["name"])
        val book = newBook(call.body["name"]!!, 0)
        list.add(book)
        if (call.body["def"] == "1") makeDefault(list, book)
        return bookOut(book)
    }

    /** Renames the book; def "1" makes it the default (a default book stays one until another takes its place). */
    private fun updateBook(call: Call): Map<String, Any?> {
        val list = userBooks(call).second
        val book = list.firstOrNull { it["objectId"] == call.body["bookId"] } ?: throw Refusal(404, "没有这个收藏本")
        checkName(list, call.body["name"], book["objectId"])
        book["name"] = call.body["name"]
        if (call.body["def"] == "1") makeDefault(list, book)
        return bookOut(book)
    }

    private fun makeDefault(list: MutableList<MutableMap<String, Any?>>, book: MutableMap<String, Any?>) {
        list.forEach { it["def"] = 0 }
        book["def"] = 1
        list.remove(book)
        list.add(0, book)
    }
}
