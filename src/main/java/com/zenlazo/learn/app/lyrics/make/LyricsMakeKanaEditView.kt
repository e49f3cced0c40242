/*
 * Edits one kana item in a dialog that can't be cancelled, with fields prefilled from the entity.
 * Confirm validates the input, writes it into the entity and the item view, and, when lyricsSingle
 * is set, rebuilds that line's ssent, skana and sdict strings from kanaEntities joined with ';'.
 * Cancel only hides the keyboard and closes the dialog.
 */
package com.zenlazo.learn.app.lyrics.make

import viewext.setOnClick
import viewext.textString
import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.appcompat.app.AlertDialog
import com.zenlazo.learn.app.common.ext.showViewToast
import com.zenlazo.learn.app.common.weight.custom.ExampleKanaSingleView
import com.zenlazo.learn.app.common.weight.custom.ExampleKanaView
import com.zenlazo.learn.app.lyrics.common.LyricsSingle
import com.zenlazo.learn.common.utils.KeyboardUtils
import com.zenlazo.learn.databinding.DialogLyricsEditBinding

/**
 * Desc: 编辑歌词假名和词意
 *
 */
class LyricsMakeKanaEditView constructor(
    context: Context,
    attrs: AttributeSet
) : ExampleKanaView(context, attrs) {
    /**
     * Line whose serialized strings are rebuilt after each confirmed edit; when null, edits stay
     * in the entities and views only.
     */
    var lyricsSingle: LyricsSingle? = null

    override fun editKanaItem(kanaItemView: ExampleKanaSingleView, kanaEntity: KanaEntity) {
        val binding = DialogLyricsEditBinding.inflate(LayoutInflater.from(context))
        binding.editWord.setText(kanaEntity.word)
        binding.editKana.setText(kanaEntity.kana)
        // Puts the cursor at the end of the kana text, the field that gets focus when the dialog
        // opens.
        binding.editKana.setSelection(binding.editKana.textString().length)
        binding.editDict.setText(kanaEntity.dict)
        val dialog = AlertDialog.Builder(context)
            .setCancelable(false)
            .setTitle("编辑")
            .setView(binding.root)
            .create()
        binding.buttonConfirm.setOnClick {
            val newWord = binding.editWord.textString()
            val newKana = binding.editKana.textString()
            val newDict = binding.editDict.textString()

            // Split drops trailing empty parts
            val wordSplits = if (TextUtils.isEmpty(newWord)) null else newWord.split("-".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
            // Splitting on '-' drops trailing empty parts, so 'a-b-' gives two parts; empty input
            // gives null, but that is rejected below anyway.
            val kanaSplits = if (TextUtils.isEmpty(newKana)) null else newKana.split("-".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
            if (newWord.isEmpty()) {
                showViewToast("单词不能为空")
                return@setOnClick
            }
            if (newKana.isEmpty()) {
                showViewToast("假名不能为空")
                return@setOnClick
            }
            if (newDict.isEmpty()) {
                showViewToast("词典不能为空")
                return@setOnClick
            }
            // ';' separates entries in the rebuilt line strings, so it is rejected in every field.
            if (newWord.contains(";")) {
                showViewToast("单词不能输入[;]符号")
                return@setOnClick
            }
            if (newKana.contains(";")) {
                showViewToast("假名不能输入[;]符号")
                return@setOnClick
            }
            if (newDict.contains(";")) {
                showViewToast("词典不能输入[;]符号")
                return@setOnClick
            }
            // Each '-' segment of the word needs a kana segment: 'a-b' with 'x-y' passes (2 vs 2),
            // while 'ab' or 'a-' with 'x-y' fails (1 vs 2).
            if (wordSplits?.size != kanaSplits?.size) {
                showViewToast("单词和假名中[-]符号数量需相同且最后一个[-]后内容不能为空")
                return@setOnClick
            }
            // Entity fields are overwritten in place before the line strings are rebuilt from
            // kanaEntities.
            kanaEntity.word = newWord
            kanaEntity.kana = newKana
            kanaEntity.dict = newDict
            kanaItemView.updateContent(kanaEntity.word, kanaEntity.kana, false)
            lyricsSingle?.let {
                //重新写入每句数据
                val wordsBuilder = StringBuilder()
                val kanasBuilder = StringBuilder()
                val dictsBuilder = StringBuilder()
                kanaEntities.forEachIndexed { _, kana ->
                    wordsBuilder.append(kana.word).append(";")
                    kanasBuilder.append(kana.kana).append(";")
                    dictsBuilder.append(kana.dict).append(";")
                }
                // Removes the trailing ';' left by the loop: entries 'a' and 'b' give 'a;b;', then
                // 'a;b'; an empty list leaves an empty string.
                if (wordsBuilder.isNotEmpty()) {
                    wordsBuilder.deleteCharAt(wordsBuilder.length - 1)
                }
                if (kanasBuilder.isNotEmpty()) {
                    kanasBuilder.deleteCharAt(kanasBuilder.length - 1)
                }
                if (dictsBuilder.isNotEmpty()) {
                    dictsBuilder.deleteCharAt(dictsBuilder.length - 1)
                }
                it.ssent = wordsBuilder.toString()
                // sent is the plain text: ssent 'a-b;c' becomes 'abc'.
                it.sent = it.ssent.replace(";", "").replace("-", "")
                it.skana = kanasBuilder.toString()
                it.sdict = dictsBuilder.toString()
            }
            KeyboardUtils.hideKeyboard(binding.editKana)
            dialog.dismiss()
        }
        binding.buttonCancel.setOnClick {
            KeyboardUtils.hideKeyboard(binding.editKana)
            dialog.dismiss()
        }
        dialog.show()
        // Focus and keyboard go to the kana field once the dialog is shown.
        binding.editKana.requestFocus()
        KeyboardUtils.showKeyboard(binding.editKana)
    }
}
