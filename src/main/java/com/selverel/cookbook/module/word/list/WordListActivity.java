/*
 * Hosts four word lists (too easy, wrong, learned and not learned) as swipeable pages with a tab
 * strip. onCreate inflates the layout, then builds the toolbar, the fragments and titles, the
 * pager and the tabs in that order. After that it may show a one-time tips dialog. Each page loads
 * its own words when its view is created.
 */
package com.selverel.cookbook.module.word.list;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;
import androidx.appcompat.widget.Toolbar;
import android.view.View;

import com.afollestad.materialdialogs.MaterialDialog;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import com.selverel.cookbook.common.utils.view.PagerSlidingTabStrip;
import com.selverel.cookbook.module.prefs.PrefsHelper;
import com.kakakorea.word.R;
import com.alsania.base.BaseActivity;
import com.alsania.base.common.util.DensityUtil;

import java.util.ArrayList;
import java.util.List;

public class WordListActivity extends BaseActivity {

    /**
     * fragments and titles are parallel lists, and the pager adapter pairs them by index.
     */
    private List<Fragment> fragments;
    private List<String> titles;
    private ViewPager viewPager;

    /**
     * Opens this activity from the given activity.
     */
    public static void start(Activity from) {
        from.startActivity(new Intent(from, WordListActivity.class));
    }

    /**
     * Shows the tip only while the stored flag is false. The flag is set only from the positive
     * button, and because the dialog is not cancelable, that button is the way it is dismissed.
     */
    private void showTipsDialog() {
        boolean showed = PrefsHelper.getBoolean(this, "key_show_word_list_tips");
        if (showed) {
            return;
        }
        new MaterialDialog(this, MaterialDialog.Companion.getDEFAULT_BEHAVIOR())
                .title(null, "温馨提示")
                .message(null, "点击单词可以发音，点击单词中文释义可以显示单词详情哦~", null)
                .positiveButton(null, "我知道了", new Function1<MaterialDialog, Unit>() {
                    @Override
                    public Unit invoke(MaterialDialog dialog) {
                        PrefsHelper.putBoolean(WordListActivity.this, "key_show_word_list_tips", true);
                        return Unit.INSTANCE;
                    }
                })
                .cancelable(false)
                .show();
    }

    /**
     * Order matters: the pager needs the fragment and title lists, and the tab strip needs the
     * pager to exist.
     */
    private void initViews() {
        initToolbar();
        initFragments();
        initViewPager();
        initTabStrip();
    }

    private void initToolbar() {
        Toolbar toolbar = (Toolbar)findViewById(R.id.word_list_toolbar);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * The order of adds must match the order of titles, because page i shows fragments.get(i) with
     * titles.get(i).
     */
    private void initFragments() {
        fragments = new ArrayList<>();
        fragments.add(WordEasyFragment.newInstance());
        fragments.add(WordErrorFragment.newInstance());
        fragments.add(WordLearnedFragment.newInstance());
        fragments.add(WordNotLearnFragment.newInstance());

        titles = new ArrayList<>();
        titles.add("太简单了");
        titles.add("错过单词");
        titles.add("已学单词");
        titles.add("未学单词");
    }

    private void initViewPager() {
        viewPager = (ViewPager) findViewById(R.id.word_list_view_pager);
        viewPager.setAdapter(new WordListPagerAdapter(getSupportFragmentManager(), fragments, titles));
        // A limit of 3 with four pages keeps every page alive from any position, so each
        // fragment's list is loaded once and not rebuilt on swipes.
        viewPager.setOffscreenPageLimit(3);
    }

    private void initTabStrip() {
        PagerSlidingTabStrip tabStrip = (PagerSlidingTabStrip)findViewById(R.id.word_list_pager_tab);
        tabStrip.setTextSize(DensityUtil.spToPx(this, 12));
        tabStrip.setTextColorResource(R.color.third_text);
        // The tab strip reads its tabs from the pager, so it must be attached after setAdapter.
        tabStrip.setViewPager(viewPager);
        tabStrip.selectTab(0);
        // The pager opens on index 2, the learned-words page.
        viewPager.setCurrentItem(2);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_word_list);
        initViews();
        // Called after the views exist, so the dialog appears over the built screen.
        showTipsDialog();
    }
}
