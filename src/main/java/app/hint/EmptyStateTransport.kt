package app.hint

import android.content.Context
import android.view.View
import android.widget.TextView
import com.zenlazo.learn.R
import com.kingja.loadsir.core.Transport

/**
 * The mode passed in picks the behaviour of every method: b() filters frames only in mode 2, and
 * order() chooses the empty-state message.
 */
class EmptyStateTransport(    val mode: Int) : com.google.android.exoplayer2.drm.b_2.b_3, R1.a_2.a_3, Transport,    h2.c_2 {

     override fun a() {}

     // 只接受 COMM 与 MLLT 帧；主版本为 2 时帧 ID 只有三个字符，不比较第四个
     override fun b(
        id: Int, frameId0: Int, frameId1: Int, frameId2: Int, frameId3:
        Int
    ): Boolean { return when (mode) {
                // Only mode 2 accepts any frame; every other mode rejects all frames.
                2 -> frameId0 == 67 && frameId1 == 79 && frameId2 == 77 && (frameId3 == 77 || id == 2) ||
                        frameId0 == 77 && frameId1 == 76 && frameId2 == 76 && (frameId3 == 84 || id == 2)
                else -> false }}

     override fun order(context: Context?, view: View?) {
        when (mode) {
            // Modes 10 to 13 each set their own message; any other mode falls back to the per-date
            // words message.
            10 -> view?.run { findViewById<TextView>(R.id.textViewText).text =
                "该错题本暂时没有错题" }
            11 -> view?.run { findViewById<TextView>(R.id.textViewText).text =
                "暂无已学五十音" }
            12 -> view?.run { findViewById<TextView>(R.id.textViewText).text =
                "全部五十音已学完！" }
            13 -> view?.run { findViewById<TextView>(R.id.textViewText).text =
                "该汉字书暂无汉字" }
            else -> view?.run { findViewById<TextView>(R.id.textViewText).text =
                "该日期没有学习的单词" }
        }
    }
}
