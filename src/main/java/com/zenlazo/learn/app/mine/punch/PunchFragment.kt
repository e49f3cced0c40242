/*
 * Runs the punch-in screen, which shows a header with punch days and duration, a calendar marking
 * punch dates, a one-time rating prompt and share buttons. Data flows in a chain: an emission of
 * the activity-shared word data starts a punch-info load; a successful result fills the header, is
 * cached in the view model and asks for the calendar's current month; punch list emissions mark
 * calendar days. Pull-to-refresh restarts the chain by reloading the word data. Sharing needs the
 * cached punch info, so it only works after one successful load.
 */
package com.zenlazo.learn.app.mine.punch

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.activityViewModels
import ui.base.BannerFragment
import app.util2.CommonUtils
import viewext.setOnClick
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.zenlazo.learn.R
import com.zenlazo.learn.app.common.ext.setNavigationClickListener
import com.zenlazo.learn.app.common.ext.showFragmentToast
import com.zenlazo.learn.app.common.share.ShareHelper
import com.zenlazo.learn.app.word.WordViewModel
import com.zenlazo.learn.common.ext.parseState
import com.zenlazo.learn.common.ext.putBoolean
import com.zenlazo.learn.common.ext.sp
import com.zenlazo.learn.common.ext.util.LogUtil
import com.zenlazo.learn.databinding.FragmentPunchBinding
import com.umeng.socialize.bean.SHARE_MEDIA
import viewext.themeColor
import navigation.nav

class PunchFragment : BannerFragment<PunchInfoViewModel, FragmentPunchBinding>() {

    // 与主窗口共用同一个viewModel
    private val wordViewModel by activityViewModels<WordViewModel>()
    /**
     * Used as the app name in the rating dialog and in every share title and description.
     */
    val appName = "语言乐园"

    override fun createObserver() {
        // Every emission, failed or not, shows the spinner and reloads punch info; today's counts
        // are copied only on a non-empty success, so a failure keeps the earlier counts.
        wordViewModel.tupleLiveData.observe(viewLifecycleOwner) {
            LogUtil.logD("打卡页得到单词刷新数据")
            if(it.isSuccess && !it.isEmpty) {
                viewModel.todayRecitedNum = it.todayRecitedNum
                viewModel.todayReviewedNum = it.todayReviewedNum
            }
            binding.punchLayoutRefresh.isRefreshing = true
            viewModel.loadPunchInfo()
        }

        // Each punch date becomes a scheme keyed by its calendar item's string form, so a date
        // seen twice overwrites its entry; the map lives in the view model and is not cleared
        // here.
        viewModel.punchList.observe(viewLifecycleOwner) {
            LogUtil.logD("PunchFragment 收到消息")
            if(it.isNotEmpty()) {
                val colorId = context!!.themeColor(R.attr.colorPrimary)
                it.forEach { punchBean ->
                    viewModel.schemeMap[CommonUtils.toCalendarItem(colorId, punchBean.punchTime).toString()] =
                        CommonUtils.toCalendarItem(colorId, punchBean.punchTime)
                }
                binding.punchViewCalendar.setSchemeDate(viewModel.schemeMap)
            }

            // This check runs on every punch list emission, even an empty one.
            val isRate = sp("shared_file_config_all_2").getBoolean("key_app_rate", false)
            if (!isRate) {
                // The flag is written before the dialog is built, so the prompt appears once; if
                // context is null, nothing is written and a later emission tries again.
                context?.let { context ->
                    sp("shared_file_config_all_2").putBoolean("key_app_rate", true)
                    MaterialAlertDialogBuilder(context)
                        .setTitle("今日学习计划已完成")
                        .setCancelable(false)
                        .setMessage(StringBuilder().append(appName).append("APP好用吗？如果好用，给个五星好评，可以鼓励我们做得更好哦。").toString())
                        .setPositiveButton(
                            "五星鼓励"
                        ) { _, _ ->
                            val uri: Uri = Uri.parse("market://details?id=" + context.packageName)
                            // Without an app store to handle the market URI, starting the activity
                            // throws, and the user gets a toast.
                            try {
                                val goToMarket = Intent(Intent.ACTION_VIEW, uri)
                                goToMarket.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                context.startActivity(goToMarket)
                            } catch (e: Exception) {
                                showFragmentToast("您的手机没有安装Android应用市场")
                                e.printStackTrace()
                            }
                        }
                        .setNegativeButton(
                            "不再提示"
                        ) { _, _ -> }.show()
                }
            }
        }

        // 渲染返回的顶端数据
        viewModel.punchInfoResult.observe(viewLifecycleOwner) { uiState ->
            binding.punchLayoutRefresh.isRefreshing = false
            // The spinner is stopped before parsing, so it clears on both success and error.
            parseState(uiState, {
                // Cached for shareProgress; it stays null until the first successful load.
                viewModel.punchInfo = it

                val days = it.punchDays
                val duration = it.punchDuration
                binding.punchTxtPunchDays.text = "$days"
                binding.punchTxtPunchDuration.text = "$duration"

                // 刷新日历
                this.viewModel.loadMonth(
                    binding.punchViewCalendar.curYear,
                    binding.punchViewCalendar.curMonth
                )

            }, {
                showFragmentToast(it.errorMsg)
            })
        }

    }

    /**
     * Sets up back navigation, the month title, pull-to-refresh and the five share buttons.
     */
    override fun initView(savedInstanceState: Bundle?) {

        // Tied to this fragment's lifecycle, so back goes to the main screen only while this screen
        // is shown.
        requireActivity().onBackPressedDispatcher.addCallback(
            this,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    // Passing false keeps mainFragment itself on the stack and removes only what
                    // lies above it.
                    this@PunchFragment.nav()
                        .popBackStack(R.id.mainFragment,false)
                }
            })

        binding.punchLayoutToolbar.setNavigationClickListener {
            nav()
                .popBackStack(R.id.mainFragment,false)
        }

        // 月度
        val monthOrder = binding.punchViewCalendar.curYear
        // Built once here from the calendar's current month name and year, separated by a space.
        val title =
            CommonUtils.typeName(binding.punchViewCalendar.curMonth) + " " + monthOrder
        binding.punchTxtMonth.text = title

        // 刷新
        binding.punchLayoutRefresh.setOnRefreshListener { refresh() }

        // 分享栏
        binding.punchTxtImgFriendShare.setOnClick {
            shareProgress(SHARE_MEDIA.WEIXIN_CIRCLE)
        }
        binding.punchTxtImgWxShare.setOnClick {
            shareProgress(SHARE_MEDIA.WEIXIN)
        }
        binding.punchTxtImgSinaShare.setOnClick {
            shareProgress(SHARE_MEDIA.SINA)
        }
        binding.punchTxtImgQqShare.setOnClick {
            shareProgress(SHARE_MEDIA.QQ)
        }
        binding.punchTxtImgQzoneShare.setOnClick {
            shareProgress(SHARE_MEDIA.QZONE)
        }
    }

    // 分享进度
    private fun shareProgress(media: SHARE_MEDIA) {
        // With no cached punch info, nothing is shared and the user is told to pull down to
        // refresh.
        viewModel.punchInfo?.let {
            val punchDays = it.punchDays
            val newWordNum = it.newWordNum
            val title = StringBuilder().append(appName).append("-超好用的学习韩语APP").toString()
            val description = StringBuilder("我在")
                .append(title)
                .append("APP上背单词坚持了")
                .append(punchDays)
                .append("天，今天学习了")
                .append(newWordNum)
                .append("个单词")
                .toString()

            var shareTitle: String = appName
            var shareDescription: String = description

            // By default the title is the app name and the description is the full sentence.
            // Moments moves that sentence into the title, Sina adds a mention tag and uses the
            // longer title, and QQ and QZone keep the app name but shorten the text. Every other
            // platform, WeChat included, uses the longer title. With 5 days and 20 words, QQ gets
            // "我已坚持背单词5天，今天背了20个单词".
            when (media) {
                SHARE_MEDIA.WEIXIN_CIRCLE -> {
                    shareTitle = description
                }
                SHARE_MEDIA.SINA -> {
                    shareDescription = description + "@语言乐园APP"
                    shareTitle = title
                }
                SHARE_MEDIA.QQ, SHARE_MEDIA.QZONE -> {
                    shareDescription = StringBuilder("我已坚持背单词").append(punchDays)
                        .append("天，今天背了")
                        .append(newWordNum)
                        .append("个单词")
                        .toString()
                }
                else -> {
                    shareTitle = title
                }
            }

            ShareHelper.shareWebPage(requireActivity(), shareTitle, shareDescription, media)
        } ?: run {
            showFragmentToast("数据获取失败，请先下拉刷新数据")
        }
    }

    /**
     * Refresh reloads only the word data; the tupleLiveData observer then reloads punch info when
     * that data arrives.
     */
    override fun refresh() {
        wordViewModel.load()
    }


}
