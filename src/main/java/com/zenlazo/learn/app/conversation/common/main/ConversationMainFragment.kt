/*
 * Shows a three-column grid of 29 conversation group cards under a toolbar that navigates up. The
 * list is built in place rather than loaded, so pull-to-refresh only stops the spinner. Item
 * clicks go to a CallbackDispatcher bound to this fragment.
 */
package com.zenlazo.learn.app.conversation.common.main

import android.content.res.Resources
import android.os.Bundle
import androidx.recyclerview.widget.GridLayoutManager
import ui.base.BannerFragment
import app.listener.CallbackDispatcher
import com.zenlazo.learn.R
import com.zenlazo.learn.app.common.ext.setNavigationClickListener
import com.zenlazo.learn.app.common.ext.setupRecyclerView
import com.zenlazo.learn.app.common.ext.setupSwipeRefresh
import com.zenlazo.learn.common.base.viewmodel.BaseViewModel
import com.zenlazo.learn.databinding.FragmentConversationBinding
import com.luck.picture.lib.decoration.GridSpacingItemDecoration
import navigation.nav

class ConversationMainFragment : BannerFragment<BaseViewModel, FragmentConversationBinding>() {

    private val listAdapter: ConversationGroupAdapter by lazy {
        ConversationGroupAdapter(ArrayList<Int>().apply {
            // This adds 0 through 28, which the adapter labels as groups 1 to 29.
            repeat(29) { add(it) }
        }, R.layout.view_conversation_group)
    }

    override fun initView(savedInstanceState: Bundle?) {
        // This throws if _binding is not set, so initView must run while the view binding exists.
        val binding = _binding!!

        with(binding.toolbar) {
            setNavigationClickListener { this@ConversationMainFragment.nav().navigateUp() }
        }

        with(binding.recycler) {
            // The spacing decoration's span count of 3 matches this GridLayoutManager. 12dp is
            // rounded to pixels by adding 0.5 before truncating, so a density of 2.625 gives 31.5
            // + 0.5, which is 32px.
            setupRecyclerView(GridLayoutManager(this@ConversationMainFragment.context, 3), listAdapter)
            // 12dp 转换为像素
            addItemDecoration(
                GridSpacingItemDecoration(
                    3,
                    (12f * Resources.getSystem().displayMetrics.density + 0.5f).toInt(),
                    false
                )
            )
        }

        binding.swipeRefresh.setupSwipeRefresh {
            binding.swipeRefresh.isRefreshing = false
        }

        listAdapter.setOnItemClickListener(CallbackDispatcher(this, 3))
    }

}
