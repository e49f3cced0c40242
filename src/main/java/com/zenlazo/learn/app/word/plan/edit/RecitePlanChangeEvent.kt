package com.zenlazo.learn.app.word.plan.edit

/**
 * 学习计划变更事件
 */
class RecitePlanChangeEvent(
    val id: String,
    val name: String
)
