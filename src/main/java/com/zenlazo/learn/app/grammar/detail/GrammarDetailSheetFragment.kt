/*
 * Shows one grammar detail inside a bottom sheet dialog. Once the view exists, it copies the
 * GrammarSearch from the arguments into GrammarDetailViewModel, wraps the content container in a
 * load-state service, adds a GrammarDetailView to it and calls loadDetail(0). The observed
 * grammarDetailResult then switches the wrapper to empty, success or error. A VoicePlayer follows
 * the fragment lifecycle, and createDependencies and GrammarDetailObserver connect it, both view
 * models and the detail view.
 */
package com.zenlazo.learn.app.grammar.detail

import android.app.Dialog
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.zenlazo.learn.app.common.ext.registerLoadService
import com.zenlazo.learn.app.common.ext.setNavigationClickListener
import com.zenlazo.learn.app.common.ext.showEmpty
import com.zenlazo.learn.app.common.ext.showError
import com.zenlazo.learn.app.common.ext.showLoading
import com.zenlazo.learn.app.common.weight.loadCallBack.EmptyCallback
import com.zenlazo.learn.app.dict.common.voice.VoiceDownloadViewModel
import com.zenlazo.learn.app.dict.common.voice.VoicePlayer
import com.zenlazo.learn.app.grammar.common.GrammarSearch
import com.zenlazo.learn.common.ext.parseState
import com.zenlazo.learn.common.ext.util.LogUtil
import com.zenlazo.learn.databinding.FragmentDictWordDetailSheetBinding
import com.kingja.loadsir.core.LoadService
import app.util2.CommonUtils.Companion.setBottomSheetPeekHeight
import navigation.nav

class GrammarDetailSheetFragment : BottomSheetDialogFragment() {
    /**
     * Set in onCreateView and cleared in onDestroyView, so it is non-null only between those two
     * calls; onViewCreated dereferences it with !!.
     */
    private var binding: FragmentDictWordDetailSheetBinding? = null

    lateinit var loadsir: LoadService<Any>

    lateinit var player: VoicePlayer

    /**
     * Set true in onViewCreated; onResume clears it through a 100 ms delayed post, but only when
     * the lifecycle state is STARTED at that moment.
     */
    var isReady = true

    /**
     * Runs on the main looper; onDestroy drops everything pending, so the isReady post cannot fire
     * after destruction.
     */
    private val mainHandler = Handler(Looper.getMainLooper())

    private val voiceViewModel: VoiceDownloadViewModel by viewModels()

    val grammarViewModel by viewModels<GrammarDetailViewModel>()

    private lateinit var detailView: GrammarDetailView

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        LogUtil.log("fragment onCreateDialog : ${javaClass.name}")
        // The cast holds because BottomSheetDialogFragment builds a BottomSheetDialog; the peek
        // height is applied before the dialog is returned.
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        dialog.setBottomSheetPeekHeight(400f)
        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        LogUtil.log("fragment onCreateView : ${javaClass.name}")

        val binding = FragmentDictWordDetailSheetBinding.inflate(inflater, container, false)
        this.binding = binding
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        LogUtil.log("fragment onDestroy : ${javaClass.name}")
        // A null token removes every pending callback and message on this handler.
        mainHandler.removeCallbacksAndMessages(null)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // 当View被销毁的时候释放引用
        LogUtil.log("fragment onDestroyView : ${javaClass.name}")
        binding = null
    }

    override fun onResume() {
        super.onResume()
        LogUtil.log("fragment onResume : ${javaClass.name}")
        if (lifecycle.currentState == Lifecycle.State.STARTED && isReady) {
            mainHandler.postDelayed({
                isReady = false
            }, 100L)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        LogUtil.log("fragment onViewCreated : ${javaClass.name}")
        isReady = true

        // With no arguments, grammarSearch keeps its current value; a missing key yields null
        // through the nullable cast.
        arguments?.apply {
            grammarViewModel.grammarSearch = this.getSerializable("bundle_key_search") as GrammarSearch?
        }

        player = VoicePlayer()
        // The player observes the fragment lifecycle, not the view lifecycle.
        lifecycle.addObserver(player)

        val binding = binding!!

        binding.toolbar.setNavigationClickListener {
            nav().navigateUp()
        }

        // The retry lambda reads loadsir only when it runs, after this assignment has completed;
        // it repeats the same loading and loadDetail(0) sequence as the first load.
        loadsir = registerLoadService(binding.content) {
            loadsir.showLoading()
            grammarViewModel.loadDetail(0)
        }
        // Registers a no-op transport for the empty layout.
        loadsir.setCallBack(EmptyCallback::class.java) { _, _ ->
        }

        detailView = GrammarDetailView(requireContext(), false)
        detailView.host = createDependencies(
            fragment = this,
            mViewModel = grammarViewModel,
            detailView = detailView,
            voiceDownloadViewModel = voiceViewModel,
            player = player
        )
        // The detail view goes into the same container that loadsir wraps, so the load-state
        // layouts cover it.
        binding.content.addView(detailView.root)
        // Bound to viewLifecycleOwner, so delivery stops before binding is nulled. A success whose
        // single is null or empty shows the empty state and skips renderView.
        grammarViewModel.grammarDetailResult.observe(viewLifecycleOwner) {
            LogUtil.info("GrammarDetailSheet 收到值")
            it.parseState(
                onSuccess = {
                    val s = it.single
                    if (s == null || s.isEmpty()) {
                        loadsir.showEmpty()
                    } else {
                        detailView.renderView(it)
                        loadsir.showSuccess()
                    }
                },
                onError = {
                    loadsir.showError(it.errorMsg)
                }
            )
        }
        // Adds further observers tied to the view lifecycle for the detail view, voice downloads
        // and the player.
        GrammarDetailObserver.createObserver(
            owner = viewLifecycleOwner,
            detailView = detailView,
            mViewModel = grammarViewModel,
            voiceDownloadViewModel = voiceViewModel,
            player = player
        )
        // Loads on open, as the full detail screen does.
        loadsir.showLoading()
        grammarViewModel.loadDetail(0)
    }
}
