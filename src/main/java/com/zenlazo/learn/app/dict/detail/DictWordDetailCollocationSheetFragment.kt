/*
 * Shows a bottom sheet listing the collocation phrases of a passed DWord, one row per phrase with
 * its translation. The word is read from arguments in onViewModelReady, and initView inflates a
 * row into layoutInter for each entry of every collocation group, in order. Tapping a row opens
 * the word detail sheet for that phrase. onShown closes the sheet when no word was passed, and no
 * view model data is observed.
 */
package com.zenlazo.learn.app.dict.detail

import android.os.Bundle
import android.view.LayoutInflater
import androidx.navigation.fragment.findNavController
import com.zenlazo.learn.app.common.ext.navToDictWordDetailSheet
import com.zenlazo.learn.app.common.ext.setupToolbar
import com.zenlazo.learn.app.dict.common.DWord
import com.zenlazo.learn.app.dict.common.DWordSearch
import com.zenlazo.learn.common.base.viewmodel.BaseViewModel
import com.zenlazo.learn.databinding.FragmentDictWordDetailInterBinding
import com.zenlazo.learn.databinding.ItemDictWordDetailCollationBinding
import ui.base.BaseBottomSheetFragment
import viewext.setOnClick

/**
 * 词典单词详情的扩展解释对话框
 */
class DictWordDetailCollocationSheetFragment : BaseBottomSheetFragment<BaseViewModel, FragmentDictWordDetailInterBinding>() {

    /** 传递来的解释等数据 */
    var word: DWord? = null

    override fun onViewModelReady() {
        arguments?.let {
            word = it.getSerializable("bundle_key_id") as DWord?
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        mBinding.apply {
            toolbar.setupToolbar("短语搭配") {
                findNavController().navigateUp()
            }
            // Groups or word lists that are null are skipped, so a word without collocations
            // leaves layoutInter empty.
            word?.also { w ->
                w.collocation?.forEach {
                    it.words?.forEach { secondWord ->
                        // 添加
                        ItemDictWordDetailCollationBinding.inflate(
                            LayoutInflater.from(mBinding.layoutInter.context),
                            mBinding.layoutInter, false).apply {
                            root.setOnClick {
                                // Rows whose phrase is null still show, but tapping them does
                                // nothing.
                                secondWord.word?.let {
                                    navToDictWordDetailSheet(
                                        DWordSearch(it)
                                    )
                                }
                            }
                            textWord.text = secondWord.word
                            textInter.text = secondWord.trans
                            mBinding.layoutInter.addView(root)
                        }
                    }
                }
            }
        }
    }

    override fun onShown() {
        if (word == null) {
            findNavController().navigateUp()
        }
    }

    /**
     * Left empty because the sheet displays only the argument data.
     */
    override fun createObserver() {

    }
}
