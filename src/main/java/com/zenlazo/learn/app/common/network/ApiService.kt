/*
 * Declares every HTTP endpoint the app calls, covering accounts, payment, dictionary words,
 * grammar, kanji, exams, reading, listening, lyrics, check-ins and study records, as one Retrofit
 * service interface. Retrofit generates the implementation at runtime from the annotations. Each
 * call becomes a POST whose URL is the @POST template with @Path values substituted by name. Its
 * body, when present, is the @Body map serialized by the converter the Retrofit instance was built
 * with. Every function is suspend and must run in a coroutine; with Retrofit's suspend support, a
 * non-2xx status is thrown as HttpException and a transport failure as IOException, not returned
 * as an ApiResponse. The interface keeps no state, so nothing here imposes an order on calls.
 */
package com.zenlazo.learn.app.common.network

import com.zenlazo.learn.app.account.common.BooleanInfo
import com.zenlazo.learn.app.account.common.UserInfo
import com.zenlazo.learn.app.common.config.AppConfig
import com.zenlazo.learn.app.common.upload.TencentCosParams
import com.zenlazo.learn.app.conversation.emergency.Emergency
import com.zenlazo.learn.app.dict.common.DExample
import com.zenlazo.learn.app.dict.common.DExampleCollectState
import com.zenlazo.learn.app.dict.common.DExampleUserBook
import com.zenlazo.learn.app.dict.common.DUserBook
import com.zenlazo.learn.app.dict.common.DWord
import com.zenlazo.learn.app.dict.common.DWordFind
import com.zenlazo.learn.app.dict.common.DWordSearch
import com.zenlazo.learn.app.dict.common.DWordSound
import com.zenlazo.learn.app.exam.common.ExamPaperCategory
import com.zenlazo.learn.app.exam.common.ExamPaperHistory
import com.zenlazo.learn.app.exam.common.ExamPaperReport
import com.zenlazo.learn.app.exam.common.ExamQuestion
import com.zenlazo.learn.app.exam.common.ExamQuestionErrorBook
import com.zenlazo.learn.app.exam.common.ExamQuestionSearch
import com.zenlazo.learn.app.exam.common.ExamQuestionUserBook
import com.zenlazo.learn.app.explore.Banner
import com.zenlazo.learn.app.explore.Recommend
import com.zenlazo.learn.app.grammar.common.Grammar
import com.zenlazo.learn.app.grammar.common.GrammarBook
import com.zenlazo.learn.app.grammar.common.GrammarBookCategory
import com.zenlazo.learn.app.grammar.common.GrammarSearch
import com.zenlazo.learn.app.grammar.common.GrammarUserBook
import com.zenlazo.learn.app.kanji.common.Kanji
import com.zenlazo.learn.app.kanji.common.KanjiBook
import com.zenlazo.learn.app.kanji.common.KanjiBookCategory
import com.zenlazo.learn.app.kanji.common.KanjiSearch
import com.zenlazo.learn.app.kanji.common.KanjiUserBook
import com.zenlazo.learn.app.listening.common.Listening
import com.zenlazo.learn.app.listening.common.ListeningDetail
import com.zenlazo.learn.app.lyrics.common.Lyrics
import com.zenlazo.learn.app.lyrics.common.LyricsMain
import com.zenlazo.learn.app.lyrics.common.LyricsSearch
import com.zenlazo.learn.app.mine.pay.OrderInfo
import com.zenlazo.learn.app.mine.pay.PayInfo
import com.zenlazo.learn.app.mine.punch.PunchCardInfo
import com.zenlazo.learn.app.mine.punch.PunchInfo
import com.zenlazo.learn.app.reading.common.Reading
import com.zenlazo.learn.app.reading.common.ReadingDetail
import com.zenlazo.learn.app.segment.Segment
import com.zenlazo.learn.app.translate.Translate
import com.zenlazo.learn.app.translate.TranslateTtsToken
import com.zenlazo.learn.app.word.common.PlanData
import com.zenlazo.learn.app.word.common.RecitePlan
import com.zenlazo.learn.app.word.common.StudyData
import com.zenlazo.learn.app.word.plan.wordbook.common.Wordbook
import com.zenlazo.learn.app.word.plan.wordbook.common.WordbookCategory

import retrofit2.http.POST
import retrofit2.http.Path

import java.util.ArrayList

import retrofit2.http.Body

interface ApiService {

    // ==================== 账户相关 ====================

    @POST("https://api.lesson-app.example/v1/kr/phone/pwd/getVerifyCode")
    suspend fun requestPhonePwdVerifyCode(@Body params: Map<String, String>): ApiResponse<BooleanInfo>

    /**
     * Differs from the preceding declaration only by the fast segment of the path; both send a
     * flat string map and read back a BooleanInfo payload.
     */
    @POST("https://api.lesson-app.example/v1/kr/phone/fast/getVerifyCode")
    suspend fun requestPhoneFastVerifyCode(@Body params: Map<String, String>): ApiResponse<BooleanInfo>

    /**
     * The map type fixes only String keys and String values, so any number or nested value a
     * caller wants to send must be turned into a string before it goes into the body.
     */
    @POST("https://api.lesson-app.example/v1/kr/email/pwd/getVerifyCode")
    suspend fun requestEmailPwdVerifyCode(@Body params: Map<String, String>): ApiResponse<BooleanInfo>

    /**
     * This and the next three login calls declare UserInfo as a non-null type argument, unlike
     * most endpoints further down, whose payload types are nullable.
     */
    @POST("https://api.lesson-app.example/v1/kr/phone/login")
    suspend fun loginByPhone(@Body params: Map<String, String>): ApiResponse<UserInfo>

    @POST("https://api.lesson-app.example/v1/kr/phone/fast/login")
    suspend fun loginByPhoneFast(@Body params: Map<String, String>): ApiResponse<UserInfo>

    @POST("https://api.lesson-app.example/v1/kr/email/login")
    suspend fun loginByEmail(@Body params: Map<String, String>): ApiResponse<UserInfo>

    /**
     * Has no path variable, so everything that identifies the user travels inside the body map.
     */
    @POST("https://api.lesson-app.example/v1/kr/login/third")
    suspend fun loginThirdParty(@Body params: Map<String, String>): ApiResponse<UserInfo>

    /**
     * Password reset replies with a UserInfo payload rather than a BooleanInfo, so the same call
     * hands back the account record.
     */
    @POST("https://api.lesson-app.example/v1/kr/phone/pwd/reset")
    suspend fun resetPhonePwd(@Body params: Map<String, String>): ApiResponse<UserInfo>

    @POST("https://api.lesson-app.example/v1/kr/email/pwd/reset")
    suspend fun resetEmailPwd(@Body params: Map<String, String>): ApiResponse<UserInfo>

    @POST("https://api.lesson-app.example/v1/kr/users/bind/{userId}")
    suspend fun bindAccount(@Path("userId") userId: String, @Body params: Map<String, String>): ApiResponse<UserInfo>

    /**
     * Same path shape and payload type as bindAccount; only the unbind segment differs.
     */
    @POST("https://api.lesson-app.example/v1/kr/users/unbind/{userId}")
    suspend fun unbindAccount(@Path("userId") userId: String, @Body params: Map<String, String>): ApiResponse<UserInfo>

    @POST("https://api.lesson-app.example/v1/kr/users/logoff/{userId}")
    suspend fun logoffUser(@Path("userId") userId: String): ApiResponse<Any?>

    // ==================== 用户信息相关 ====================

    @POST("https://api.lesson-app.example/v1/kr/users/update/email/getVerifyCode/{userId}")
    suspend fun requestEmailVerifyCodeUpdate(@Path("userId") userId: String, @Body params: Map<String, String>): ApiResponse<BooleanInfo>

    /**
     * Same shape as the email variant above: userId goes into the path and the rest of the request
     * goes into the map.
     */
    @POST("https://api.lesson-app.example/v1/kr/users/update/phone/getVerifyCode/{userId}")
    suspend fun requestPhoneVerifyCodeUpdate(@Path("userId") userId: String, @Body params: Map<String, String>): ApiResponse<BooleanInfo>

    /**
     * Absolute URL like the rest of the user-update group; returns a non-null UserInfo type
     * argument.
     */
    @POST("https://api.lesson-app.example/v1/kr/users/update/email/{userId}")
    suspend fun updateEmail(@Path("userId") userId: String, @Body params: Map<String, String>): ApiResponse<UserInfo>

    /**
     * Phone counterpart of updateEmail with an identical signature, so a caller can switch between
     * them by changing only the method.
     */
    @POST("https://api.lesson-app.example/v1/kr/users/update/phone/{userId}")
    suspend fun updatePhone(@Path("userId") userId: String, @Body params: Map<String, String>): ApiResponse<UserInfo>

    /**
     * fileName is encoded as a single path segment, so a name containing '/' is sent as %2F
     * instead of adding a path level; the TencentCosParams? type argument allows a null payload.
     */
    @POST("https://api.lesson-app.example/v1/kr/users/upload/sign/{userId}/{fileName}")
    suspend fun getUploadSignature(@Path("userId") userId: String, @Path("fileName") fileName: String): ApiResponse<TencentCosParams?>

    /**
     * Unlike getUploadSignature, this template is relative and goes to the base URL host. The four
     * placeholders are filled by name, and filePath is encoded as one segment, so a nested value
     * such as a/b arrives as a%2Fb.
     */
    @POST("v1/kr/users/upload/others/sign/{bucket}/{filePath}/{fileName}/{userId}")
    suspend fun getOthersUploadSignature(@Path("bucket") bucket: String, @Path("filePath") filePath: String, @Path("fileName") fileName: String, @Path("userId") userId: String): ApiResponse<TencentCosParams?>

    /**
     * Ends in {userId}, so this template and getUserByDevice differ only by the extra {deviceId}
     * segment; both are absolute and return a non-null UserInfo.
     */
    @POST("https://api.lesson-app.example/v1/kr/users/{userId}")
    suspend fun getUserInfo(@Path("userId") userId: String, @Body params: Map<String, String>): ApiResponse<UserInfo>

    /**
     * Sends no body; both identifiers travel in the path, userId first and deviceId second.
     */
    @POST("https://api.lesson-app.example/v1/kr/users/{userId}/{deviceId}")
    suspend fun getUserByDevice(@Path("userId") userId: String, @Path("deviceId") deviceId: String): ApiResponse<UserInfo>

    /**
     * Relative template, unlike the absolute user endpoints around it, and it returns a single
     * UserInfo rather than a list.
     */
    @POST("v1/kr/users/invited//friend/{userId}")
    suspend fun getInvitedFriends(@Path("userId") userId: String, @Body params: Map<String, String>): ApiResponse<UserInfo>

    // ==================== 充值相关 ====================

    @POST("https://api.lesson-app.example/v1/kr/payInfo")
    suspend fun getPayInfo(): ApiResponse<ArrayList<PayInfo>>

    /**
     * Absolute URL like getPayInfo; the OrderInfo? type argument lets the payload be null, so
     * callers must check it before reading order fields.
     */
    @POST("https://api.lesson-app.example/v1/kr/users/order/create/{userId}")
    suspend fun createOrder(@Path("userId") userId: String, @Body params: Map<String, String>): ApiResponse<OrderInfo?>

    // ==================== 应用相关 ====================

    @POST("v1/kr/exam/question/daily/{level}")
    suspend fun getDailyExamQuestion(@Path("level") level: String): ApiResponse<ExamQuestionSearch?>

    /**
     * versionCode is an Int, which the default path conversion renders with toString; 105 yields
     * v1/kr/app/config/105.
     */
    @POST("v1/kr/app/config/{versionCode}")
    suspend fun getAppConfig(@Path("versionCode") versionCode: Int): ApiResponse<AppConfig?>

    /**
     * Uses the v1/jp prefix while its neighbours use v1/kr; both are relative to the same base
     * URL.
     */
    @POST("v1/jp/emergency")
    suspend fun getEmergencyList(): ApiResponse<ArrayList<Emergency>?>

    /**
     * The list itself is declared nullable, so callers have to handle both a null list and an
     * empty one.
     */
    @POST("v1/kr/recommend")
    suspend fun getRecommendList(): ApiResponse<ArrayList<Recommend>?>

    /**
     * Sends no body and no path values; the request is identical on every call.
     */
    @POST("v1/kr/banner")
    suspend fun getBanners(): ApiResponse<ArrayList<Banner>?>

    /**
     * Returns UserInfo as a non-null type argument, as the account calls do, rather than a
     * nullable payload.
     */
    @POST("v1/kr/users/verify/ad/reward/{userId}")
    suspend fun verifyAdReward(@Path("userId") userId: String, @Body params: Map<String, String>): ApiResponse<UserInfo>

    /**
     * Same userId-plus-map shape as verifyAdReward and the same UserInfo result type.
     */
    @POST("v1/kr/users/free/vip/{userId}")
    suspend fun getFreeVip(@Path("userId") userId: String, @Body params: Map<String, String>): ApiResponse<UserInfo>

    // ==================== 书籍相关 ====================

    @POST("v1/kr/users/word/wordbook/add/{userId}")
    suspend fun addWordbook(@Path("userId") userId: String, @Body params: Map<String, String>): ApiResponse<DUserBook>

    /**
     * Add, add/update and update share the map-in, DUserBook-out shape; only the path
     * distinguishes them.
     */
    @POST("v1/kr/users/word/wordbook/add/update/{userId}")
    suspend fun addOrUpdateWordbook(@Path("userId") userId: String, @Body params: Map<String, String>): ApiResponse<DUserBook>

    @POST("v1/kr/users/word/wordbook/update/{userId}")
    suspend fun updateWordbook(@Path("userId") userId: String, @Body params: Map<String, String>): ApiResponse<DUserBook>

    /**
     * Delete replies with Any?, so success is judged from ApiResponse and the thrown exceptions,
     * not from a typed payload.
     */
    @POST("v1/kr/users/word/wordbook/delete/{userId}")
    suspend fun deleteWordbook(@Path("userId") userId: String, @Body params: Map<String, String>): ApiResponse<Any?>

    /**
     * Sends no body; userId alone selects the lists returned.
     */
    @POST("v1/kr/users/word/wordbook/find/{userId}")
    suspend fun listWordbooks(@Path("userId") userId: String): ApiResponse<ArrayList<DUserBook>?>

    /**
     * Book selection goes in the body map, and the reply is a nullable list of DWordSearch entries
     * rather than books.
     */
    @POST("v1/kr/users/word/dict/wordbook/find/list/{userId}")
    suspend fun listWordDictWordbooks(@Path("userId") userId: String, @Body params: Map<String, String>): ApiResponse<ArrayList<DWordSearch>?>

    @POST("v1/kr/users/word/dict/wordbook/find/category/{userId}")
    suspend fun listWordDictCategories(@Path("userId") userId: String): ApiResponse<ArrayList<WordbookCategory>?>

    /**
     * bookId comes before userId in both the template and the parameter list, so for bookId b and
     * userId u the path ends find/wordbook/b/u.
     */
    @POST("v1/kr/users/word/dict/wordbook/find/wordbook/{bookId}/{userId}")
    suspend fun findWordbookById(@Path("bookId") bookId: String, @Path("userId") userId: String): ApiResponse<Wordbook?>

    /**
     * Same placeholder order as findWordbookById, with categoryId in the first position; returns a
     * nullable list of Wordbook.
     */
    @POST("v1/kr/users/word/dict/wordbook/find/category/second/{categoryId}/{userId}")
    suspend fun findWordbooksBySecondCategory(@Path("categoryId") categoryId: String, @Path("userId") userId: String): ApiResponse<ArrayList<Wordbook>?>

    // ==================== 书籍分类相关 ====================

    @POST("v1/jp/kanji/kanjibook/find/category")
    suspend fun listKanjiBookCategories(): ApiResponse<ArrayList<KanjiBookCategory>?>

    /**
     * Parameters are declared userId then categoryId while the template puts categoryId first;
     * because Retrofit binds by name, userId u and categoryId c still build .../second/c/u.
     */
    @POST("v1/jpword/kanji/kanjibook/find/category/second/{categoryId}/{userId}")
    suspend fun listKanjiBookCategoryItems(@Path("userId") userId: String, @Path("categoryId") categoryId: String): ApiResponse<ArrayList<KanjiBook>?>

    /**
     * Takes no arguments, so the category list does not depend on the user.
     */
    @POST("v1/kr/exam/paper/category")
    suspend fun listExamPaperCategories(): ApiResponse<ArrayList<ExamPaperCategory>?>

    /**
     * Argument-free like the exam category call; the list type argument is nullable.
     */
    @POST("v1/kr/grammar/book/find/category")
    suspend fun listGrammarBookCategories(): ApiResponse<ArrayList<GrammarBookCategory>?>

    /**
     * Only categoryId is sent, with no userId, unlike the word and kanji second-level category
     * calls.
     */
    @POST("v1/kr/grammar/book/find/category/second/{categoryId}")
    suspend fun listGrammarBookCategoryItems(@Path("categoryId") categoryId: String): ApiResponse<ArrayList<GrammarBook>?>

    /**
     * Reads a single nullable Grammar back, although the path names a book collect state; the book
     * selection travels in the map.
     */
    @POST("v1/kr/users/grammar/book/find/collect/state/{userId}")
    suspend fun getGrammarBookCollectState(@Path("userId") userId: String, @Body params: Map<String, String>): ApiResponse<Grammar?>

    /**
     * Grammar entries of a book come back as GrammarSearch items in a nullable list.
     */
    @POST("v1/kr/users/grammar/book/find/grammar/list/{userId}")
    suspend fun listGrammarBookGrammars(@Path("userId") userId: String, @Body params: Map<String, String>): ApiResponse<ArrayList<GrammarSearch>?>

    // ==================== 背诵计划相关 ====================

    @POST("v1/kr/users/recite/plan/add/{userId}")
    suspend fun addRecitePlan(@Path("userId") userId: String, @Body params: Map<String, String>): ApiResponse<RecitePlan?>

    /**
     * Each recite-plan write in this group returns a nullable RecitePlan, so a reply with no plan
     * has to be handled.
     */
    @POST("v1/kr/users/recite/plan/update/{userId}")
    suspend fun updateRecitePlan(@Path("userId") userId: String, @Body params: Map<String, String>): ApiResponse<RecitePlan?>

    /**
     * Delete still declares RecitePlan? as its payload rather than Any?, unlike most delete calls
     * in this interface.
     */
    @POST("v1/kr/users/recite/plan/delete/{userId}")
    suspend fun deleteRecitePlan(@Path("userId") userId: String, @Body params: Map<String, String>): ApiResponse<RecitePlan?>

    /**
     * Same userId-plus-map shape as update and delete; only the reset segment differs.
     */
    @POST("v1/kr/users/recite/plan/reset/{userId}")
    suspend fun resetRecitePlan(@Path("userId") userId: String, @Body params: Map<String, String>): ApiResponse<RecitePlan?>

    /**
     * userbook and wordbook word additions are separate endpoints with identical signatures,
     * distinguished only by the path segment.
     */
    @POST("v1/kr/users/recite/plan/add/userbook/word/{userId}")
    suspend fun addUserBookWordToRecitePlan(@Path("userId") userId: String, @Body params: Map<String, String>): ApiResponse<RecitePlan?>

    @POST("v1/kr/users/recite/plan/add/wordbook/word/{userId}")
    suspend fun addWordbookWordToRecitePlan(@Path("userId") userId: String, @Body params: Map<String, String>): ApiResponse<RecitePlan?>

    /**
     * Request details go in the body map; the reply type matches the other plan writes.
     */
    @POST("v1/kr/users/recite/plan/recite/all/{userId}")
    suspend fun reciteAllPlan(@Path("userId") userId: String, @Body params: Map<String, String>): ApiResponse<RecitePlan?>

    /**
     * Switching also returns RecitePlan?, so the caller gets back a plan object in the same shape
     * as the other writes.
     */
    @POST("v1/kr/users/recite/plan/switch/{userId}")
    suspend fun switchRecitePlan(@Path("userId") userId: String, @Body params: Map<String, String>): ApiResponse<RecitePlan?>

    /**
     * Sends no body; userId alone selects the plans listed.
     */
    @POST("v1/kr/users/recite/plan/list/{userId}")
    suspend fun listRecitePlans(@Path("userId") userId: String): ApiResponse<ArrayList<RecitePlan>?>

    /**
     * Adding a user book to a plan returns a RecitePlan?, not a DUserBook.
     */
    @POST("v1/kr/users/recite/plan/userbook/add/{userId}")
    suspend fun addRecitePlanUserBook(@Path("userId") userId: String, @Body params: Map<String, String>): ApiResponse<RecitePlan?>

    /**
     * The check call returns DUserBook? instead of a plan, so its result is read differently from
     * the rest of this group.
     */
    @POST("v1/kr/users/recite/plan/userbook/check/{userId}")
    suspend fun checkRecitePlanUserBook(@Path("userId") userId: String, @Body params: Map<String, String>): ApiResponse<DUserBook?>

    // ==================== 听力模块 ====================

    @POST("v1/kr/users/listening/article/publish/{articleId}/{state}/{userId}")
    suspend fun publishListeningArticle(@Path("articleId") articleId: String, @Path("state") state: Int, @Path("userId") userId: String): ApiResponse<Any?>

    /**
     * Uses the v1/jpword prefix while the surrounding listening calls use v1/kr; the reply is a
     * nullable list of DWordSearch.
     */
    @POST("v1/jpword/listening/article/find/nwords/{userId}")
    suspend fun findListeningArticleNewWords(@Path("userId") userId: String, @Body params: Map<String, String>): ApiResponse<ArrayList<DWordSearch>?>

    /**
     * No userId anywhere in the request; filtering or paging values, if any, travel in the body
     * map.
     */
    @POST("v1/kr/listening/article/find")
    suspend fun listListeningArticles(@Body params: Map<String, String>): ApiResponse<ArrayList<Listening>?>

    /**
     * articleId precedes userId in both template and parameters; for articleId a and userId u the
     * path ends find/a/u.
     */
    @POST("v1/kr/users/listening/article/find/{articleId}/{userId}")
    suspend fun getListeningArticleDetail(@Path("articleId") articleId: String, @Path("userId") userId: String): ApiResponse<ListeningDetail?>

    // ==================== 阅读模块 ====================

    @POST("v1/jpword/article/find/nwords/{userId}")
    suspend fun findArticleNewWords(@Path("userId") userId: String, @Body params: Map<String, String>): ApiResponse<ArrayList<DWordSearch>?>

    /**
     * Relative v1/jp path with no userId; the whole query is the body map.
     */
    @POST("v1/jp/article/find")
    suspend fun findArticles(@Body params: Map<String, String>): ApiResponse<ArrayList<Reading>?>

    /**
     * The v3/jp/check/vip prefix is shared with the sentence-token and one kanji lookup call;
     * articleId and userId fill the last two segments.
     */
    @POST("v3/jp/check/vip/article/find/{articleId}/{userId}")
    suspend fun findVipArticleDetail(@Path("articleId") articleId: String, @Path("userId") userId: String): ApiResponse<ReadingDetail?>

    // ==================== 单词模块 ====================

    @POST("v1/kr/users/word/example/book/add/update/{userId}")
    suspend fun addOrUpdateExampleBook(@Path("userId") userId: String, @Body params: Map<String, String>): ApiResponse<DExampleUserBook?>

    /**
     * add/default/state and add/state differ only by the default segment and return the same
     * DExampleCollectState? type.
     */
    @POST("v1/kr/users/word/example/collect/add/default/state/{userId}")
    suspend fun addDefaultExampleCollectState(@Path("userId") userId: String, @Body params: Map<String, String>): ApiResponse<DExampleCollectState?>

    @POST("v1/kr/users/word/example/collect/add/state/{userId}")
    suspend fun addExampleCollectState(@Path("userId") userId: String, @Body params: Map<String, String>): ApiResponse<DExampleCollectState?>

    /**
     * Delete of the default state still returns DExampleCollectState?, so the reply can be read
     * like the add calls.
     */
    @POST("v1/kr/users/word/example/collect/delete/default/state/{userId}")
    suspend fun deleteDefaultExampleCollectState(@Path("userId") userId: String, @Body params: Map<String, String>): ApiResponse<DExampleCollectState?>

    /**
     * The word collect calls mirror the example collect calls, but their payload is DWord? instead
     * of a collect-state object.
     */
    @POST("v1/kr/users/word/collect/add/default/state/{userId}")
    suspend fun addDefaultWordCollectState(@Path("userId") userId: String, @Body params: Map<String, String>): ApiResponse<DWord?>

    @POST("v1/kr/users/word/collect/add/state/{userId}")
    suspend fun addWordCollectState(@Path("userId") userId: String, @Body params: Map<String, String>): ApiResponse<DWord?>

    /**
     * The patch variants return Any?, so unlike the single-state calls they give back no word
     * record.
     */
    @POST("v1/kr/users/word/collect/patch/add/default/{userId}")
    suspend fun patchAddDefaultWordCollect(@Path("userId") userId: String, @Body params: Map<String, String>): ApiResponse<Any?>

    @POST("v1/kr/users/word/collect/patch/add/{userId}")
    suspend fun patchAddWordCollect(@Path("userId") userId: String, @Body params: Map<String, String>): ApiResponse<Any?>

    @POST("v1/kr/users/word/collect/delete/default/state/{userId}")
    suspend fun deleteDefaultWordCollectState(@Path("userId") userId: String, @Body params: Map<String, String>): ApiResponse<DWord?>

    /**
     * Collected words come back as a nullable list of DWordSearch; the selection travels in the
     * map.
     */
    @POST("v1/kr/users/word/collect/find/{userId}")
    suspend fun listWordCollects(@Path("userId") userId: String, @Body params: Map<String, String>): ApiResponse<ArrayList<DWordSearch>?>

    /**
     * The collect/is query returns a nullable list of DUserBook, not of words.
     */
    @POST("v1/kr/users/word/collect/is/{userId}")
    suspend fun listWordCollectStates(@Path("userId") userId: String, @Body params: Map<String, String>): ApiResponse<ArrayList<DUserBook>?>

    @POST("v1/kr/users/word/error/report/add/{userId}")
    suspend fun addWordErrorReport(@Path("userId") userId: String, @Body params: Map<String, String>): ApiResponse<Any?>

    /**
     * Kanji error reports sit in this group but use the v1/jpword prefix instead of v1/kr.
     */
    @POST("v1/jpword/kanji/error/report/add/{userId}")
    suspend fun addKanjiErrorReport(@Path("userId") userId: String, @Body params: Map<String, String>): ApiResponse<Any?>

    @POST("v1/kr/users/word/example/book/delete/{userId}")
    suspend fun deleteExampleBook(@Path("userId") userId: String, @Body params: Map<String, String>): ApiResponse<Any?>

    /**
     * Sends no body; the user's example books are listed from userId alone.
     */
    @POST("v1/kr/users/word/example/book/find/{userId}")
    suspend fun listExampleBooks(@Path("userId") userId: String): ApiResponse<ArrayList<DExampleUserBook>?>

    @POST("v1/kr/users/word/example/collect/detail/find/{userId}")
    suspend fun findExampleCollectDetails(@Path("userId") userId: String, @Body params: Map<String, String>): ApiResponse<ArrayList<DExample>?>

    /**
     * Mirrors listWordCollectStates for examples, returning DExampleUserBook entries.
     */
    @POST("v1/kr/users/word/example/collect/is/{userId}")
    suspend fun listExampleCollectStates(@Path("userId") userId: String, @Body params: Map<String, String>): ApiResponse<ArrayList<DExampleUserBook>?>

    @POST("v1/kr/users/example/error/report/add/{userId}")
    suspend fun addExampleErrorReport(@Path("userId") userId: String, @Body params: Map<String, String>): ApiResponse<Any?>

    /**
     * The 20 is a fixed literal segment; only groupId, an Int rendered with toString, and userId
     * vary: groupId 3 and userId u give v1/kr/users/conversation/3/20/u.
     */
    @POST("v1/kr/users/conversation/{groupId}/20/{userId}")
    suspend fun getConversationExamples(@Path("groupId") groupId: Int, @Path("userId") userId: String): ApiResponse<ArrayList<DExample>?>

    /**
     * Detail lookup returns one nullable DWord, while findWordsByIds below returns a nullable list
     * of DWord.
     */
    @POST("v1/kr/users/word/find/word/detail/{userId}")
    suspend fun getWordDetail(@Path("userId") userId: String, @Body params: Map<String, String>): ApiResponse<DWord?>

    @POST("v1/kr/users/word/find/word/ids/{userId}")
    suspend fun findWordsByIds(@Path("userId") userId: String, @Body params: Map<String, String>): ApiResponse<ArrayList<DWord>?>

    /**
     * Search detail returns the separate DWordFind type rather than DWord.
     */
    @POST("v1/kr/users/word/search/word/detail/{userId}")
    suspend fun findWordSearchDetail(@Path("userId") userId: String, @Body params: Map<String, String>): ApiResponse<DWordFind?>

    /**
     * keyword, page, size and userId fill the template by name, and keyword is percent-encoded:
     * keyword "a b", page 1, size 20 and userId u give .../query/inter/a%20b/1/20/u.
     */
    @POST("v1/kr/users/word/query/inter/{keyword}/{page}/{size}/{userId}")
    suspend fun searchWordsInternal(@Path("userId") userId: String, @Path("keyword") keyword: String, @Path("page") page: Int, @Path("size") size: Int): ApiResponse<ArrayList<DWordSearch>?>

    /**
     * Patch lookup takes its id list in the string map and returns DWordSearch items.
     */
    @POST("v1/kr/users/word/patch/find/word/{userId}")
    suspend fun findPatchWords(@Path("userId") userId: String, @Body params: Map<String, String>): ApiResponse<ArrayList<DWordSearch>?>

    /**
     * Word note add and delete both return Any?, while listWordNotes returns the noted words as
     * DWordSearch.
     */
    @POST("v1/kr/users/word/note/add/{userId}")
    suspend fun addWordNote(@Path("userId") userId: String, @Body params: Map<String, String>): ApiResponse<Any?>

    @POST("v1/kr/users/word/note/delete/{userId}")
    suspend fun deleteWordNote(@Path("userId") userId: String, @Body params: Map<String, String>): ApiResponse<Any?>

    /**
     * Despite the list verb, the selection goes in a body map here rather than in page and size
     * path segments.
     */
    @POST("v1/kr/users/word/note/list/{userId}")
    suspend fun listWordNotes(@Path("userId") userId: String, @Body params: Map<String, String>): ApiResponse<ArrayList<DWordSearch>?>

    /**
     * All four values are Strings, so rate is placed in the path exactly as the caller formats it;
     * "1.0" stays 1.0.
     */
    @POST("v1/kr/word/get/voice/{speaker}/{type}/{rate}/{id}")
    suspend fun getWordVoice(@Path("speaker") speaker: String, @Path("type") type: String, @Path("rate") rate: String, @Path("id") id: String): ApiResponse<DWordSound?>

    // ==================== 语法 ====================

    @POST("v1/kr/grammar/daily/grammar/{level}")
    suspend fun getDailyGrammar(@Path("level") level: Int): ApiResponse<GrammarSearch?>

    /**
     * Default and non-default collect adds share one signature and both return Grammar?; the
     * default segment is the only difference.
     */
    @POST("v1/kr/users/grammar/userbook/collect/add/default/state/{userId}")
    suspend fun addDefaultGrammarUserBookCollectState(@Path("userId") userId: String, @Body params: Map<String, String>): ApiResponse<Grammar?>

    @POST("v1/kr/users/grammar/userbook/collect/add/state/{userId}")
    suspend fun addGrammarUserBookCollectState(@Path("userId") userId: String, @Body params: Map<String, String>): ApiResponse<Grammar?>

    /**
     * Collected grammar comes back as a nullable list of GrammarSearch.
     */
    @POST("v1/kr/users/grammar/userbook/collect/find/{userId}")
    suspend fun listGrammarUserBookCollects(@Path("userId") userId: String, @Body params: Map<String, String>): ApiResponse<ArrayList<GrammarSearch>?>

    /**
     * The collect/is query returns GrammarUserBook entries, following the same pattern as the word
     * and kanji variants.
     */
    @POST("v1/kr/users/grammar/userbook/collect/is/{userId}")
    suspend fun listGrammarUserBookCollectStates(@Path("userId") userId: String, @Body params: Map<String, String>): ApiResponse<ArrayList<GrammarUserBook>?>

    @POST("v1/kr/users/grammar/userbook/collect/delete/default/state/{userId}")
    suspend fun deleteDefaultGrammarUserBookCollectState(@Path("userId") userId: String, @Body params: Map<String, String>): ApiResponse<Grammar?>

    /**
     * Error reports reply with Any?, so only the call's success carries information.
     */
    @POST("v1/kr/users/grammar/error/report/add/{userId}")
    suspend fun addGrammarErrorReport(@Path("userId") userId: String, @Body params: Map<String, String>): ApiResponse<Any?>

    /**
     * grammarId comes first in the path though userId is declared first; binding by name gives
     * .../find/id/g/u for grammarId g and userId u.
     */
    @POST("v1/kr/users/grammar/find/id/{grammarId}/{userId}")
    suspend fun findGrammarById(@Path("userId") userId: String, @Path("grammarId") grammarId: String): ApiResponse<Grammar?>

    /**
     * Same template and signature as findGrammarById, so both send the identical request; a path
     * edit to one declaration does not carry over to the other.
     */
    @POST("v1/kr/users/grammar/find/id/{grammarId}/{userId}")
    suspend fun fetchGrammarById(@Path("userId") userId: String, @Path("grammarId") grammarId: String): ApiResponse<Grammar?>

    /**
     * add/update returns GrammarUserBook?, the same type as addGrammarUserBook and
     * updateGrammarUserBook.
     */
    @POST("v1/kr/users/grammar/userbook/add/update/{userId}")
    suspend fun addOrUpdateGrammarUserBook(@Path("userId") userId: String, @Body params: Map<String, String>): ApiResponse<GrammarUserBook?>

    @POST("v1/kr/users/grammar/note/add/{userId}")
    suspend fun addGrammarNote(@Path("userId") userId: String, @Body params: Map<String, String>): ApiResponse<Any?>

    @POST("v1/kr/users/grammar/note/delete/{userId}")
    suspend fun deleteGrammarNote(@Path("userId") userId: String, @Body params: Map<String, String>): ApiResponse<Any?>

    /**
     * Notes are returned as GrammarSearch items, so they render like search results.
     */
    @POST("v1/kr/users/grammar/note/list/{userId}")
    suspend fun listGrammarNotes(@Path("userId") userId: String, @Body params: Map<String, String>): ApiResponse<ArrayList<GrammarSearch>?>

    /**
     * Same query layout as the word search without the inter segment: keyword ab, page 1, size 20
     * and userId u give v1/kr/users/grammar/query/ab/1/20/u.
     */
    @POST("v1/kr/users/grammar/query/{keyword}/{page}/{size}/{userId}")
    suspend fun searchGrammar(@Path("userId") userId: String, @Path("keyword") keyword: String, @Path("page") page: Int, @Path("size") size: Int): ApiResponse<ArrayList<GrammarSearch>?>

    @POST("v1/kr/users/grammar/userbook/add/{userId}")
    suspend fun addGrammarUserBook(@Path("userId") userId: String, @Body params: Map<String, String>): ApiResponse<GrammarUserBook?>

    /**
     * Deleting a grammar user book returns Any?, unlike add and update, which return the book.
     */
    @POST("v1/kr/users/grammar/userbook/delete/{userId}")
    suspend fun deleteGrammarUserBook(@Path("userId") userId: String, @Body params: Map<String, String>): ApiResponse<Any?>

    @POST("v1/kr/users/grammar/userbook/update/{userId}")
    suspend fun updateGrammarUserBook(@Path("userId") userId: String, @Body params: Map<String, String>): ApiResponse<GrammarUserBook?>

    /**
     * Sends no body; userId alone selects the books.
     */
    @POST("v1/kr/users/grammar/userbook/find/{userId}")
    suspend fun listGrammarUserBooks(@Path("userId") userId: String): ApiResponse<ArrayList<GrammarUserBook>?>

    // ==================== 句子拆分 ====================

    @POST("v3/jp/check/vip/sentence/token/{userId}")
    suspend fun getSentenceToken(@Path("userId") userId: String, @Body params: Map<String, String>): ApiResponse<Segment?>

    // ==================== 翻译相关 ====================

    @POST("v1/kr/users/tts/token/{userId}")
    suspend fun getTtsToken(@Path("userId") userId: String): ApiResponse<TranslateTtsToken?>

    /**
     * Relative path with no userId; the text and any options travel in the body map, and the
     * Translate? payload may be null.
     */
    @POST("v1/kr/translate")
    suspend fun translateText(@Body params: Map<String, String>): ApiResponse<Translate?>

    // ==================== 考试相关 ====================

    @POST("v1/kr/users/exam/question/collect/add/default/{userId}")
    suspend fun addDefaultExamQuestionCollect(@Path("userId") userId: String, @Body params: Map<String, String>): ApiResponse<ExamQuestion?>

    /**
     * Default and non-default exam collect adds, and the default delete, all return ExamQuestion?.
     */
    @POST("v1/kr/users/exam/question/collect/add/{userId}")
    suspend fun addExamQuestionCollect(@Path("userId") userId: String, @Body params: Map<String, String>): ApiResponse<ExamQuestion?>

    @POST("v1/kr/users/exam/question/collect/delete/default/{userId}")
    suspend fun deleteDefaultExamQuestionCollect(@Path("userId") userId: String, @Body params: Map<String, String>): ApiResponse<ExamQuestion?>

    /**
     * Collected questions come back as a nullable list of ExamQuestionSearch.
     */
    @POST("v1/kr/users/exam/question/collect/find/{userId}")
    suspend fun listExamQuestionCollects(@Path("userId") userId: String, @Body params: Map<String, String>): ApiResponse<ArrayList<ExamQuestionSearch>?>

    /**
     * The collect book check returns ExamQuestionUserBook entries, not questions.
     */
    @POST("v1/kr/users/exam/question/collect/book/is/{userId}")
    suspend fun checkExamQuestionCollectBook(@Path("userId") userId: String, @Body params: Map<String, String>): ApiResponse<ArrayList<ExamQuestionUserBook>?>

    @POST("v1/kr/users/exam/question/error/report/add/{userId}")
    suspend fun addExamQuestionErrorReport(@Path("userId") userId: String, @Body params: Map<String, String>): ApiResponse<Any?>

    /**
     * page and size precede userId in both template and parameters: page 2, size 10 and userId u
     * give .../errorbook/find/2/10/u.
     */
    @POST("v1/kr/users/exam/question/errorbook/find/{page}/{size}/{userId}")
    suspend fun findExamQuestionErrorBook(@Path("page") page: Int, @Path("size") size: Int, @Path("userId") userId: String): ApiResponse<ArrayList<ExamQuestionErrorBook>?>

    @POST("v1/kr/users/exam/question/errorbook/delete/{userId}")
    suspend fun deleteExamQuestionErrorBook(@Path("userId") userId: String, @Body params: Map<String, String>): ApiResponse<Any?>

    /**
     * Error-book collect detail returns an ExamPaperReport?, the same type as
     * getExamQuestionHistory.
     */
    @POST("v1/kr/users/exam/question/errorbook/collect/find/detail/{userId}")
    suspend fun getExamErrorBookCollectDetail(@Path("userId") userId: String, @Body params: Map<String, String>): ApiResponse<ExamPaperReport?>

    @POST("v1/kr/users/exam/question/errorbook/collect/delete/{userId}")
    suspend fun deleteExamErrorBookCollect(@Path("userId") userId: String, @Body params: Map<String, String>): ApiResponse<Any?>

    /**
     * The error-book collect list returns ExamQuestionSearch items, like the plain collect list.
     */
    @POST("v1/kr/users/exam/question/errorbook/collect/find/{userId}")
    suspend fun listExamErrorBookCollects(@Path("userId") userId: String, @Body params: Map<String, String>): ApiResponse<ArrayList<ExamQuestionSearch>?>

    /**
     * The random error-book add returns Any?, so the reply carries no typed payload.
     */
    @POST("v1/kr/users/exam/question/errorbook/rand/collect/add/{userId}")
    suspend fun addRandomErrorBookCollect(@Path("userId") userId: String, @Body params: Map<String, String>): ApiResponse<Any?>

    @POST("v1/kr/users/exam/question/note/add/{userId}")
    suspend fun addExamQuestionNote(@Path("userId") userId: String, @Body params: Map<String, String>): ApiResponse<Any?>

    @POST("v1/kr/users/exam/question/note/delete/{userId}")
    suspend fun deleteExamQuestionNote(@Path("userId") userId: String, @Body params: Map<String, String>): ApiResponse<Any?>

    /**
     * Question notes are returned as ExamQuestionSearch items.
     */
    @POST("v1/kr/users/exam/question/note/list/{userId}")
    suspend fun listExamQuestionNotes(@Path("userId") userId: String, @Body params: Map<String, String>): ApiResponse<ArrayList<ExamQuestionSearch>?>

    /**
     * One call writes both a paper history and error items and returns the resulting
     * ExamPaperHistory?.
     */
    @POST("v1/kr/users/exam/question/paper/history/and/error/item/add/{userId}")
    suspend fun addPaperHistoryAndErrorItem(@Path("userId") userId: String, @Body params: Map<String, String>): ApiResponse<ExamPaperHistory?>

    @POST("v1/kr/users/exam/paper/history/delete/{userId}")
    suspend fun deleteExamPaperHistory(@Path("userId") userId: String, @Body params: Map<String, String>): ApiResponse<Any?>

    /**
     * Listing histories takes its selection in the map and returns a nullable list of
     * ExamPaperHistory.
     */
    @POST("v1/kr/users/exam/paper/history/find/{userId}")
    suspend fun listExamPaperHistories(@Path("userId") userId: String, @Body params: Map<String, String>): ApiResponse<ArrayList<ExamPaperHistory>?>

    /**
     * questionId sits before userId in the path although userId is declared first; binding by name
     * keeps the URL order.
     */
    @POST("v1/kr/users/exam/question/find/id/{questionId}/{userId}")
    suspend fun findExamQuestionById(@Path("userId") userId: String, @Path("questionId") questionId: String): ApiResponse<ExamQuestion?>

    @POST("v1/kr/users/exam/question/find/paper/{userId}")
    suspend fun findExamQuestionsByPaper(@Path("userId") userId: String, @Body params: Map<String, String>): ApiResponse<ArrayList<ExamQuestion>?>

    /**
     * Random and by-paper question lookups share a signature and both return a nullable list of
     * ExamQuestion.
     */
    @POST("v1/kr/users/exam/question/find/rand/{userId}")
    suspend fun findRandomExamQuestions(@Path("userId") userId: String, @Body params: Map<String, String>): ApiResponse<ArrayList<ExamQuestion>?>

    @POST("v1/kr/users/exam/question/userbook/delete/{userId}")
    suspend fun deleteExamQuestionUserBook(@Path("userId") userId: String, @Body params: Map<String, String>): ApiResponse<Any?>

    /**
     * Sends no body; userId alone selects the question user books.
     */
    @POST("v1/kr/users/exam/question/userbook/find/{userId}")
    suspend fun listExamQuestionUserBooks(@Path("userId") userId: String): ApiResponse<ArrayList<ExamQuestionUserBook>?>

    @POST("v1/kr/users/exam/question/userbook/update/{userId}")
    suspend fun updateExamQuestionUserBook(@Path("userId") userId: String, @Body params: Map<String, String>): ApiResponse<ExamQuestionUserBook?>

    /**
     * History lookup returns an ExamPaperReport? rather than a list of questions.
     */
    @POST("v1/kr/users/exam/question/find/history/{userId}")
    suspend fun getExamQuestionHistory(@Path("userId") userId: String, @Body params: Map<String, String>): ApiResponse<ExamPaperReport?>

    /**
     * Same template and signature as findExamQuestionById, so both send the identical request; a
     * path edit to one does not carry over to the other.
     */
    @POST("v1/kr/users/exam/question/find/id/{questionId}/{userId}")
    suspend fun fetchExamQuestionById(@Path("userId") userId: String, @Path("questionId") questionId: String): ApiResponse<ExamQuestion?>

    /**
     * Same keyword/page/size/userId layout as the grammar search, under v1/kr/users/exam/query.
     */
    @POST("v1/kr/users/exam/query/{keyword}/{page}/{size}/{userId}")
    suspend fun searchExamQuestions(@Path("userId") userId: String, @Path("keyword") keyword: String, @Path("page") page: Int, @Path("size") size: Int): ApiResponse<ArrayList<ExamQuestionSearch>?>

    // ==================== 签到 ====================

    @POST("v1/kr/users/punch/card/{userId}")
    suspend fun getPunchCardInfo(@Path("userId") userId: String): ApiResponse<PunchCardInfo?>

    /**
     * Differs from getPunchCardInfo only by the get segment; both send no body and return
     * PunchCardInfo?.
     */
    @POST("v1/kr/users/punch/card/get/{userId}")
    suspend fun getPunchCard(@Path("userId") userId: String): ApiResponse<PunchCardInfo?>

    /**
     * The time query takes a body map and returns a single PunchInfo?.
     */
    @POST("v1/kr/users/punch/time/{userId}")
    suspend fun getPunchTime(@Path("userId") userId: String, @Body params: Map<String, String>): ApiResponse<PunchInfo?>

    /**
     * The check-in itself also replies with a PunchInfo?, so the updated punch record can be read
     * from the same call.
     */
    @POST("v1/kr/users/punch/{userId}")
    suspend fun checkIn(@Path("userId") userId: String, @Body params: Map<String, String>): ApiResponse<PunchInfo?>

    /**
     * year and month are Ints rendered with toString, so month 3 becomes 3, not 03, and userId u
     * with year 2000 gives .../list/u/2000/3.
     */
    @POST("v1/kr/users/punch/list/{userId}/{year}/{month}")
    suspend fun getPunchList(@Path("userId") userId: String, @Path("year") year: Int, @Path("month") month: Int): ApiResponse<ArrayList<PunchInfo>?>

    // ==================== 学习数据 ====================

    @POST("v1/kr/users/study/record/get/{userId}")
    suspend fun getStudyRecord(@Path("userId") userId: String, @Body params: Map<String, String>): ApiResponse<StudyData?>

    /**
     * The record update returns Any?, while getStudyRecord returns StudyData?.
     */
    @POST("v1/kr/users/study/record/update/{userId}")
    suspend fun updateStudyRecord(@Path("userId") userId: String, @Body params: Map<String, String>): ApiResponse<Any?>

    /**
     * The learning lookup sends no body and returns PlanData? rather than a RecitePlan.
     */
    @POST("v1/kr/users/recite/plan/learning/{userId}")
    suspend fun getRecitePlanLearning(@Path("userId") userId: String): ApiResponse<PlanData?>

    /**
     * Upload returns Any?, while the matching download returns a RecitePlan?, so only the download
     * yields a plan object.
     */
    @POST("v1/kr/users/recite/plan/sync/upload/{userId}")
    suspend fun uploadRecitePlanSync(@Path("userId") userId: String, @Body params: Map<String, String>): ApiResponse<Any?>

    @POST("v1/kr/users/recite/plan/sync/download/{userId}")
    suspend fun downloadRecitePlanSync(@Path("userId") userId: String, @Body params: Map<String, String>): ApiResponse<RecitePlan?>

    // ==================== 汉字 ====================

    @POST("v1/jp/kanji/daily/kanji/{level}")
    suspend fun getDailyKanji(@Path("level") level: Int): ApiResponse<Kanji?>

    /**
     * A kanji value is non-ASCII, so Retrofit percent-encodes its UTF-8 bytes into the {kanji}
     * segment; kanji precedes userId in the path.
     */
    @POST("v1/jpword/kanji/find/by/kanji/free/{kanji}/{userId}")
    suspend fun findFreeKanjiByKanji(@Path("userId") userId: String, @Path("kanji") kanji: String): ApiResponse<Kanji?>

    /**
     * Same lookup and placeholders as the free variant, but under the v3/jp/check/vip prefix.
     */
    @POST("v3/jp/check/vip/kanji/find/by/kanji/{kanji}/{userId}")
    suspend fun findVipKanjiByKanji(@Path("userId") userId: String, @Path("kanji") kanji: String): ApiResponse<Kanji?>

    /**
     * Kanji collect calls follow the word pattern with the default segment as the only difference,
     * and each returns Kanji?.
     */
    @POST("v1/jpword/kanji/collect/add/default/state/{userId}")
    suspend fun addDefaultKanjiCollectState(@Path("userId") userId: String, @Body params: Map<String, String>): ApiResponse<Kanji?>

    @POST("v1/jpword/kanji/collect/add/state/{userId}")
    suspend fun addKanjiCollectState(@Path("userId") userId: String, @Body params: Map<String, String>): ApiResponse<Kanji?>

    @POST("v1/jpword/kanji/collect/delete/default/state/{userId}")
    suspend fun deleteDefaultKanjiCollectState(@Path("userId") userId: String, @Body params: Map<String, String>): ApiResponse<Kanji?>

    /**
     * Collected kanji come back as a nullable list of KanjiSearch.
     */
    @POST("v1/jpword/kanji/collect/find/{userId}")
    suspend fun listKanjiCollects(@Path("userId") userId: String, @Body params: Map<String, String>): ApiResponse<ArrayList<KanjiSearch>?>

    /**
     * The collect/is query returns KanjiUserBook entries.
     */
    @POST("v1/jpword/kanji/collect/is/{userId}")
    suspend fun listKanjiCollectStates(@Path("userId") userId: String, @Body params: Map<String, String>): ApiResponse<ArrayList<KanjiUserBook>?>

    @POST("v1/jpword/kanji/note/add/{userId}")
    suspend fun addKanjiNote(@Path("userId") userId: String, @Body params: Map<String, String>): ApiResponse<Any?>

    @POST("v1/jpword/kanji/note/delete/{userId}")
    suspend fun deleteKanjiNote(@Path("userId") userId: String, @Body params: Map<String, String>): ApiResponse<Any?>

    @POST("v1/jpword/kanji/note/list/{userId}")
    suspend fun listKanjiNotes(@Path("userId") userId: String, @Body params: Map<String, String>): ApiResponse<ArrayList<KanjiSearch>?>

    /**
     * Unlike the word and grammar searches, there are no page or size segments; only keyword and
     * userId are sent.
     */
    @POST("v1/jpword/kanji/query/{keyword}/{userId}")
    suspend fun searchKanji(@Path("userId") userId: String, @Path("keyword") keyword: String): ApiResponse<ArrayList<KanjiSearch>?>

    /**
     * add, add/update and update on kanji books all return KanjiUserBook?.
     */
    @POST("v1/jpword/kanji/kanjibook/add/{userId}")
    suspend fun addKanjiBook(@Path("userId") userId: String, @Body params: Map<String, String>): ApiResponse<KanjiUserBook?>

    @POST("v1/jpword/kanji/kanjibook/add/update/{userId}")
    suspend fun addOrUpdateKanjiBook(@Path("userId") userId: String, @Body params: Map<String, String>): ApiResponse<KanjiUserBook?>

    @POST("v1/jpword/kanji/kanjibook/delete/{userId}")
    suspend fun deleteKanjiBook(@Path("userId") userId: String, @Body params: Map<String, String>): ApiResponse<Any?>

    @POST("v1/jpword/kanji/kanjibook/find/{userId}")
    suspend fun listKanjiBooks(@Path("userId") userId: String): ApiResponse<ArrayList<KanjiUserBook>?>

    /**
     * Items of a kanji book come back as KanjiSearch entries, with the book chosen in the map.
     */
    @POST("v1/jpword/kanji/kanjibook/find/list/{userId}")
    suspend fun listKanjiBookItems(@Path("userId") userId: String, @Body params: Map<String, String>): ApiResponse<ArrayList<KanjiSearch>?>

    /**
     * The collect-state lookup returns a single nullable Kanji.
     */
    @POST("v1/jpword/kanji/kanjibook/find/collect/state/{userId}")
    suspend fun findKanjiCollectState(@Path("userId") userId: String, @Body params: Map<String, String>): ApiResponse<Kanji?>

    @POST("v1/jpword/kanji/kanjibook/update/{userId}")
    suspend fun updateKanjiBook(@Path("userId") userId: String, @Body params: Map<String, String>): ApiResponse<KanjiUserBook?>

    // ==================== 歌词 ====================

    @POST("v2/jp/check/vip/nlyrics/{lyricsId}/{userId}")
    suspend fun getVipLyrics(@Path("lyricsId") lyricsId: String, @Path("userId") userId: String): ApiResponse<Lyrics?>

    /**
     * Differs from getVipLyrics only by the user segment; both put lyricsId before userId and
     * return Lyrics?.
     */
    @POST("v2/jp/check/vip/nlyrics/user/{lyricsId}/{userId}")
    suspend fun checkVipLyricsUser(@Path("lyricsId") lyricsId: String, @Path("userId") userId: String): ApiResponse<Lyrics?>

    /**
     * The token call takes a body map and still returns a Lyrics? payload.
     */
    @POST("v2/jp/check/vip/nlyrics/token/{userId}")
    suspend fun getLyricsToken(@Path("userId") userId: String, @Body params: Map<String, String>): ApiResponse<Lyrics?>

    @POST("v2/jp/check/vip/nlyrics/translate/{lyricsId}/{userId}")
    suspend fun translateLyrics(@Path("lyricsId") lyricsId: String, @Path("userId") userId: String): ApiResponse<Lyrics?>

    /**
     * Sends no arguments, so the ranking request is the same for every user.
     */
    @POST("v1/jp/nlyrics/ranking")
    suspend fun getLyricsRanking(): ApiResponse<ArrayList<LyricsSearch>?>

    /**
     * type is an Int rendered with toString: keyword k, type 1, page 1, size 20 and userId u give
     * .../query/k/1/1/20/u.
     */
    @POST("v1/jpword/nlyrics/query/{keyword}/{type}/{page}/{size}/{userId}")
    suspend fun searchLyrics(@Path("keyword") keyword: String, @Path("type") type: Int, @Path("page") page: Int, @Path("size") size: Int, @Path("userId") userId: String): ApiResponse<ArrayList<LyricsSearch>?>

    /**
     * Add and delete of a lyrics user put lyricsId before userId and return Any?.
     */
    @POST("v1/jpword/nlyrics/user/add/{lyricsId}/{userId}")
    suspend fun addLyricsUser(@Path("lyricsId") lyricsId: String, @Path("userId") userId: String): ApiResponse<Any?>

    @POST("v1/jpword/nlyrics/user/delete/{lyricsId}/{userId}")
    suspend fun deleteLyricsUser(@Path("lyricsId") lyricsId: String, @Path("userId") userId: String): ApiResponse<Any?>

    @POST("v1/jp/nlyrics/main")
    suspend fun getLyricsMain(): ApiResponse<LyricsMain?>

    /**
     * page and size come before userId, as in the exam error-book listing.
     */
    @POST("v1/jpword/nlyrics/collect/{page}/{size}/{userId}")
    suspend fun listLyricsCollects(@Path("page") page: Int, @Path("size") size: Int, @Path("userId") userId: String): ApiResponse<ArrayList<LyricsSearch>?>

    @POST("v1/jpword/nlyrics/user/list/{page}/{size}/{userId}")
    suspend fun listUserLyrics(@Path("page") page: Int, @Path("size") size: Int, @Path("userId") userId: String): ApiResponse<ArrayList<LyricsSearch>?>

    /**
     * Uses the v1/jp/users prefix and a body map, unlike the other lyrics user calls under
     * v1/jpword.
     */
    @POST("v1/jp/users/nlyrics/user/update/{userId}")
    suspend fun updateLyricsUser(@Path("userId") userId: String, @Body params: Map<String, String>): ApiResponse<Lyrics?>

    /**
     * Collect delete and add share the lyricsId-then-userId layout and both return Any?.
     */
    @POST("v1/jpword/nlyrics/collect/delete/{lyricsId}/{userId}")
    suspend fun deleteLyricsCollect(@Path("lyricsId") lyricsId: String, @Path("userId") userId: String): ApiResponse<Any?>

    @POST("v1/jpword/nlyrics/collect/add/{lyricsId}/{userId}")
    suspend fun addLyricsCollect(@Path("lyricsId") lyricsId: String, @Path("userId") userId: String): ApiResponse<Any?>
}
