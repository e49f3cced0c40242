/*
 * Decides whether the app may start and what the user sees first. An instance brought to the front
 * from an existing task closes at once. Otherwise the package name and the first signing signature
 * must both match fixed values, or a toast is shown and the activity finishes. If the user
 * agreement was accepted earlier, a TargetRunnable is posted after 300 ms. If not, a privacy panel
 * is shown, and tapping agree fades it into the splash layout, stores the acceptance and then
 * posts the same runnable. The back key is swallowed for the whole time.
 */
package com.zenlazo.learn.app.splash

import android.animation.Animator
import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import ui.base.TargetRunnable
import ui.base.ViewModelActivity
import com.daimajia.androidanimations.library.Techniques
import com.daimajia.androidanimations.library.YoYo
import com.zenlazo.learn.R
import com.zenlazo.learn.app.common.ext.showActivityToast
import com.zenlazo.learn.app.web.WebActivity
import com.zenlazo.learn.common.base.app
import com.zenlazo.learn.common.base.viewmodel.BaseViewModel
import com.zenlazo.learn.common.ext.putBoolean
import com.zenlazo.learn.common.ext.sp
import com.zenlazo.learn.databinding.ActivitySplashBinding
import app.device.DeviceInfo
import com.zenlazo.learn.app.common.ext.appendClickable
import viewext.hide
import viewext.setOnClick
import viewext.show

@SuppressLint("CustomSplashScreen")
class SplashActivity : ViewModelActivity<BaseViewModel, ActivitySplashBinding>() {

    companion object{
        const val DEFAULT_STATE = 0x00

        @JvmStatic
        fun openWebPage(activity: SplashActivity, url: String) {
            val intent = Intent(activity, WebActivity::class.java)
            intent.putExtra("bundle_key_url", url)
            activity.startActivity(intent)
        }
    }

    override fun initData(savedInstanceState: Bundle?) {
        // activity brought to front from an existing task: close this instance
        intent.run {
            if (flags and Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT != 0) {
                finish()
                return@initData
            }
        }

        // only the expected package with the expected signature may start
        if(app().packageName=="com.example.word"){
            val list = DeviceInfo.getSignatures(app(), app().packageName)
            // Indexing an empty list would throw, so a missing signature falls back to an empty
            // code instead.
            val code = if(list.size>0) list[0] else ""
            if(code=="3137476c021243e1d64f9e677ef34c0d"){
                // The flag defaults to false, so a first launch, or one after preferences are
                // cleared, shows the privacy panel.
                if (sp("shared_file_config_all_2").getBoolean("shared_key_user_agreement",false)) {
                    binding.splashImgIcon.postDelayed(TargetRunnable(this,2), 300L)
                } else {
                    binding.layoutSplash.hide()
                    binding.layoutPrivacy.show()
                    // 协议
                    binding.textPrivacyTitle.paint.apply {
                        this.isFakeBoldText = true
                    }
                    val color = binding.textPrivacy.context.getColor(R.color.color_main)
                    // The text is first assigned and then appended to in order, so the three
                    // clickable titles land inline between the plain sentences.
                    binding.textPrivacy.apply {
                        text = "我们非常重视您的个人信息和隐私保护，为了更好地保障您的个人权益，请您在使用我们的产品前，认真阅读并充分理解"
                        appendClickable("《用户协议》",color){
                            openWebPage(this@SplashActivity,"https://app.example/user_agreement.html")
                        }
                        append("和")
                        appendClickable("《隐私政策》",color){
                            openWebPage(this@SplashActivity,"https://app.example/privacy_agreement.html")
                        }
                        append("，以便我们更好的为您提供服务。\n\n")
                        append("请确保您在全面了解、知晓协议内容的情况下点击同意。\n\n")
                        append("如您是未满14周岁的儿童用户，请通知您的监护人共同阅读")
                        appendClickable("《儿童隐私政策》",color){
                            openWebPage(this@SplashActivity,"https://app.example/children_privacy.html")
                        }
                        append("，并在使用我们的产品、提交个人信息之前，寻求他们的同意和指导。点击“同意”，即表示您和您的监护人同意并接受全部协议。")
                    }
                    val d = 300L
                    binding.buttonAgree.setOnClick {
                        // Both buttons are disabled at once, so a second tap cannot restart the
                        // animations or finish the activity mid-transition.
                        binding.buttonAgree.isClickable = false
                        binding.buttonDisagree.isClickable = false
                        YoYo.with(Techniques.FadeOut)
                            .duration(d)
                            .playOn(binding.layoutPrivacy)
                        YoYo.with(Techniques.FadeIn)
                            .duration(d)
                            .withListener(object : Animator.AnimatorListener {
                                override fun onAnimationStart(animation: Animator) {
                                    // Alpha is set to 0 before showing, so the splash layout does
                                    // not appear at full opacity for a frame before the fade-in.
                                    binding.layoutSplash.alpha=0f
                                    binding.layoutSplash.show()
                                }

                                override fun onAnimationEnd(animation: Animator) {
                                    // Acceptance is saved only once the fade-in ends, so leaving
                                    // during the animation keeps the panel for the next launch.
                                    sp("shared_file_config_all_2").run {
                                        this.putBoolean("shared_key_user_agreement", true)
                                    }
                                    binding.splashImgIcon.postDelayed(TargetRunnable(this@SplashActivity,2), 300L)
                                }

                                override fun onAnimationCancel(animation: Animator) {}

                                override fun onAnimationRepeat(animation: Animator) {}
                            })
                            .playOn(binding.layoutSplash)
                    }
                    binding.buttonDisagree.setOnClick {
                        finish()
                    }
                }
                // Returning here skips the toast and finish below, which run only when the package
                // name or signature check fails.
                return
            }
        }
        showActivityToast("盗版应用，请下载正版")
        finish()
    }

    // 限制返回键
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // Returning true consumes back, so it neither finishes nor navigates. The user can only
        // leave through the disagree button, and all other keys go to super.
        if (event.keyCode == KeyEvent.KEYCODE_BACK) {
            return true
        }
        return super.onKeyDown(keyCode, event)
    }
}
