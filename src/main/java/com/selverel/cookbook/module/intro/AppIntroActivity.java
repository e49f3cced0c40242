/*
 * Shows a four-page, full-screen image pager as an app introduction and then hands off to
 * MainActivity. onCreate inflates the layout, and setupViews wires a HomeReviewPagerAdapter over
 * the pages from createPages. It also binds a circle indicator to the same pager and adds a page
 * listener that reveals the start button only on the last page. The start and skip buttons both go
 * through onClick to goToMain, which writes a boolean preference, launches the main screen and
 * finishes this activity, while the back key is consumed.
 */
package com.selverel.cookbook.module.intro;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import androidx.viewpager.widget.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.selverel.cookbook.MainActivity;
import com.selverel.cookbook.module.prefs.PrefsHelper;
import com.selverel.cookbook.module.home.HomeReviewPagerAdapter;
import com.kakakorea.word.R;
import com.alsania.base.BaseActivity;
import com.alsania.base.common.util.ChannelUtil;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.circlenavigator.CircleNavigator;

public class AppIntroActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Builds one pager page: an image view that fills its parent and center-crops the drawable, so
     * it covers the page without distortion.
     */
    private ImageView createPageImage(int res) {
        ImageView imageView = new ImageView(this);
        imageView.setImageResource(res);
        imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT));
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return imageView;
    }

    /**
     * Launches the intro from any activity; no extras are passed, since the pages are fixed in
     * createPages.
     */
    public static void start(Activity activity) {
        Intent intent = new Intent(activity, AppIntroActivity.class);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_app_intro);

        setupViews();
    }

    private void setupViews() {
        // Declared final because the anonymous page listener below toggles its visibility.
        final View startBtn = findViewById(R.id.app_intro_btn_start);
        startBtn.setOnClickListener(this);

        View skipBtn = findViewById(R.id.app_intro_btn_skip);
        skipBtn.setOnClickListener(this);

        // The skip button is hidden on the xiaomi channel
        String channel =  ChannelUtil.getMetaValue(this, "UMENG_CHANNEL");
        if (channel.equals("xiaomi")) {
            skipBtn.setVisibility(View.GONE);
        }

        // The same list feeds the adapter, the listener's last-page test and the indicator's
        // circle count, so a page added in createPages updates all three.
        final List<View> pages = createPages();
        HomeReviewPagerAdapter pagerAdapter = new HomeReviewPagerAdapter(pages);

        ViewPager pagerView = (ViewPager) findViewById(R.id.app_intro_pager_view);
        pagerView.setAdapter(pagerAdapter);
        pagerView.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // Only the last index, pages.size() - 1 (3 with four pages), shows the start
                // button, and swiping back hides it again; the initial page does not trigger
                // onPageSelected, so the button's starting visibility comes from the layout.
                if (i == pages.size() - 1) {
                    startBtn.setVisibility(View.VISIBLE);
                } else {
                    startBtn.setVisibility(View.GONE);
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });

        MagicIndicator indicator = (MagicIndicator) findViewById(R.id.app_intro_pager_indicator);
        CircleNavigator circleNavigator = new CircleNavigator(this);
        circleNavigator.setCircleCount(pages.size());
        circleNavigator.setCircleColor(getResources().getColor(R.color.white));
        indicator.setNavigator(circleNavigator);
        // Forwards the pager's scroll and selection events to the indicator, so the highlighted
        // circle follows swipes.
        ViewPagerHelper.bind(indicator, pagerView);
    }

    private List<View> createPages() {
        List<View> pages = new ArrayList<>();
        pages.add(createPageImage(R.drawable.ic_app_intro_1));
        pages.add(createPageImage(R.drawable.ic_app_intro_2));
        pages.add(createPageImage(R.drawable.ic_app_intro_3));
        pages.add(createPageImage(R.drawable.ic_app_intro_4));
        return pages;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is swallowed so the intro cannot be left that way
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void goToMain() {
        // The flag is written before the activity switch; finish then removes the intro from the
        // back stack, and overridePendingTransition, called right after, replaces the default
        // animation with a cross-fade.
        PrefsHelper.putBoolean(this, "key_show_app_intro", true);
        Intent intent = new Intent(this, MainActivity.class);
        startActivity(intent);
        finish();
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }

    @Override
    public void onClick(View view) {
        // Start and skip share one path, so both end the intro the same way; other ids are
        // ignored.
        switch (view.getId()) {
            case R.id.app_intro_btn_start:
            case R.id.app_intro_btn_skip:
                goToMain();
                break;
        }
    }
}
