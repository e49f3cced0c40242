/*
 * Lists point activities fetched from the server, and a tapped item opens its link. onCreate
 * builds the views and calls loadTypes(true). Pull-to-refresh and the retry button call
 * loadTypes(false), which skips the loading placeholder so the current screen stays visible while
 * the request runs. A successful non-empty response replaces the whole list.
 */
package com.selverel.cookbook.module.mine.redeem.list;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.appcompat.widget.Toolbar;
import android.view.View;

import com.selverel.cookbook.common.utils.view.PageTipsView;
import com.selverel.cookbook.module.api.ApiUrls;
import com.selverel.cookbook.module.link.LinkOpener;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.kakakorea.word.R;
import com.alsania.base.BaseActivity;
import com.alsania.base.common.view.recycler.MyRecyclerView;
import com.alsania.base.http.ApiError;
import com.alsania.base.http.HttpClient;
import com.alsania.base.http.ListCallback;
import com.alsania.base.theme.ThemeColors;

import java.util.List;

public class RedeemTypeActivity extends BaseActivity {

    public static void start(Activity activity) {
        Intent intent = new Intent(activity, RedeemTypeActivity.class);
        activity.startActivity(intent);
    }


    private MyRecyclerView recyclerView;
    private RedeemTypeAdapter adapter;
    private PageTipsView tipsView;

    /**
     * isFirstLoad only decides whether the full-page loading state is shown; the request is the
     * same in every case, with no headers or parameters.
     */
    private void loadTypes(final boolean isFirstLoad) {
        if (isFirstLoad) {
            tipsView.showLoading();
        }
        HttpClient.request(ApiUrls.REDEEM_TYPES, null, null, new ListCallback<RedeemType>() {
            @Override
            public void onError(ApiError error) {
                if (isFinishing()) {
                    return;
                }
                tipsView.showError();
            }

            @Override
            public void onSuccess(List<RedeemType> response) {
                if (isFinishing()) {
                    return;
                }
                // A null list counts as a failure and shows the error state, while an empty list
                // shows the empty state.
                if (response == null) {
                    tipsView.showError();
                    return;
                }
                if (response.isEmpty()) {
                    tipsView.showEmpty();
                } else {
                    tipsView.showContent();
                    // Clearing before adding makes a refresh replace the old items instead of
                    // appending to them.
                    adapter.clear();
                    adapter.addAll(response);
                    adapter.notifyDataSetChanged();
                }
            }
        });
    }

    private void initViews() {
        setupToolbar();
        setupRecycler();
    }

    private void setupRecycler() {
        recyclerView = (MyRecyclerView) findViewById(R.id.redeem_type_list);

        // The refresh spinner cycles through four colour resources resolved from theme attributes,
        // so it follows the current theme's primary colours.
        int primaryColor = ThemeColors.getAttrResId(this, R.attr.colorPrimary);
        int primaryDarkColor = ThemeColors.getAttrResId(this, R.attr.colorPrimaryDark);
        recyclerView.setRefreshingColorResources(
                primaryColor,
                primaryColor,
                primaryDarkColor,
                primaryColor);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);

        adapter = new RedeemTypeAdapter(this);
        recyclerView.setAdapter(adapter);
        tipsView = (PageTipsView) findViewById(R.id.redeem_type_layout_tips);
        tipsView.setTips(0, "暂时没有卡币活动哦~", "");
        tipsView.setOnRetryClickListener(new PageTipsView.OnRetryClickListener() {
            @Override
            public void onRetryClick() {
                // Retry passes false, so the tips view keeps its current state until the response
                // arrives.
                loadTypes(false);
            }
        });
        adapter.setNoMore(R.layout.layout_no_more);

        // Pull-to-refresh also reloads without the loading placeholder, because the list is
        // already on screen.
        recyclerView.setRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadTypes(false);
            }
        });

        adapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // The clicked position indexes the adapter's current items, and the item's link is
                // handed to LinkOpener with this activity.
                RedeemType type = adapter.getItem(position);
                LinkOpener.open(RedeemTypeActivity.this, type.getLink());
            }
        });
    }

    private void setupToolbar() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.redeem_type_layout_toolbar);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        toolbar.setTitle("卡币活动");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_redeem_type);
        initViews();
        loadTypes(true);
    }
}
