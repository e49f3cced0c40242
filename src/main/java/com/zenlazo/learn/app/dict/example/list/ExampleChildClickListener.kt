/*
 * Handles taps on the collect, voice, copy and share views inside one example row. It fetches the
 * item by position from the fragment's adapter data, so the position must still match that list. A
 * collect tap passes the item's current selected state to the view model, which decides whether to
 * add or remove. This method does not flip item.selected; the outcome arrives later through
 * collectState.
 */
package com.zenlazo.learn.app.dict.example.list

import android.content.Intent
import android.view.View
import app.device.ClipboardUtil
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.zenlazo.learn.R
import com.zenlazo.learn.app.common.ext.showFragmentToast
import com.zenlazo.learn.app.dict.common.voice.VoicePlayHelper

class ExampleChildClickListener(private val fragment: DictExampleUserBookExampleListFragment): OnItemChildClickListener {
    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val data = fragment.listAdapter.data[position]
        when (view.id) {
            R.id.character_collect -> {
                // 收藏/取消收藏
                val viewModel = fragment.getViewModel()
                viewModel.bookUserCollectUpdate(data.objectId, data.selected)
            }
            R.id.example_voice -> {
                val viewModel = fragment.voiceViewModel
                VoicePlayHelper.playExampleVoice(fragment.player, data.objectId, data.sound, viewModel, null)
            }
            R.id.example_copy -> {
                ClipboardUtil.copy(data.sent)
                fragment.showFragmentToast("已复制到剪切板")
            }
            // Shares the sentence as plain text through an ACTION_SEND intent shown in a system
            // chooser.
            R.id.example_share -> {
                val activity = fragment.requireActivity()
                val intent = Intent()
                intent.action = Intent.ACTION_SEND
                intent.putExtra(Intent.EXTRA_TEXT, data.sent)
                intent.type = "text/plain"
                activity.startActivity(Intent.createChooser(intent, "选择分享方式"))
            }
        }
    }
}
