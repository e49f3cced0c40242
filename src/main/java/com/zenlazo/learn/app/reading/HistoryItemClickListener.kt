package com.zenlazo.learn.app.reading

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.zenlazo.learn.app.segment.KanjiSegmentFragment
import com.zenlazo.learn.common.utils.KeyboardUtils
import com.zenlazo.learn.databinding.FragmentKanjiSegmentBinding
import app.state.UiState

/**
 * A tap on a segment history row puts its sentence back in the input and shows its stored
 * result, the same way a submit of a sentence already in the history does (no request).
 */
class HistoryItemClickListener(
    private val fragment: KanjiSegmentFragment,
    private val binding: FragmentKanjiSegmentBinding
) : OnItemClickListener {

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val segment = fragment.listAdapter.data[position]
        KeyboardUtils.hideKeyboard(fragment.requireActivity())
        binding.editSrc.setText(segment.src)
        fragment.getViewModel().segmentResult.value = UiState.Success(segment)
    }
}
