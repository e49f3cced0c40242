/*
 * The about screen. It wires the toolbar back button to navigate up and shows the installed
 * version name. It opens the privacy and user agreement pages through the in-app URL page. It also
 * shows an underlined registration number that opens the registry site in an external browser when
 * tapped.
 */
package com.zenlazo.learn.app.mine

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.UnderlineSpan
import viewext.setOnClick
import com.zenlazo.learn.app.common.ext.navToUrlPage
import com.zenlazo.learn.app.common.ext.setNavigationClickListener
import com.zenlazo.learn.app.common.ext.showToast
import com.zenlazo.learn.common.base.appContext
import com.zenlazo.learn.common.base.viewmodel.BaseViewModel
import com.zenlazo.learn.databinding.FragmentAboutBinding
import navigation.nav
import ui.base.BannerFragment

class AboutFragment : BannerFragment<BaseViewModel, FragmentAboutBinding>() {

    override fun initData(savedInstanceState: Bundle?) {
        // _binding is force-unwrapped, so this must only run while the view binding exists.
        with(_binding!!) {
            aboutLayoutToolbar.setNavigationClickListener {
                nav().navigateUp()
            }
            // If the package lookup throws or versionName is null, the label shows "1.0.0"
            // instead.
            aboutTxtVersion.text = "当前版本 ${
                try {
                    appContext().packageManager.getPackageInfo(appContext().packageName, 0).versionName ?: "1.0.0"
                } catch (e: Exception) {
                    "1.0.0"
                }
            }"
            aboutBtnPrivacy.setOnClick {
                navToUrlPage("https://app.example/privacy_agreement.html")
            }
            aboutBtnUserAgreement.setOnClick {
                navToUrlPage("https://app.example/user_agreement.html")
            }
            aboutTxtBeian.text = "粤ICP备16017265号-3A"
            // The range runs from 0 to text.length, and last is that length, so for text of length
            // n the span covers characters 0 to n, which is the whole string.
            val underlineRange = 0..aboutTxtBeian.text.length
            val underlined = SpannableString(aboutTxtBeian.text)
            underlined.setSpan(UnderlineSpan(), 0, underlineRange.last, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            aboutTxtBeian.text = underlined
            aboutTxtBeian.setOnClick {
                val context = requireContext()
                val intent = Intent()
                intent.action = Intent.ACTION_VIEW
                intent.data = Uri.parse("https://beian.miit.gov.cn/")
                // Only open a chooser when some browser can handle the link.
                if (intent.resolveActivity(context.packageManager) != null) {
                    // The chooser asks the user to pick a browser rather than opening one
                    // directly.
                    context.startActivity(Intent.createChooser(intent, "请选择浏览器"))
                } else {
                    showToast("请先下载浏览器哦")
                }
            }
        }
    }
}
