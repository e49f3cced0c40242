/*
 * Shows a list of VIP plans fetched from the server, lets the user pick one plan and a payment
 * channel, then creates an order and hands its payload to the Alipay or WeChat SDK. The chosen
 * plan lives in payInfoId and the channel in payType. The list item click and the footer listener
 * write them, and createOrder reads them. purchase must pass its login and selection checks before
 * the progress dialog opens and createOrder runs. Results from Alipay and WeChat both end in
 * onPaySuccess or onPayFailed, and a success closes the screen with RESULT_OK so the launching
 * activity can refresh the account.
 */
package com.selverel.cookbook.module.pay;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.appcompat.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import com.alipay.sdk.app.PayTask;
import com.selverel.cookbook.common.utils.view.PageTipsView;
import com.selverel.cookbook.module.api.ApiUrls;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.jude.easyrecyclerview.decoration.SpaceDecoration;
import com.kakakorea.word.R;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.alsania.base.BaseActivity;
import com.alsania.base.account.AccountManager;
import com.alsania.base.account.common.MyUser;
import com.alsania.base.common.util.DensityUtil;
import com.alsania.base.common.utils.ToastUtils;
import com.alsania.base.common.view.MyProgressDialog;
import com.alsania.base.web.WebPageOpener;
import com.alsania.base.http.ApiError;
import com.alsania.base.http.HttpClient;
import com.alsania.base.http.ListCallback;
import com.alsania.base.http.ResponseCallback;
import com.alsania.base.analytics.ActivityTracker;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 开通VIP会员页
 *
 */

public class PayActivity extends BaseActivity {

    /**
     * Covers the list with loading and error states, and its retry click reloads the plan list.
     */
    private PageTipsView tipsView;

    private EasyRecyclerView recyclerView;
    private PayAdapter adapter;

    private int pageNo = 1;

    /**
     * Object id of the chosen plan. It stays empty until a plan is clicked or the server marks one
     * as selected, and purchase refuses to go on while it is empty.
     */
    private String payInfoId;// 选择的ID

    /**
     * Channel code reported by the footer: 0 routes the order to Alipay and 1 to WeChat. It starts
     * at 0, so Alipay is used if the footer never reports a change.
     */
    private int payType;

    /**
     * A new dialog is created for each purchase and cancelled in both order callbacks, so
     * createOrder relies on purchase having assigned it first.
     */
    private MyProgressDialog progressDialog;

    /**
     * Clears the flag on every entity before setting the clicked one, so at most one plan shows as
     * selected. pos goes straight to getItem; clicking a plan copies that entity's id into
     * payInfoId and redraws the whole list.
     */
    private void selectItem(int pos){
        for (PayEntity payEntity : adapter.getAllData()) {
            payEntity.setSelect(false);
        }
        payInfoId = adapter.getItem(pos).getObjectId();
        adapter.getItem(pos).setSelect(true);
        adapter.notifyDataSetChanged();

    }

    /**
     * Starts with request code 0, so the caller's onActivityResult receives the RESULT_OK that is
     * set after a successful payment.
     */
    public static void start(Activity activity) {
        Intent intent = new Intent(activity, PayActivity.class);
        activity.startActivityForResult(intent, 0);
    }

    /**
     * Runs the blocking payV2 call on an io thread and delivers a single boolean to the main
     * thread, which then takes the success or failure path.
     */
    private void payByAlipay(final String orderInfo){
        Observable.create(new Observable.OnSubscribe<Boolean>() {
            @Override
            public void call(Subscriber<? super Boolean> subscriber) {
                PayTask alipay = new PayTask(PayActivity.this);
                Map<String, String> result = alipay.payV2(orderInfo, true);

                PayResult payResult = new PayResult(result);
                // Only a result status equal to this literal counts as paid. Any other status,
                // including null, is treated as a failure.
                boolean resultInfo = TextUtils.equals(payResult.getResultStatus(), "9000");

                subscriber.onNext(resultInfo);
                subscriber.onCompleted();
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Boolean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // An exception thrown inside the payment call lands here, so neither
                        // onPaySuccess nor onPayFailed runs.
                        ToastUtils.show(PayActivity.this, "出了点意外，请稍后试试~");
                    }

                    @Override
                    public void onNext(Boolean aBoolean) {
                        if(!aBoolean){
                            onPayFailed();
                        }else {
                            onPaySuccess();
                        }
                    }
                });
    }


    /**
     * The listener is registered before the request is sent because the WeChat outcome arrives
     * later through PayResultHolder, not as a return value.
     */
    private void payByWechat(String payJson) {
        PayResultHolder.getInstance().setListener(new PayResultHolder.PayResultListener(){
            @Override
            public void onSuccess() {
               onPaySuccess();
            }

            @Override
            public void onFailure() {
                onPayFailed();
            }
        });


        try {
            // Each PayReq field is read from the key of the same name in the order payload. A
            // missing key throws JSONException, which is only logged, so no request is sent and no
            // toast appears.
            JSONObject object = new JSONObject(payJson);
            IWXAPI wxApi = WXAPIFactory.createWXAPI(PayActivity.this, null);
            wxApi.registerApp("YOUR_WECHAT_APP_ID");

            PayReq request = new PayReq();
            request.appId = object.getString("appid");
            request.partnerId = object.getString("partnerid");
            request.prepayId = object.getString("prepayid");
            request.packageValue = object.getString("package");
            request.nonceStr = object.getString("noncestr");
            request.timeStamp = object.getString("timestamp");
            request.sign = object.getString("sign");
            wxApi.sendReq(request);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    private void initViews() {
        initToolbar();
        initList();
    }

    private void initToolbar() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.pay_layout_toolbar);
        toolbar.setTitle("开通VIP会员");
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void initList() {
        recyclerView = (EasyRecyclerView) findViewById(R.id.pay_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(new SpaceDecoration(DensityUtil.dp2px(this, 1.0F)));
        adapter = new PayAdapter(this);
        recyclerView.setAdapterWithProgress(adapter);

        tipsView = (PageTipsView) findViewById(R.id.pay_layout_tips);
        tipsView.setOnRetryClickListener(new PageTipsView.OnRetryClickListener() {
            @Override
            public void onRetryClick() {
                loadPayList();
            }
        });

        adapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                selectItem(position);
            }
        });

        // The header and footer sit outside the data list, so setData in loadPayList replaces only
        // the plans between them.
        adapter.addHeader(new PayHeader());
        PayFooter payFooter = new PayFooter();
        // The footer is the only source of the purchase click and of payType changes.
        payFooter.setListener(new PayFooter.Listener() {
            @Override
            public void onPurchaseClick() {
                purchase();
            }

            @Override
            public void onPayTypeChanged(int type) {
                payType = type;
            }

            @Override
            public void onProtocolClick() {
                openProtocol();
            }
        });
        adapter.addFooter(payFooter);
    }

    private void openProtocol(){
        WebPageOpener.open(this, ApiUrls.vipProtocolUrl);
    }

    /**
     * Needs a logged-in user and a chosen plan. If either is missing, a toast is shown and the
     * method returns before any dialog is created, and the login branch also starts the login
     * flow.
     */
    private void purchase(){
        if(!AccountManager.isLoggedIn(this)) {
            ToastUtils.show(this, "请登录后再开通VIP会员~");
            AccountManager.login(this);
            return;
        }

        if(TextUtils.isEmpty(payInfoId)){
            ToastUtils.show(this, "请先选择VIP会员套餐");
            return;
        }

        // The dialog cannot be cancelled, so the user cannot start a second order while this one
        // is pending. Both createOrder callbacks cancel it.
        progressDialog = new MyProgressDialog(this);
        progressDialog.setCancelable(false);
        progressDialog.setMessage("正在加载中...");
        progressDialog.show();

        createOrder();
    }

    /**
     * Sends the user id, the chosen plan id and the channel code to the order endpoint. The info
     * string in the reply goes to the SDK chosen by payType, which is read again when the reply
     * arrives.
     */
    private void createOrder(){
        Map<String, String> params = new HashMap<>();
        params.put("payType", String.valueOf(payType));
        ActivityTracker.trackEventWithParams(this, "id_buy_confirm", params);

        // purchase has already confirmed the login, and this lookup depends on that.
        MyUser currentUser = AccountManager.getCurrentUser(this);
        Map<String,String> bodyParams = new HashMap<>();
        bodyParams.put("userId", currentUser.getObjectId());
        bodyParams.put("payInfoId", payInfoId);
        bodyParams.put("payType", String.valueOf(payType));

        HttpClient.request(ApiUrls.payOrderUrl,
                null,
                bodyParams,
                new ResponseCallback<PayResponseEntity>(){
                    @Override
                    public void onSuccess(PayResponseEntity data) {
                        progressDialog.cancel();

                        // A null body closes the dialog without any toast.
                        if(data != null){
                            if(payType == 0){
                                payByAlipay(data.getInfo());
                            } else if(payType == 1) {
                                payByWechat(data.getInfo());
                            } else if(payType == 2) {

                            } else {
                                // Any channel code not handled above ends here.
                                ToastUtils.show(PayActivity.this, "出了点意外，请稍后试试~");
                            }
                        }
                    }

                    @Override
                    public void onError(ApiError error) {
                        progressDialog.cancel();

                        if(error != null){
                            ToastUtils.show(PayActivity.this, error.getMessage());
                        }else {
                            ToastUtils.show(PayActivity.this, "出了点意外，请稍后试试~");
                        }
                    }
                });
    }


    /**
     * Tracks the purchase and refreshes the cached user in the background with no callback. The
     * screen then stays open behind a dialog that cannot be cancelled until the user acknowledges
     * it.
     */
    private void onPaySuccess(){
        ActivityTracker.trackEvent(PayActivity.this, "id_buy_complete");
        ToastUtils.show(this, "支付成功~");

        AccountManager.refreshUser(getApplicationContext(), null);

        new AlertDialog.Builder(PayActivity.this)
                .setCancelable(false)
                .setTitle("温馨提示")
                .setMessage("VIP会员到账可能存在延迟，如果1小时后还未到账，请在帮助与反馈里提交你的问题，我们会尽快为你处理~")
                .setPositiveButton("我知道了", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // RESULT_OK tells the starting activity, such as VipInfoActivity, to
                        // refresh the account.
                        setResult(RESULT_OK);
                        finish();
                    }
                })
                .show();
    }

    /**
     * Records the failure and keeps the screen open, so the user can retry with the same plan.
     */
    private void onPayFailed(){
        ActivityTracker.trackEvent(PayActivity.this, "id_buy_cancel");
        ToastUtils.show(this, "支付失败了~");
    }

    /**
     * Fetches the plan list. The loop has no break, so the last plan the server flags wins. For
     * example, flags on plans 1 and 3 leave plan 3's id in payInfoId.
     */
    private void loadPayList() {
        tipsView.showLoading();

        HttpClient.request(ApiUrls.payListUrl, null, null, new ListCallback<PayEntity>() {
            @Override
            public void onError(ApiError error) {
                // Callbacks can arrive after finish(), and returning early keeps them from
                // touching the views of a closing screen.
                if (isFinishing()) return;
                tipsView.showError();
            }

            @Override
            public void onSuccess(List<PayEntity> data) {
                if (isFinishing()) return;

                for (PayEntity payEntity : data) {
                    if(payEntity.isSelect()){
                        payInfoId = payEntity.getObjectId();
                    }
                }

                recyclerView.setVisibility(View.VISIBLE);
                tipsView.hideTips();
                adapter.setData(data);
                adapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_pay);
        initViews();
        // initViews must run first because loadPayList uses the tipsView, recyclerView and adapter
        // that it creates.
        loadPayList();
    }

    @Override
    protected void onDestroy() {
        // Clears the listener held by the shared PayResultHolder so it no longer references this
        // activity after it is destroyed.
        PayResultHolder.getInstance().setListener(null);

        super.onDestroy();
    }
}
