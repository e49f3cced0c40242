/*
 * On each check change, replaces the shared typeRef.element with the value sheet.updateReviewType
 * returns for flag 32 or 1024.
 */
package app.settings.listener

import android.widget.CompoundButton
import com.zenlazo.learn.app.word.setting.WordReviewTypeSettingSheet
import kotlin.jvm.internal.Ref

/**
 * 单词复习-标记32变化监听，用来配置单词复习类型
 */
class ReviewTypeFlag32Listener(val typeRef: Ref.IntRef, val sheet: WordReviewTypeSettingSheet, val mode: Int):
    CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        when(mode) {
            // Mode 0 uses 32, and any other mode uses 1024, which is 32 shifted left by five.
            0 -> typeRef.element = sheet.updateReviewType(typeRef.element, 32, isChecked)
            else -> typeRef.element = sheet.updateReviewType(typeRef.element, 1024, isChecked)
        }
    }
}
