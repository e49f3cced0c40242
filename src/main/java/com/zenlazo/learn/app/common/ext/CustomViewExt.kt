package com.zenlazo.learn.app.common.ext

import android.widget.TextView

/**
 * No-op placeholders that accept and ignore an index.
 */
private val bindViewPagerListener = { _: Int -> }

private val bindViewPager2Listener = { _: Int -> }

private val initListener2 = { _: Int -> }

private val initListener3 = { _: Int -> }

private val initListener4 = { _: Int -> }

private val initListener7 = { _: Int -> }

private val initListener8 = { _: Int -> }

private val initListener9 = { _: Int -> }

/**
 * Each read builds a new lambda capturing this TextView, which it passes to navToUrlView.
 */
private val TextView.openUserAgreement: () -> Unit
    get() = { navToUrlView(this, "https://app.example/user_agreement.html") }

private val TextView.openPrivacyAgreement: () -> Unit
    get() = { navToUrlView(this, "https://app.example/privacy_agreement.html") }
