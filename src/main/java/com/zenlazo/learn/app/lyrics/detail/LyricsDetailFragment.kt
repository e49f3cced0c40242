/*
 * Shows a song's lyrics as a list of lines, with a header, a footer and an audio bar that drives
 * the shared player in PlayerManager.musicPlayer. initView reads the id and type from the
 * arguments and wires the buttons, the list and the player controls, and refresh then asks
 * LyricsDetailViewModel for the data. The observers in createObserver take the view model's
 * results and fill the list, header and footer, and they start audio when the data has a song URL.
 * Display flags come from the view model's settings when data loads and from
 * appViewModel.lyricsSetting afterwards. Player progress reaches the screen through
 * PlayProgressListener, and user seeks go back through SeekBarListener.
 */
package com.zenlazo.learn.app.lyrics.detail

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import android.widget.SeekBar
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import ui.base.BannerFragment
import com.zenlazo.learn.R
import com.zenlazo.learn.app.appViewModel
import com.zenlazo.learn.app.common.ext.bindStepSeekBar
import com.zenlazo.learn.app.common.network.serverUrl
import com.zenlazo.learn.app.common.ext.setupRecyclerView
import com.zenlazo.learn.app.common.ext.registerLoadService
import com.zenlazo.learn.app.common.ext.showError
import com.zenlazo.learn.app.common.ext.showLoading
import com.zenlazo.learn.app.common.ext.showFragmentToast
import com.zenlazo.learn.app.dict.common.BookWordRef
import com.zenlazo.learn.app.lyrics.collect.LyricsCollectViewModel
import com.zenlazo.learn.app.lyrics.setting.LyricsSettingSheet
import com.zenlazo.learn.common.ext.parseState
import com.zenlazo.learn.common.ext.putBoolean
import com.zenlazo.learn.common.ext.putInt
import com.zenlazo.learn.common.ext.sp
import com.zenlazo.learn.common.ext.util.LogUtil
import com.zenlazo.learn.databinding.FooterLyricsDetailBinding
import com.zenlazo.learn.databinding.FragmentLyricsDetailBinding
import com.kingja.loadsir.core.LoadService
import navigation.nav
import app.player.PlayerManager
import app.player.ProgressListener
import app.util2.CommonUtils
import viewext.setOnClick
import viewext.hide
import viewext.show
import app.util2.CommonUtils.Companion.toTime

class LyricsDetailFragment :
    BannerFragment<LyricsDetailViewModel, FragmentLyricsDetailBinding>() {

    /**
     * Wraps the recycler for loading and error pages; its retry callback shows loading and calls
     * getListData again.
     */
    lateinit var loadsir: LoadService<Any>
    /**
     * Inflated and attached by the first successful load that finds the adapter without a footer;
     * later loads reuse it to set the visibility of its buttons.
     */
    lateinit var footer: FooterLyricsDetailBinding

    /**
     * Created lazily with an empty list; each successful load replaces its content through
     * setList.
     */
    val listAdapter: LyricsDetailAdapter by lazy {
        LyricsDetailAdapter(mutableListOf(), R.layout.item_lyrics_single_list)
    }

    /**
     * Scoped to this fragment; its collectState answers the add or delete requests made by the
     * collect icon.
     */
    val collectViewModel: LyricsCollectViewModel by viewModels()

    override fun createObserver() {
        mViewModel.translateState.observe(viewLifecycleOwner) { data ->
            LogUtil.d("LyricsDetailFragment 收到歌词详情")
            // parseState calls the first lambda with the loaded lyrics and the second with an
            // error.
            parseState(data, {
                mViewModel.lyrics = it

                // Settings may be absent, so each flag is copied onto the lines only when it is
                // non-null; a null flag leaves the line's own value. For example, if showTranslate
                // is null, each line keeps whatever showTranslate it was loaded with.
                val showOriginal = mViewModel.settings?.showSource
                val showTranslate = mViewModel.settings?.showTranslate
                val showKanji = mViewModel.settings?.showKanji
                val kanjiMarkType = mViewModel.settings?.kanjiMarkType
                val showSegment = mViewModel.settings?.showSegment
                for (item in it.singles) {
                    if (showOriginal != null) {
                        item.showSource = showOriginal
                    }
                    if (showTranslate != null) {
                        item.showTranslate = showTranslate
                    }
                    if (showKanji != null) {
                        item.showKanji = showKanji
                    }
                    if (kanjiMarkType != null) {
                        item.kanjiMarkType = kanjiMarkType
                    }
                    if (showSegment != null) {
                        item.showSegment = showSegment
                    }
                }

                listAdapter.setList(it.singles)
                binding.imageSetting.show()
                binding.imageCollect.show()
                binding.imageCollect.isSelected = it.collect
                binding.textName.text = it.name
                binding.textName.isSelected = true

                // The header is built only once, so later reloads keep the first artist, lyricist
                // and composer text; a null field shows "-".
                if (!listAdapter.hasHeaderLayout()) {
                    val header = LyricsDetailHeader(requireContext())
                    val headerBinding = header.binding
                    if (headerBinding != null) {
                        headerBinding.textArtist.text = "演唱：" + (it.artist ?: "-")
                        headerBinding.textLyricist.text = "作词：" + (it.lyricist ?: "-")
                        headerBinding.textComposer.text = "作曲：" + (it.composer ?: "-")
                    }
                    listAdapter.setHeaderView(header.binding!!.root)
                }
                // Footer buttons add the lyrics to the user's own list or request a translation.
                if (!listAdapter.hasFooterLayout()) {
                    footer = FooterLyricsDetailBinding.inflate(layoutInflater)
                    footer.buttonAdd.setOnClick {
                        mViewModel.addLyricsToUser()
                    }
                    footer.buttonTranslate.setOnClick {
                        mViewModel.lyricsTranslate()
                    }
                    listAdapter.setFooterView(footer.root)
                }

                // The translate button shows only when the data sets requestTrans; type 0 shows
                // the add button and the collect icon, and any other type hides both.
                footer.buttonTranslate.visibility = if (it.requestTrans) View.VISIBLE else View.GONE
                val visibility = if (mViewModel.type == 0) View.VISIBLE else View.GONE
                footer.buttonAdd.visibility = visibility
                binding.imageCollect.visibility = visibility

                // Audio starts only for a non-empty songUrl; speed is the speed seek bar's percent
                // divided by 100, so progress 150 plays at 1.5.
                if (!it.songUrl.isNullOrEmpty()) {
                    binding.layoutAudio.show()
                    PlayerManager.musicPlayer!!.play(serverUrl("https://cdn.example" + it.songUrl!!))
                    PlayerManager.musicPlayer!!.setSpeed(binding.seekbarSpeed.progress / 100f)
                }

                loadsir.showSuccess()
            }, {
                // A full error page replaces the screen only when nothing has loaded yet;
                // otherwise a toast keeps the current lyrics visible.
                if (mViewModel.lyrics == null) {
                    loadsir.showError(it.errorMsg)
                } else {
                    showFragmentToast(it.errorMsg)
                }
            })
        }
        // Unlike the first load, every flag here is written onto every loaded line without a null
        // check, and then the whole list is redrawn.
        appViewModel.lyricsSetting.observe(viewLifecycleOwner) {
            val showKanji = it.showKanji
            val showOriginal = it.showSource
            val showTranslate = it.showTranslate
            LogUtil.d("showKanji $showKanji showSource $showOriginal showTranslate $showTranslate")

            listAdapter.data.forEach { data ->
                data.showSource = showOriginal
                data.showTranslate = showTranslate
                data.showKanji = it.showKanji
                data.kanjiMarkType = it.kanjiMarkType
                data.showSegment = it.showSegment
            }
            listAdapter.notifyDataSetChanged()
        }
        // On success the new state is published on appViewModel.lyricsCollectEvent and mirrored
        // into the cached lyrics and the icon; on success or failure the icon becomes clickable
        // again, undoing the lock set when it was tapped.
        collectViewModel.collectState.observe(viewLifecycleOwner) {
            if (it.isSuccess) {
                val isCollect = it.isCollect
                appViewModel.lyricsCollectEvent.value = BookWordRef(it.id, "", isCollect)
                if (isCollect) {
                    showFragmentToast("收藏成功")
                    mViewModel.lyrics?.collect = true
                    binding.imageCollect.isSelected = true
                } else {
                    showFragmentToast("取消收藏成功")
                    mViewModel.lyrics?.collect = false
                    binding.imageCollect.isSelected = false
                }
            } else {
                showFragmentToast(it.errorMsg)
            }
            binding.imageCollect.isClickable = true
        }
        mViewModel.addState.observe(viewLifecycleOwner) {
            parseState(it,
                { showFragmentToast("添加成功") },
                { showFragmentToast(it.errorMsg) })
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        arguments?.run {
            // A missing id becomes the empty string, which refresh treats as nothing to show and
            // navigates back; a missing type becomes 0.
            mViewModel.lyricsId = getString("bundle_key_id", "")
            mViewModel.type = getInt("bundle_key_type", 0)
        }
        binding.buttonBack.setOnClick {
            nav().navigateUp()
        }
        binding.imageSetting.setOnClick {
            LyricsSettingSheet(requireContext()).show()
        }
        // The icon is locked until collectState answers, so repeated taps send no extra requests;
        // the current collect flag decides between delete and add.
        binding.imageCollect.setOnClick { view ->
            view.isClickable = false
            if (mViewModel.lyrics?.collect == true) {
                collectViewModel.deleteLyricsCollect(mViewModel.lyricsId)
            } else {
                collectViewModel.addLyricsCollect(mViewModel.lyricsId)
            }
        }
        loadsir = registerLoadService(binding.recycler) {
            run {
                loadsir.showLoading()
                mViewModel.getListData()
            }
        }
        binding.recycler.setupRecyclerView(LinearLayoutManager(context), listAdapter).let {
            // Single selection: every line is cleared, the tapped line is marked, and the list is
            // redrawn.
            listAdapter.setOnItemClickListener { _, _, position ->
                val data = listAdapter.data[position]
                listAdapter.data.forEach { it.isSelected = false }
                data.isSelected = true
                listAdapter.notifyDataSetChanged()
            }
        }
        // When the player reports playing, the playback is paused only if it also reports playing;
        // otherwise the player resumes.
        binding.imagePlay.setOnClick {
            if (PlayerManager.musicPlayer!!.isPlaying()) {
                val player = PlayerManager.musicPlayer!!
                val playback = player.control.getPlayback()
                if (playback != null && playback.isPlaying()) {
                    player.control.getPlayback()?.pause()
                }
            } else {
                PlayerManager.musicPlayer!!.control.resume()
            }
        }
        // The class name is the key that onDestroy uses to remove this listener.
        PlayerManager.musicPlayer!!.addProgressListener(
            PlayProgressListener(binding),
            LyricsDetailFragment::class.java.name
        )
        PlayerManager.musicPlayer!!.playbackState.observe(viewLifecycleOwner) {
            // Any state other than PLAYING, PAUSE, IDLE or ERROR leaves the icon unchanged.
            when (it.state) {
                "PLAYING" -> {
                    binding.imagePlay.setImageResource(R.drawable.icon_pause)
                }

                "PAUSE", "IDLE" -> {
                    binding.imagePlay.setImageResource(R.drawable.icon_play)
                }

                "ERROR" -> {
                    binding.imagePlay.setImageResource(R.drawable.icon_play)
                    showFragmentToast("播放失败")
                }
            }
        }
        binding.seekbarProgress.setOnSeekBarChangeListener(SeekBarListener())
        // The repeat flag is kept in the shared preferences file and defaults to false; the player
        // gets it now and again on each toggle.
        binding.textRepeat.isSelected = binding.sp("shared_file_config_all_2").getBoolean("key_music_is_repeat", false)
        PlayerManager.musicPlayer!!.setRepeat(200, binding.textRepeat.isSelected)
        binding.textRepeat.setOnClick {
            it.isSelected = !it.isSelected
            binding.sp("shared_file_config_all_2").putBoolean("key_music_is_repeat", it.isSelected)
            PlayerManager.musicPlayer!!.setRepeat(200, it.isSelected)
        }
        // Tapping the text shows or hides the speed panel and flips the text's selected state.
        binding.textSpeedChange.setOnClick {
            it.isSelected = !it.isSelected
            if (it.isSelected) {
                binding.layoutSpeed.show()
            } else {
                binding.layoutSpeed.hide()
            }
        }
        // Speed is stored as a percent that defaults to 100; each change sets the player speed,
        // the label and the stored value, so 75 plays at 0.75.
        binding.seekbarSpeed.progress = binding.sp("shared_file_config_all_2").getInt("key_music_speed", 100)
        binding.textSpeed.text = "${binding.seekbarSpeed.progress} %"
        binding.seekbarSpeed.bindStepSeekBar {
            PlayerManager.musicPlayer!!.setSpeed(it / 100f)
            binding.textSpeed.text = "$it %"
            binding.sp("shared_file_config_all_2").putInt("key_music_speed", it)
        }
    }

    /**
     * With no id there is nothing to load, so the screen closes. The loading page is shown only
     * while the list is empty, so a reload keeps the current lines on screen.
     */
    override fun refresh() {
        if (mViewModel.lyricsId.isEmpty()) {
            findNavController().navigateUp()
            return
        }
        if (listAdapter.data.isEmpty()) {
            loadsir.showLoading()
        }
        mViewModel.getListData()
    }

    /**
     * Receives position and duration from the player and copies them into the progress bar and the
     * two time labels.
     */
    class PlayProgressListener(
        val binding: FragmentLyricsDetailBinding
    ) : ProgressListener {

        @SuppressLint("SetTextI18n")
        override fun onProgress(position: Long, duration: Long) {
            // The max is set only when the duration changes; both values are cast to Int so they
            // fit the SeekBar.
            if (binding.seekbarProgress.max.toLong() != duration) {
                binding.seekbarProgress.max = duration.toInt()
            }

            binding.seekbarProgress.progress = position.toInt()

            binding.textProgress.text = position.toTime()
            binding.textTime.text = duration.toTime()
        }
    }

    /**
     * Only the end of a drag seeks, using the bar's final progress, so dragging itself does not
     * move the playback.
     */
    class SeekBarListener : SeekBar.OnSeekBarChangeListener {
        override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {

        }

        override fun onStartTrackingTouch(seekBar: SeekBar) {
        }

        override fun onStopTrackingTouch(seekBar: SeekBar) {
            PlayerManager.musicPlayer!!.seekTo(seekBar.progress.toLong())
        }
    }

    /**
     * Removes the progress listener by the class-name key used when it was added, then calls
     * release and stop on the shared player.
     */
    override fun onDestroy() {
        super.onDestroy()
        PlayerManager.musicPlayer!!.progressListeners.remove(LyricsDetailFragment::class.java.name)
        PlayerManager.musicPlayer!!.release()
        PlayerManager.musicPlayer!!.stop()
    }
}
