/*
 * Shows the recite plans that still need syncing, in a refreshable list. onCreate sets the layout
 * and builds the toolbar and list, then calls loadPlans. loadPlans puts the tips view into its
 * loading state and asks RecitePlanManager for the plan info. Its callback either fills the
 * adapter or shows the empty tips. The retry button on the tips view calls loadPlans again, so the
 * first load and every retry take the same path.
 */
package com.selverel.cookbook.module.word.plan.sync;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.appcompat.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.selverel.cookbook.common.utils.view.PageTipsView;
import com.selverel.cookbook.module.word.data.RecitePlanManager;
import com.selverel.cookbook.module.word.entity.RecitePlanInfo;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.kakakorea.word.R;
import com.alsania.base.BaseActivity;
import com.alsania.base.common.utils.ToastUtils;
import com.alsania.base.common.view.recycler.MyRecyclerView;
import com.alsania.base.http.ApiError;
import com.alsania.base.http.ResponseCallback;
import com.alsania.base.theme.ThemeColors;

public class PlanSyncActivity extends BaseActivity {

    private PlanSyncAdapter adapter;

    private PageTipsView tipsView;

    /**
     * Static entry point; the activity reads no extras.
     */
    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, PlanSyncActivity.class));
    }

    private void initViews() {
        initToolbar();
        initRecyclerView();
    }

    private void initRecyclerView() {
        MyRecyclerView recyclerView = (MyRecyclerView) findViewById(R.id.plan_sync_list);

        // accentColor holds colorPrimary and primaryColor holds colorPrimaryDark, so three of the
        // four refresh colors are colorPrimary.
        int accentColor = ThemeColors.getColor(this, R.attr.colorPrimary);
        int primaryColor = ThemeColors.getColor(this, R.attr.colorPrimaryDark);
        recyclerView.setRefreshingColor(accentColor, accentColor, primaryColor, accentColor);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new PlanSyncAdapter(this);
        recyclerView.setAdapter(adapter);

        tipsView = (PageTipsView) findViewById(R.id.plan_sync_layout_tips);
        // Empty-state text reads "no plans need syncing for now"; the 0 and the empty string are
        // passed through as given.
        tipsView.setTips(0, "暂时没有计划需要同步哦~", "");
        tipsView.setOnRetryClickListener(new PageTipsView.OnRetryClickListener() {
            @Override
            public void onRetryClick() {
                loadPlans();
            }
        });

        adapter.setNoMore(R.layout.layout_no_more);
        // The header is a fixed layout, so onBindView has nothing to fill on each load.
        adapter.addHeader(new RecyclerArrayAdapter.ItemView() {
            @Override
            public View onCreateView(ViewGroup parent) {
                View head = LayoutInflater.from(parent.getContext()).inflate(R.layout.header_plan_sync, parent, false);
                return head;
            }

            @Override
            public void onBindView(View headerView) {

            }
        });
    }

    private void initToolbar() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.plan_sync_layout_toolbar);

        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        toolbar.setTitle("同步计划");
    }

    private void loadPlans() {
        tipsView.showLoading();


        RecitePlanManager.loadPlanInfo(getApplicationContext(), new ResponseCallback<RecitePlanInfo>() {
            @Override
            public void onSuccess(RecitePlanInfo recitePlanInfo) {
                // The request can finish after the user has left the screen; returning early
                // leaves the views of a finishing activity untouched.
                if (isFinishing()) {
                    return;
                }

                // A missing info object, user or plan list, or an empty list, all count as nothing
                // to sync, so the empty tips are shown instead of the list.
                if (recitePlanInfo == null ||
                        recitePlanInfo.getUser() == null ||
                        recitePlanInfo.getPlans() == null ||
                        recitePlanInfo.getPlans().isEmpty()) {
                    tipsView.showEmpty();
                } else {
                    tipsView.showContent();
                    // Clearing before addAll stops a retry from appending a second copy of the
                    // plans.
                    adapter.clear();
                    adapter.addAll(recitePlanInfo.getPlans());
                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onError(ApiError apiError) {
                if (isFinishing()) {
                    return;
                }
                // A null error skips the toast, but the page still falls back to the empty tips,
                // whose retry button runs loadPlans again.
                if (apiError != null) {
                    ToastUtils.show(getApplicationContext(), apiError.getMessage());
                }
                tipsView.showEmpty();
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_plan_sync);
        // initViews must run before loadPlans, because loadPlans uses the tipsView and adapter
        // that initViews creates.
        initViews();
        loadPlans();
    }
}
