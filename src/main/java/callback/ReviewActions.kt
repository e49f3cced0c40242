package callback

import com.zenlazo.learn.app.word.review.WordReview

/**
 * The callbacks of one word review pager, handed by WordReviewAdapter to every review page
 * (base.BaseReviewView): onAudio plays the word, onFail reports a wrong answer with the id of the
 * word picked wrongly ("" when there is none), onComplete a finished question, onTips asks for the
 * word's details and onEasy marks the word easy.
 */
class ReviewActions(
    val onAudio: (WordReview) -> Unit,
    val onFail: (WordReview, String) -> Unit,
    val onComplete: (WordReview) -> Unit,
    val onTips: (WordReview) -> Unit,
    val onEasy: (WordReview) -> Unit,
)
