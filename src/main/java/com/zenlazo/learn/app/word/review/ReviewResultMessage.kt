package com.zenlazo.learn.app.word.review

import com.zenlazo.learn.app.word.common.ReviewResult

/** The toast of a review answer that could not be saved; empty on success. */
val ReviewResult.message: String
    get() = if (success) "" else "保存失败，请重试"
