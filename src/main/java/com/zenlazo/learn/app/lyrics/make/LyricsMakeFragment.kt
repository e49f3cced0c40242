/*
 * Builds or edits a lyrics record: typed Japanese lyrics are sent for processing, or an existing
 * record is loaded by id, and the result is shown as an editable list with a header form. Both
 * paths end in the lyricsResult observer, which fills the adapter, creates the header and footer
 * only once and binds the header fields to the loaded lyrics object. Submitting either uploads a
 * locally picked song file first, whose uploadResult then triggers saveLyrics, or saves directly.
 * A successful save posts an app-wide LyricsSaveEvent and navigates back.
 */
package com.zenlazo.learn.app.lyrics.make

import android.content.pm.ActivityInfo
import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.event.LyricsSaveEvent
import app.keyboard.KeyboardHolder
import navigation.nav
import app.picture.CoilImageEngine
import app.picture.CompressEngine
import viewext.afterTextChanged
import viewext.invisible
import viewext.setOnClick
import viewext.textString
import viewext.visible
import com.zenlazo.learn.R
import com.zenlazo.learn.app.appViewModel
import com.zenlazo.learn.app.common.ext.registerLoadService
import com.zenlazo.learn.app.common.ext.setupSwipeRecyclerView
import com.zenlazo.learn.app.common.ext.setupToolbar
import com.zenlazo.learn.app.common.ext.showError
import com.zenlazo.learn.app.common.ext.showFragmentToast
import com.zenlazo.learn.app.common.ext.showLoading
import com.zenlazo.learn.app.common.ext.showMessage
import com.zenlazo.learn.common.ext.parseState
import com.zenlazo.learn.common.ext.putBoolean
import com.zenlazo.learn.common.ext.sp
import com.zenlazo.learn.common.ext.util.LogUtil
import com.zenlazo.learn.common.utils.KeyboardUtils
import com.zenlazo.learn.databinding.FooterLyricsMakeBinding
import com.zenlazo.learn.databinding.FragmentLyricsMakeBinding
import com.kingja.loadsir.core.LoadService
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.config.SelectModeConfig
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import ui.base.BannerFragment
import java.io.File

/**
 * The mode comes from viewModel.lyricsId: empty means a new record is being made from typed text,
 * non-empty means an existing record is being edited.
 */
class LyricsMakeFragment: BannerFragment<LyricsMakeViewModel, FragmentLyricsMakeBinding>() {

    /**
     * Assigned in initView; its retry action shows the loading page and requests the detail again.
     */
    lateinit var loadsir: LoadService<Any>
    /**
     * Inflated on the first successful result only, guarded by hasFooterLayout.
     */
    lateinit var footer: FooterLyricsMakeBinding
    /**
     * Created on the first successful result; openAudioPicker writes the chosen song into it, so
     * it must exist before the picker returns.
     */
    lateinit var header: LyricsMakeHeader
    /**
     * Rows are the singles list of the current lyrics, replaced by setList on every successful
     * result.
     */
    val listAdapter by lazy { LyricsMakeAdapter(ArrayList(), R.layout.item_lyrics_make) }

    /**
     * Created on first use with the host activity; its dialog's heightFlow drives the spacer under
     * the list.
     */
    val keyboardX by lazy { KeyboardHolder(activity) }

    override fun createObserver() {
        with(viewModel) {
            // 接收后端返回的歌词详情
            lyricsResult.observe(viewLifecycleOwner) { resultState ->
                LogUtil.debug("LyricsMakeFragment 收到歌词详情")
                // Both creating from text and loading by id report here, so this branch is where
                // the list view replaces the text input.
                parseState(
                    resultState,
                    onSuccess = {
                        viewModel.lyrics = it
                        listAdapter.setList(it.singles)
                        if (!listAdapter.hasHeaderLayout()) {
                            // Built only when the adapter has no header, so a refresh reuses the
                            // existing views and listeners instead of stacking a second header.
                            header = LyricsMakeHeader(requireContext())
                            header.lyrics = it
                            header.binding?.run {
                                editName.setText(it.name)
                                editArtist.setText(it.artist)
                                editLyricist.setText(it.lyricist)
                                editComposer.setText(it.composer)
                                header.setSong(it.songUrl, "")
                                // These listeners write into header.lyrics, which is reassigned
                                // below on every result; it is the same object as
                                // viewModel.lyrics, so the submit button sees the typed values.
                                editName.afterTextChanged { text -> header.lyrics?.name = text }
                                editArtist.afterTextChanged { text -> header.lyrics?.artist = text }
                                editLyricist.afterTextChanged { text -> header.lyrics?.lyricist = text }
                                editComposer.afterTextChanged { text -> header.lyrics?.composer = text }
                                // Not focusable, so a tap opens the picker rather than the
                                // keyboard; the lambda reads onSongSelectListener at click time,
                                // so assigning it a few lines later still works.
                                editSong.isFocusable = false
                                editSong.setOnClick { header.onSongSelectListener?.onClick(editSong) }
                            }
                            // 选择歌曲前先确认是否已同意访问外部存储
                            header.onSongSelectListener = View.OnClickListener {
                                // Once the agreement flag has been stored as true, later taps go
                                // straight to the picker without the dialog.
                                if (sp("shared_file_config_all_2").getBoolean("key_lyrics_music_select_agreement", false)) {
                                    openAudioPicker()
                                } else {
                                    showPermissionDialog()
                                }
                            }
                            // Relies on the header having created its binding in its constructor.
                            listAdapter.addHeaderView(header.binding!!.root)
                        }
                        header.lyrics = it

                        if (!listAdapter.hasFooterLayout()) {
                            // The footer adds no listeners here; it is only appended below the
                            // rows.
                            footer = FooterLyricsMakeBinding.inflate(layoutInflater)
                            listAdapter.addFooterView(footer.root)
                        }

                        binding.buttonSubmit.visible()
                        binding.recycler.visible()
                        binding.editLyrics.invisible()
                        binding.textStep.invisible()

                        loadsir.showSuccess()
                    },
                    onError = {
                        if (lyricsId.isNotEmpty()) {
                            // When editing, the whole list area switches to the error page with
                            // retry; when creating, only a toast is shown so the typed text stays
                            // in place.
                            loadsir.showError(it.errorMsg)
                        } else {
                            showFragmentToast(it.errorMsg)
                        }
                    }
                )
            }

            // 上传音乐
            uploadResult.observe(viewLifecycleOwner) { resultState ->
                parseState(
                    resultState,
                    onSuccess = { url ->
                        lyrics?.songUrl = url
                            .replace("http://files.example", "")
                            .replace("https://files.example", "")
                        viewModel.saveLyrics()
                    },
                    onError = { showFragmentToast(it.errorMsg) }
                )
            }

            // 提交歌词制作结果
            saveResult.observe(viewLifecycleOwner) { resultState ->
                parseState(
                    resultState,
                    onSuccess = { lyrics ->
                        if (lyricsId.isEmpty()){
                            // An empty id means a new record was created rather than an existing
                            // one updated.
                            showFragmentToast("歌词制作成功，请到我的歌词中查看")
                        } else {
                            showFragmentToast("歌词更新成功")
                        }
                        appViewModel.lyricsUpdateEvent.value = LyricsSaveEvent(lyrics.objectId, lyrics.name ?: "", lyrics.artist, lyrics.lyricist, lyrics.composer)
                        nav().navigateUp()
                    },
                    onError = { showFragmentToast(it.errorMsg) }
                )
            }

            // 监听键盘高度改变的事件
            keyboardX.dialog.heightFlow.onEach { height ->
                LogUtil.debug("Keyboard height is: $height")
                // Any height of zero or below collapses the spacer, so a hidden keyboard reports 0
                // and the space under the list disappears.
                binding.viewInput.layoutParams = binding.viewInput.layoutParams.apply {
                    if (height > 0) {
                        this.height = height
                    } else {
                        this.height = 0
                    }
                }
            }.launchIn(viewLifecycleOwner.lifecycleScope)
        }
    }

    override fun initView(bundle: Bundle?) {

        arguments?.let {
            // A missing key yields an empty id, which selects the create-from-text mode.
            viewModel.lyricsId = it.getString("bundle_key_id", "")
        }

        // The keyboard is hidden before navigating up so it does not stay open over the previous
        // screen.
        binding.toolbar.setupToolbar("歌词编辑") {
            KeyboardUtils.hideKeyboard(binding.editLyrics)
            nav().navigateUp()
        }

        // Attached to the recycler so loading and error pages cover only the list area.
        loadsir = registerLoadService(binding.recycler) {
            loadsir.showLoading()
            viewModel.getLyricsDetail()
        }
        // The same adapter instance keeps its header and footer across refreshes.
        binding.recycler.setupSwipeRecyclerView(LinearLayoutManager(context), listAdapter)

        binding.buttonSubmit.setOnClick {
            with(viewModel){
                // Nothing can be submitted until a result has set lyrics.
                val current = lyrics ?: return@setOnClick
                // A null or empty name, or no singles, blocks the request with a toast.
                if (current.name.isNullOrEmpty() || current.singles.isNullOrEmpty()) {
                    showFragmentToast("歌名或歌词不能为空")
                    return@setOnClick
                }
                // A songUrl containing "/music" is taken as already on the server and saved
                // directly; a picked local path without it, such as the absolute path set by
                // openAudioPicker, is uploaded first.
                if (!current.songUrl.isNullOrEmpty() && !current.songUrl!!.contains("/music")) {
                    this.uploadLyricsFile(File(current.songUrl!!))
                } else {
                    this.saveLyrics()
                }
            }
        }

        binding.textStep.setOnClick {
            // The raw text from the input box is the only input for the processing request.
            val lyrics = binding.editLyrics.textString()
            if (lyrics.isEmpty()) {
                showFragmentToast("请先输入日语歌词")
                return@setOnClick
            }
            // Hiding the keyboard first lets the list take the full screen when the result
            // arrives.
            KeyboardUtils.hideKeyboard(binding.editLyrics)
            // The text is sent under the key "lyrics"; the result comes back through lyricsResult.
            viewModel.lyricsMake(hashMapOf("lyrics" to lyrics))
        }

        // In create mode the input and step button start visible with focus and keyboard shown; in
        // edit mode they stay hidden until loading finishes.
        if (viewModel.lyricsId.isEmpty()) {
            binding.editLyrics.visible()
            binding.textStep.visible()
            binding.editLyrics.requestFocus()
            KeyboardUtils.showKeyboard(binding.editLyrics)
        }
    }

    /**
     * Only edit mode reloads; in create mode there is no id to fetch by.
     */
    override fun refresh() {
        if (viewModel.lyricsId.isNotEmpty()){
            // The loading page is shown only while the list is empty, so refreshing loaded content
            // keeps it visible.
            if (listAdapter.data.isEmpty()) {
                loadsir.showLoading()
            }
            viewModel.getLyricsDetail()
        }
    }

    /**
     * 打开音频选择器
     */
    fun openAudioPicker(){
        // Only the first selected item is used, and its real path must be a readable file before
        // it is passed to the header along with its file name.
        val options = object : OnResultCallbackListener<LocalMedia> {
            override fun onResult(result: ArrayList<LocalMedia>?) {
                result?.let {
                    if (it.isNotEmpty()) {
                        LogUtil.debug("选择的音频路径是 ${it[0].path}")
                        val audio = File(it[0].realPath)
                        if (audio.isFile && audio.canRead()) {
                            header.setSong(audio.absolutePath, it[0].fileName)
                        } else {
                            showFragmentToast("图片选取失败了")
                        }
                    }
                }
            }

            // Cancelling leaves the current song unchanged.
            override fun onCancel() {}
        }

        // Opens the gallery for audio only, single selection with at most one item, no camera
        // entry and audio preview enabled.
        PictureSelector.create(this)
            .openGallery(SelectMimeType.ofAudio())
            .setImageEngine(CoilImageEngine())
            .isWithSelectVideoImage(false)
            .setMaxSelectNum(1)
            .setImageSpanCount(4)
            .isEmptyResultReturn(true)
            .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
            .isOriginalControl(false)
            .setSelectionMode(SelectModeConfig.SINGLE)
            .isDirectReturnSingle(false)
            .isPreviewImage(true)
            .isPreviewVideo(false)
            .isPreviewAudio(true)
            .isDisplayCamera(false)
            .setCompressEngine(CompressEngine())
            .isGif(false)
            .isOpenClickSound(false)
            .forResult(options)
    }

    /**
     * Agreeing stores the flag in the same preferences file read before picking and then opens the
     * picker at once; the negative button is given no action here.
     */
    private fun showPermissionDialog() {
        showMessage(
            message = "上传歌曲文件需要访问你的外部存储，请授权我们外部存储访问权限以访问，是否同意授权？",
            positiveButtonText = "同意授权",
            positiveAction = {
                val preferences = sp("shared_file_config_all_2")
                preferences.putBoolean("key_lyrics_music_select_agreement", true)
                openAudioPicker()
            },
            negativeButtonText = "暂不上传"
        )
    }
}
