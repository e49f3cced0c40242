package com.zenlazo.learn.app.exam.common

/** How a paper is taken: practice with answers at hand, a timed exam, or reviewing the answers. */
enum class ExamPaperMode { EXERCISE, EXAM, ANSWER }
