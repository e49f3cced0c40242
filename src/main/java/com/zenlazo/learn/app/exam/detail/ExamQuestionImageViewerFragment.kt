/*
 * Displays one question image: the URL comes from the bundle_key_url argument, Coil loads it into
 * imageQuestion with a crossfade, and tapping the image navigates back up.
 */
package com.zenlazo.learn.app.exam.detail

import android.os.Bundle
import ui.base.BannerFragment
import coil.load
import com.zenlazo.learn.common.base.viewmodel.BaseViewModel
import com.zenlazo.learn.databinding.FragmentQuestionImageViewerBinding
import navigation.nav
import viewext.setOnClick

/**
 * 试题放大阅读页面
 */
class ExamQuestionImageViewerFragment : BannerFragment<BaseViewModel, FragmentQuestionImageViewerBinding>() {

    /**
     * Set only in initData, from the arguments, before load reads it; without arguments it keeps
     * its initial value.
     */
    var url: String = ""

    override fun initView() {
        getViewModel()
    }

    override fun initData(savedInstanceState: Bundle?) {
        arguments?.let {
            url = it.getString("bundle_key_url", "")
        }

        binding.imageQuestion.apply {
            load(url) {
                crossfade(true)
            }
        }
        binding.imageQuestion.setOnClick {
            nav().navigateUp()
        }
    }
}
