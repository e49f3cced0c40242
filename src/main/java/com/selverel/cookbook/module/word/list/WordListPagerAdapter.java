/*
 * Supplies the word list pages to the ViewPager from two parallel lists: one holds fragments and
 * one holds tab titles, paired by index.
 */
package com.selverel.cookbook.module.word.list;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

public class WordListPagerAdapter extends FragmentPagerAdapter {

    private List<Fragment> fragments;
    private List<String> titles;

    /**
     * Stores the given lists, not copies, so later changes to them show up in the adapter.
     */
    public WordListPagerAdapter(FragmentManager fm, List<Fragment> fragments, List<String> titles) {
        super(fm);
        this.fragments = fragments;
        this.titles = titles;
    }

    @Override
    public int getCount() {
        // The page count comes from fragments alone, so titles needs at least as many entries for
        // getPageTitle to work.
        return fragments.size();
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }
}
