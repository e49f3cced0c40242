/*
 * Pager adapter backed by parallel lists: the page count comes from fragments, and position i
 * returns fragments.get(i) and titles.get(i), so titles needs at least as many entries as
 * fragments.
 */
package com.selverel.cookbook.module.word.plan.wordbook;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

public class WordBookPagerAdapter extends FragmentPagerAdapter {

    private List<Fragment> fragments;
    private List<String> titles;

    @Override
    public int getCount() {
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

    protected WordBookPagerAdapter() {
        super(null);
    }
}
