package com.zenlazo.learn.app.common.ext

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.zenlazo.learn.app.exam.ExamFragment
import com.zenlazo.learn.app.explore.ExploreFragment
import com.zenlazo.learn.app.grammar.GrammarFragment
import com.zenlazo.learn.app.mine.MineFragment
import com.zenlazo.learn.app.word.WordFragment

/**
 * The five pages of the main screen, in the order of the bottom-navigation items
 * (nav_main_home, nav_main_game, nav_main_tool, nav_main_mine, nav_main_vocab).
 */
class MainPagerAdapter(fragment: Fragment) : FragmentStateAdapter(fragment) {

    override fun getItemCount(): Int = 5

    override fun createFragment(position: Int): Fragment = when (position) {
        0 -> WordFragment()
        1 -> ExamFragment()
        2 -> ExploreFragment()
        3 -> MineFragment()
        else -> GrammarFragment()
    }
}
