/*
 * Shows a bottom sheet of four switches that control how the word list is displayed, each seeded
 * from the same preferences store. onCreate must run before applySettings because it fills the
 * lateinit binding. applySettings then packs the switch states into a ListDisplayConfig on the
 * shared app view model.
 */
package com.zenlazo.learn.app.word.list.setting

import android.content.Context
import android.os.Bundle
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.zenlazo.learn.app.appViewModel
import com.zenlazo.learn.app.exam.paper.subject.SubjectCheckListener
import com.zenlazo.learn.app.kana.card.SwitchCheckListener
import com.zenlazo.learn.app.kana.quick.SettingSwitchListener
import com.zenlazo.learn.common.ext.sp
import com.zenlazo.learn.databinding.SheetWordListSettingBinding
import config.ListDisplayConfig
import settings.RomajaSwitchListener

class WordListSettingSheet(context: Context) : BottomSheetDialog(context) {

    lateinit var binding: SheetWordListSettingBinding

    companion object {
        const val DEFAULT_VALUE = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = SheetWordListSettingBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.apply {
            // Each switch gets its saved value before its listener is attached, so seeding the
            // state does not fire the listener. The default is true for the word, collect and easy
            // switches and false for the inter switch.
            switchWord.isChecked = sp("shared_file_config_all_2").getBoolean("key_word_list_word", true)
            switchWord.setOnCheckedChangeListener(SettingSwitchListener(binding, this@WordListSettingSheet, 4))

            switchInter.isChecked = sp("shared_file_config_all_2").getBoolean("key_word_list_show_inter", false)
            switchInter.setOnCheckedChangeListener(RomajaSwitchListener(binding, this@WordListSettingSheet, 3))

            switchCollect.isChecked = sp("shared_file_config_all_2").getBoolean("key_word_list_show_collect", true)
            switchCollect.setOnCheckedChangeListener(SwitchCheckListener(binding, this@WordListSettingSheet, 4))

            switchEasy.isChecked = sp("shared_file_config_all_2").getBoolean("key_word_list_show_easy", true)
            switchEasy.setOnCheckedChangeListener(SubjectCheckListener(binding, 7, this@WordListSettingSheet))
        }
    }

    // Publishes the current switch states to the app-wide list display config
    fun applySettings() {
        // The arguments are positional in the order word, inter, collect, easy. Calling this
        // before onCreate throws because binding is still uninitialized.
        appViewModel.wordListConfig.value = ListDisplayConfig(
            binding.switchWord.isChecked,
            binding.switchInter.isChecked,
            binding.switchCollect.isChecked,
            binding.switchEasy.isChecked
        )
    }

}
