/*
 * Builds the settings screen by wiring each row of the binding inside initView. Boolean options
 * share one pattern: the checkbox starts from a shared-preferences key, and tapping its row
 * toggles the box and writes the new state back under the same key. Other rows open bottom sheets,
 * navigate to other destinations or load fixed web pages. The version label comes from the package
 * manager. The update row sets fields on the shared UpdateManager object before starting a check.
 */
package com.zenlazo.learn.app.mine

import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.os.Bundle
import androidx.navigation.fragment.findNavController
import ui.base.BannerFragment
import viewext.setOnClick
import com.zenlazo.learn.R
import com.zenlazo.learn.app.common.ext.navToUrlPage
import com.zenlazo.learn.app.common.network.serverUrl
import com.zenlazo.learn.app.common.ext.setNavigationClickListener
import com.zenlazo.learn.app.dict.setting.DictSettingSheet
import com.zenlazo.learn.app.word.setting.ReviewRatioSettingSheet
import com.zenlazo.learn.app.word.setting.WordReviewTypeSettingSheet
import com.zenlazo.learn.common.base.appContext
import com.zenlazo.learn.common.base.viewmodel.BaseViewModel
import com.zenlazo.learn.common.ext.putBoolean
import com.zenlazo.learn.common.ext.sp
import com.zenlazo.learn.common.update.UpdateManager
import com.zenlazo.learn.databinding.FragmentSettingBinding
import navigation.nav
import navigation.navigateAction
import app.update.FeatureFlags

class SettingFragment: BannerFragment<BaseViewModel, FragmentSettingBinding>() {

    override fun initView() {
        // The toolbar back arrow pops this destination off the navigation stack.
        mBinding.settingToolbar.setNavigationClickListener { nav().navigateUp() }

        //是否随机展示单词
        val isShuffled = mBinding.sp().getBoolean("key_recite_shuffled", false)
        // Shuffle defaults to off when the key has never been written, while the voice and memory
        // options below default to on.
        mBinding.settingCheckboxReciteShuffled.isChecked = isShuffled
        mBinding.settingLayoutReciteShuffled.setOnClick {
            // The box is toggled before saving so the stored value is the new state; swapping
            // these two lines would persist the previous one.
            mBinding.settingCheckboxReciteShuffled.toggle()
            mBinding.sp().putBoolean("key_recite_shuffled", mBinding.settingCheckboxReciteShuffled.isChecked)
        }

        //是否自动播放
        val isPlay = mBinding.sp().getBoolean("key_voice_auto_play_2", true)
        mBinding.settingCheckboxAutoPlay.isChecked = isPlay
        mBinding.settingLayoutAutoPlay.setOnClick {
            mBinding.settingCheckboxAutoPlay.toggle()
            mBinding.sp().putBoolean("key_voice_auto_play_2", mBinding.settingCheckboxAutoPlay.isChecked)
        }

        //是否自动播放例句
        val isExamPlay = mBinding.sp().getBoolean("key_example_voice_auto_play", true)
        mBinding.settingCheckboxExampleAutoPlay.isChecked = isExamPlay
        mBinding.settingLayoutExampleAutoPlay.setOnClick {
            mBinding.settingCheckboxExampleAutoPlay.toggle()
            mBinding.sp().putBoolean("key_example_voice_auto_play", mBinding.settingCheckboxExampleAutoPlay.isChecked)
        }

        //考试词类型
        mBinding.settingLayoutWordReviewType.setOnClick { WordReviewTypeSettingSheet(requireContext()).show() }

        //考试例句
        mBinding.settingLayoutExample.setOnClick { DictSettingSheet(requireContext()).show() }

        //复习比例
        mBinding.settingLayoutReviewRatio.setOnClick { ReviewRatioSettingSheet(requireContext()).show() }

        //记忆度复习
        mBinding.settingCheckboxMemoryReview.isChecked = mBinding.sp().getBoolean("key_memory_review", true)
        // Memory review and memory-stay follow the same toggle-then-save pattern, and both default
        // to on.
        mBinding.settingLayoutMemoryReview.setOnClick {
            mBinding.settingCheckboxMemoryReview.toggle()
            mBinding.sp().putBoolean("key_memory_review", mBinding.settingCheckboxMemoryReview.isChecked)
        }

        //记忆度加一维持
        mBinding.settingCheckboxMemoryStay.isChecked = mBinding.sp().getBoolean("key_memory_stay", true)
        mBinding.settingLayoutMemoryStay.setOnClick {
            mBinding.settingCheckboxMemoryStay.toggle()
            mBinding.sp().putBoolean("key_memory_stay", mBinding.settingCheckboxMemoryStay.isChecked )
        }

        // The background row opens the notification settings destination through its navigation
        // action.
        mBinding.settingLayoutBackground.setOnClick { findNavController().navigateAction(R.id.action_mine_setting_to_mine_setting_notification) }

        //用户协议
        mBinding.settingLayoutUserAgreement.setOnClick { navToUrlPage("https://www.learning-app.example/user_agreement.html") }

        //隐私政策
        mBinding.settingLayoutPrivacy.setOnClick { navToUrlPage("https://www.learning-app.example/privacy_agreement.html") }

        //信息列表
        mBinding.settingLayoutInfoList.setOnClick { navToUrlPage("https://www.learning-app.example/info_list.html") }

        //SDK 目录
        mBinding.settingLayoutSdkList.setOnClick { navToUrlPage("https://www.learning-app.example/sdk_list.html") }

        //应用权限列表
        mBinding.settingLayoutPermissionList.setOnClick { navToUrlPage("https://www.learning-app.example/permission_list.html") }

        //当前版本
        val version = try {
            // A missing package leaves packageInfo null, and that case, a null versionName or any
            // other exception all fall back to 1.0.0.
            val packageManager = appContext().packageManager
            var packageInfo: PackageInfo? = null
            try {
                packageInfo = packageManager.getPackageInfo(appContext().packageName, 0)
            } catch (e: PackageManager.NameNotFoundException) {

            }
            packageInfo?.versionName ?: "1.0.0"
        } catch (e: Exception) {
            "1.0.0"
        }
        mBinding.settingTxtVersion.text = "当前版本 $version"

        mBinding.settingLayoutUpdate.setOnClick {
            val context = requireContext()
            // The prompt flag and the enabled switch are reset first; isEnabled is then copied
            // into isWifiOnly, so this manual check is never limited to Wi-Fi.
            FeatureFlags.updatePrompted = false
            UpdateManager.isEnabled = false
            val channel = try {
                // The channel is read from manifest meta-data. With no meta-data bundle it is
                // empty, and with a bundle lacking UMENG_CHANNEL the null value becomes the text
                // null through toString.
                val ai: ApplicationInfo = appContext().packageManager.getApplicationInfo(appContext().packageName, PackageManager.GET_META_DATA)
                ai.metaData?.let { it.get("UMENG_CHANNEL").toString() } ?: ""
            } catch (e: PackageManager.NameNotFoundException) {
                e.printStackTrace()
                ""
            }
            // baseUrl
            UpdateManager.baseUrl = serverUrl("https://www.learning-app.example/v1/kr/update")
            // The UpdateManager fields are assigned before the Builder is created and checkUpdate
            // runs.
            UpdateManager.channel = channel
            val builder = UpdateManager.Builder(context)
            builder.isWifiOnly = UpdateManager.isEnabled
            builder.isSilent = true
            builder.checkUpdate()
        }

        //关于
        mBinding.settingLayoutAbout.setOnClick { nav().navigateAction(R.id.web_fragment_mine) }

        //清空缓存
        mBinding.settingLayoutClearCache.setOnClick {
            // Cache clearing is handled on its own destination, not in this fragment.
            findNavController().navigateAction(R.id.clear_cache_fragment)
        }
    }

}
