/*
 * Shows one listening article: a list of timed sentences under a title header, a shared audio
 * player, and controls for speed, repeat and single-sentence looping. initView reads the id and
 * saved preferences, wires the controls and registers a progress listener on
 * PlayerManager.musicPlayer. refresh asks the view model to load the article. The observers in
 * createObserver then fill the adapter and load the audio URL. Each progress callback from
 * PlaybackProgressListener moves the seek bar and selects the sentence being played. That listener
 * shares currentIndex, seekPending and the adapter's data with the fragment. onDestroy unregisters
 * the listener and releases the player.
 */
package com.zenlazo.learn.app.listening.detail

import android.annotation.SuppressLint
import android.os.Bundle
import android.widget.SeekBar
import androidx.navigation.fragment.findNavController
import ui.base.BannerFragment
import com.zenlazo.learn.R
import com.zenlazo.learn.app.appViewModel
import com.zenlazo.learn.app.account.common.AccountHelper
import com.zenlazo.learn.app.common.ext.bindStepSeekBar
import com.zenlazo.learn.app.common.ext.navToDictSearch
import com.zenlazo.learn.app.common.ext.navToListeningWordList
import com.zenlazo.learn.app.common.ext.registerLoadService
import com.zenlazo.learn.app.common.ext.runIfLoggedInAndVip
import com.zenlazo.learn.app.common.ext.setupRecyclerView
import com.zenlazo.learn.app.common.ext.setupToolbar
import com.zenlazo.learn.app.common.ext.showError
import com.zenlazo.learn.app.common.ext.showLoading
import com.zenlazo.learn.app.common.ext.showToast
import com.zenlazo.learn.app.common.weight.recyclerview.SmoothLinearLayoutManager
import com.zenlazo.learn.app.dict.collect.add.CollectEventListener
import com.zenlazo.learn.app.listening.ListeningViewModel
import com.zenlazo.learn.app.listening.setting.ListeningSettingSheet
import com.zenlazo.learn.common.ext.parseState
import com.zenlazo.learn.common.ext.putBoolean
import com.zenlazo.learn.common.ext.putInt
import com.zenlazo.learn.common.ext.sp
import com.zenlazo.learn.common.ext.util.LogUtil
import com.zenlazo.learn.databinding.FragmentListeningDetailBinding
import com.kingja.loadsir.core.LoadService
import app.listener.dispatch.ListenerDispatcher
import app.player.PlayerManager
import app.player.ProgressListener
import settings.ListeningSettings
import app.util2.CommonUtils.Companion.toTime
import app.util2.CommonUtils
import viewext.setOnClick
import viewext.hide
import viewext.show
import navigation.nav

class ListeningDetailFragment : BannerFragment<ListeningViewModel, FragmentListeningDetailBinding>() {

    /**
     * Assigned in initView and used by the detail observer and refresh, so initView must run
     * before either of them.
     */
    lateinit var loadsir: LoadService<Any>

    val listeningDetailAdapter: ListeningSingleAdapter by lazy { ListeningSingleAdapter(arrayListOf(), R.layout.item_listening_single) }

    /**
     * Index into listeningDetailAdapter.data of the sentence being played. The header view makes
     * adapter positions one larger than this index.
     */
    var currentIndex = 0

    /**
     * Set to 1 or 3 just before publishListening is called, then read by the publishState observer
     * to pick the toast text.
     */
    var publishState = 0 //1 发布 3 不发布

    /**
     * Set when the user releases the progress seek bar. The next progress callback then takes the
     * full-scan branch, which picks the sentence at the new position and clears this flag. Without
     * it, single-sentence repeat would jump back into the old sentence.
     */
    var seekPending = false

    override fun createObserver() {
        viewModel.listeningDetailState.observe(viewLifecycleOwner) {
            LogUtil.d("ListeningDetailFragment 收到听力详情")
            parseState(it,
                onSuccess = { data ->
                    data ?: return@parseState
                    data.articleSingles[0].selected = true
                    listeningDetailAdapter.setList(data.articleSingles)

                    binding.imageSetting.show()
                    binding.imageSearch.show()

                    //设置总的listeningTimes
                    binding.textTime.text = "--:--"
                    val header = ListeningDetailHeader(requireContext())
                    header.binding?.textTitle?.text = data.title
                    header.binding?.textTitleTranslate?.text = data.titleTrans
                    listeningDetailAdapter.setHeaderView(header.binding!!.root)

                    binding.layoutAudio.show()
                    if (!(data.audio.isNullOrEmpty())) {
                        // Speed comes from the speed seek bar as a percentage, so a progress of
                        // 150 becomes 1.5f.
                        val playUrl = CommonUtils.toCdnUrl(data.audio!!)
                        PlayerManager.musicPlayer!!.load(playUrl)
                        PlayerManager.musicPlayer!!.setSpeed(binding.seekbarSpeed.progress.toFloat()/100)
                    }

                    if (data.state == 2 && ("cc0de8a868" == AccountHelper.getUserId())) {
                        binding.layoutPublish.show()
                    } else {
                        binding.layoutPublish.hide()
                    }
                    loadsir.showSuccess()
                },
                onError = {
                    loadsir.showError(it.errorMsg)

                    if (it.errCode == 8122) {
                        nav().runIfLoggedInAndVip {

                        }
                    }
                })
        }

        appViewModel.listeningSettings.observe(viewLifecycleOwner) {
            LogUtil.d("showRomaja ${it.showRomaja} showSource ${it.showSource} showTranslate ${it.showTranslate}")
            // Any settings change rebinds every row so each item redraws with the new display
            // flags.
            listeningDetailAdapter.notifyDataSetChanged()
        }

        viewModel.publishState.observe(viewLifecycleOwner) {
            parseState(it,
                onSuccess = { data ->
                    if (publishState == 1) {
                        showToast("发布成功")
                    } else {
                        showToast("不发布成功")
                    }
                },
                onError = {
                    showToast(it.errorMsg)
                })
        }

    }

    override fun initView(bundle: Bundle?) {
        arguments?.let {
            // A missing id falls back to "", and refresh then navigates back instead of loading.
            viewModel.listeningId = it.getString("bundle_key_id","")
        }

        // Each flag defaults to true when it has never been saved. The argument order must match
        // ListeningSettings' constructor.
        appViewModel.listeningSettings.value = ListeningSettings(
            sp("shared_file_config_all_2").getBoolean("key_listening_show_source", true),
            sp("shared_file_config_all_2").getBoolean("key_listening_show_translate", true),
            sp("shared_file_config_all_2").getBoolean("key_listening_show_romaja", true),
            sp("shared_file_config_all_2").getBoolean("key_listening_show_segment", true),
            sp("shared_file_config_all_2").getBoolean("key_listening_show_pos", true),
            sp("shared_file_config_all_2").getBoolean("key_listening_auto_scroll", true),
        )

        binding.toolbar.setupToolbar("阅读详情") {
            this@ListeningDetailFragment.nav().navigateUp()
        }
        binding.imageSetting.setOnClick {
            ListeningSettingSheet(requireContext()).show()
        }
        binding.imageSearch.setOnClick {
            navToDictSearch()
        }
        binding.imageWordList.setOnClick {
            navToListeningWordList(viewModel.listeningId)
        }
        // The retry callback of the load service shows loading again and reloads the detail.
        loadsir = registerLoadService(binding.recycler) {
            loadsir.showLoading()
            viewModel.loadListeningDetailData()
        }

        listeningDetailAdapter.tokenClickListener = CollectEventListener(this, 19)
        binding.recycler.setupRecyclerView(SmoothLinearLayoutManager(requireContext()),listeningDetailAdapter)
        listeningDetailAdapter.setOnItemClickListener(ListenerDispatcher(this, 20))

        binding.buttonPublish.setOnClick {
            publishState = 1
            viewModel.publishListening(1)
        }
        binding.buttonNoPublish.setOnClick {
            publishState = 3
            viewModel.publishListening(3)
        }

        // toggle between pause and play
        binding.imagePlay.setOnClick {
            val musicPlayer = PlayerManager.musicPlayer!!
            if (musicPlayer.isPlaying()){
                // Pausing goes through the control's playback and happens only if that playback
                // also reports playing.
                val playControl = PlayerManager.musicPlayer!!.control
                if (playControl.getPlayback()?.isPlaying() == true){
                    playControl.getPlayback()?.pause()
                }
            }else{
                PlayerManager.musicPlayer!!.control.play()
            }
        }
        // The class name is the key under which the listener is registered. onDestroy removes it
        // with the same key.
        PlayerManager.musicPlayer!!.addProgressListener(PlaybackProgressListener(binding,this@ListeningDetailFragment),this@ListeningDetailFragment::class.java.name)
        PlayerManager.musicPlayer!!.playbackState.observe(viewLifecycleOwner) {
            // Any state string not listed here leaves the play icon unchanged.
            when (it.state) {
                "IDLE" -> {
                    binding.imagePlay.setImageResource(R.drawable.ic_play)
                }
                "PLAYING" -> {
                    binding.imagePlay.setImageResource(R.drawable.ic_pause)
                }
                "PAUSE" -> {
                    binding.imagePlay.setImageResource(R.drawable.ic_play)
                }
                "ERROR" -> {
                    binding.imagePlay.setImageResource(R.drawable.ic_play)
                    showToast("播放失败")
                }
            }
        }
        binding.seekbarProgress.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {
            }

            // The player seeks only when the drag ends. Progress is in the same millisecond scale
            // that the listener sets as the seek bar max.
            override fun onStopTrackingTouch(seekBar: SeekBar) {
                seekPending = true
                PlayerManager.musicPlayer!!.seekTo(seekBar.progress.toLong())
            }
        })
        binding.textRepeat.isSelected = binding.sp("shared_file_config_all_2").getBoolean("key_music_is_repeat", false)
        // The saved repeat flag is applied to the player at start-up and again on every toggle.
        PlayerManager.musicPlayer!!.setRepeat(200, binding.textRepeat.isSelected)
        binding.textRepeat.setOnClick{
            it.isSelected = !it.isSelected
            val editor = binding.sp("shared_file_config_all_2")
            editor.putBoolean("key_music_is_repeat", it.isSelected)
            PlayerManager.musicPlayer!!.setRepeat(200, it.isSelected)
        }
        // Single-sentence repeat is only stored and shown here. It is acted on in
        // PlaybackProgressListener, which checks this view's selected state.
        binding.textRepeatOne.isSelected = binding.sp("shared_file_config_all_2").getBoolean("key_music_is_repeat_one", false)
        binding.textRepeatOne.setOnClick{
            it.isSelected = !it.isSelected
            val editor = binding.sp("shared_file_config_all_2")
            editor.putBoolean("key_music_is_repeat_one", it.isSelected)
        }
        binding.textSpeedChange.setOnClick {
            it.isSelected = !it.isSelected
            if(it.isSelected) {
                binding.layoutSpeed.show()
            } else {
                binding.layoutSpeed.hide()
            }
        }
        // The default of 100 means normal speed (1.0f) when no speed has been saved.
        binding.seekbarSpeed.progress = binding.sp("shared_file_config_all_2").getInt("key_music_speed",100)
        binding.textSpeed.text = binding.seekbarSpeed.progress.toString() + " %"
        binding.seekbarSpeed.bindStepSeekBar{ progress: Int ->
            PlayerManager.musicPlayer!!.setSpeed(progress.toFloat() / 100)
            binding.textSpeed.text = progress.toString() + " %"
            val editor = binding.sp("shared_file_config_all_2")
            editor.putInt("key_music_speed", progress)
        }
    }

    override fun refresh() {
        // Without an id there is nothing to load, so the screen closes.
        if (viewModel.listeningId.isEmpty()){
            findNavController().navigateUp()
            return
        }
        // The loading view appears only on the first load, so a reload keeps the existing list
        // visible.
        if (listeningDetailAdapter.data.isEmpty()){
            loadsir.showLoading()
        }
        viewModel.loadListeningDetailData()
    }

    override fun onDestroy() {
        // The listener is removed by the same class-name key it was added with. The player is then
        // released and unbound.
        super.onDestroy()
        PlayerManager.musicPlayer!!.progressListeners.remove(ListeningDetailFragment::class.java.name)
        PlayerManager.musicPlayer!!.release()
        PlayerManager.musicPlayer!!.unbind()
    }

    /**
     * Runs on every player progress tick. It syncs the seek bar and time labels, then either loops
     * the current sentence or selects the sentence that contains the playback position. Sentence
     * start and end times are in seconds, while progress and duration are in milliseconds.
     */
    class PlaybackProgressListener(
        private val binding: FragmentListeningDetailBinding,
        private val fragment: ListeningDetailFragment
    ) : ProgressListener {
        @SuppressLint("SetTextI18n")
        override fun onProgress(progress: Long, duration: Long) {
            //更新ProgressBar
            if (binding.seekbarProgress.max.toLong() != duration) {
                binding.seekbarProgress.max = duration.toInt()
            }
            binding.seekbarProgress.progress = progress.toInt()

            //更新TextView
            binding.textProgress.text = progress.toTime()
            binding.textTime.text = duration.toTime()

            //自动根据进度条选中句子
            if (fragment.binding.textRepeatOne.isSelected && !fragment.seekPending){
                val data = fragment.listeningDetailAdapter.data
                val single = data[fragment.currentIndex]
                if (progress >= (single.endTime*1000).toLong()-50) {
                    LogUtil.d("单句循环重新开始 ${fragment.currentIndex}")
                    PlayerManager.musicPlayer!!.seekTo((data[fragment.currentIndex].startTime*1000).toLong())
                }
                // Selection is corrected only if the looped sentence lost it. All flags are
                // cleared first so that exactly one row stays highlighted.
                if (!single.selected){
                    for (i in data.indices){
                        data[i].selected = false
                    }
                    single.selected = true
                    fragment.listeningDetailAdapter.notifyDataSetChanged()
                }
            }else {
                // This branch does the normal tracking, and after a seek it also clears the flag.
                // Every sentence is deselected and then re-tested. Example: at progress 5000, a
                // sentence spanning 4.0–6.5 s (4000–6500 ms) is selected.
                fragment.seekPending = false

                val data = fragment.listeningDetailAdapter.data
                var needScroll = false
                for (i in data.indices){
                    val single = data[i]
                    single.selected = false
                    if (progress <= (single.endTime*1000).toLong() && (single.startTime*1000).toLong() <= progress) {
                        single.selected = true

                        // Scrolling and the index update happen only when the matching sentence
                        // changes. Auto-scroll counts as on when no settings value exists.
                        if (i != fragment.currentIndex){
                            if (appViewModel.listeningSettings.value?.autoScroll ?: true){
                                binding.recycler.smoothScrollToPosition(i+1)
                            }
                            fragment.currentIndex = i
                            LogUtil.d("scroll to position $i" )
                            needScroll = true
                        }
                    }
                }
                // The list is rebound only on a sentence change, so ticks within the same sentence
                // don't redraw every row.
                if (needScroll){
                    fragment.listeningDetailAdapter.notifyDataSetChanged()
                }
            }
        }
    }

}
