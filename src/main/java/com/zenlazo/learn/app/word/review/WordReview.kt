package com.zenlazo.learn.app.word.review

import com.zenlazo.learn.app.word.common.Word
import com.zenlazo.learn.app.word.review.strategy.data.IWordReviewStrategy
import java.io.Serializable

/** One review question: the word asked and the strategy that builds its prompt and answers. */
data class WordReview(
    val word: Word,
    val reviewStrategy: IWordReviewStrategy,
) : Serializable
