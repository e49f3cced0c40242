/*
 * Shows a bottom sheet listing the user's grammar collection books for one grammar and saves which
 * books hold it. onShown reads nothing itself: onViewModelReady has already taken the grammar from
 * the arguments, and onShown requests the books. The userBooksResult observer fills the adapter
 * and snapshots each book's collect flag into originCollects. A new-book event prepends to both
 * lists so their indexes stay aligned. On save, the adapter's flags are diffed against that
 * snapshot. The userbookCollectState observer then closes the sheet on success or re-enables the
 * button on failure.
 */
package com.zenlazo.learn.app.grammar.detail

import android.content.res.Resources
import android.os.Bundle
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.zenlazo.learn.R
import com.zenlazo.learn.app.appViewModel
import com.zenlazo.learn.app.account.common.AccountHelper
import com.zenlazo.learn.app.common.ext.navToGrammarUserBookUpdateDialog
import com.zenlazo.learn.app.common.ext.setupRecyclerView
import com.zenlazo.learn.app.common.ext.setupToolbar
import com.zenlazo.learn.app.common.ext.showFragmentToast
import com.zenlazo.learn.app.common.ext.showLoading
import com.zenlazo.learn.app.common.ext.showError
import com.zenlazo.learn.app.common.ext.registerLoadService
import com.zenlazo.learn.app.common.network.state.CollectUiState2
import com.zenlazo.learn.app.common.weight.recyclerview.SpaceItemDecoration
import com.zenlazo.learn.app.grammar.common.Grammar
import com.zenlazo.learn.common.ext.parseState
import com.zenlazo.learn.common.ext.launchRequest
import com.zenlazo.learn.common.ext.util.LogUtil
import com.zenlazo.learn.databinding.FragmentDictWordCollectBinding
import com.kingja.loadsir.core.LoadService
import navigation.nav
import org.json.JSONArray
import ui.base.BaseBottomSheetFragment
import viewext.hide
import viewext.setOnClick
import viewext.show

class GrammarCollectSheetFragment :
    BaseBottomSheetFragment<GrammarDetailViewModel, FragmentDictWordCollectBinding>() {

    /**
     * Assigned in initView, and used by onShown and the books observer, so initView has to run
     * before either of them.
     */
    lateinit var loadsir: LoadService<Any>

    val listAdapter by lazy { GrammarBookAdapter(arrayListOf(), R.layout.item_dict_word_user_book) }

    /**
     * Index-aligned with listAdapter.data. The save and add handlers only run when the adapter is
     * non-empty, which means the books observer has already set this array.
     */
    lateinit var originCollects : BooleanArray

    var grammar: Grammar? = null

    override fun createObserver() {
        getViewModel().userBooksResult.observe(viewLifecycleOwner) { state ->
            LogUtil.d("GrammarCollectSheetFragment 收到值")
            state.parseState({
                // Snapshot of the server's flags, taken before the first-book default below
                // changes any of them.
                originCollects = BooleanArray(it.size)

                //检查是否已经有收藏本了，没有的话就把默认收藏本设为第一个
                var existDef = false
                for ((index, item) in it.withIndex()) {
                    if(item.collect) existDef = true
                    originCollects[index] = item.collect
                }
                // When no book holds the grammar, the first one is ticked but its snapshot stays
                // false. An unchanged save of books [A,B] with none collected therefore sends A in
                // "s".
                if(!existDef){
                    it[0].collect = true
                }

                listAdapter.setList(it)
                loadsir.showSuccess()
            }, {
                loadsir.showError(it.errorMsg)
            })
        }

        //监听新增收藏本
        appViewModel.grammarUserBookUpdateEvent.observe(viewLifecycleOwner) {
            LogUtil.d("GrammarCollect收到新增语法书")
            // 处理数据
            if (it.def == 1) {
                // 如果新建的收藏本为默认收藏本
                // 将其他的默认收藏状态还原
                for (item in listAdapter.data) {
                    item.def = 0
                }
            }
            // Prepending here and prepending false below keeps indexes matched. A snapshot of
            // [true,false] becomes [false,true,false].
            listAdapter.data.add(0, it)
            listAdapter.notifyDataSetChanged()

            //添加新的收藏被源收藏数组
            originCollects = booleanArrayOf(false, *originCollects)
        }

        //收藏状态改变
        getViewModel().userbookCollectState.observe(viewLifecycleOwner) {
            if(it.isSuccess){
                // Success with collect of zero or less closes the sheet without a toast.
                if(it.collect > 0){
                    showFragmentToast("收藏成功")
                }
                appViewModel.collectEvent.setValue(it)
                nav().navigateUp()
            }else{
                // Undoes the loading state that the save click set.
                binding.progressBar.hide()
                binding.btnSave.text = "确定"
                binding.btnSave.isClickable = true
                showFragmentToast( it.errorMsg)
            }
        }
    }

    override fun onViewModelReady() {
        arguments?.let {
            // A missing or absent argument leaves grammar null, and onShown then dismisses the
            // sheet.
            grammar = it.getSerializable("bundle_key_id") as Grammar?
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        binding.toolbar.setupToolbar("选择收藏本") {
            nav().navigateUp()
        }

        // The callback repeats the same loading-and-request step as onShown.
        loadsir = registerLoadService(binding.scrollContent) {
            loadsir.showLoading()

            getViewModel().grammarCollectIsToUserbook(grammar?.objectId?:"")
        }

        binding.recycler.setupRecyclerView(LinearLayoutManager(context), listAdapter)
        binding.recycler.addItemDecoration(
            SpaceItemDecoration((1.0f * Resources.getSystem().displayMetrics.density + 0.5f).toInt(), true)
        )
        //添加收藏本
        binding.textAdd.text = "添加收藏本"
        binding.textAdd.setOnClick {
            // An empty list means the books have not loaded yet.
            if(listAdapter.data.isNotEmpty()) {
                if(AccountHelper.isLoggedIn()){
                    navToGrammarUserBookUpdateDialog(null)
                }else{
                    showFragmentToast("添加收藏本是会员功能哦")
                }
            }else{
                showFragmentToast("正在加载中")
            }
        }

        binding.layoutDefault.hide()
        binding.btnSave.text = "确定"
        binding.btnSave.setOnClick {
            if(listAdapter.data.isNotEmpty()){
                // Disabled to stop repeated taps until userbookCollectState answers.
                binding.btnSave.isClickable = false
                binding.btnSave.text = ""
                binding.progressBar.show()

                grammar?.let{
                    with(getViewModel()){
                        val collects = listAdapter.data
                        // Copied to a local because inside with(getViewModel()) the view model is
                        // the receiver.
                        val originCollects = this@GrammarCollectSheetFragment.originCollects
                        //计算出想要收藏的 和 想要从收藏中删除 的
                        val arrayS = JSONArray()
                        val arrayD = JSONArray()

                        // With snapshot [true,false,true] and current flags [false,true,true], d
                        // gets book 0's id and s gets book 1's id.
                        for((index,item) in collects.withIndex()){
                            if(originCollects[index] && !item.collect) arrayD.put(item.objectId)
                            if(!originCollects[index] && item.collect) arrayS.put(item.objectId)
                        }

                        // If nothing changed, a success state is posted with the grammar's current
                        // counts. The observer then closes the sheet without a request, and the
                        // return leaves the click lambda.
                        if(arrayS.length() == 0 && arrayD.length() == 0){
                            userbookCollectState.setValue(CollectUiState2(true,it.collectCount,it.collectDef,it.objectId))
                            return@setOnClick
                        }

                        //请求收藏
                        LogUtil.d("收藏请求网络")
                        // "s" holds the book ids to add and "d" the ids to remove, each as a JSON
                        // array string.
                        val map = HashMap<String,String>().apply {
                            put("grammarId",it.objectId)
                            put("s",arrayS.toString())
                            put("d",arrayD.toString())
                        }
                        launchRequest(
                            block = {
                                GrammarDetailViewModelGrammarCollectToUserbook1(map)()
                            },
                            success = {
                                // The saved grammar's counts go out with both book arrays.
                                GrammarDetailViewModelGrammarCollectToUserbook2(arrayS, arrayD, this)(it)
                            },
                            error = { error ->
                                userbookCollectState.setValue(CollectUiState2(false,it.collectCount,it.collectDef,it.objectId,errorMsg = error.errorMsg))
                            }
                        )
                    }
                }
            }else{
                showFragmentToast("正在加载中")
            }

        }
    }

    override fun onShown() {
        // Without a grammar there is nothing to collect, so the sheet is closed before any
        // request.
        if (grammar == null) {
            findNavController().navigateUp()
            return
        }
        loadsir.showLoading()
        getViewModel().grammarCollectIsToUserbook(grammar?.objectId?:"")
    }
}
