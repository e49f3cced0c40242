/*
 * Shows the current user's point balance and the VIP plans that can be bought with points, then
 * buys the selected plan through one authorized request. loadVipInfo fetches the user and the
 * plans together and saves the user. Only then does it build the balance header and the confirm
 * footer, so pointsFooter and confirmFooter stay null until the first successful load. The balance
 * header opens PayActivity to top up, and when that returns RESULT_OK, observeAccount refreshes
 * the user and redraws the balance. After a purchase, the returned user replaces the stored one
 * and both footers are refreshed.
 */
package com.selverel.cookbook.module.pay.vip;

import android.content.Intent;
import android.os.Bundle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.appcompat.widget.Toolbar;
import android.view.View;

import com.selverel.cookbook.common.utils.view.PageTipsView;
import com.selverel.cookbook.module.api.ApiUrls;
import com.selverel.cookbook.module.pay.PayActivity;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.jude.easyrecyclerview.decoration.SpaceDecoration;
import com.kakakorea.word.R;
import com.alsania.base.BaseActivity;
import com.alsania.base.account.AccountManager;
import com.alsania.base.account.common.AccountCallbacks.AccountCallback;
import com.alsania.base.account.common.MyUser;
import com.alsania.base.common.util.DensityUtil;
import com.alsania.base.common.utils.ToastUtils;
import com.alsania.base.common.view.MyProgressDialog;
import com.alsania.base.http.ApiError;
import com.alsania.base.http.HttpClient;
import com.alsania.base.http.ResponseCallback;
import com.alsania.base.analytics.ActivityTracker;

import java.util.HashMap;
import java.util.Map;

/**
 * 我的VIP页面
 *
 */

public class VipInfoActivity extends BaseActivity {

    private PageTipsView tipsView;
    private EasyRecyclerView recyclerView;
    private VipInfoAdapter adapter;

    /**
     * Added as a header despite its name. It stays null until loadVipInfo succeeds, which is why
     * every refresh checks it first.
     */
    private PointsFooter pointsFooter;// 卡币余额
    /**
     * Set by a click or by the first plan the server flags. purchaseVip compares its discount
     * price with the user's points.
     */
    private VipInfoEntity selectedVipInfo;// 当前选中的vip套餐数据
    private ConfirmFooter confirmFooter;

    /**
     * Same single-selection pattern as the payment screen: clear all flags, then mark pos. It
     * keeps the entity itself rather than its id, because the purchase needs its price.
     */
    private void selectItem(int pos) {
        for (VipInfoEntity payEntity : adapter.getAllData()) {
            payEntity.setSelect(false);
        }
        selectedVipInfo = adapter.getItem(pos);
        adapter.getItem(pos).setSelect(true);
        adapter.notifyDataSetChanged();
    }

    /**
     * Pulls the user from the server after a top-up and redraws the balance header. Errors only
     * show a toast and leave the old balance visible.
     */
    private void observeAccount() {
        AccountManager.refreshUser(VipInfoActivity.this, new AccountCallback() {
            @Override
            public void onSuccess(MyUser data) {
                if (isFinishing()) return;

                if (pointsFooter != null) {
                    pointsFooter.refresh();
                }
            }

            @Override
            public void onError(ApiError error) {
                if (isFinishing()) return;

                if (error != null) {
                    ToastUtils.show(VipInfoActivity.this, error.getMessage());
                }
            }
        });
    }

    private void initViews() {
        initToolbar();
        initList();
    }

    private void initToolbar() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.vip_info_layout_toolbar);
        toolbar.setTitle("开通VIP会员");
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void initList() {
        recyclerView = (EasyRecyclerView) findViewById(R.id.vip_info_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(new SpaceDecoration(DensityUtil.dp2px(this, 1.0F)));
        adapter = new VipInfoAdapter(this);
        recyclerView.setAdapterWithProgress(adapter);

        adapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                selectItem(position);
            }
        });

        tipsView = (PageTipsView) findViewById(R.id.vip_info_layout_tips);
        tipsView.setOnRetryClickListener(new PageTipsView.OnRetryClickListener() {
            @Override
            public void onRetryClick() {
                loadVipInfo();
            }
        });
    }

    /**
     * Without a logged-in user no request is sent; the error view with retry is shown instead.
     * Otherwise the user's object id is added to the URL as a path segment.
     */
    private void loadVipInfo() {
        tipsView.showLoading();

        MyUser currentUser = AccountManager.getCurrentUser(this);
        if (currentUser == null) {
            ToastUtils.show(this, "请先登录~");
            tipsView.showError();
            return;
        }

        HttpClient.request(ApiUrls.myVipInfoUrl + "/" + currentUser.getObjectId(),
                null,
                null,
                new ResponseCallback<MyVipInfoEntity>() {
                    @Override
                    public void onSuccess(MyVipInfoEntity data) {
                        if (isFinishing()) return;

                        // Any missing part counts as a failure, so a response that has the user
                        // but no plan list shows the error view.
                        if (data == null || data.getUser() == null || data.getVipInfos() == null) {
                            tipsView.showError();
                            return;
                        }

                        AccountManager.saveUser(VipInfoActivity.this, data.getUser());//更新用户数据

                        recyclerView.setVisibility(View.VISIBLE);
                        tipsView.hideTips();

                        adapter.setData(data.getVipInfos());

                        pointsFooter = new PointsFooter();
                        pointsFooter.setClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                ActivityTracker.trackEvent(VipInfoActivity.this, "id_open_vip_buy_points");
                                PayActivity.start(VipInfoActivity.this);
                            }
                        });
                        adapter.addHeader(pointsFooter);

                        confirmFooter = new ConfirmFooter();
                        confirmFooter.setClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                purchaseVip();
                            }
                        });
                        adapter.addFooter(confirmFooter);

                        adapter.notifyDataSetChanged();

                        // Unlike the payment screen, the first flagged plan wins. For example,
                        // flags on plans 2 and 4 preselect plan 2.
                        for (VipInfoEntity vipInfoEntity : data.getVipInfos()) {
                            if (vipInfoEntity.isSelect()) {
                                selectedVipInfo = vipInfoEntity;
                                break;
                            }
                        }
                    }

                    @Override
                    public void onError(ApiError error) {
                        if (isFinishing()) return;

                        if (error != null) {
                            ToastUtils.show(VipInfoActivity.this.getApplicationContext(), error.getMessage());
                        }
                        tipsView.showError();
                    }
                });
    }

    /**
     * 开通VIP
     */
    private void purchaseVip() {
        // The confirm click is tracked before any check, so it is counted even when validation
        // stops the purchase.
        ActivityTracker.trackEvent(this, "id_open_vip_confirm");

        MyUser currentUser = AccountManager.getCurrentUser(this);

        if (selectedVipInfo == null) {
            ToastUtils.show(VipInfoActivity.this, "请先选择VIP会员套餐~");
            return;
        }

        // Points and the discount price are both ints here. For example, 80 points against a price
        // of 100 stops with the top-up toast, while exactly 100 points passes.
        if (currentUser.getPoints() < selectedVipInfo.getDiscPrice()) {
            ToastUtils.show(VipInfoActivity.this, "你的卡币余额不足，请先充值~");
            return;
        }


        final MyProgressDialog progressDialog = new MyProgressDialog(this);
        progressDialog.setCancelable(false);

        // The message is chosen from the VIP state before the request, so an existing member sees
        // the renewal text.
        if (AccountManager.isVip(VipInfoActivity.this)) {
            progressDialog.setMessage("正在续费，请稍候...");
        } else {
            progressDialog.setMessage("正在开通，请稍候...");
        }
        progressDialog.show();


        // The session token is sent as a bearer Authorization header, and the user id is sent both
        // in the path and in the body.
        Map<String, String> headers = new HashMap<>();
        headers.put("Authorization", "Bearer " + currentUser.getSessionToken());

        Map<String, String> params = new HashMap<>();
        params.put("userId", currentUser.getObjectId());
        params.put("vipInfoId", selectedVipInfo.getObjectId());

        HttpClient.request(ApiUrls.buyVipUrl + "/" + currentUser.getObjectId(),
                headers,
                params,
                new ResponseCallback<MyUser>() {
                    @Override
                    public void onSuccess(MyUser data) {
                        progressDialog.dismiss();

                        if (data == null) {
                            ActivityTracker.trackEvent(VipInfoActivity.this, "id_open_vip_fail");
                            ToastUtils.show(VipInfoActivity.this, "开通VIP会员出错了，请重试~");
                        } else {
                            ActivityTracker.trackEvent(VipInfoActivity.this, "id_open_vip_success");

                            // This check runs before saveUser below stores the returned user.
                            if (AccountManager.isVip(VipInfoActivity.this)) {
                                ToastUtils.show(VipInfoActivity.this, "VIP会员续费成功了~");
                            } else {
                                ToastUtils.show(VipInfoActivity.this, "VIP会员开通成功了~");
                            }

                            // 相当于更新了积分数据
                            AccountManager.saveUser(VipInfoActivity.this, data);

                            // The footers are null only if the list never loaded. Each one is
                            // refreshed after the save so it can read the new user.
                            if (pointsFooter != null) {
                                pointsFooter.refresh();
                            }
                            if (confirmFooter != null) {
                                confirmFooter.refresh();
                            }
                        }
                    }

                    @Override
                    public void onError(ApiError error) {
                        progressDialog.dismiss();
                        ActivityTracker.trackEvent(VipInfoActivity.this, "id_open_vip_fail");

                        if (error != null) {
                            ToastUtils.show(VipInfoActivity.this, error.getMessage());
                        }
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // requestCode is not checked, and only RESULT_OK triggers a refresh. Leaving PayActivity
        // with back returns RESULT_CANCELED and changes nothing.
        if (resultCode == RESULT_OK) {
            observeAccount();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vip_info);
        initViews();

        // initViews must run first, since loadVipInfo writes to tipsView immediately.
        loadVipInfo();
    }

}
