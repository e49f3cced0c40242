package com.zenlazo.learn.app.kana.transform

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.zenlazo.learn.common.utils.KeyboardUtils
import com.zenlazo.learn.databinding.FragmentKanaTransformBinding
import m1.b_2

class KanaTransformItemClickListener(val binding: FragmentKanaTransformBinding, val fragment: KanaTransformFragment) : b_2 {


    override fun b(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // The keyboard is hidden first so it does not cover the result shown below.
        KeyboardUtils.hideKeyboard(fragment.requireActivity())
        val text = fragment.listAdapter.b.get(position).src
        binding.editSrc.setText(text)
        // The cursor goes to the end of the restored text, so further typing appends.
        binding.editSrc.setSelection(text.length)
        fragment.showTransform(fragment.listAdapter.b.get(position))
    }
}
