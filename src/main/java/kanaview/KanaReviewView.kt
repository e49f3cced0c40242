package kanaview

import android.content.Context
import android.view.View
import com.zenlazo.learn.app.common.ext.KanaReviewCallbacks
import com.zenlazo.learn.app.kana.common.Kana
import com.zenlazo.learn.app.kana.review.KanaReview
import com.zenlazo.learn.app.phonics.PhonicsVoicePlayer

/**
 * One page of the kana review pager. Subclasses inflate their binding in initView and return its
 * root from getView. The pager adapter sets callbacks:
 * firstCallback = right answer, secondCallback = wrong answer, thirdCallback = tips,
 * fourthCallback = play a tapped kana, fifthCallback = mark easy.
 */
abstract class KanaReviewView(
    val context: Context,
    val review: KanaReview,
    val kanaList: List<Kana>,
) {
    var callbacks: KanaReviewCallbacks? = null

    private val player by lazy { PhonicsVoicePlayer() }

    /** The page view; initView has run once it is first read. */
    val pageView: View by lazy {
        initView()
        getView()
    }

    abstract fun getView(): View

    abstract fun initView()

    /** Plays the sound of the kana under review. */
    fun playSound() {
        player.speakWord(review.kana)
    }
}
