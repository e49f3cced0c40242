/*
 * Runs a two-step batch add of words to a collection, optionally into the book given by the bookId
 * argument. In the first step the user types words one per line, and addBatchWords removes blanks
 * and duplicates before asking the view model to look them up. A successful findResult fills the
 * list and swaps the input views for the selection views. buttonAdd then sends the unique selected
 * ids and words, and a successful addResult raises a change flag on the shared appViewModel and
 * leaves the screen. goBack and the back callback undo the swap, or leave the screen when the
 * input step is already showing.
 */
package com.zenlazo.learn.app.dict.collect.add

import android.content.res.Resources
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import ui.base.BannerFragment
import com.zenlazo.learn.R
import com.zenlazo.learn.app.account.info.CheckChangeHandler
import com.zenlazo.learn.app.common.ext.setNavigationClickListener
import com.zenlazo.learn.app.common.ext.setupSwipeRecyclerView
import com.zenlazo.learn.app.common.ext.showFragmentToast
import com.zenlazo.learn.app.common.weight.recyclerview.SpaceItemDecoration
import com.zenlazo.learn.app.dict.common.DWordCollectViewModel
import com.zenlazo.learn.app.appViewModel
import com.zenlazo.learn.common.ext.parseState
import com.zenlazo.learn.common.ext.util.LogUtil
import com.zenlazo.learn.common.utils.KeyboardUtils
import com.zenlazo.learn.databinding.FragmentWordPatchAddBinding
import app.keyboard.KeyboardHolder
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import navigation.nav
import org.json.JSONArray
import viewext.gone
import viewext.setOnClick
import viewext.textString
import viewext.visible

class WordPatchAddFragment : BannerFragment<DWordCollectViewModel, FragmentWordPatchAddBinding>() {

    var bookId = ""

    var words = ""

    /**
     * Starts empty; the findResult observer replaces its whole data set on each successful lookup.
     */
    val listAdapter by lazy {
        DictWordCollectAdapter(arrayListOf(), R.layout.item_word_patch_add)
    }

    private val keyboardX by lazy {
        KeyboardHolder(activity)
    }

    override fun createObserver() {

        viewModel.findResult.observe(viewLifecycleOwner) { state ->
            parseState(state, { list ->
                listAdapter.run {
                    data.clear()
                    data.addAll(list)
                    notifyDataSetChanged()
                }
                binding.run {
                    editWord.gone()
                    textStep.gone()

                    chkAll.visible()
                    buttonAdd.visible()
                    recycler.visible()
                }
            }, { error ->
                showFragmentToast(error.message)
            })
        }

        viewModel.addResult.observe(viewLifecycleOwner) { state ->
            parseState(state, {
                appViewModel.wordCollectChanged.value = true
                showFragmentToast("添加成功")
                nav().navigateUp()
            }, { error ->
                showFragmentToast(error.errorMsg)
            })
        }

        // Keep the spacer under the input as tall as the soft keyboard
        keyboardX.dialog.heightFlow.onEach { height ->
            val tag = "Keyboard height is:"
            LogUtil.log("$tag $height")
            val lp = binding.viewInput.layoutParams
            if (height > 0) {
                lp.height = height
            } else {
                lp.height = 0
            }
            binding.viewInput.layoutParams = lp
        }.launchIn(viewLifecycleOwner.lifecycleScope)
    }

    override fun initView(savedInstanceState: Bundle?) {

        arguments?.let {
            bookId = it.getString("bundle_key_book_id", "")
            words = it.getString("bundle_key_words", "")
        }
        // The screen needs either a target book or preset words; with neither it navigates up and
        // skips all view setup.
        if (bookId.isEmpty() && words.isEmpty()) {
            findNavController().navigateUp()
            return
        }

        binding.run {
            toolbar.setNavigationClickListener {
                goBack()
            }
            recycler.run {
                setupSwipeRecyclerView(LinearLayoutManager(this@WordPatchAddFragment.context), listAdapter)
                addItemDecoration(
                    SpaceItemDecoration(
                        (1.0f * Resources.getSystem().displayMetrics.density + 0.5f).toInt(), true
                    )
                )
            }

            listAdapter.setOnItemClickListener(CollectEventListener(this@WordPatchAddFragment, 0))

            chkAll.setOnCheckedChangeListener(CheckChangeHandler(this@WordPatchAddFragment, 2))

            textStep.setOnClick {
                addBatchWords()
            }

            buttonAdd.setOnClick {
                // This local words is the adapter's data and shadows the words field taken from
                // the arguments.
                val words = listAdapter.data
                val ids = mutableSetOf<String>()
                val newWords = arrayListOf<String>()
                var count = 0
                // Each selected item is counted at most once per objectId, and items with an empty
                // id or word are skipped; if two selected items share an id, only the first one's
                // word is sent. For example, selected A(id1), B(id1) and C(no id) give count 1.
                for (word in words) {
                    if (word.selected) {
                        if (!TextUtils.isEmpty(word.objectId) && !TextUtils.isEmpty(word.word) && !ids.contains(
                                word.objectId
                            )
                        ) {
                            count += 1
                            ids.add(word.objectId)
                            newWords.add(word.word)
                        }
                    }
                }
                if (count <= 0) {
                    showFragmentToast("请先选择要添加的单词～")
                    return@setOnClick
                }
                val jsonWords = JSONArray()
                for (id in ids) {
                    jsonWords.put(id)
                }
                val jsonNewWords = JSONArray()
                for (word in newWords) {
                    jsonNewWords.put(word)
                }
                val jsonBooks = JSONArray()
                jsonBooks.put(bookId)
                // An empty bookId sends the words to patchCollect; otherwise the one-element book
                // array goes to patchCollectToUserBook.
                if (bookId.isEmpty()) {
                    viewModel.patchCollect(jsonWords.toString(), jsonNewWords.toString())
                } else {
                    viewModel.patchCollectToUserBook(
                        jsonBooks.toString(),
                        jsonWords.toString(),
                        jsonNewWords.toString()
                    )
                }
            }
            // With no preset words the input gets focus and the keyboard; otherwise the text is
            // prefilled with the cursor at its end.
            if (words.isEmpty()) {
                editWord.requestFocus()
                KeyboardUtils.showKeyboard(editWord)
            } else {
                editWord.setText(words)
                editWord.setSelection(words.length)
            }
        }
        // The callback is tied to this fragment's lifecycle, and onPause and onResume toggle it.
        requireActivity().onBackPressedDispatcher.addCallback(this, backCallback)
    }

    override fun refresh() {
        // The lookup is rerun only when words came from the arguments.
        if (words.isNotEmpty()) {
            addBatchWords()
        }
    }

    private fun addBatchWords() {
        val value = binding.editWord.textString()
        if (TextUtils.isEmpty(value)) {
            showFragmentToast("请输入批量添加的单词～")
            return
        }
        val newWords = arrayListOf<String>()
        // Lines are split on newline only and not trimmed, so "cat " and "cat" count as different
        // words. Empty lines are dropped, and first-seen order is kept: "cat\n\ncat\ndog" yields
        // ["cat","dog"].
        val words = value.split("\n")
        val jsonWords = JSONArray()
        for (word in words) {
            if (!TextUtils.isEmpty(word)) {
                if (!newWords.contains(word)) {
                    newWords.add(word)
                    jsonWords.put(word)
                }
            }
        }
        if (newWords.size <= 0) {
            showFragmentToast("请输入批量添加的单词～")
            return
        }
        KeyboardUtils.hideKeyboard(binding.editWord)
        viewModel.patchCollectFind(jsonWords.toString())
    }

    private val backCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            goBack()
        }
    }

    private fun goBack() {
        // A visible input means the first step is showing, so back leaves the screen; otherwise it
        // returns from the result list to the input.
        if (binding.editWord.visibility == View.VISIBLE) {
            KeyboardUtils.hideKeyboard(binding.editWord)
            findNavController().navigateUp()
        } else {
            // Leave the result list and return to the word input
            binding.run {
                editWord.visible()
                textStep.visible()

                chkAll.gone()
                buttonAdd.gone()
                recycler.gone()
            }
            binding.editWord.requestFocus()
        }
    }

    override fun onPause() {
        super.onPause()
        // Disabled while paused, so back presses are not intercepted when this fragment is not
        // resumed.
        backCallback.isEnabled = false
    }

    override fun onResume() {
        super.onResume()
        backCallback.isEnabled = true
    }
}
