/*
 * Stand-in server, reading, listening and lyrics routes (see StubServer): articles and their new words
 * (stubs/data/reading_articles.json), listening articles (listening.json), songs (lyrics_songs.json),
 * each user's collected and own lyrics kept in memory, and a plain tone for every article's or song's audio.
 */
package stubserver

import java.util.UUID

class ReadingRoutes(private val server: StubServer) {

    /** Each user's collected song ids, newest first, by objectId. */
    val lyricsCollects = mutableMapOf<String, MutableList<String>>()

    /** Each user's own lyrics (added from a song or made), newest first, by objectId. */
    val userLyrics = mutableMapOf<String, MutableList<MutableMap<String, Any?>>>()

    /** Listening articles' publish states set by their editor, by article id. */
    private val listeningStates = mutableMapOf<String, Int>()

    @Suppress("UNCHECKED_CAST")
    private fun seedList(name: String) = server.seed(name) as List<Map<String, Any?>>

    private fun userId(call: Call, id: String) = server.accounts.user(call, id)["objectId"] as String

    /** The user [id] names, who must be VIP (else 8122, as the app's VIP routes answer). */
    private fun vipUser(call: Call, id: String): String {
        val user = server.accounts.user(call, id)
        if (user["vipState"] != 2) throw Refusal(8122, "该内容需要开通会员")
        return user["objectId"] as String
    }

    private fun article(id: String) = seedList("reading_articles").firstOrNull { it["objectId"] == id } ?: throw Refusal(404, "文章不存在")

    private fun listening(id: String) = seedList("listening").firstOrNull { it["objectId"] == id }?.let { item ->
        listeningStates[id]?.let { item + ("state" to it) } ?: item
    } ?: throw Refusal(404, "文章不存在")

    private fun song(id: String) = seedList("lyrics_songs").firstOrNull { it["objectId"] == id } ?: throw Refusal(404, "歌词不存在")

    /** A song or own lyrics as a list row; [collected] marks it selected. */
    private fun row(lyrics: Map<String, Any?>, collected: Boolean = false) =
        lyrics.filterKeys { it in listOf("objectId", "name", "artist", "lyricist", "composer", "cover") } + ("selected" to collected)

    /** The reply of a change: the app's success callbacks take a non-null value. */
    private fun done(id: String) = mapOf("objectId" to id)

    private fun <T> page(all: List<T>, page: String, size: String) = all.drop(page.toInt() * size.toInt()).take(size.toInt())

    private fun ownLyrics(user: String, id: String) = userLyrics[user]?.firstOrNull { it["objectId"] == id } ?: throw Refusal(404, "歌词不存在")

    /** Splits [text] into lines and each line into runs of kanji and of other characters; a kanji run's kana comes from lyrics_kana.json. */
    private fun annotate(text: String): List<Map<String, Any?>> {
        @Suppress("UNCHECKED_CAST")
        val kana = server.seed("lyrics_kana") as Map<String, String>
        val kanji = Regex("[\\u4e00-\\u9fff々]+|[^\\u4e00-\\u9fff々\\s]+")
        return text.lines().map { it.trim() }.filter { it.isNotEmpty() }.map { line ->
            val runs = kanji.findAll(line).map { it.value }.toList()
            val kanas = runs.map { run -> if (run[0] in '\u4e00'..'\u9fff') run.map { kana[it.toString()] ?: it.toString() }.joinToString("") else run }
            mapOf("sent" to runs.joinToString(""), "ssent" to runs.joinToString(";"), "skana" to kanas.joinToString(";"),
                "sdict" to runs.joinToString(";"), "trans" to "")
        }
    }

    init {
        // Reading: the list, the VIP article (recorded in the app's history) and its new words.
        server.route("v1/jp/article/find") { call ->
            server.paged(seedList("reading_articles").map { it - "articleSingles" - "words" }, call, size = 10)
        }
        server.route("v3/jp/check/vip/article/find/*/*") { call -> vipUser(call, call.path[1]); article(call.path[0]) }
        server.route("v1/jpword/article/find/nwords/*") { call ->
            userId(call, call.path[0])
            server.paged(article(call.body["articleId"] ?: "")["words"] as List<*>, call, size = 20)
        }

        // Listening: the list (Explore shows its first three articles), an article, its words, its editor's publish switch.
        server.route("v1/kr/listening/article/find") { call ->
            server.paged(seedList("listening").map { it - "articleSingles" - "words" - "audio" }, call)
        }
        server.route("v1/kr/users/listening/article/find/*/*") { call -> userId(call, call.path[1]); listening(call.path[0]) - "words" }
        server.route("v1/jpword/listening/article/find/nwords/*") { call ->
            userId(call, call.path[0])
            server.paged(listening(call.body["articleId"] ?: "")["words"] as List<*>, call, size = 20)
        }
        server.route("v1/kr/users/listening/article/publish/*/*/*") { call ->
            // Only the editor's account (the id the app shows the switch to) may publish.
            if (userId(call, call.path[2]) != "cc0de8a868") throw Refusal(403, "没有发布权限")
            listening(call.path[0])
            listeningStates[call.path[0]] = call.path[1].toInt()
            done(call.path[0])
        }
        // The articles' and songs' audio (asked through the content host): a plain tone.
        server.route("ls/*.mp3") { call -> server.clip(call.path[0]) }
        server.route("music/*.mp3") { call -> server.clip(call.path[0]) }

        // Lyrics: the home page, the ranking and the search over the songs.
        server.route("v1/jp/nlyrics/main") {
            mapOf("banners" to server.seed("lyrics_banners"), "lyrics" to seedList("lyrics_songs").map { row(it) })
        }
        server.route("v1/jp/nlyrics/ranking") {
            seedList("lyrics_songs").sortedByDescending { it["hot"] as Double }.map { row(it) }
        }
        server.route("v1/jpword/nlyrics/query/*/*/*/*/*") { call ->
            // type: the search page's options in order, song name, artist, lyricist, composer
            val field = listOf("name", "artist", "lyricist", "composer").getOrElse(call.path[1].toInt()) { "name" }
            val collected = lyricsCollects[call.path[4]].orEmpty()
            val found = seedList("lyrics_songs").filter { (it[field] as String).contains(call.path[0], true) }
            page(found, call.path[2], call.path[3]).map { row(it, it["objectId"] in collected) }
        }

        // Each user's collected songs.
        server.route("v1/jpword/nlyrics/collect/add/*/*") { call ->
            song(call.path[0])
            val list = lyricsCollects.getOrPut(userId(call, call.path[1])) { mutableListOf() }
            if (call.path[0] !in list) list.add(0, call.path[0])
            done(call.path[0])
        }
        server.route("v1/jpword/nlyrics/collect/delete/*/*") { call ->
            lyricsCollects[userId(call, call.path[1])]?.remove(call.path[0]); done(call.path[0])
        }
        server.route("v1/jpword/nlyrics/collect/*/*/*") { call ->
            val ids = lyricsCollects[userId(call, call.path[2])].orEmpty()
            page(ids.map { row(song(it), true) }, call.path[0], call.path[1])
        }

        // Each user's own lyrics: a song added to them, or lyrics made or edited in the maker.
        server.route("v1/jpword/nlyrics/user/add/*/*") { call ->
            val list = userLyrics.getOrPut(userId(call, call.path[1])) { mutableListOf() }
            if (list.any { it["source"] == call.path[0] }) throw Refusal(4009, "该歌词已在我的歌词中")
            list.add(0, song(call.path[0]).toMutableMap().apply { this["source"] = this["objectId"]; this["objectId"] = "ul" + UUID.randomUUID().toString().take(8) })
            done(call.path[0])
        }
        server.route("v1/jpword/nlyrics/user/delete/*/*") { call ->
            if (userLyrics[userId(call, call.path[1])]?.removeIf { it["objectId"] == call.path[0] } != true) throw Refusal(404, "歌词不存在")
            done(call.path[0])
        }
        server.route("v1/jpword/nlyrics/user/list/*/*/*") { call ->
            page(userLyrics[userId(call, call.path[2])].orEmpty().map { row(it) }, call.path[0], call.path[1])
        }
        server.route("v1/jp/users/nlyrics/user/update/*") { call ->
            val list = userLyrics.getOrPut(userId(call, call.path[0])) { mutableListOf() }
            @Suppress("UNCHECKED_CAST")
            val lyrics = server.gson.fromJson(call.body["lyrics"], Map::class.java).toMutableMap() as MutableMap<String, Any?>
            val id = call.body["lyricsId"].orEmpty()
            if (id.isEmpty()) {
                lyrics["objectId"] = "ul" + UUID.randomUUID().toString().take(8)
                list.add(0, lyrics)
            } else {
                list[list.indexOf(ownLyrics(userId(call, call.path[0]), id))] = lyrics.apply { this["objectId"] = id }
            }
            lyrics
        }

        // The VIP routes: a song (with the caller's collect mark), own lyrics, the maker's kana annotation, a translation.
        server.route("v2/jp/check/vip/nlyrics/user/*/*") { call -> ownLyrics(vipUser(call, call.path[1]), call.path[0]) }
        server.route("v2/jp/check/vip/nlyrics/token/*") { call ->
            vipUser(call, call.path[0])
            val singles = annotate(call.body["lyrics"].orEmpty())
            if (singles.isEmpty()) throw Refusal(4000, "请先输入日语歌词")
            mapOf("name" to "", "singles" to singles)
        }
        server.route("v2/jp/check/vip/nlyrics/translate/*/*") { call ->
            vipUser(call, call.path[1])
            @Suppress("UNCHECKED_CAST")
            val singles = (song(call.path[0])["singles"] as List<Map<String, Any?>>).map { line ->
                // The stand-in's translation: the song's own where it has one, else the line's dictionary forms.
                if ((line["trans"] as String).isEmpty()) line + ("trans" to "（" + (line["sdict"] as String).replace(";", " ") + "）") else line
            }
            song(call.path[0]) + mapOf("singles" to singles, "collect" to (call.path[0] in lyricsCollects[vipUser(call, call.path[1])].orEmpty()))
        }
        server.route("v2/jp/check/vip/nlyrics/*/*") { call ->
            val user = vipUser(call, call.path[1])
            val song = song(call.path[0])
            @Suppress("UNCHECKED_CAST")
            song + mapOf("collect" to (call.path[0] in lyricsCollects[user].orEmpty()),
                "requestTrans" to (song["singles"] as List<Map<String, Any?>>).any { (it["trans"] as String).isEmpty() })
        }
    }
}
