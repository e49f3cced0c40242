/*
 * Handles the update dialog's buttons. Neutral stores the offered version as ignored, and positive
 * opens the app's comment page in a market app, falling back to a web page.
 */
package app.update

import android.content.Context
import android.content.DialogInterface
import android.text.TextUtils
import com.zenlazo.learn.app.common.utils.AppMarketUtils
import com.zenlazo.learn.common.update.DefaultUpdatePrompter

/**
 * content : 更新点击事件
 */
class UpdateClickListener(private val dialogHelper: DefaultUpdatePrompter) :
    DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface?, which: Int) {
        when (which) {
            DialogInterface.BUTTON_NEUTRAL ->
                // 忽略
                dialogHelper.context.getSharedPreferences("ezy.update.prefs", Context.MODE_PRIVATE).edit()
                    .putString(
                        "ezy.update.prefs.ignore",
                        dialogHelper.updateInfo.version
                    ).apply()

            DialogInterface.BUTTON_POSITIVE -> {
                // 评论
                val marketPackage = AppMarketUtils.findMarketPackage(dialogHelper.context)
                // The browser fallback is used both when no market package is found and when
                // opening the market throws.
                if (TextUtils.isEmpty(marketPackage)) {
                    AppMarketUtils.openBrowser(dialogHelper.context, "https://a.app.qq.com/o/simple.jsp?pkgname=com.kakakorea.word")
                } else {
                    try {
                        AppMarketUtils.openSelfMarketComment(dialogHelper.context, marketPackage,true)
                    } catch (e: Exception) {
                        AppMarketUtils.openBrowser(dialogHelper.context, "https://a.app.qq.com/o/simple.jsp?pkgname=com.kakakorea.word")
                    }
                }
            }
        }
        // This runs for every button, including the negative one, which has no branch of its own.
        dialog?.dismiss()
    }
}
