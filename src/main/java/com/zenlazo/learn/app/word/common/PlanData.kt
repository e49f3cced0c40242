package com.zenlazo.learn.app.word.common

/**
 * Answer of ApiService.getRecitePlanLearning: the plan being learned and its words with their study
 * state, which WordViewModel keeps in the local Word table.
 */
class PlanData(var plan: RecitePlan? = null, var words: ArrayList<Word>? = null)
