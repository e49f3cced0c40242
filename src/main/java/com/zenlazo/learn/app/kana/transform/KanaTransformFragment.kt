/*
 * Drives a kana conversion screen. The user types Japanese text, picks a source and target script
 * from a balloon popup, and taps to convert. Results and history arrive through two view-model
 * LiveData streams observed in initView, and showTransform renders each result. The convert tap
 * first reuses a matching history entry and otherwise asks the view model to convert. Clearing the
 * input swaps the result card back for the history list when that list has entries.
 */
package com.zenlazo.learn.app.kana.transform

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.recyclerview.widget.LinearLayoutManager
import ui.base.BannerFragment
import app.device.ClipboardUtil
import com.zenlazo.learn.R
import com.zenlazo.learn.app.common.ext.setupRecyclerView
import com.zenlazo.learn.app.common.ext.showFragmentToast
import com.zenlazo.learn.app.common.ext.showMessage
import com.zenlazo.learn.app.explore.CallbackObserver
import com.zenlazo.learn.common.base.AppKtx
import com.zenlazo.learn.common.ext.util.LogUtil
import com.zenlazo.learn.common.utils.KeyboardUtils
import com.zenlazo.learn.databinding.FragmentKanaTransformBinding
import com.skydoves.balloon.ArrowOrientation
import com.skydoves.balloon.Balloon
import com.skydoves.balloon.BalloonAnimation
import viewext.setOnClick
import viewext.gone
import viewext.afterTextChanged
import viewext.textString
import viewext.visible
import navigation.nav
import app.player.PlayerManager
import com.skydoves.balloon.showAlignBottom
import viewext.themeColor

class KanaTransformFragment : BannerFragment<KanaTransformViewModel, FragmentKanaTransformBinding>() {

    /**
     * Starts empty and is filled by the history observer. Its data decides whether the history
     * list and its title are shown when the input is cleared.
     */
    val listAdapter: KanaTransformAdapter by lazy { KanaTransformAdapter(ArrayList()) }


    /**
     * Built on the first switch tap and reused after that; switchLanguage dismisses it once a
     * choice is made.
     */
    var typeBalloon: Balloon? = null
    override fun initView() {
        viewModel.apply {
            // Each new result makes the convert button clickable again, since the click handler
            // disables it until a result arrives, and then shows the result.
            transformResult.observe(viewLifecycleOwner, CallbackObserver({
                binding.textSrcTranslate.isClickable = true
                showTransform(it)
            }, 16))

            // A non-empty history only fills the adapter here; an empty one also hides the list
            // and its title.
            transformsResult.observe(viewLifecycleOwner, CallbackObserver({
                LogUtil.log("转换历史收到值")
                listAdapter.setList(it)
                if (!listAdapter.data.isNullOrEmpty()) {
                    return@CallbackObserver
                }
                binding.apply {
                    recycler.gone()
                    layoutHistoryTitle.gone()
                }
            }, 16))
        }
    }

    /**
     * Requests the history, which comes back through transformsResult.
     */
    override fun onViewReady() {
        viewModel.getHistory()
    }

    override fun initData(savedInstanceState: Bundle?) {
        binding.buttonBack.setOnClick {
            nav().navigateUp()
        }
        binding.textSrcTranslate.setOnClick {
            val srcString = binding.editSrc.textString()
            if (srcString.isEmpty()) {
                showFragmentToast("请输入想要转换的日语假名")
                return@setOnClick
            }
            // Rejects input longer than 300 characters; for example, 301 characters shows a toast
            // and leaves the button clickable.
            if (srcString.isNotEmpty() && srcString.length > 300) {
                showFragmentToast("输入不能超过300个字符")
                return@setOnClick
            }
            // Stays disabled until transformResult emits again; a history hit sets that value
            // directly, and the observer in initView then re-enables the button.
            binding.textSrcTranslate.isClickable = false
            binding.cardDst.visible()
            binding.recycler.gone()
            binding.layoutHistoryTitle.gone()
            KeyboardUtils.hideKeyboard(requireActivity())
            // An entry matches only when text, source script and target script are all equal. The
            // first match is posted as the result, and viewModel.transform is skipped.
            viewModel.transformsResult.value?.apply {
                forEach { transform ->
                    LogUtil.log("check history")
                    if (srcString == transform.src && viewModel.sourceScript == transform.from && viewModel.targetScript == transform.to) {
                        viewModel.transformResult.value = transform
                        return@setOnClick
                    }
                }
            }
            viewModel.transform(srcString)
        }
        binding.textSrcClear.setOnClick {
            binding.editSrc.setText("")
        }
        // Empty input stops playback, hides the result card, and shows the history list if the
        // adapter has items; otherwise only the clear button is toggled.
        binding.editSrc.afterTextChanged {
            if (it.isNullOrEmpty()) {
                binding.apply {
                    textSrcClear.gone()

                    PlayerManager.musicPlayer!!.stop()
                    cardDst.gone()
                    if (listAdapter.data.isEmpty()) {
                        binding.apply {
                            recycler.gone()
                            layoutHistoryTitle.gone()
                        }
                    } else {
                        binding.apply {
                            recycler.visible()
                            layoutHistoryTitle.visible()
                        }
                    }
                    // If the service lookup yields null, the handler returns before toggling the
                    // keyboard.
                    val im: InputMethodManager =
                        AppKtx.app.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager? ?: return@afterTextChanged
                    im.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY)
                }
            } else {
                binding.textSrcClear.visible()
            }
        }
        // Copies an empty string when no result exists yet.
        binding.textDstCopy.setOnClick {
            val copy = viewModel.transformResult.value?.dst ?: ""
            ClipboardUtil.copy(copy)
            showFragmentToast("已复制到剪切板")
        }
        // Sends the current result, or an empty string, as plain text through the system chooser.
        binding.textDstShare.setOnClick {
            val dst = viewModel.transformResult.value?.dst ?: ""
            val activity = requireActivity()
            activity.startActivity(Intent.createChooser(Intent().apply {
                action = Intent.ACTION_SEND
                putExtra(Intent.EXTRA_TEXT, dst)
                type = "text/plain"
            }, "选择分享方式"))
        }
        binding.recycler.setupRecyclerView(
            LinearLayoutManager(context),
            listAdapter
        )
        // After the user confirms, passes the whole adapter list to the view model for deletion.
        binding.imageHistoryClear.setOnClick {
            showMessage("是否清空记录？",
                positiveAction = {
                    viewModel.clearHistory(listAdapter.data)
                },
                negativeButtonText = "取消"
            )
        }
        // Long-press and click handling live in listener classes that receive this fragment, and
        // the binding as well for clicks.
        listAdapter.apply {
            setOnItemLongClickListener(KanaTransformDeleteListener(this@KanaTransformFragment))
            setOnItemClickListener(KanaTransformItemClickListener(binding, this@KanaTransformFragment))
        }
        binding.imageLanguageSwitch.setOnClick {
            // The elvis operator runs this block only while typeBalloon is null, so the popup and
            // its four option handlers are built once.
            typeBalloon ?: apply {
                val builder = Balloon.Builder(requireContext())
                builder.setLayout(R.layout.popup_transform_type)
                builder.setIsVisibleArrow(true)
                builder.setArrowOrientation(ArrowOrientation.BOTTOM)
                builder.setArrowPosition(0.5f)
                builder.setDismissWhenTouchOutside(true)
                builder.setFocusable(true)
                builder.setDismissWhenShowAgain(true)
                builder.setBackgroundColor(context!!.themeColor(R.attr.windowBackgroundColor))
                builder.setBalloonAnimation(BalloonAnimation.OVERSHOOT)
                // Ties the balloon to the view lifecycle so that it is dismissed when the view
                // goes away.
                builder.setLifecycleOwner(viewLifecycleOwner)
                typeBalloon = builder.build()

                typeBalloon!!.getContentView().apply {
                    // 片假名 → 平假名
                    findViewById<View>(R.id.hiragana2katakana).setOnClick {
                        switchLanguage("katakana", "hiragana", "片假名", "平假名")
                    }

                    // 片假名 → 罗马字
                    findViewById<View>(R.id.hiragana2romaji).setOnClick {
                        switchLanguage("katakana", "romaji", "片假名", "罗马字")
                    }

                    // 平假名 → 片假名
                    findViewById<View>(R.id.katakana2hiragana).setOnClick {
                        switchLanguage("hiragana", "katakana", "平假名", "片假名")
                    }

                    // 平假名 → 罗马字
                    findViewById<View>(R.id.katakana2romaji).setOnClick {
                        switchLanguage("hiragana", "romaji", "平假名", "罗马字")
                    }

                }
            }

            // Runs on every tap; because setDismissWhenShowAgain is set, tapping while the popup
            // is open closes it.
            binding.imageLanguageSwitch.showAlignBottom(typeBalloon!!)
        }
        // Focuses the input so the user can start typing at once.
        binding.editSrc.requestFocus()
    }

    companion object {
        /**
         * Declared as an extension so the popup handlers can call it with the fragment as
         * receiver. It sets the scripts used by the next conversion and by history matching,
         * updates both labels, and closes the popup.
         */
        fun KanaTransformFragment.switchLanguage(
            from: String,
            to: String,
            fromLabel: String,
            toLabel: String
        ) {
            viewModel.apply {
                sourceScript = from
                targetScript = to
            }
            binding.textLanguageSrc.text = fromLabel
            binding.textLanguageDst.text = toLabel
            typeBalloon?.dismiss()
        }
    }

    /**
     * Shows the result card with its actions and hides the history list; called for every emitted
     * result.
     */
    fun showTransform(transform: KanaTransform) {
        binding.apply {
            cardDst.visible()
            recycler.gone()
            layoutHistoryTitle.gone()
            layoutDstAction.visible()
            textDstContent.text = transform.dst
        }
    }

}
