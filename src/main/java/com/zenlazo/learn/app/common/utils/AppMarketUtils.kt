package com.zenlazo.learn.app.common.utils

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.text.TextUtils
import com.zenlazo.learn.app.common.ext.showToast
import com.zenlazo.learn.common.base.getAppContext

object AppMarketUtils {

    /**
     * @return 返回应用商店包名，若为空字符串则没有安装应用商店
     */
    @JvmStatic
    fun findMarketPackage(context: Context): String {
        val intent = Intent().apply {
            action = Intent.ACTION_VIEW
            addCategory(Intent.CATEGORY_DEFAULT)
            data = Uri.parse("market://details?id=")
        }
        val resolveInfos = context.packageManager.queryIntentActivities(intent, 0)
        val marketPkgs = arrayListOf<String>()
        for (resolveInfo in resolveInfos) {
            marketPkgs.add(resolveInfo.activityInfo.packageName)
        }
        // Priority follows the order of these branches, not the order the query returns. With both
        // the xiaomi and huawei stores installed, the huawei package wins.
        return when {
            marketPkgs.contains("com.huawei.appmarket") -> {    //华为应用商店
                "com.huawei.appmarket"
            }
            marketPkgs.contains("com.bbk.appstore") -> {    //vivo应用商店
                "com.bbk.appstore"
            }
            marketPkgs.contains("com.hihonor.appmarket") -> { //华为荣耀应用商店
                "com.hihonor.appmarket"
            }
            marketPkgs.contains("com.xiaomi.market") -> {   //小米应用商店
                "com.xiaomi.market"
            }
            marketPkgs.contains("com.oppo.market") -> {
                "com.oppo.market"
            }
            marketPkgs.contains("com.heytap.market") -> {
                "com.heytap.market"
            }
            marketPkgs.contains("com.lenovo.leos.appstore") -> {  //联想应用商店
                "com.lenovo.leos.appstore"
            }
            marketPkgs.contains("zte.com.market") -> {  //中兴应用商店
                "zte.com.market"
            }
            marketPkgs.contains("com.tencent.android.qqdownloader") -> { //腾讯应用商店
                "com.tencent.android.qqdownloader"
            }
            marketPkgs.contains("com.baidu.appsearch") -> { //百度
                "com.baidu.appsearch"
            }
            marketPkgs.contains("com.pp.assistant") -> {   //PP
                "com.pp.assistant"
            }
            marketPkgs.contains("com.wandoujia.phoenix2") -> { // 豌豆荚商店
                "com.wandoujia.phoenix2"
            }
            marketPkgs.contains("com.qihoo.appstore") -> {   //360商店
                "com.qihoo.appstore"
            }
            marketPkgs.contains("com.meizu.mstore") -> {   //魅族商店
                "com.meizu.mstore"
            }
            else -> ""
        }
    }

    /**
     * Builds a market details link for thirdAppPkg. The extra th_name=need_comment parameter is
     * added only for com.bbk.appstore, when isThird is false and the target is this app itself.
     * NEW_TASK lets the call work from a non-Activity context.
     */
    fun openMarketDetail(context: Context, marketPackage: String, thirdAppPkg: String, isThird: Boolean) {
        val appPackageName = thirdAppPkg
        val mPackageName: String = getAppContext().packageName
        val uri = Uri.parse(
            "market://details?id=$appPackageName${
                if (marketPackage == "com.bbk.appstore" && !isThird && appPackageName == mPackageName) "&th_name=need_comment" else ""
            }"
        )
        val intent = Intent(Intent.ACTION_VIEW, uri).apply {
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        context.startActivity(intent)
    }

    /**
     * 应用市场评价
     */
    fun openSelfMarketComment(context: Context, marketPackage: String, isThird: Boolean) {
        openMarketDetail(context, marketPackage, getAppContext().packageName, isThird)
    }

    /**
     * Wraps the view intent in a chooser titled for browsers. When no app can handle the URL, a
     * toast is shown and nothing is started.
     */
    fun openBrowser(context: Context, url: String) {
        val intent = Intent().apply {
            action = Intent.ACTION_VIEW
            data = Uri.parse(url)
        }
        if (intent.resolveActivity(context.packageManager) != null) {
            context.startActivity(Intent.createChooser(intent, "请选择浏览器"))
        } else {
            showToast("请先下载浏览器哦")
        }
    }

    fun rateApp(activity: Activity) {
        val marketPkg = findMarketPackage(activity)
        if(TextUtils.isEmpty(marketPkg)) {
            showToast("你的手机没有安装支持评价的应用市场，暂不支持评价哦")
        }else {
            try {
                when(marketPkg) {
                    "com.oppo.market", "com.heytap.market" -> {
                        val uri = "oaps://mk/developer/comment?pkg=${activity.packageName}"
                        // The heytap package is checked first, and the oppo package only when
                        // heytap is below 84000 or missing (-1). For example, heytap at 83000 and
                        // oppo at 85000 means the oppo comment link is tried. If the chosen
                        // package fails to start, or neither reaches 84000, the detail page is
                        // opened instead, and the other package is not tried.
                        if(if(getVersionCode(activity, "com.heytap.market") >= 84000) !startMarketActivity(activity, "com.heytap.market", Uri.parse(uri))
                            else if(getVersionCode(activity, "com.oppo.market") >= 84000) !startMarketActivity(activity, "com.oppo.market", Uri.parse(uri))
                            else true) {
                            openSelfMarketComment(activity, marketPkg, false)
                        }
                    }
                    else -> openSelfMarketComment(activity, marketPkg, false)
                }
            }catch (e: Exception) {
                showToast("你的手机没有安装支持评价的应用市场，暂不支持评价哦")
            }
        }
    }

    /**
     * Version code of the installed [pkg], or -1 when it is not installed.
     */
    private fun getVersionCode(context: Context, pkg: String): Int =
        try {
            context.packageManager.getPackageInfo(pkg, 0).versionCode
        } catch (e: Exception) {
            -1
        }

    /**
     * Opens [uri] in the market app [pkg]; false when it cannot be started.
     */
    private fun startMarketActivity(context: Context, pkg: String, uri: Uri): Boolean =
        try {
            context.startActivity(Intent(Intent.ACTION_VIEW, uri).setPackage(pkg).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
            true
        } catch (e: Exception) {
            false
        }

}
