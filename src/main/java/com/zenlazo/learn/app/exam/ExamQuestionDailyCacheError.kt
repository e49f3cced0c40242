package com.zenlazo.learn.app.exam

import com.zenlazo.learn.common.ext.util.LogUtil

/**
 * 试题本地缓存加载失败
 */
val ExamQuestionDailyCacheError: (Throwable) -> Unit = {
    LogUtil.logError("获取每日一题出错了")
}
