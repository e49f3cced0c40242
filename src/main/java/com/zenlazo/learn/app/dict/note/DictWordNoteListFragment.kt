/*
 * Shows the signed-in user's word notes in a refreshable list, with an edit mode that flags every
 * row as editable. List content comes from the view model's listState. App-wide results for note
 * edits, note deletions and word sounds patch the matching row in place, found by objectId. The
 * load service is lateinit and set in initView. Any listState or deletion result that reaches it
 * before then throws UninitializedPropertyAccessException.
 */
package com.zenlazo.learn.app.dict.note

import android.content.res.Resources
import android.os.Bundle
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import ui.base.BannerFragment
import com.zenlazo.learn.R
import com.zenlazo.learn.app.appViewModel
import com.zenlazo.learn.app.common.ext.*
import com.zenlazo.learn.app.common.weight.loadCallBack.EmptyCallback
import com.zenlazo.learn.app.common.weight.recyclerview.SpaceItemDecoration
import com.zenlazo.learn.app.dict.common.voice.VoiceDownloadViewModel
import com.zenlazo.learn.app.dict.common.voice.VoicePlayer
import com.zenlazo.learn.app.dict.detail.DictWordDetailObserver
import com.zenlazo.learn.common.ext.util.LogUtil
import com.zenlazo.learn.databinding.FragmentDictUserbookListBinding
import com.kingja.loadsir.core.LoadService
import app.listener.dispatch.ListenerDispatcher
import app.listener.ViewHelper
import app.callback.CallbackRouter
import navigation.nav
import viewext.onSingleClick
import viewext.gone
import viewext.visible

class DictWordNoteListFragment : BannerFragment<DictWordNoteListViewModel, FragmentDictUserbookListBinding>() {

    /**
     * Starts empty. The observers below change its data list directly and then notify the adapter
     * themselves.
     */
    val listAdapter by lazy {
        DictWordNoteListAdapter(arrayListOf(), R.layout.item_dict_word_note)
    }

    /**
     * Its retry callback reloads the list. Observers use it to switch to the empty layout.
     */
    lateinit var loadsir: LoadService<Any>

    /**
     * Registered as a lifecycle observer in initView and shared with the word-voice observer.
     */
    val player by lazy { VoicePlayer() }

    val voiceViewModel: VoiceDownloadViewModel by viewModels()

    /**
     * Always true, so the edit button check in the listState observer depends only on
     * isFirstEmpty.
     */
    private val hideEditOnLoad = true

    override fun createObserver() {
        viewModel.listState.observe(viewLifecycleOwner, { state ->
            LogUtil.log("collect listDataState 收到值")
            // Show the edit button once a load result arrives, unless that result is the
            // first-empty state.
            if (!state.isFirstEmpty && hideEditOnLoad) {
                binding.textEdit.visible()
            }
            // Passes the state to the shared handleListState helper with the adapter, load
            // service, list and refresh views.
            handleListState(state, listAdapter, loadsir, binding.recycler, binding.swipeRefresh)
        })

        viewModel.editMode.observe(viewLifecycleOwner, { editModel ->
            if (editModel) {
                binding.textEdit.text = "取消"
            } else {
                binding.textEdit.text = "编辑"
            }
            // Every row's flag must match the mode, so the whole list is redrawn instead of single
            // rows.
            listAdapter.data.forEach {
                it.editable = editModel
            }
            listAdapter.notifyDataSetChanged()
        })

        DictWordDetailObserver.createWordVoiceObserver(viewLifecycleOwner, voiceViewModel, player)

        // Only successful results matter. The first row whose objectId matches takes the new note
        // and is redrawn alone. return@Observer ends the search there, and with no match nothing
        // changes.
        appViewModel.wordOpResult.observe(viewLifecycleOwner, Observer { opResult ->
            if (opResult.isSuccess) {
                listAdapter.data.forEachIndexed { index, wordSearch ->
                    if (wordSearch.objectId == opResult.id) {
                        wordSearch.note = opResult.note
                        listAdapter.notifyItemChanged(index)
                        return@Observer
                    }
                }
            }
        })

        appViewModel.noteDeleteResult.observe(viewLifecycleOwner, Observer { opResult ->
            if (opResult.isSuccess) {
                // Removes at most one row, the first match. The break stops the loop before the
                // shrinking list is indexed again.
                for (i in 0 until listAdapter.data.size) {
                    if (listAdapter.data[i].objectId == opResult.id) {
                        listAdapter.removeAt(i)
                        break
                    }
                }
                // When the last item is removed, show the empty state and hide the edit button.
                if (listAdapter.data.isEmpty()) {
                    binding.textEdit.gone()
                    loadsir.showEmpty()
                }
            } else {
                // On failure the list is left unchanged and the error message is shown as a toast.
                showFragmentToast(opResult.errorMsg)
            }
        }
        )

        appViewModel.wordSound.observe(
            viewLifecycleOwner,
            Observer { sound ->
                LogUtil.log("DictWordNoteList Fragment收到发音消息")
                // Copies both sound fields into the first matching row. Only the data changes
                // here, and no adapter notify call follows.
                listAdapter.data.forEach {
                    if (it.objectId == sound.objectId) {
                        it.sound = sound.sound
                        it.soundZh = sound.soundZh
                        return@Observer
                    }
                }
            }
        )
    }

    override fun initView(savedState: Bundle?) {
        lifecycle.addObserver(player)

        binding.toolbar.setupToolbar("单词笔记") {
            nav().navigateUp()
        }

        // Retry shows the loading layout, then reloads with the same true flag that refresh and
        // swipe-refresh use.
        loadsir = registerLoadService(binding.swipeRefresh) {
            loadsir.showLoading()
            viewModel.getListData(true)
        }
        loadsir.setCallBack(EmptyCallback::class.java, ViewHelper(10))

        binding.recycler.setupSwipeRecyclerView(LinearLayoutManager(context), listAdapter)
        // 8dp spacing converted to pixels
        binding.recycler.addItemDecoration(
            SpaceItemDecoration((8f * Resources.getSystem().displayMetrics.density + 0.5f).toInt(), false)
        )
        binding.recycler.addLoadMoreView("暂时没有数据",
            ListenerDispatcher(this, 7))

        binding.swipeRefresh.setupSwipeRefresh {
            viewModel.getListData(true)
        }

        binding.textEdit.onSingleClick {
            // A null mode counts as false, so the first tap turns edit mode on.
            viewModel.editMode.value = !(viewModel.editMode.value ?: false)
        }

        listAdapter.setOnItemClickListener(CallbackRouter(this, 12))
        // These child ids must be registered, or the child click listener never receives the
        // voice or delete taps.
        listAdapter.addChildClickViewIds(R.id.text_voice, R.id.iv_selected)
        listAdapter.setOnItemChildClickListener(DictWordNoteItemListener(this))
    }

    override fun refresh() {
        // The loading layout only covers an empty list, so rows already shown stay visible while
        // they reload.
        if (listAdapter.data.isEmpty()) {
            loadsir.showLoading()
        }

        viewModel.getListData(true)
    }
}
