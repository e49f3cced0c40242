/*
 * Applies handwriting panel events to the search field. Recognised text is inserted at the cursor,
 * and back deletes the character before the cursor. onDelete puts the write icon back on the
 * button and shows the action layout. onFail shows a toast.
 */
package com.zenlazo.learn.app.dict.search

import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatImageButton
import com.zenlazo.learn.R
import com.zenlazo.learn.app.common.ext.showToast
import com.zenlazo.learn.app.common.weight.custom.KanaEditText
import com.zenlazo.learn.app.common.weight.hwr.views.HandwritingView2
import viewext.textString
import viewext.show

class HandwritingListener(
    private val editText: KanaEditText,
    private val hwrButton: AppCompatImageButton,
    private val actionLayout: FrameLayout,
) : HandwritingView2.HwrListener {

    override fun onBack() {
        val content = editText.textString()

        // Nothing happens on an empty field or with the cursor at the start. For example, "abc"
        // with the cursor at 2 gives cursor 1, so the text becomes "ac" with the cursor at 1.
        if (content.isNotEmpty() && editText.selectionStart > 0) {
            var cursor = editText.selectionStart - 1
            if (cursor < 0) {
                cursor = 0
            }
            editText.setText(
                content.substring(0, cursor) + content.substring(
                    if (cursor + 1 > content.length) content.length else cursor + 1
                )
            )
            editText.setSelection(cursor)
        }
    }

    override fun onSelect(result: String) {
        if (result.isNotEmpty()) {
            val length = result.length
            val cursor = editText.selectionStart
            val spaceStr = editText.textString()
            // Only selectionStart is used, so any selected text is kept, not replaced. For
            // example, "ab" with the cursor at 1 and result "xy" becomes "axyb", with the cursor
            // at 3, after the insert.
            editText.setText(
                spaceStr.substring(
                    0,
                    cursor
                ) + result + spaceStr.substring(cursor)
            )
            editText.setSelection(cursor + length)
        }
    }

    override fun onDelete() {
        hwrButton.setImageResource(R.drawable.ic_search_write)
        actionLayout.show()
    }

    override fun onFail() {
        showToast("初始化失败，请提交反馈～")
    }
}
