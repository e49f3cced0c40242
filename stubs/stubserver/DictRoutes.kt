/*
 * Stand-in server, dictionary (words, user books, example books, notes, reports) routes (see StubServer).
 * Words come from stubs/data/dict_words.json; each user's books, collects, notes and reports are kept in memory.
 * A word's or an example's voice is served as the plain tone clip of its text (StubServer.clip).
 */
package stubserver

import java.util.UUID

class DictRoutes(private val server: StubServer) {

    /** The seed words (DWord fields), in order. */
    @Suppress("UNCHECKED_CAST")
    private val words = server.seed("dict_words") as List<Map<String, Any?>>

    /** Every example sentence of the seed words (DExample fields), by objectId. */
    @Suppress("UNCHECKED_CAST")
    private val examples = words.flatMap { w -> (w["inters"] as List<Map<String, Any?>>).flatMap { it["examples"] as List<Map<String, Any?>> } }
        .associateBy { it["objectId"] as String }

    /** Each user's word books and example books (DUserBook / DExampleUserBook fields, `def` 1 for the default one), by objectId. */
    val wordBooks = mutableMapOf<String, MutableList<MutableMap<String, Any?>>>()
    val exampleBooks = mutableMapOf<String, MutableList<MutableMap<String, Any?>>>()

    /** The word or example ids collected in each book, newest first, by book objectId. */
    val collected = mutableMapOf<String, MutableList<String>>()

    /** Each user's word notes (word id to note, newest first), by objectId. */
    val notes = mutableMapOf<String, LinkedHashMap<String, String>>()

    /** Every error report received: the user, the word or example id, and the description. */
    val reports = mutableListOf<Map<String, String>>()

    private fun userId(call: Call) = server.accounts.user(call, call.path.last())["objectId"] as String

    private fun ids(json: String?): List<String> = if (json.isNullOrBlank()) emptyList() else server.gson.fromJson(json, Array<String>::class.java).toList()

    /** A word's list row (DWordSearch): its first meaning line split into part of speech and meaning. */
    private fun row(word: Map<String, Any?>): MutableMap<String, Any?> {
        val line = (word["inter"] as String).lines().first().split("<>")
        return word.filterKeys { it in listOf("objectId", "word", "num", "romaja", "pronun", "hanja", "sound", "soundZh") }.toMutableMap()
            .apply { this["pos"] = line.first().trim(); this["inter"] = line.last().trim() }
    }

    private fun bookIds(books: List<Map<String, Any?>>, id: String) = books.filter { collected[it["objectId"]]?.contains(id) == true }

    /** [word] as [user] sees it: in how many of the user's books, whether a default book takes a tap's collect, and the note. */
    private fun wordFor(user: String, word: Map<String, Any?>) = word.toMutableMap().apply {
        val books = books(wordBooks, user, "wordNum")
        this["count"] = bookIds(books, word["objectId"] as String).size
        this["def"] = books.any { it["def"] == 1 }
        this["note"] = notes[user]?.get(word["objectId"])
    }

    private fun state(books: List<Map<String, Any?>>, id: String) =
        mapOf("objectId" to id, "count" to bookIds(books, id).size, "def" to books.any { it["def"] == 1 })

    /** The text a voice id stands for: a dictionary or wordbook word, a dictionary example or a conversation example. */
    private fun voiceText(id: String) = (word(id)?.get("word") ?: examples[id]?.get("sent")) as String?
        ?: server.word.wordText(id) ?: server.conversation.exampleText(id)

    private fun word(id: String?, text: String? = null) = words.firstOrNull { it["objectId"] == id } ?: words.firstOrNull { it["word"] == text }

    /** The user's books of [all]; a user starts with one, the default "默认收藏本". */
    private fun books(all: MutableMap<String, MutableList<MutableMap<String, Any?>>>, user: String, count: String) =
        all.getOrPut(user) { mutableListOf() }.also { if (it.isEmpty()) newBook(it, "默认收藏本", 1, count) }

    private fun defaultBook(books: List<Map<String, Any?>>) = books.firstOrNull { it["def"] == 1 } ?: throw Refusal(4007, "没有默认收藏本")

    private fun newBook(books: MutableList<MutableMap<String, Any?>>, name: String?, def: Int, count: String): MutableMap<String, Any?> {
        if (name.isNullOrBlank()) throw Refusal(4000, "请输入收藏本名称")
        if (books.any { it["name"] == name }) throw Refusal(4005, "已有同名收藏本")
        if (def == 1) books.forEach { it["def"] = 0 }
        return mutableMapOf<String, Any?>("objectId" to UUID.randomUUID().toString().replace("-", "").take(12), "name" to name,
            "def" to def, count to 0, "collect" to false, "learning" to false).also { books.add(it) }
    }

    /** Adds or (with an id) renames / re-flags a book of [books]; a new default book takes the flag from the others,
     *  and the default book keeps it (the user's one default book stays through a rename). */
    private fun saveBook(books: MutableList<MutableMap<String, Any?>>, id: String?, name: String?, def: String?, count: String) =
        books.firstOrNull { it["objectId"] == id }?.apply {
            if (name.isNullOrBlank()) throw Refusal(4000, "请输入收藏本名称")
            if (books.any { it !== this && it["name"] == name }) throw Refusal(4005, "已有同名收藏本")
            if (def == "1") books.forEach { it["def"] = 0 }
            this["name"] = name
            if (this["def"] != 1) this["def"] = def?.toIntOrNull() ?: this["def"]
        } ?: newBook(books, name, def?.toIntOrNull() ?: 0, count)

    /** Deletes a book of [books] with what it collected; the default book stays. */
    private fun deleteBook(books: MutableList<MutableMap<String, Any?>>?, id: String?): Map<String, Any?> {
        val book = books?.firstOrNull { it["objectId"] == id } ?: throw Refusal(404, "收藏本不存在")
        if (book["def"] == 1) throw Refusal(4006, "不能删除默认收藏本")
        books.remove(book)
        collected.remove(book["objectId"])
        return book
    }

    private fun listBooks(books: List<MutableMap<String, Any?>>?, count: String, id: String? = null) =
        books.orEmpty().map { it.toMutableMap().apply { this[count] = collected[it["objectId"]]?.size ?: 0; if (id != null) this["collect"] = collected[it["objectId"]]?.contains(id) == true } }

    private fun collect(book: Map<String, Any?>, ids: List<String>) = collected.getOrPut(book["objectId"] as String) { mutableListOf() }.let { list ->
        ids.reversed().forEach { if (it !in list) list.add(0, it) }
    }

    /** Adds [id] to the books named in `s` and takes it out of those in `d` (JSON arrays of book ids). */
    private fun moveBetween(books: List<Map<String, Any?>>, id: String, call: Call) {
        val save = ids(call.body["s"])
        val delete = ids(call.body["d"])
        books.forEach { book ->
            if (book["objectId"] in save) collect(book, listOf(id))
            if (book["objectId"] in delete) collected[book["objectId"]]?.remove(id)
        }
    }

    init {
        val api = "v1/kr/users/word/"
        // Search: a word whose text, hanja, reading or meaning holds the keyword; page and size in the path.
        server.route(api + "query/inter/*/*/*/*") { call ->
            val key = call.path[0].trim()
            val size = call.path[2].toIntOrNull() ?: 15
            words.filter { w -> key.isNotEmpty() && listOf("word", "hanja", "pronun", "inter").any { (w[it] as String?)?.contains(key) == true } }
                .drop((call.path[1].toIntOrNull() ?: 0) * size).take(size).map(::row)
        }
        // Detail by id or text; an unknown word is an empty one (the screen shows its empty view).
        server.route(api + "find/word/detail/*") { call ->
            val user = userId(call)
            word(call.body["wordId"], call.body["word"])?.let { wordFor(user, it) } ?: emptyMap<String, Any?>()
        }
        // Detail by text: the word itself when one matches exactly, else the words that contain the text.
        server.route(api + "search/word/detail/*") { call ->
            val user = userId(call)
            val text = call.body["word"].orEmpty()
            val found = word(call.body["wordId"]?.takeIf { it.isNotEmpty() }, text)
            if (found != null) mapOf("word" to wordFor(user, found))
            else mapOf("words" to words.filter { text.isNotEmpty() && (it["word"] as String).contains(text) }.map(::row))
        }

        // Word books
        server.route(api + "wordbook/find/*") { call -> listBooks(books(wordBooks, userId(call), "wordNum"), "wordNum") }
        server.route(api + "wordbook/add/update/*") { call ->
            saveBook(books(wordBooks, userId(call), "wordNum"), call.body["wordbookId"], call.body["name"], call.body["def"], "wordNum")
        }
        server.route(api + "wordbook/add/*") { call -> newBook(books(wordBooks, userId(call), "wordNum"), call.body["name"], 0, "wordNum") }
        server.route(api + "wordbook/update/*") { call ->
            val books = books(wordBooks, userId(call), "wordNum")
            if (books.none { it["objectId"] == call.body["wordbookId"] }) throw Refusal(404, "收藏本不存在")
            saveBook(books, call.body["wordbookId"], call.body["name"], call.body["def"], "wordNum")
        }
        server.route(api + "wordbook/delete/*") { call -> deleteBook(wordBooks[userId(call)], call.body["wordbookId"]) }

        // Word collects
        server.route(api + "collect/add/default/state/*") { call ->
            val books = books(wordBooks, userId(call), "wordNum")
            collect(defaultBook(books), listOf(call.body["wordId"].orEmpty()))
            state(books, call.body["wordId"].orEmpty())
        }
        server.route(api + "collect/delete/default/state/*") { call ->
            val books = books(wordBooks, userId(call), "wordNum")
            books.firstOrNull { it["def"] == 1 }?.let { collected[it["objectId"]]?.remove(call.body["wordId"]) }
            state(books, call.body["wordId"].orEmpty())
        }
        server.route(api + "collect/add/state/*") { call ->
            val books = books(wordBooks, userId(call), "wordNum")
            moveBetween(books, call.body["wordId"].orEmpty(), call)
            state(books, call.body["wordId"].orEmpty())
        }
        server.route(api + "collect/is/*") { call -> listBooks(books(wordBooks, userId(call), "wordNum"), "wordNum", call.body["wordId"]) }
        server.route(api + "collect/find/*") { call ->
            val user = userId(call)
            if (wordBooks[user]?.none { it["objectId"] == call.body["wordbookId"] } != false) throw Refusal(404, "收藏本不存在")
            server.paged(collected[call.body["wordbookId"]].orEmpty().mapNotNull { word(it) }.map { row(it).apply { this["note"] = notes[user]?.get(it["objectId"]) } }, call, size = 20)
        }
        // Pasted words: each line's word, or an empty row (no objectId) for a word the dictionary lacks.
        server.route(api + "patch/find/word/*") { call ->
            userId(call)
            ids(call.body["w"]).map { text -> word(null, text.trim())?.let(::row) ?: mapOf("objectId" to "", "word" to text, "inter" to "") }
        }
        server.route(api + "collect/patch/add/default/*") { call -> 
            defaultBook(books(wordBooks, userId(call), "wordNum")).also { collect(it, ids(call.body["w"])) }
        }
        server.route(api + "collect/patch/add/*") { call ->
            val books = books(wordBooks, userId(call), "wordNum").filter { it["objectId"] in ids(call.body["b"]) }
            if (books.isEmpty()) throw Refusal(404, "收藏本不存在")
            books.onEach { collect(it, ids(call.body["w"])) }
        }

        // Notes and reports
        server.route(api + "note/add/*") { call ->
            val note = call.body["note"].orEmpty()
            if (note.isBlank()) throw Refusal(4000, "请输入笔记内容")
            val mine = notes.getOrPut(userId(call)) { LinkedHashMap() }
            val id = word(call.body["wordId"])?.get("objectId") as String? ?: throw Refusal(404, "没有这个单词")
            mine.remove(id)
            notes[userId(call)] = LinkedHashMap(mapOf(id to note) + mine)
            mapOf("wordId" to id, "note" to note)
        }
        server.route(api + "note/delete/*") { call -> mapOf("wordId" to call.body["wordId"], "note" to notes[userId(call)]?.remove(call.body["wordId"])) }
        server.route(api + "note/list/*") { call ->
            server.paged(notes[userId(call)].orEmpty().mapNotNull { (id, note) -> word(id)?.let { row(it).apply { this["note"] = note } } }, call, size = 20)
        }
        server.route(api + "error/report/add/*") { call -> 
            mapOf("userId" to userId(call), "wordId" to call.body["wordId"].orEmpty(), "desc" to call.body["desc"].orEmpty()).also { reports += it }
        }
        server.route("v1/kr/users/example/error/report/add/*") { call ->
            mapOf("userId" to userId(call), "exId" to call.body["exId"].orEmpty(), "desc" to call.body["desc"].orEmpty()).also { reports += it }
        }

        // Example books and collects
        server.route(api + "example/book/find/*") { call -> listBooks(books(exampleBooks, userId(call), "num"), "num") }
        server.route(api + "example/book/add/update/*") { call ->
            saveBook(books(exampleBooks, userId(call), "num"), call.body["bookId"], call.body["name"], call.body["def"], "num")
        }
        server.route(api + "example/book/delete/*") { call -> deleteBook(exampleBooks[userId(call)], call.body["bookId"]) }
        server.route(api + "example/collect/add/default/state/*") { call ->
            val books = books(exampleBooks, userId(call), "num")
            val id = call.body["exampleId"] ?: call.body["exId"].orEmpty()
            collect(defaultBook(books), listOf(id))
            state(books, id)
        }
        server.route(api + "example/collect/delete/default/state/*") { call ->
            val books = books(exampleBooks, userId(call), "num")
            val id = call.body["exampleId"] ?: call.body["exId"].orEmpty()
            books.firstOrNull { it["def"] == 1 }?.let { collected[it["objectId"]]?.remove(id) }
            state(books, id)
        }
        server.route(api + "example/collect/add/state/*") { call ->
            val books = books(exampleBooks, userId(call), "num")
            val id = call.body["exampleId"] ?: call.body["exId"].orEmpty()
            moveBetween(books, id, call)
            state(books, id)
        }
        server.route(api + "example/collect/is/*") { call ->
            listBooks(books(exampleBooks, userId(call), "num"), "num", call.body["exampleId"] ?: call.body["exId"])
        }
        server.route(api + "example/collect/detail/find/*") { call ->
            val books = books(exampleBooks, userId(call), "num")
            if (books.none { it["objectId"] == call.body["bookId"] }) throw Refusal(404, "收藏本不存在")
            server.paged(collected[call.body["bookId"]].orEmpty().mapNotNull { examples[it] }.map { it + state(books, it["objectId"] as String) }, call, size = 20)
        }

        // Voice: every speaker has a clip of each word and example, served from the content host.
        server.route("v1/kr/word/get/voice/*/*/*/*") { call ->
            if (voiceText(call.path[3]) == null) throw Refusal(404, "暂无发音")
            mapOf("objectId" to call.path[3], "speaker" to call.path[0], "type" to call.path[1], "rate" to call.path[2], "sound" to 15, "soundZh" to 0)
        }
        server.route("korean/dic/voice/*/*/*/*") { call ->
            val id = call.path[3].removeSuffix(".mp3")
            server.clip(voiceText(id) ?: throw Refusal(404, "暂无发音"))
        }
    }
}
