/*
 * Lets the user pick a word book, with one tab per category. onCreate reads the first-start flag,
 * builds the toolbar, tips view and tabs, then calls loadWordBooks. loadWordBooks fetches the
 * categories for the current user, marks the books that already have a plan, and passes the result
 * to showCategories. Both the toolbar arrow and the back key go through handleBack. On a first
 * start, handleBack uploads the pending plan and openMain returns to the main screen; otherwise it
 * just closes. createPlan sets recitePlan and openMain reads it.
 */
package com.selverel.cookbook.module.word.plan.wordbook;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;
import androidx.appcompat.widget.Toolbar;
import android.view.KeyEvent;
import android.view.View;

import com.selverel.cookbook.MainActivity;
import com.selverel.cookbook.common.utils.view.PageTipsView;
import com.selverel.cookbook.common.utils.view.PagerSlidingTabStrip;
import com.selverel.cookbook.module.alphabet.AlphabetPagerAdapter;
import com.selverel.cookbook.module.api.ApiUrls;
import com.selverel.cookbook.module.word.data.RecitePlanManager;
import com.selverel.cookbook.module.word.entity.RecitePlan;
import com.selverel.cookbook.module.word.entity.WordBook;
import com.selverel.cookbook.module.word.plan.create.PlanCreateManager;
import com.kakakorea.word.R;
import com.alsania.base.BaseActivity;
import com.alsania.base.account.AccountManager;
import com.alsania.base.account.common.MyUser;
import com.alsania.base.common.util.DensityUtil;
import com.alsania.base.common.utils.ToastUtils;
import com.alsania.base.http.ApiError;
import com.alsania.base.http.HttpClient;
import com.alsania.base.http.ListCallback;
import com.alsania.base.http.ResponseCallback;

import java.util.ArrayList;
import java.util.List;

public class WordBookListActivity extends BaseActivity {

    private ViewPager viewPager;
    /**
     * Taken from the start intent; when true, leaving this screen first uploads the pending plan.
     */
    private boolean isFirstStart;
    private PagerSlidingTabStrip tabStrip;
    private ProgressDialog loadingDialog;
    private PageTipsView tipsView;

    private RecitePlan recitePlan;


    public static void start(Activity activity, boolean isFirstStart) {
        Intent intent = new Intent(activity, WordBookListActivity.class);
        // This key must match the one readIntent reads.
        intent.putExtra("intent_key_is_first_start", isFirstStart);
        activity.startActivity(intent);
    }

    /**
     * 显示各个分类
     */
    private void showCategories(List<WordBookCategory> categories) {
        // The fragment list and title list run in parallel: index i in both belongs to the same
        // category, and the pager adapter pairs them by position.
        List<Fragment> fragments = new ArrayList<>();
        List<String> titles = new ArrayList<>();

        for (WordBookCategory category : categories) {
            Fragment fragment = WordBookListFragment.newInstance(category);
            fragments.add(fragment);
            titles.add(category.getName());
        }
        AlphabetPagerAdapter adapter = new AlphabetPagerAdapter(getSupportFragmentManager(), fragments, titles);
        viewPager.setAdapter(adapter);
        // Keeps up to five pages on each side of the current one alive, so switching between
        // nearby tabs does not rebuild their lists.
        viewPager.setOffscreenPageLimit(5);

        tabStrip.setVisibility(View.VISIBLE);
        tabStrip.setViewPager(viewPager);
        tabStrip.setSelectedTab(0);
    }

    /**
     * 读取传递参数
     */
    private void readIntent() {
        Intent intent = getIntent();
        isFirstStart = intent.getBooleanExtra("intent_key_is_first_start", false);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is consumed here and sent to handleBack, so it behaves the same as the
        // toolbar arrow; other keys get the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            handleBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void handleBack() {
        if (isFirstStart) {
            createPlan();
        } else {
            finish();
        }
    }

    /**
     * 计划创建后回到主页
     */
    private void openMain() {

        // A null recitePlan means no pending plan was available when createPlan ran; the toast
        // says "failed to add plan, please retry" and the user stays here.
        if (recitePlan == null) {
            ToastUtils.show(getApplicationContext(), "添加计划失败，请重试~");
            return;
        }

        PlanCreateManager.setPendingPlan(recitePlan);

        Intent intent = new Intent(this, MainActivity.class);
        // If MainActivity is already in the task, CLEAR_TOP closes the activities above it, this
        // one included; the intent_key_finish extra is passed on for MainActivity to read.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("intent_key_finish", true);
        startActivity(intent);
    }

    /**
     * 创建计划
     */
    private void createPlan() {

        // A non-cancelable, indeterminate dialog blocks the screen while the plan uploads; both
        // callbacks dismiss it.
        loadingDialog = new ProgressDialog(this);
        loadingDialog.setCancelable(false);
        loadingDialog.setTitle("温馨提示");
        loadingDialog.setMessage("正在创建计划，请稍候~");
        loadingDialog.setIndeterminate(true);
        loadingDialog.setCanceledOnTouchOutside(false);
        loadingDialog.show();

        // The pending plan is read at upload time, so whatever PlanCreateManager holds at that
        // moment is what gets uploaded.
        recitePlan = PlanCreateManager.getPendingPlan();
        RecitePlanManager.uploadPlan(getApplicationContext(), recitePlan, new ResponseCallback<Void>() {
            @Override
            public void onSuccess(Void aVoid) {
                loadingDialog.dismiss();
                openMain();
            }

            @Override
            public void onError(ApiError apiError) {
                loadingDialog.dismiss();
                // On failure the user stays on this screen, and pressing back again retries the
                // upload.
                if (apiError != null) {
                    ToastUtils.show(WordBookListActivity.this, apiError.getMessage());
                }
            }
        });
    }

    private void initViews() {
        loadToolbarAndTips();
        initTabs();
    }

    private void loadToolbarAndTips() {
        initToolbar();
        initTipsView();
    }

    private void initTipsView() {
        tipsView = (PageTipsView) findViewById(R.id.wordbook_view_tips);
        tipsView.setOnRetryClickListener(new PageTipsView.OnRetryClickListener() {
            @Override
            public void onRetryClick() {
                loadWordBooks();
            }
        });
    }

    private void initToolbar() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.wordbook_toolbar);

        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                handleBack();
            }
        });
        toolbar.setTitle("选择单词本");
    }

    private void loadWordBooks() {

        // With no logged-in user there is no id for the URL, so the empty tips are shown and no
        // request is sent.
        MyUser user = AccountManager.getCurrentUser(this);

        if (user == null) {
            tipsView.showEmpty();
            return;
        }

        tipsView.showLoading();

        // The user's object id is added as the last path segment, for example wordBookList + "/" +
        // objectId.
        String url = ApiUrls.wordBookList + "/" + user.getObjectId();

        HttpClient.get(url, null, null, new ListCallback<WordBookCategory>() {
            @Override
            public void onSuccess(List<WordBookCategory> categories) {
                if (isFinishing()) {
                    return;
                }

                // Every existing plan is checked against every book in every category. A book
                // whose id matches a plan gets state 2 if that plan is learning and state 3 if
                // not. When two plans share a book, the later plan in getPlans order decides the
                // state.
                for (RecitePlan recitePlan : RecitePlanManager.getInstance().getPlans()) {
                    for (WordBookCategory category : categories) {
                        for (WordBook wordBook : category.getList()) {
                            if (wordBook.getObjectId().equals(recitePlan.getWordBookId()) && recitePlan.getLearning()) {
                                wordBook.setState(2);
                            } else if (wordBook.getObjectId().equals(recitePlan.getWordBookId())) {
                                wordBook.setState(3);
                            }
                        }
                    }
                }
                // The categories are given to the pager before the content is revealed, so the
                // tabs are in place when the tips view steps aside.
                showCategories(categories);
                tipsView.showContent();
            }

            @Override
            public void onError(ApiError apiError) {
                if (isFinishing()) {
                    return;
                }
                // On error the tabs stay hidden, and the tips view's retry button calls
                // loadWordBooks again.
                tipsView.showEmpty();
            }
        });
    }

    private void initTabs() {
        initTabStrip();
        initViewPager();
    }

    private void initTabStrip() {
        tabStrip = (PagerSlidingTabStrip) findViewById(R.id.wordbook_pager_tab);

        float given = 14;
        // The tab text is 14 sp, converted to pixels for the screen density before it is passed to
        // the strip.
        int size = DensityUtil.spToPx(this, given);

        tabStrip.setTextSize(size);
        tabStrip.setTextColorResource(R.color.third_text);

    }

    private void initViewPager() {
        viewPager = (ViewPager) findViewById(R.id.wordbook_view_pager);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wordbook_list);

        // The flag is read first so that handleBack sees it; initViews must come before
        // loadWordBooks, which uses tipsView.
        readIntent();
        initViews();
        loadWordBooks();
    }
}
