/*
 * Lets the user pick which cached data to clear and shows the current size of each group. Sizes
 * are read from the app storage directories during setup, and the "others" figure sums several
 * directories. On confirm, if word info is selected, the activity-shared WordViewModel clears it
 * first, and its result event then triggers clearSelected for the file-based groups. Otherwise
 * clearSelected runs at once. It deletes the chosen directories, resets their labels to "0B" and
 * dismisses the loading text shown on confirm.
 */
package com.zenlazo.learn.app.mine

import android.os.Bundle
import androidx.fragment.app.activityViewModels
import viewext.setOnClick
import com.zenlazo.learn.app.common.ext.setNavigationClickListener
import com.zenlazo.learn.app.common.ext.showFragmentToast
import com.zenlazo.learn.app.common.utils.AppStorageUtils
import com.zenlazo.learn.app.word.WordViewModel
import com.zenlazo.learn.common.base.viewmodel.BaseViewModel
import com.zenlazo.learn.databinding.FragmentClearCacheBinding
import java.io.File
import navigation.nav
import ui.base.BannerFragment

class ClearCacheFragment : BannerFragment<BaseViewModel, FragmentClearCacheBinding>() {

    /**
     * Scoped to the host activity, so the result event arrives from the same instance that
     * clearWordCache runs on.
     */
    private val wordViewModel: WordViewModel by activityViewModels()

    override fun initView() {
        // On success the checked file groups are cleared next. On failure only a toast is shown
        // and no directory is deleted.
        wordViewModel.clearWordCacheResult.observeEvent(viewLifecycleOwner) {
            if (it) {
                clearSelected()
            } else {
                showFragmentToast("清除单词数据缓存失败")
            }
        }
    }

    override fun initData(savedInstanceState: Bundle?) {
        with(_binding!!) {
            cacheToolbar.setNavigationClickListener {
                nav().navigateUp()
            }

            var audioSize = AppStorageUtils.getDirSize(AppStorageUtils.getVoiceDir())
            cacheTxtWordSound.text = AppStorageUtils.formatFileSize(audioSize)

            audioSize = AppStorageUtils.getDirSize(AppStorageUtils.getMusicDir())
            cacheTxtListening.text = AppStorageUtils.formatFileSize(audioSize)

            // The "others" total starts from the emergency dir, then adds the conversation, kanji
            // and translate dirs before it is shown.
            audioSize = AppStorageUtils.getDirSize(AppStorageUtils.getEmergencyDir())

            var lastSessionDir: File = AppStorageUtils.getAppDataDir()
            // The conversation folder under the app data dir is used when it exists or can be
            // created; otherwise the size is taken from the app data dir itself.
            val sessionDir = File(lastSessionDir, "conversation")
            if (sessionDir.exists() || sessionDir.mkdir()) {
                lastSessionDir = sessionDir
            }
            lastSessionDir.absolutePath

            audioSize += AppStorageUtils.getDirSize(lastSessionDir)

            audioSize += AppStorageUtils.getDirSize(AppStorageUtils.getKanjiDir())
            audioSize += AppStorageUtils.getDirSize(AppStorageUtils.getTranslateDir())
            cacheTxtOthers.text = AppStorageUtils.formatFileSize(audioSize)

            // Tapping anywhere on a row toggles that row's checkbox.
            cacheLayoutWordInfo.setOnClick {
                cacheCheckboxWordInfo.toggle()
            }
            cacheLayoutWordSound.setOnClick {
                cacheCheckboxWordSound.toggle()
            }
            cacheLayoutListening.setOnClick {
                cacheCheckboxListening.toggle()
            }
            cacheLayoutOthers.setOnClick {
                cacheCheckboxOthers.toggle()
            }
            buttonConfirm.setOnClick {
                // With nothing checked, confirm only shows a toast and returns before the loading
                // text appears.
                if (!cacheCheckboxWordInfo.isChecked && !cacheCheckboxListening.isChecked
                    && !cacheCheckboxWordSound.isChecked && !cacheCheckboxOthers.isChecked
                ) {
                    showFragmentToast("请选择清理项目")
                    return@setOnClick
                }
                showText(text = "正在清理…")
                // Word info is cleared through the view model, and the observer in initView then
                // calls clearSelected. So in this branch, file groups are only removed after the
                // word cache reports success.
                if (cacheCheckboxWordInfo.isChecked) {
                    wordViewModel.clearWordCache()
                } else {
                    clearSelected()
                }
            }
        }
    }

    /**
     * Deletes the directories of each checked file group and sets its label to "0B". The word-info
     * checkbox is not read here because the view model clears that data.
     */
    fun clearSelected() {
        with(_binding!!) {
            if (cacheCheckboxWordSound.isChecked) {
                AppStorageUtils.deleteRecursively(AppStorageUtils.getVoiceDir())
                cacheTxtWordSound.text = "0B"
            }
            if (cacheCheckboxListening.isChecked) {
                AppStorageUtils.deleteRecursively(AppStorageUtils.getMusicDir())
                cacheTxtListening.text = "0B"
            }
            if (cacheCheckboxOthers.isChecked) {
                AppStorageUtils.deleteRecursively(AppStorageUtils.getEmergencyDir())

                // Same lookup as in initData, so the folder deleted here matches the one that was
                // measured.
                var lastSessionDir: File = AppStorageUtils.getAppDataDir()
                val sessionDir = File(lastSessionDir, "conversation")
                if (sessionDir.exists() || sessionDir.mkdir()) {
                    lastSessionDir = sessionDir
                }
                lastSessionDir.absolutePath

                AppStorageUtils.deleteRecursively(lastSessionDir)
                AppStorageUtils.deleteRecursively(AppStorageUtils.getTranslateDir())
                AppStorageUtils.deleteRecursively(AppStorageUtils.getKanjiDir())
                cacheTxtOthers.text = "0B"
            }
            // Reached whichever groups were checked, so the loading text is always dismissed once
            // clearing ends.
            dismissLoading()
        }
    }
}
