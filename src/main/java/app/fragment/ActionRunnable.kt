package app.fragment

import android.os.Trace
import androidx.emoji2.text.k_2
import androidx.emoji2.text.m_2
import com.zenlazo.learn.app.appViewModel
import com.zenlazo.learn.app.mine.pay.PayFragment
import com.zenlazo.learn.app.word.review.WordReview
import com.zenlazo.learn.common.ext.util.LogUtil
import A.t_2

/**
 * kind decides how target is cast: 0 BaseFragment, 2 font loader, 3 PayFragment, others
 * WordReview. A target that doesn't match its kind fails with ClassCastException.
 */
class ActionRunnable(val target: Any, val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            0 -> {
                val fragment = target as BaseFragment<*>
                fragment.refresh()
                // Cleared after refreshing, so later onResume calls on this view don't schedule
                // another load until onViewCreated sets it back to true.
                fragment.refreshAllowed = false
            }
            2 -> {
                val loader = target as k_2.b_2
                // With no callback registered there is nobody to receive the result, so it returns
                // before loading, and loader.b() is not called.
                synchronized(loader.d) {
                    if (loader.h == null) {
                        return
                    }
                }
                try {
                    val fontInfo = loader.d()
                    val resultCode = fontInfo.e
                    if (resultCode == 2) {
                        synchronized(loader.d) {}
                    }
                    // Any non-zero result code is thrown and lands in the catch below, which
                    // reports the failure to the callback.
                    if (resultCode != 0) {
                        throw RuntimeException("fetchFonts result is not OK. ($resultCode)")
                    }
                    // The two trace sections nest, and each ends in its own finally, so both close
                    // even when building the typeface or repo throws.
                    val metadataRepo = try {
                        Trace.beginSection("EmojiCompat.FontRequestEmojiCompatConfig.buildTypeface")
                        val context = loader.a
                        val fontInfos = arrayOf(fontInfo)
                        val typeface = A.m_2.a.b(context, fontInfos, 0)
                        val buffer = t_2.e(loader.a, fontInfo.a)
                        if (buffer == null || typeface == null) {
                            throw RuntimeException("Unable to open file.")
                        }
                        try {
                            Trace.beginSection("EmojiCompat.MetadataRepo.create")
                            m_2(typeface, androidx.emoji2.text.l_2.a(buffer))
                        } finally {
                            Trace.endSection()
                        }
                    } finally {
                        Trace.endSection()
                    }
                    // The callback is read again under the same lock as the earlier check, and it
                    // is skipped if it is null by now.
                    synchronized(loader.d) {
                        val callback = loader.h
                        if (callback != null) {
                            callback.b(metadataRepo)
                        }
                    }
                    // loader.b() runs on both the success path and the failure path.
                    loader.b()
                } catch (th: Throwable) {
                    synchronized(loader.d) {
                        val callback = loader.h
                        if (callback != null) {
                            callback.a(th)
                        }
                    }
                    loader.b()
                }
            }
            // Posted 5000 ms after a successful payment to re-query the user's account state.
            3 -> (target as PayFragment).accountViewModel.userInfoUpdate()
            else -> {
                val word = target as WordReview
                LogUtil.debug("showSoftInputIfNeed ${word.word.dWord?.word}")
                appViewModel.showSoftInputEvent.setValue(word.word.wordId)
            }
        }
    }
}
