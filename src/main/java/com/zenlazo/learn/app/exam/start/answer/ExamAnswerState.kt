package com.zenlazo.learn.app.exam.start.answer

/** A question's cell on the answer sheet: not answered, answered, or (when reviewing) correct/wrong. */
enum class ExamAnswerState { NOT, DONE, CORRECT, ERROR }
