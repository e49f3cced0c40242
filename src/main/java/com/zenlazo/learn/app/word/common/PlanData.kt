package com.zenlazo.learn.app.word.common

/**
 * Answer of ApiService.getRecitePlanLearning. No caller reads a field of it.
 */
class PlanData
