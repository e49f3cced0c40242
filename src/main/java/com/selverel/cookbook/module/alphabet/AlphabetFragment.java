/*
 * Builds the alphabet screen from a three-page pager, a tab strip and a toolbar with a voice
 * switch. onCreateView makes the vowel, consonant and final-consonant pages with matching titles,
 * gives both lists to AlphabetPagerAdapter, binds the tab strip to the pager, then wires the
 * toolbar. The switch stores the boolean preference key_alphabet_is_man_voice, which the vowel and
 * consonant pages read on each tap to pick male or female audio.
 */
package com.selverel.cookbook.module.alphabet;

import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;
import androidx.appcompat.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.selverel.cookbook.common.utils.view.PagerSlidingTabStrip;
import com.selverel.cookbook.common.utils.view.SwitchView;
import com.selverel.cookbook.module.prefs.PrefsHelper;
import com.kakakorea.word.R;
import com.alsania.base.BaseFragment;
import com.alsania.base.common.util.DensityUtil;

import java.util.ArrayList;
import java.util.List;

public class AlphabetFragment extends BaseFragment {

    public static AlphabetFragment newInstance() {
        return new AlphabetFragment();
    }

    private ViewPager viewPager;
    private PagerSlidingTabStrip tabStrip;
    private AlphabetPagerAdapter pagerAdapter;
    private List<Fragment> fragments;
    private List<String> titles;
    private SwitchView voiceSwitch;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The bundle is null on first creation; otherwise it is emptied, so the superclass
        // receives no saved entries.
        if (savedInstanceState != null)
            savedInstanceState.clear();
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_alphabet, container, false);

        // Order matters: the adapter is built from fragments and titles, and the tab strip is
        // bound to the pager, so each step needs the one before it.
        initFragments();
        initViewPager(view);
        initTabStrip(view);
        initToolbar(view);

        return view;
    }

    /**
     * Back navigation finishes the host activity itself. Female (女声) is the left tab and male (男声)
     * the right; the right tab is selected only when the stored preference is true.
     */
    private void initToolbar(View view) {
        Toolbar toolbar = (Toolbar) view.findViewById(R.id.alphabet_toolbar);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().finish();
            }
        });
        voiceSwitch = (SwitchView) view.findViewById(R.id.alphabet_switch_view);
        voiceSwitch.setTabTitles("女声", "男声");
        if (PrefsHelper.getBoolean(getContext(), "key_alphabet_is_man_voice")) {
            voiceSwitch.setLeftSelected(false);
        }

        // Each tap stores the choice at once; the pages read the key when a letter is tapped, so
        // no other notification is needed.
        voiceSwitch.setOnTabClickListener(new SwitchView.SwitchTabListener() {
            @Override
            public void onLeftTabClick() {
                //女声
                PrefsHelper.putBoolean(getContext(), "key_alphabet_is_man_voice", false);
            }

            @Override
            public void onRightTabClick() {
                PrefsHelper.putBoolean(getContext(), "key_alphabet_is_man_voice", true);
            }
        });


    }

    /**
     * Titles match fragments by index: 0 vowels (元音), 1 consonants (辅音), 2 finals (收音). The page
     * count comes from fragments, so titles must be at least as long.
     */
    private void initFragments() {
        fragments = new ArrayList<>();
        fragments.add(VowelFragment.newInstance());
        fragments.add(ConsonantFragment.newInstance());
        fragments.add(ReceptionFragment.newInstance());

        titles = new ArrayList<>();
        titles.add("元音");
        titles.add("辅音");
        titles.add("收音");
    }

    private void initTabStrip(View view) {
        tabStrip = (PagerSlidingTabStrip) view.findViewById(R.id.alphabet_pager_tab);
        // 16 sp becomes pixels, so the tab text follows the font scale.
        int textSize = DensityUtil.sp2px(getActivity(), 16);
        tabStrip.setTextSize(textSize);
        tabStrip.setViewPager(viewPager);
        tabStrip.selectTab(0);
    }

    private void initViewPager(View view) {
        viewPager = (ViewPager) view.findViewById(R.id.alphabet_view_pager);
        pagerAdapter = new AlphabetPagerAdapter(getChildFragmentManager(), fragments, titles);
        viewPager.setAdapter(pagerAdapter);
        // With three pages, a limit of 2 keeps every page alive whichever is shown, so switching
        // tabs does not rebuild them.
        viewPager.setOffscreenPageLimit(2);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }


    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
