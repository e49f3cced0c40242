/*
 * On each check change, replaces the shared typeRef.element with the value sheet.updateReviewType
 * returns for flag 64 or 2048.
 */
package app.settings.listener

import android.widget.CompoundButton
import com.zenlazo.learn.app.word.setting.WordReviewTypeSettingSheet
import kotlin.jvm.internal.Ref

/**
 * 单词复习-标记64变化监听，用来配置单词复习类型
 */
class ReviewTypeFlag64Listener(val typeRef: Ref.IntRef, val sheet: WordReviewTypeSettingSheet, val mode: Int):
    CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        when(mode) {
            // Mode 0 uses 64, and any other mode uses 2048, which is 64 shifted left by five.
            0 -> typeRef.element = sheet.updateReviewType(typeRef.element, 64, isChecked)
            else -> typeRef.element = sheet.updateReviewType(typeRef.element, 2048, isChecked)
        }
    }
}
