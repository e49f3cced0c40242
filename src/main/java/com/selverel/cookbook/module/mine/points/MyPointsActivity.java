/*
 * Shows the signed-in user's point balance and their list of point records. onCreate wires the
 * toolbar, list and tips view before calling loadRecords, because the load writes to those views.
 * The balance first comes from the locally stored user and is overwritten when the account refresh
 * returns. The records come from a separate authenticated request, and its outcome moves the tips
 * view through loading, content, empty or error. The retry button reruns the same load.
 */
package com.selverel.cookbook.module.mine.points;

import android.os.Bundle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.appcompat.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import com.selverel.cookbook.common.utils.view.PageTipsView;
import com.selverel.cookbook.module.api.ApiUrls;
import com.kakakorea.word.R;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;
import com.alsania.base.BaseActivity;
import com.alsania.base.account.AccountManager;
import com.alsania.base.account.common.AccountCallbacks;
import com.alsania.base.account.common.MyUser;
import com.alsania.base.common.util.DensityUtil;
import com.alsania.base.common.view.recycler.MyRecyclerView;
import com.alsania.base.http.ApiError;
import com.alsania.base.http.HttpClient;
import com.alsania.base.http.ResponseCallback;

import java.util.HashMap;
import java.util.Map;

public class MyPointsActivity extends BaseActivity {

    private TextView pointsText;
    private MyRecyclerView recyclerView;
    private MyPointsAdapter adapter;
    private PageTipsView tipsView;

    /**
     * With no signed-in user there is no token or object id to build the request from, so the page
     * shows the empty state and makes no network calls.
     */
    private void loadRecords() {
        MyUser myUser = AccountManager.getCurrentUser(this);
        if (myUser == null) {
            tipsView.showEmpty();
            return;
        }
        // Refreshes the account alongside the records request; only the balance text depends on
        // it, and a failed refresh leaves the locally stored balance on screen.
        AccountManager.refreshUser(this, new AccountCallbacks.AccountCallback() {
            @Override
            public void onSuccess(MyUser user) {
                // Callbacks can arrive after the page has been closed, so views are left alone
                // once the activity is finishing.
                if (isFinishing()) {
                    return;
                }
                if (user != null){
                    pointsText.setText(String.valueOf(user.getPoints()));
                }

            }

            @Override
            public void onError(ApiError error) {

            }
        });
        tipsView.showLoading();
        Map<String, String> headers = new HashMap<>();
        headers.put("Authorization", "Bearer " + myUser.getSessionToken());
        // The endpoint is MY_POINTS followed by "/" and the user's object id, sent with the bearer
        // token header and no parameters.
        HttpClient.request(ApiUrls.MY_POINTS + "/" + myUser.getObjectId(), headers, null, new ResponseCallback<MyPoints>() {
            @Override
            public void onSuccess(MyPoints response) {
                if (isFinishing()) {
                    return;
                }
                // A null response or a null record list is handled the same way as an empty list.
                if (response != null && response.getRecords() != null) {
                    if (response.getRecords().isEmpty()) {
                        tipsView.showEmpty();
                    } else {
                        tipsView.showContent();
                        // Records are appended to whatever the adapter already holds, then the
                        // whole list is redrawn.
                        adapter.addAll(response.getRecords());
                        adapter.notifyDataSetChanged();
                    }
                } else {
                    tipsView.showEmpty();
                }
            }

            @Override
            public void onError(ApiError error) {
                if (isFinishing()) {
                    return;
                }
                tipsView.showError();

            }
        });
    }

    private void setupToolbar() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.points_layout_toolbar);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MyPointsActivity.this.finish();
            }
        });
        toolbar.setTitle(R.string.mine_points);
    }

    private void setupContent() {
        pointsText = (TextView) findViewById(R.id.points_txt_points_num);
        MyUser user = AccountManager.getCurrentUser(MyPointsActivity.this);
        if (user != null) {
            pointsText.setText(String.valueOf(user.getPoints()));
        }
        recyclerView = (MyRecyclerView) findViewById(R.id.points_list);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        HorizontalDividerItemDecoration decoration = new HorizontalDividerItemDecoration.Builder(this)
                .color(getResources().getColor(R.color.divider))
                .size(DensityUtil.dpToPx(this, 1.0F))
                .build();
        recyclerView.addItemDecoration(decoration);
        adapter = new MyPointsAdapter(this);
        recyclerView.setAdapter(adapter);
        tipsView = (PageTipsView) findViewById(R.id.points_layout_tips);
        // Sets the message the tips view shows in its empty state.
        tipsView.setTips(0, "还没有任何卡币记录哦~", "");
        tipsView.setOnRetryClickListener(new PageTipsView.OnRetryClickListener() {
            @Override
            public void onRetryClick() {
                loadRecords();
            }
        });
        // Registers the layout the adapter shows after the last item.
        adapter.setNoMore(R.layout.layout_no_more);
    }

    private void initViews() {
        setupToolbar();
        setupContent();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_points);
        initViews();
        loadRecords();

    }
}
