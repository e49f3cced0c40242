/*
 * Dialog that collects a short error description for a kanji and submits it through
 * kanjiErrorReport. The kanji id comes from the arguments, and an empty or missing id dismisses
 * the dialog. The result arrives on the view model's actionResult. Success thanks the user and
 * closes the dialog; failure shows the message and re-enables the two buttons that submit
 * disabled.
 */
package com.zenlazo.learn.app.kanji.detail

import android.os.Bundle
import com.zenlazo.learn.app.common.ext.showFragmentToast
import com.zenlazo.learn.common.ext.parseState
import com.zenlazo.learn.databinding.DialogNoteEditBinding
import viewext.onSingleClick
import viewext.textString
import ui.base.ViewModelDialogFragment

/**
 * 汉字报错弹窗
 */
class KanjiReportDialog : ViewModelDialogFragment<KanjiDetailViewModel, DialogNoteEditBinding>() {

    var kanjiId: String = ""

    override fun initData() {
        viewModel.actionResult.observe(viewLifecycleOwner) { result ->
            result.parseState({
                showFragmentToast("感谢您的反馈，我们会尽快处理")
                dismiss()
            }, { error ->
                showFragmentToast(error.errorMsg)
                binding.textCancel.isClickable = true
                binding.textSubmit.isClickable = true
            })
        }
    }

    override fun onViewModelReady() {
        arguments?.apply {
            kanjiId = getString("bundle_key_id", "")
            if (kanjiId.isEmpty()) {
                dismiss()
            }
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        binding.apply {
            textTitle.setText("汉字报错")
            editNote.hint = "请简单描述一下汉字错误"
            editNote.requestFocus()
            textCancel.onSingleClick {
                dismiss()
            }
            textSubmit.onSingleClick {
                val desc = editNote.textString()
                if (desc.isEmpty()) {
                    showFragmentToast("请简单描述一下汉字错误")
                    return@onSingleClick
                }
                // Locking both buttons until actionResult answers keeps a second report from being
                // sent while one is pending.
                binding.textCancel.isClickable = false
                binding.textSubmit.isClickable = false
                viewModel.kanjiErrorReport(kanjiId, desc)
            }
        }
    }

}
