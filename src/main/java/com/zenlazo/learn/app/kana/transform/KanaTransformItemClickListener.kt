/*
 * On a tap of a history row, hides the keyboard, copies that entry's source text into the input
 * field, and has the fragment show the stored entry.
 */
package com.zenlazo.learn.app.kana.transform

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.zenlazo.learn.common.utils.KeyboardUtils
import com.zenlazo.learn.databinding.FragmentKanaTransformBinding
import com.chad.library.adapter.base.listener.OnItemClickListener

class KanaTransformItemClickListener(val binding: FragmentKanaTransformBinding, val fragment: KanaTransformFragment) : OnItemClickListener {


    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        KeyboardUtils.hideKeyboard(fragment.requireActivity())
        val text = fragment.listAdapter.data[position].src
        binding.editSrc.setText(text)
        // Puts the cursor after the last character so typing continues at the end; for a
        // five-character entry the selection is 5.
        binding.editSrc.setSelection(text.length)
        fragment.showTransform(fragment.listAdapter.data[position])
    }
}
