/*
 * Loads VIP plans into a list and places a footer below them for choosing Alipay or WeChat,
 * reading the agreement and submitting an order. The footer and item clicks store the pay type in
 * mViewModel.pageSize and the plan in vipType and payInfoId, and submit reads all three. The
 * created order goes to the Alipay SDK or to WeChat's PayReq. An Alipay outcome is posted to
 * appViewModel.payResult, whose success path refreshes user info through accountViewModel. The
 * userInfoResult observer then closes the page. initView must run before payInfoResult delivers,
 * because loadsir and footerLayout are lateinit and are used there.
 */
package com.zenlazo.learn.app.mine.pay

import android.content.res.Resources
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import ui.base.BannerFragment
import viewext.onSingleClick
import com.afollestad.materialdialogs.MaterialDialog
import com.alipay.sdk.app.PayTask
import com.zenlazo.learn.R
import com.zenlazo.learn.app.appViewModel
import com.zenlazo.learn.app.account.common.AccountHelper
import com.zenlazo.learn.app.account.common.AccountViewModel
import com.zenlazo.learn.app.common.ext.navToUrlPage
import com.zenlazo.learn.app.common.ext.runIfLoggedIn
import com.zenlazo.learn.app.common.ext.setNavigationClickListener
import com.zenlazo.learn.app.common.ext.setupRecyclerView
import com.zenlazo.learn.app.common.ext.registerLoadService
import com.zenlazo.learn.app.common.ext.showMessage
import com.zenlazo.learn.app.common.ext.showFragmentToast
import com.zenlazo.learn.app.common.ext.showLoading
import com.zenlazo.learn.app.common.weight.recyclerview.SpaceItemDecoration
import com.zenlazo.learn.common.ext.parseState
import com.zenlazo.learn.common.ext.util.LogUtil
import com.zenlazo.learn.databinding.FooterPayBinding
import com.zenlazo.learn.databinding.FragmentPayBinding
import com.kingja.loadsir.core.LoadService
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import navigation.nav
import org.json.JSONException
import org.json.JSONObject
import com.zenlazo.learn.app.common.ext.appendClickable
import viewext.themeColor

class PayFragment: BannerFragment<PayViewModel, FragmentPayBinding>() {

    val payAdapter: PayAdapter by lazy { PayAdapter() }
    /**
     * Assigned in initView by registerLoadService. It switches the recycler between loading and
     * content states.
     */
    lateinit var loadsir: LoadService<Any>
    val accountViewModel: AccountViewModel by viewModels()
    /**
     * Root of the inflated footer. It is attached to the adapter only after a successful plan
     * load.
     */
    lateinit var footerLayout: LinearLayout
    lateinit var emptyView: View
    /**
     * Dismissed with a null-safe call whenever user info arrives, so a null dialog is skipped.
     */
    var payDialog: MaterialDialog? = null

    override fun createObserver() {
        mViewModel.apply {
            // On success the list is replaced and the footer is set again. On failure only a toast
            // shows and the load state is left as it was.
            payInfoResult.observe(viewLifecycleOwner) { result ->
                if (result.isSuccess) {
                    loadsir.showSuccess()
                    payAdapter.setList(result.listData)
                    payAdapter.setFooterView(footerLayout)
                } else {
                    showFragmentToast(result.errMessage)
                }
            }
            orderInfoResult.observe(viewLifecycleOwner) { result ->
                parseState(result, { orderInfo ->
                    // 0 为支付宝，其余为微信支付
                    if (mViewModel.pageSize == 0) {
                        val info = orderInfo.info
                        // payV2 blocks while the Alipay UI runs, so it runs on the IO dispatcher.
                        // For the same reason results use postValue rather than setValue.
                        lifecycleScope.launch(Dispatchers.IO) {
                            val alipay = PayTask(requireActivity())
                            val payResult: MutableMap<String, String>? = alipay.payV2(info, true)
                            var resultStatus: String? = null
                            var resultInfo: String? = null
                            var memo: String? = null
                            // Only resultStatus affects the outcome. result and memo are gathered
                            // but not read afterwards.
                            payResult?.let {
                                for (key in it.keys) {
                                    when {
                                        TextUtils.equals(key, "resultStatus") -> {
                                            resultStatus = it[key]
                                        }
                                        TextUtils.equals(key, "result") -> {
                                            resultInfo = it[key]
                                        }
                                        TextUtils.equals(key, "memo") -> {
                                            memo = it[key]
                                        }
                                    }
                                }
                            }
                            // Any status other than "9000" posts false. That includes null, which
                            // happens when payResult is null or lacks the key.
                            if (TextUtils.equals(resultStatus, "9000")) {
                                appViewModel.payResult.postValue(true)
                            } else {
                                appViewModel.payResult.postValue(false)
                            }
                        }
                    } else {
                        // Here info must be a JSON string. Any missing key makes getString throw
                        // JSONException, which shows the failure toast instead of sending a
                        // request.
                        val info = orderInfo.info
                        try {
                            val jsonObject = JSONObject(info)
                            val msgApi: IWXAPI = WXAPIFactory.createWXAPI(requireContext(), null)
                            msgApi.registerApp("YOUR_WX_APP_ID")

                            val request = PayReq()
                            request.appId = jsonObject.getString("appid")
                            request.partnerId = jsonObject.getString("partnerid")
                            request.prepayId = jsonObject.getString("prepayid")
                            request.packageValue = jsonObject.getString("package")
                            request.nonceStr = jsonObject.getString("noncestr")
                            request.timeStamp = jsonObject.getString("timestamp")
                            request.sign = jsonObject.getString("sign")
                            // sendReq's boolean return is ignored, so this branch posts nothing to
                            // payResult itself.
                            msgApi.sendReq(request)
                        } catch (e: JSONException) {
                            showFragmentToast("支付失败了")
                        }
                    }
                }, {
                    showFragmentToast(it.errorMsg)
                })
            }
        }

        // On success, user info is reloaded to learn whether VIP is now active. That result
        // arrives in the userInfoResult observer below.
        appViewModel.payResult.observe(viewLifecycleOwner) { success ->
            if (success) {
                accountViewModel.userInfoUpdate()
            } else {
                showFragmentToast("支付失败了")
            }
        }

        accountViewModel.userInfoResult.observe(viewLifecycleOwner) {
            LogUtil.debug("PayFragment loginData 收到消息")
            payDialog?.dismiss()
            parseState(it, {
                LogUtil.debug("UserInfoFragment loginData onSuccess")
                // If user info loads but VIP is not yet set, the same delay notice shows as on
                // load failure. Either way, confirming navigates up.
                if (AccountHelper.isVip()) {
                    showFragmentToast("VIP会员开通成功")
                    nav().navigateUp()
                } else {
                    showMessage("VIP会员开通可能有一定延时，如支付成功1小时后仍未开通VIP会员，请在帮助与反馈中提交反馈。\nTips:在'首页-我的'下拉刷新或在'我的资料'里可查看VIP会员开通状态！","支付成功","我知道了", positiveAction = {
                        nav().navigateUp()
                    })
                }
            },{
                showMessage("VIP会员开通可能有一定延时，如支付成功1小时后仍未开通VIP会员，请在帮助与反馈中提交反馈。\nTips:在'首页-我的'下拉刷新或在'我的资料'里可查看VIP会员开通状态！","支付成功","我知道了", positiveAction = {
                    nav().navigateUp()
                })
            })
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        binding.apply {
            toolbar.setNavigationClickListener {
                // 返回
                nav().navigateUp()
            }

            // 1. 初始化状态
            recycler.apply {
                // This lambda is the retry action: it shows loading again and reloads the plans.
                loadsir = registerLoadService(this) {
                    loadsir.showLoading()
                    mViewModel.getPayInfoData()
                }
                setupRecyclerView(LinearLayoutManager(this@PayFragment.context), payAdapter)
                // Converts 5dp to pixels with rounding from system display metrics. For example,
                // density 3.0 gives 5 × 3.0 + 0.5 = 15.5, truncated to 15.
                addItemDecoration(SpaceItemDecoration((5.0f * Resources.getSystem().displayMetrics.density + 0.5f).toInt(), false))
            }
        }

        // The two options act as a manual radio pair: each click selects one and clears the other.
        // Alipay starts selected.
        FooterPayBinding.inflate(layoutInflater).let { binding ->
            binding.footerPayLayoutAlipay.isSelected = true

            binding.footerPayLayoutAlipay.setOnClickListener {
                binding.footerPayLayoutAlipay.isSelected = true
                binding.footerPayLayoutWx.isSelected = false
                // pageSize is the pay type read at submit and in the orderInfoResult branch.
                mViewModel.pageSize = 0
            }
            binding.footerPayLayoutWx.setOnClickListener {
                binding.footerPayLayoutWx.isSelected = true
                binding.footerPayLayoutAlipay.isSelected= false
                mViewModel.pageSize = 1
            }

            // 2. 初始化Footer等
            binding.footerPayTxtAgreement.apply {
                text = "开通会员即同意"
                // Appends a tappable span in the theme's primary color that opens the agreement
                // page.
                appendClickable("《韩语学习君增值服务协议》", context.themeColor(R.attr.colorPrimary)) {
                    navToUrlPage("https://app.example/service_agreement.html")
                }
            }
            // onSingleClick guards against repeat taps. runIfLoggedIn wraps the order so it
            // proceeds only under a login check, and permanent VIPs stop before any order is
            // built.
            binding.footerPayBtnSubmit.onSingleClick {
                nav().runIfLoggedIn {
                    if (AccountHelper.isPermanentVip()) {
                        showFragmentToast("永久会员无需重复开VIP会员")
                        return@runIfLoggedIn
                    }
                    // All values are strings. vipType and pageSize are converted with toString,
                    // and payInfoId holds whatever the last item click stored.
                    val map = HashMap<String, String>()
                    map["userId"] = AccountHelper.getUserId()
                    map["vipType"] = mViewModel.vipType.toString()
                    map["payType"] = mViewModel.pageSize.toString()
                    map["payInfoId"] = mViewModel.payInfoId
                    mViewModel.createOrderInfo(map)
                }
            }
            footerLayout = binding.root
        }

        emptyView = LayoutInflater.from(context).inflate(R.layout.common_layout_page_empty_no_data, null)

        // Selecting a plan stores its vipType and objectId for the next submit. The whole list is
        // then rebound.
        payAdapter.setOnItemClickListener { _, _, position ->
            // 选中点击的会员套餐
            val item = payAdapter.data[position]
            mViewModel.vipType = item.vipType
            mViewModel.payInfoId = item.objectId
            payAdapter.notifyDataSetChanged()
        }
    }

    /**
     * The loading overlay covers the page only when no plans are shown yet. With data present, the
     * list stays visible while reloading.
     */
    override fun refresh() {
        payAdapter.data.isEmpty().let {
            if (it) loadsir.showLoading()
            mViewModel.getPayInfoData()
        }
    }
}
