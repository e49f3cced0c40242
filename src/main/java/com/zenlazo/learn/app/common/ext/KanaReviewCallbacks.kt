package com.zenlazo.learn.app.common.ext

/**
 * 存放假名复习回调的类
 */
class KanaReviewCallbacks(
    val firstCallback: (Any?) -> Unit, // 第一个回调
    val secondCallback: (Any?) -> Unit, // 第二个回调
    val thirdCallback: (Any?) -> Unit, // 第三个回调
    val fourthCallback: (Any?) -> Unit, // 第四个回调
    val fifthCallback: (Any?) -> Unit // 第五个回调
)
