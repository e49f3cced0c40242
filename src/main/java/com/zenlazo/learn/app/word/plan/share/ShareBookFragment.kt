/*
 * Lets the user type the ID of a shared word book and then either add it to an existing plan or
 * fetch it to start a new plan. initView reads an optional plan id from the arguments, checks the
 * typed ID and sends one of two view model requests. createObserver handles the results. A
 * successful add returns to the main screen, and a fetched book is turned into a Wordbook and
 * passed on to plan creation. Failures show the server error message as a toast.
 */
package com.zenlazo.learn.app.word.plan.share

import android.os.Bundle
import ui.base.BannerFragment
import com.zenlazo.learn.R
import com.zenlazo.learn.app.common.ext.hideKeyboard
import com.zenlazo.learn.app.common.ext.navToPlanCreateFromShare
import com.zenlazo.learn.app.common.ext.navToWordTypeList
import com.zenlazo.learn.app.common.ext.setupToolbar
import com.zenlazo.learn.app.common.ext.showFragmentToast
import com.zenlazo.learn.app.word.plan.wordbook.common.Wordbook
import com.zenlazo.learn.app.word.plan.RecitePlanViewModel
import com.zenlazo.learn.common.ext.parseState
import com.zenlazo.learn.databinding.FragmentShareBookBinding
import viewext.hide
import viewext.afterTextChanged
import viewext.setOnClick
import viewext.show
import viewext.textString
import java.util.regex.Pattern
import navigation.nav

class ShareBookFragment : BannerFragment<RecitePlanViewModel, FragmentShareBookBinding>() {

    /**
     * An empty value means there is no existing plan. initView fills this from the arguments, and
     * the confirm button reads it to choose which request to send.
     */
    var planId: String = ""
    override fun createObserver() {
        viewModel.recitePlanResult.observe(viewLifecycleOwner){
            parseState(it, {
                // Success returns to the main screen. Passing false keeps the main screen itself on the
                // stack.
                nav()
                    .popBackStack(R.id.mainFragment,false)
            }, {
                showFragmentToast(it.errorMsg)
            })
        }
        viewModel.userBookResult.observe(viewLifecycleOwner){
            parseState(it,{
                // objectId is not a constructor argument, so it is copied from the result after
                // construction and before navigating.
                val wordbook = Wordbook(it.name, it.wordNum, 100, 0, false, "/image/cover_collect_default.png")
                wordbook.objectId = it.objectId
                navToPlanCreateFromShare(wordbook)
            },{
                showFragmentToast(it.errorMsg)
            })
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        // A missing arguments bundle and a missing key both fall back to empty, which selects
        // fetch-only mode.
        planId = arguments?.getString("bundle_key_plan_id", "") ?: ""
        binding.toolbar.setupToolbar("从用户分享添加") {
            nav().navigateUp()
        }
        binding.btnConfirm.setOnClick {
            val bookId = binding.editSharebookId.textString()
            // The checks run in order and stop at the first failure, so "abc123xyz0" passes while
            // "ABC123xyz0" fails only the pattern.
            if (bookId.isEmpty()) {
                showFragmentToast("请输入词书ID")
                return@setOnClick
            } else if (bookId.length != 10) {
                showFragmentToast("词书ID长度是10个字符，请重新输入")
                return@setOnClick
            } else if (!Pattern.matches("^[a-z0-9]+$", bookId)) {
                showFragmentToast("词书ID仅包含小写英文和数字，请重新输入")
                return@setOnClick
            }

            // With a plan id the book is added directly. Otherwise it is only fetched, and the
            // userBookResult observer moves on to plan creation.
            if (planId.isNotEmpty()) {
                activity.hideKeyboard()
                viewModel.addShareBookToPlan(bookId, planId)
            } else {
                activity.hideKeyboard()
                viewModel.getShareBook(bookId)
            }
        }
        // The clear icon shows only while the field holds text.
        binding.editSharebookId.afterTextChanged {
            binding.imageClear.apply {
                if (it.isEmpty()) {
                    hide()
                } else {
                    show()
                }
            }
        }
        binding.imageClear.setOnClick {
            binding.editSharebookId.setText("")
        }
        binding.textShareCenter.setOnClick {
            this.navToWordTypeList()
        }
    }
}
