/*
 * Stand-in server, exam routes (see StubServer): the paper library, papers' questions, the daily and random
 * questions and the search, from stubs/data/exam_papers.json and exam_questions.json (a question's `part` is
 * the index of its paper's part); per user in memory: collect books, notes, error reports, paper histories
 * (scored here from the answers the app submits) and the error books their wrong answers fill.
 * Question images and listening audio are served as plain placeholders (a solid PNG, a tone).
 */
package stubserver

import com.google.gson.reflect.TypeToken
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import java.util.UUID
import javax.imageio.ImageIO

/**
 * Exam routes answer each path pattern with a handler; those under the user prefix first resolve
 * the user from the last path segment, then read the seed papers and questions or change that
 * user's in-memory books, notes, reports, histories and error books. A user's first book lookup
 * creates the default collect book, whose objectId is "default". Question replies go through
 * question(), which sets the user's collect count, default-book flag and note on the question map
 * before the map is returned or reshaped by searchOut. A submitted paper is scored by score() for
 * the chosen parts and stored newest first, and the wrong answers posted in w go into that paper's
 * error book, which the errorbook routes then page, show and trim. paper(), question() and
 * userErrorBook() throw a Refusal with a code and message when nothing matches.
 */
class ExamRoutes(private val server: StubServer) {

    /** Each user's collect books (the default one first): objectId, name, def, and the ids of the questions in it. */
    val books = mutableMapOf<String, MutableList<MutableMap<String, Any?>>>()
    /** Each user's notes, by question id. */
    val notes = mutableMapOf<String, MutableMap<String, String>>()
    /** Each user's error reports: questionId and desc. */
    val reports = mutableMapOf<String, MutableList<Map<String, String>>>()
    /** Each user's paper histories, newest first. */
    val histories = mutableMapOf<String, MutableList<MutableMap<String, Any?>>>()
    /** Each user's error books, one a paper: objectId, name, paperId, and the ids of its wrong questions. */
    val errorBooks = mutableMapOf<String, MutableList<MutableMap<String, Any?>>>()

    /** The reply of a write that has no data of its own. */
    private val done = mapOf("result" to true)

    @Suppress("UNCHECKED_CAST")
    private fun categories() = server.seed("exam_papers") as List<Map<String, Any?>>

    private fun papers() = categories().flatMap { c -> (c["list"] as List<*>).map { it as Map<String, Any?> to c } }

    private fun paper(id: String?) = papers().firstOrNull { it.first["objectId"] == id } ?: throw Refusal(404, "没有这份试卷")

    @Suppress("UNCHECKED_CAST")
    private fun questions() = server.seed("exam_questions") as List<MutableMap<String, Any?>>

    private fun uid(call: Call) = server.accounts.user(call, call.path.lastOrNull())["objectId"] as String

    private fun userBooks(uid: String) = books.getOrPut(uid) {
        mutableListOf(mutableMapOf("objectId" to "default", "name" to "默认收藏本", "def" to 1, "ids" to mutableListOf<String>()))
    }

    private fun defaultBook(uid: String) = userBooks(uid).first { it["def"] == 1 }

    @Suppress("UNCHECKED_CAST")
    private fun MutableMap<String, Any?>.ids() = this["ids"] as MutableList<String>

    /** A book as the app reads it: [id] tells whether that question is in it. */
    private fun bookOut(book: Map<String, Any?>, id: String? = null) = book.filterKeys { it != "ids" } +
        mapOf("num" to (book["ids"] as List<*>).size, "collect" to (book["ids"] as List<*>).contains(id))

    /** The question [id] with the user's collect count, default-book flag and note. */
    private fun question(uid: String, id: String?): MutableMap<String, Any?> {
        val q = questions().firstOrNull { it["objectId"] == id } ?: throw Refusal(404, "没有这道试题")
        q["collect"] = userBooks(uid).count { it.ids().contains(id) }
        q["collectDef"] = defaultBook(uid).ids().contains(id)
        q["note"] = notes[uid]?.get(id) ?: ""
        return q
    }

    /** A question as lists show it (ExamQuestionSearch): the options go into source, one a line. */
    private fun searchOut(q: Map<String, Any?>, extra: Map<String, Any?> = emptyMap()) = mapOf(
        "objectId" to q["objectId"], "title" to q["title"], "content" to q["subject"], "level" to q["level"],
        "source" to ((q["options"] as List<*>?) ?: (q["items"] as List<*>?)?.map { (it as Map<*, *>)["title"] } ?: emptyList<Any>()).joinToString("\n"),
    ) + extra

    private fun <T> list(json: String?): List<T> = server.gson.fromJson(json ?: "[]", object : TypeToken<List<T>>() {}.type)

    private fun errorBook(uid: String, paperId: String): MutableMap<String, Any?> = errorBooks.getOrPut(uid) { mutableListOf() }.let { all ->
        all.firstOrNull { it["paperId"] == paperId } ?: mutableMapOf<String, Any?>("objectId" to "eb-$paperId", "name" to paper(paperId).first["title"],
            "paperId" to paperId, "ids" to mutableListOf<String>()).also { all += it }
    }

    private fun userErrorBook(uid: String, bookId: String?) = errorBooks[uid]?.firstOrNull { it["objectId"] == bookId } ?: throw Refusal(404, "没有这个错题本")

    /**
     * Scores a submitted paper: per selected part the right and wrong answers (a type-0 question by itself, others by their
     * items) and the points won; the TOPIK grade from the total when every part was taken.
     */
    private fun score(uid: String, body: Map<String, String>): MutableMap<String, Any?> {
        val (paper, category) = paper(body["paperId"])
        val answers: Map<String, String> = server.gson.fromJson(body["content"] ?: "{}", object : TypeToken<Map<String, String>>() {}.type)
        val parts = (body["subject"] ?: "").split(";").filter { it.isNotEmpty() }.map { it.toInt() }
        val qs = questions().filter { it["paperId"] == paper["objectId"] }
        val items = (paper["items"] as List<*>).mapIndexedNotNull { index, p ->
            if (index !in parts) return@mapIndexedNotNull null
            var right = 0
            var wrong = 0
            var won = 0.0
            qs.filter { (it["part"] as Double).toInt() == index }.flatMap { q -> if (q["type"] == 0.0) listOf(q) else (q["items"] as List<*>? ?: emptyList<Any>()).map { it as Map<*, *> } }
                .forEach { q ->
                    val answer = answers[q["objectId"]] ?: return@forEach
                    if (answer == q["rightAnswer"]) { right++; won += q["score"] as Double? ?: 0.0 } else wrong++
                }
            (p as Map<*, *>) + mapOf("selected" to true, "userScore" to won, "correctNum" to right, "errorNum" to wrong)
        }
        val total = items.sumOf { it["userScore"] as Double }
        val topik2 = category["name"] == "TOPIK II"
        val bands = if (topik2) listOf(120 to 3, 150 to 4, 190 to 5, 230 to 6) else listOf(80 to 1, 140 to 2)
        val now = System.currentTimeMillis() / 1000
        return mutableMapOf("objectId" to UUID.randomUUID().toString().take(10), "paperId" to paper["objectId"], "title" to paper["title"],
            "subtitle" to listOf("练习模式", "考试模式", "解析模式")[body["mode"]?.toIntOrNull() ?: 1] + " · " + items.joinToString("、") { it["title"] as String },
            "subject" to body["subject"], "score" to total, "totalScore" to items.sumOf { it["score"] as Double },
            "pass" to (total >= paper["passScore"] as Double), "items" to items, "content" to answers,
            "level" to if (parts.size < (paper["items"] as List<*>).size) -1 else bands.lastOrNull { total >= it.first }?.second ?: 0,
            "startTime" to (body["startTime"]?.toLongOrNull() ?: now), "endTime" to now)
    }

    /** Adds to the error book of each paper the wrong questions of [wrong] (paperId → question id → wrong items). */
    private fun addErrors(uid: String, wrong: Map<String, Map<String, String>>) = wrong.forEach { (paperId, ids) ->
        errorBook(uid, paperId).ids().let { book -> ids.keys.forEach { if (it !in book) book += it } }
    }

    init {
        val api = "v1/kr/"
        val user = "v1/kr/users/exam/"
        server.route("exam/audio/*") { call -> server.clip(call.path[0]) }
        server.route("exam/image/*") {
            val image = BufferedImage(120, 80, BufferedImage.TYPE_INT_RGB).apply { createGraphics().run { color = java.awt.Color(0x4A90D9); fillRect(0, 0, 120, 80) } }
            Raw(ByteArrayOutputStream().also { ImageIO.write(image, "png", it) }.toByteArray(), "image/png")
        }
        server.route(api + "exam/question/daily/*") { call ->
            searchOut(questions().firstOrNull { it["level"] == call.path[0] && it["type"] == 0.0 } ?: throw Refusal(404, "没有这个等级的题目"))
        }
        server.route(api + "exam/paper/category") { categories() }
        server.route(user + "question/find/paper/*") { call ->
            val uid = uid(call)
            val parts = (call.body["subject"] ?: "").split(";")
            questions().filter { it["paperId"] == call.body["paperId"] && (it["part"] as Double).toInt().toString() in parts }.map { question(uid, it["objectId"] as String) }
        }
        server.route(user + "question/find/rand/*") { call ->
            val uid = uid(call)
            val types = (call.body["type"] ?: "").split(",")
            val levels = (call.body["level"] ?: "").split(",")
            val inLevel = papers().filter { it.second["objectId"] in levels }.map { it.first["objectId"] }
            questions().filter { (it["type"] as Double).toInt().toString() in types && it["paperId"] in inLevel }.shuffled()
                .take(call.body["num"]?.toIntOrNull() ?: 10).map { question(uid, it["objectId"] as String) }
        }
        server.route(user + "question/find/id/*/*") { call -> question(uid(call), call.path[0]) }
        server.route(user + "query/*/*/*/*") { call ->
            val uid = uid(call)
            val keyword = call.path[0]
            val found = questions().filter { server.gson.toJson(it.filterKeys { k -> k in setOf("title", "subject", "options", "items") }).contains(keyword) }
            val size = call.path[2].toInt()
            found.drop(call.path[1].toInt() * size).take(size).map { searchOut(question(uid, it["objectId"] as String), mapOf("keyword" to keyword)) }
        }
        // collect books and collects
        server.route(user + "question/userbook/find/*") { call -> userBooks(uid(call)).map { bookOut(it) } }
        server.route(user + "question/userbook/update/*") { call ->
            val all = userBooks(uid(call))
            val name = call.body["name"]?.trim().orEmpty()
            if (name.isEmpty()) throw Refusal(4000, "请输入收藏本名称")
            if (all.any { it["name"] == name && it["objectId"] != call.body["bookId"] }) throw Refusal(4001, "已有同名的收藏本")
            val book = all.firstOrNull { it["objectId"] == call.body["bookId"] }
                ?: mutableMapOf<String, Any?>("objectId" to "ub" + UUID.randomUUID().toString().take(8), "def" to 0, "ids" to mutableListOf<String>()).also { all += it }
            book["name"] = name
            // def 1 makes this book the one a plain collect goes to
            if (call.body["def"] == "1") all.forEach { it["def"] = if (it === book) 1 else 0 }
            bookOut(book)
        }
        server.route(user + "question/userbook/delete/*") { call ->
            val all = userBooks(uid(call))
            if (all.firstOrNull { it["objectId"] == call.body["bookId"] }?.get("def") == 1) throw Refusal(4002, "不能删除默认收藏本")
            all.removeIf { it["objectId"] == call.body["bookId"] }
            done
        }
        server.route(user + "question/collect/book/is/*") { call -> userBooks(uid(call)).map { bookOut(it, call.body["questionId"]) } }
        server.route(user + "question/collect/add/default/*") { call ->
            val uid = uid(call)
            question(uid, call.body["questionId"])
            defaultBook(uid).ids().let { if (call.body["questionId"] !in it) it += call.body.getValue("questionId") }
            question(uid, call.body["questionId"])
        }
        server.route(user + "question/collect/delete/default/*") { call ->
            val uid = uid(call)
            defaultBook(uid).ids().remove(call.body["questionId"])
            question(uid, call.body["questionId"])
        }
        server.route(user + "question/collect/add/*") { call ->
            val uid = uid(call)
            val id = question(uid, call.body["questionId"])["objectId"] as String
            val save = list<String>(call.body["s"])
            val delete = list<String>(call.body["d"])
            userBooks(uid).forEach { book ->
                if (book["objectId"] in save && id !in book.ids()) book.ids() += id
                if (book["objectId"] in delete) book.ids().remove(id)
            }
            question(uid, id)
        }
        server.route(user + "question/collect/find/*") { call ->
            val uid = uid(call)
            val book = userBooks(uid).firstOrNull { it["objectId"] == call.body["bookId"] } ?: throw Refusal(404, "没有这个收藏本")
            server.paged(book.ids().reversed(), call).map { searchOut(question(uid, it), mapOf("selected" to true)) }
        }
        // notes and error reports
        server.route(user + "question/note/add/*") { call ->
            val uid = uid(call)
            val note = call.body["note"]?.trim().orEmpty()
            if (note.isEmpty()) throw Refusal(4000, "请输入你的试题笔记")
            question(uid, call.body["questionId"])
            notes.getOrPut(uid) { linkedMapOf() }.run { remove(call.body["questionId"]); put(call.body.getValue("questionId"), note) }
            done
        }
        server.route(user + "question/note/delete/*") { call -> notes[uid(call)]?.remove(call.body["questionId"]); done }
        server.route(user + "question/note/list/*") { call ->
            val uid = uid(call)
            server.paged(notes[uid]?.keys?.reversed() ?: emptyList(), call).map { searchOut(question(uid, it), mapOf("note" to notes[uid]!![it])) }
        }
        server.route(user + "question/error/report/add/*") { call ->
            val uid = uid(call)
            if (call.body["desc"].isNullOrBlank()) throw Refusal(4000, "请简单描述一下试题错误")
            question(uid, call.body["questionId"])
            reports.getOrPut(uid) { mutableListOf() } += mapOf("questionId" to call.body.getValue("questionId"), "desc" to call.body.getValue("desc"))
            done
        }
        // paper histories and error books
        server.route(user + "question/paper/history/and/error/item/add/*") { call ->
            val uid = uid(call)
            val history = score(uid, call.body)
            histories.getOrPut(uid) { mutableListOf() }.add(0, history)
            addErrors(uid, mapOf(history["paperId"] as String to server.gson.fromJson<Map<String, String>>(call.body["w"] ?: "{}", object : TypeToken<Map<String, String>>() {}.type)))
            history.filterKeys { it != "content" }
        }
        server.route(user + "paper/history/find/*") { call ->
            val all = histories[uid(call)].orEmpty().filter { call.body["paperId"] == null || it["paperId"] == call.body["paperId"] }
            server.paged(all, call).map { h -> h.filterKeys { it != "content" } }
        }
        server.route(user + "paper/history/delete/*") { call -> histories[uid(call)]?.removeIf { it["objectId"] == call.body["historyId"] }; done }
        server.route(user + "question/find/history/*") { call ->
            val uid = uid(call)
            val history = histories[uid]?.firstOrNull { it["objectId"] == call.body["historyId"] } ?: throw Refusal(404, "没有这条做题记录")
            @Suppress("UNCHECKED_CAST") val answers = history["content"] as Map<String, String>
            val parts = (history["subject"] as String).split(";")
            val list = questions().filter { it["paperId"] == history["paperId"] && (it["part"] as Double).toInt().toString() in parts }.map { q ->
                question(uid, q["objectId"] as String).also { out ->
                    out["answer"] = answers[q["objectId"]]
                    (out["items"] as List<*>?)?.forEach { @Suppress("UNCHECKED_CAST") (it as MutableMap<String, Any?>)["answer"] = answers[it["objectId"]] }
                }
            }
            mapOf("paper" to paper(history["paperId"] as String).first, "list" to list)
        }
        server.route(user + "question/errorbook/rand/collect/add/*") { call ->
            addErrors(uid(call), server.gson.fromJson(call.body["content"] ?: "{}", object : TypeToken<Map<String, Map<String, String>>>() {}.type))
            done
        }
        server.route(user + "question/errorbook/find/*/*/*") { call ->
            val all = errorBooks[uid(call)].orEmpty().filter { it.ids().isNotEmpty() }
            val size = call.path[1].toInt()
            all.drop(call.path[0].toInt() * size).take(size).map { it.filterKeys { k -> k != "ids" } + ("num" to it.ids().size) }
        }
        server.route(user + "question/errorbook/delete/*") { call -> errorBooks[uid(call)]?.removeIf { it["objectId"] == call.body["bookId"] }; done }
        server.route(user + "question/errorbook/collect/find/detail/*") { call ->
            val uid = uid(call)
            val book = userErrorBook(uid, call.body["bookId"])
            mapOf("paper" to paper(book["paperId"] as String).first, "list" to book.ids().map { question(uid, it) })
        }
        server.route(user + "question/errorbook/collect/find/*") { call ->
            val uid = uid(call)
            server.paged(userErrorBook(uid, call.body["bookId"]).ids(), call).map { searchOut(question(uid, it)) }
        }
        server.route(user + "question/errorbook/collect/delete/*") { call ->
            userErrorBook(uid(call), call.body["bookId"]).ids().removeAll(list<String>(call.body["d"]).toSet())
            done
        }
    }
}
