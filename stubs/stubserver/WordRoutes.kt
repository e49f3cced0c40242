/*
 * Stand-in server, vocabulary routes (see StubServer): the wordbook library and its words (stubs/data/word_*.json),
 * each user's recite plans with their words' study state, books shared by other users, and check-in (punch) with
 * make-up cards. A plan of a VIP book (points > 0) needs a VIP user; a card can be claimed by a VIP once in 30 days.
 */
package stubserver

import java.util.Calendar
import java.util.UUID

class WordRoutes(private val server: StubServer) {

    /** Each user's plans (fields as the app's RecitePlan reads them, with "words": its Word rows), by objectId. */
    val plans = mutableMapOf<String, MutableList<MutableMap<String, Any?>>>()

    /** Each user's check-in days (seconds at the day's start, with the words reported), by objectId. */
    val punches = mutableMapOf<String, MutableList<MutableMap<String, Any?>>>()

    /** Each user's make-up cards: "num" and "lastTime" (seconds) of the last claim, by objectId. */
    val cards = mutableMapOf<String, MutableMap<String, Long>>()

    @Suppress("UNCHECKED_CAST")
    private fun list(name: String) = server.seed(name) as List<Map<String, Any?>>

    private fun words(ids: List<*>) = list("word_words").filter { it["objectId"] in ids }

    /** The word [id] of the wordbooks (its voice is served with the dictionary's, see DictRoutes). */
    fun wordText(id: String) = words(listOf(id)).firstOrNull()?.get("word") as String?

    private fun book(id: String?) = list("word_books").firstOrNull { it["objectId"] == id } ?: throw Refusal(404, "词书不存在")

    private fun plansOf(call: Call, id: String) = plans.getOrPut(server.accounts.user(call, id)["objectId"] as String) { mutableListOf() }

    @Suppress("UNCHECKED_CAST")
    private fun wordsOf(plan: Map<String, Any?>) = plan["words"] as MutableList<MutableMap<String, Any?>>

    private fun plan(call: Call, id: String) =
        plansOf(call, id).firstOrNull { it["objectId"] == call.body["recitePlanId"] } ?: throw Refusal(404, "计划不存在")

    /** The plan as the app reads it: its counts follow its words. */
    private fun view(plan: MutableMap<String, Any?>) = (plan - "words" - "books").plus(mapOf(
        "totalWordNum" to wordsOf(plan).size,
        "totalRecitedNum" to wordsOf(plan).count { (it["startTime"] as Long) > 0 }))

    /** Adds the words of [ids] from book [bookId] that [plan] lacks, at its end, unlearned. */
    @Suppress("UNCHECKED_CAST")
    private fun addWords(plan: MutableMap<String, Any?>, bookId: String, ids: List<*>): MutableMap<String, Any?> {
        val rows = wordsOf(plan)
        for (word in words(ids).filter { w -> rows.none { it["wordId"] == w["objectId"] } }) {
            rows += mutableMapOf("objectId" to plan["objectId"].toString() + "_" + word["objectId"], "no" to rows.size + 1,
                "wordId" to word["objectId"], "bookId" to bookId, "planId" to plan["objectId"], "word" to word["word"],
                "startTime" to 0L, "endTime" to 0L, "familiarity" to 0, "errorTimes" to 0, "errorReviewTimes" to 0,
                "collect" to 0, "easy" to 0, "review" to 0, "sync" to true)
        }
        (plan["books"] as MutableList<String>) += bookId
        return plan
    }

    /** A new plan of user [id] over book [bookId]; it becomes the one being learned. */
    private fun create(call: Call, id: String, bookId: String, ids: List<*>): Map<String, Any?> {
        val mine = plansOf(call, id)
        val name = call.body["name"].orEmpty()
        if (name.isBlank()) throw Refusal(4000, "请输入计划名称")
        if (mine.any { it["name"] == name }) throw Refusal(4005, "已有同名计划")
        mine.forEach { it["learning"] = false }
        val plan = mutableMapOf<String, Any?>("objectId" to UUID.randomUUID().toString().replace("-", "").take(10), "name" to name,
            "cover" to call.body["cover"].orEmpty(), "points" to 0, "dailyWordNum" to (call.body["dailyWordNum"]?.toIntOrNull() ?: 5),
            "startTime" to System.currentTimeMillis(), "endTime" to 0L, "learning" to true, "sync" to true,
            "lastSyncTime" to 0L, "words" to mutableListOf<MutableMap<String, Any?>>(), "books" to mutableListOf<String>())
        mine += addWords(plan, bookId, ids)
        return view(plan)
    }

    private fun vipOnly(call: Call, id: String, book: Map<String, Any?>) {
        val points = (book["points"] as Number?)?.toInt() ?: 0
        if (points > 0 && server.accounts.user(call, id)["vipState"] != 2) throw Refusal(8122, "该词书仅限会员学习")
    }

    private fun shared(id: String?) = list("word_shared_books").firstOrNull { it["objectId"] == id } ?: throw Refusal(404, "没有找到该词书")

    private fun dayStart(seconds: Long) = Calendar.getInstance().apply {
        timeInMillis = seconds * 1000
        set(Calendar.HOUR_OF_DAY, 0); set(Calendar.MINUTE, 0); set(Calendar.SECOND, 0); set(Calendar.MILLISECOND, 0)
    }.timeInMillis / 1000

    /** Checks user [id] in on the day holding [time] (seconds); their totals follow: days, and the longest run of days. */
    private fun punch(call: Call, id: String, time: Long, recited: Int): Map<String, Any?> {
        val user = server.accounts.user(call, id)
        val days = punches.getOrPut(user["objectId"] as String) { mutableListOf() }
        val day = dayStart(time)
        days.firstOrNull { it["punchTime"] == day }?.let { it["newWordNum"] = maxOf(it["newWordNum"] as Int, recited) }
            ?: days.add(mutableMapOf("punchTime" to day, "newWordNum" to recited))
        val sorted = days.map { it["punchTime"] as Long }.sorted()
        var run = 0
        var longest = 0
        sorted.forEachIndexed { i, t -> run = if (i > 0 && t - sorted[i - 1] <= 90000) run + 1 else 1; longest = maxOf(longest, run) }
        user["punchDays"] = days.size
        user["punchDuration"] = longest
        return days.first { it["punchTime"] == day } + mapOf("punchDays" to days.size, "punchDuration" to longest)
    }

    private fun cardInfo(call: Call, id: String): Map<String, Any?> {
        val card = cards.getOrPut(server.accounts.user(call, id)["objectId"] as String) { mutableMapOf("num" to 0L, "lastTime" to 0L) }
        val wait = 30 - (System.currentTimeMillis() / 1000 - card.getValue("lastTime")) / 86400
        return mapOf("num" to card["num"], "rate" to 30, "lastTime" to card["lastTime"], "days" to if (card["lastTime"] == 0L || wait < 0) 0L else wait)
    }

    init {
        val api = "v1/kr/users/"
        // The library: categories, the books of a second-level category, one book, a book's words (paged).
        server.route(api + "word/dict/wordbook/find/category/*") { call -> server.accounts.user(call, call.path[0]); list("word_categories") }
        server.route(api + "word/dict/wordbook/find/category/second/*/*") { call ->
            val learning = plansOf(call, call.path[1]).flatMap { it["books"] as List<*> }
            list("word_books").filter { it["secondId"] == call.path[0] }.map { it - "words" + mapOf("wordNum" to (it["words"] as List<*>).size, "learning" to (it["objectId"] in learning)) }
        }
        server.route(api + "word/dict/wordbook/find/wordbook/*/*") { call ->
            server.accounts.user(call, call.path[1]); book(call.path[0]).let { it - "words" + mapOf("wordNum" to (it["words"] as List<*>).size) }
        }
        server.route(api + "word/dict/wordbook/find/list/*") { call ->
            server.accounts.user(call, call.path[0])
            server.paged(words(book(call.body["wordbookId"])["words"] as List<*>), call)
        }
        server.route(api + "word/find/word/ids/*") { call ->
            server.accounts.user(call, call.path[0]); words(call.body["wordIds"].orEmpty().split(";"))
        }
        // Recite plans.
        server.route(api + "recite/plan/list/*") { call -> plansOf(call, call.path[0]).map { view(it) } }
        server.route(api + "recite/plan/add/*") { call ->
            val book = book(call.body["wordbookId"])
            vipOnly(call, call.path[0], book)
            create(call, call.path[0], book["objectId"] as String, book["words"] as List<*>)
        }
        server.route(api + "recite/plan/userbook/add/*") { call ->
            create(call, call.path[0], call.body["bookId"].orEmpty(), shared(call.body["bookId"])["words"] as List<*>)
        }
        server.route(api + "recite/plan/userbook/check/*") { call ->
            server.accounts.user(call, call.path[0])
            val book = shared(call.body["bookId"])
            mapOf("objectId" to book["objectId"], "name" to book["name"], "wordNum" to (book["words"] as List<*>).size, "def" to 0,
                "collect" to false, "learning" to plansOf(call, call.path[0]).any { call.body["bookId"] in (it["books"] as List<*>) })
        }
        server.route(api + "recite/plan/add/wordbook/word/*") { call ->
            val book = book(call.body["wordbookId"])
            vipOnly(call, call.path[0], book)
            view(addWords(plan(call, call.path[0]), book["objectId"] as String, book["words"] as List<*>))
        }
        server.route(api + "recite/plan/add/userbook/word/*") { call ->
            view(addWords(plan(call, call.path[0]), call.body["bookId"].orEmpty(), shared(call.body["bookId"])["words"] as List<*>))
        }
        server.route(api + "recite/plan/update/*") { call ->
            val plan = plan(call, call.path[0])
            call.body["name"]?.let { name ->
                if (name.isBlank()) throw Refusal(4000, "请输入计划名称")
                if (plansOf(call, call.path[0]).any { it !== plan && it["name"] == name }) throw Refusal(4005, "已有同名计划")
                plan["name"] = name
            }
            call.body["dailyWordNum"]?.toIntOrNull()?.let { plan["dailyWordNum"] = it }
            call.body["cover"]?.let { plan["cover"] = it }
            view(plan)
        }
        server.route(api + "recite/plan/switch/*") { call ->
            val plan = plan(call, call.path[0])
            plansOf(call, call.path[0]).forEach { it["learning"] = it === plan }
            view(plan)
        }
        server.route(api + "recite/plan/delete/*") { call ->
            val plan = plan(call, call.path[0])
            if (plan["learning"] == true) throw Refusal(4006, "正在学习的计划不能删除")
            plansOf(call, call.path[0]).remove(plan)
            view(plan)
        }
        server.route(api + "recite/plan/reset/*") { call ->
            val plan = plan(call, call.path[0])
            wordsOf(plan).forEach { it += mapOf("startTime" to 0L, "endTime" to 0L, "familiarity" to 0, "errorTimes" to 0, "errorReviewTimes" to 0, "easy" to 0, "review" to 0) }
            view(plan)
        }
        server.route(api + "recite/plan/recite/all/*") { call ->
            val plan = plan(call, call.path[0])
            wordsOf(plan).filter { it["startTime"] == 0L }.forEach { it["startTime"] = System.currentTimeMillis() }
            view(plan)
        }
        // The plan being learned with its words, for the app's word table.
        server.route(api + "recite/plan/learning/*") { call ->
            val plan = plansOf(call, call.path[0]).firstOrNull { it["learning"] == true } ?: throw Refusal(404, "暂无学习计划")
            mapOf("plan" to view(plan), "words" to wordsOf(plan))
        }
        server.route(api + "recite/plan/sync/upload/*") { call ->
            view(plan(call, call.path[0]).apply { this["sync"] = true; this["lastSyncTime"] = System.currentTimeMillis() })
        }
        server.route(api + "recite/plan/sync/download/*") { call -> view(plan(call, call.path[0])) }
        server.route(api + "study/record/get/*") { call ->
            server.accounts.studyRecords[server.accounts.user(call, call.path[0])["objectId"]].orEmpty().lastOrNull() ?: emptyMap<String, String>()
        }
        // Check-in.
        server.route(api + "punch/list/*/*/*") { call ->
            val month = call.path[2].toIntOrNull() ?: 0
            punches[server.accounts.user(call, call.path[0])["objectId"]].orEmpty().filter { day ->
                Calendar.getInstance().apply { timeInMillis = (day["punchTime"] as Long) * 1000 }
                    .let { it.get(Calendar.YEAR).toString() == call.path[1] && it.get(Calendar.MONTH) + 1 == month }
            }
        }
        server.route(api + "punch/card/get/*") { call ->
            if (server.accounts.user(call, call.path[0])["vipState"] != 2) throw Refusal(8122, "会员才可以每30天领取1张补签卡")
            if ((cardInfo(call, call.path[0])["days"] as Long) > 0) throw Refusal(4007, "还不能领取补签卡")
            cards.getValue(server.accounts.user(call, call.path[0])["objectId"] as String).apply {
                this["num"] = getValue("num") + 1; this["lastTime"] = System.currentTimeMillis() / 1000
            }
            cardInfo(call, call.path[0])
        }
        server.route(api + "punch/card/*") { call -> cardInfo(call, call.path[0]) }
        server.route(api + "punch/time/*") { call ->
            val time = call.body["punchTime"]?.toLongOrNull() ?: throw Refusal(4000, "请选择日期")
            if (time > System.currentTimeMillis() / 1000) throw Refusal(4008, "不能补签未来的日期")
            cardInfo(call, call.path[0])
            val card = cards.getValue(server.accounts.user(call, call.path[0])["objectId"] as String)
            if (card.getValue("num") <= 0) throw Refusal(4009, "补签卡数量不足")
            card["num"] = card.getValue("num") - 1
            punch(call, call.path[0], time, 0)
        }
        server.route(api + "punch/*") { call ->
            punch(call, call.path[0], System.currentTimeMillis() / 1000, call.body["recitedNum"]?.toIntOrNull() ?: 0)
        }
    }
}
