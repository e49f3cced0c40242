/*
 * Bottom sheet of switches for the listening display. onCreate fills each switch from the
 * shared_file_config_all_2 preferences, defaulting to on, and only then attaches the change
 * listeners. saveSettings turns the current switch states into a ListeningSettings and posts it to
 * appViewModel.listeningSettings, which the sentence adapter reads when binding rows.
 */
package com.zenlazo.learn.app.listening.setting

import android.content.Context
import android.os.Bundle
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.zenlazo.learn.app.appViewModel
import com.zenlazo.learn.app.kana.card.SheetSwitchListener
import com.zenlazo.learn.app.kana.card.SwitchCheckListener
import com.zenlazo.learn.app.kana.quick.SettingSwitchListener
import com.zenlazo.learn.common.ext.sp
import com.zenlazo.learn.databinding.SheetListeningSettingBinding
import settings.ListeningSettings
import settings.ListeningSwitchListener
import settings.RomajaSwitchListener

class ListeningSettingSheet(context: Context) : BottomSheetDialog(context) {

    /**
     * Assigned in onCreate, so calling saveSettings before the dialog is created throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: SheetListeningSettingBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = SheetListeningSettingBinding.inflate(layoutInflater)
        setContentView(binding.root)

        //来源与中文
        binding.switchSource.isChecked = binding.sp("shared_file_config_all_2")
            .getBoolean("key_listening_show_source", true)
        binding.switchTranslate.isChecked = binding.sp("shared_file_config_all_2")
            .getBoolean("key_listening_show_translate", true)
        //分词及词性
        binding.switchSegment.isChecked = binding.sp("shared_file_config_all_2")
            .getBoolean("key_listening_show_segment", true)
        binding.switchPos.isChecked = binding.sp("shared_file_config_all_2")
            .getBoolean("key_listening_show_pos", true)
        //罗马拼音
        binding.switchRomaja.isChecked = binding.sp("shared_file_config_all_2")
            .getBoolean("key_listening_show_romaja", true)
        //自动滚动
        binding.switchAutoScroll.isChecked = binding.sp("shared_file_config_all_2")
            .getBoolean("key_listening_auto_scroll", true)
        // Listeners are attached after the initial isChecked assignments, so restoring the saved
        // state does not fire them. ListeningSwitchListener serves both the source and auto-scroll
        // switches, which are told apart by the last argument.
        binding.switchSource.setOnCheckedChangeListener(ListeningSwitchListener(binding,this,0))
        binding.switchTranslate.setOnCheckedChangeListener(SheetSwitchListener(binding,this,5))
        binding.switchSegment.setOnCheckedChangeListener(SettingSwitchListener(binding,this,2))
        binding.switchRomaja.setOnCheckedChangeListener(RomajaSwitchListener(binding,this,1))
        binding.switchPos.setOnCheckedChangeListener(SwitchCheckListener(binding,this,3))
        binding.switchAutoScroll.setOnCheckedChangeListener(ListeningSwitchListener(binding,this,1))
    }

    /**
     * Reads the switches rather than the preferences, so the posted value matches what is on
     * screen. postValue delivers it to observers later on the main thread, not during this call.
     */
    fun saveSettings(){
        appViewModel.listeningSettings.postValue(ListeningSettings(showSource = binding.switchSource.isChecked,
            showTranslate = binding.switchTranslate.isChecked,
            showRomaja = binding.switchRomaja.isChecked,
            showSegment = binding.switchSegment.isChecked,
            showPos = binding.switchPos.isChecked,
            autoScroll = binding.switchAutoScroll.isChecked))
    }
}
