/*
 * Stores the kana card show-type radio choice as hira 1, kata 2 or otherwise 0, the codes
 * KanaCardSettingSheet restores, then republishes settings with disorder false.
 */
package com.zenlazo.learn.app.kana.card

import android.widget.RadioGroup
import com.zenlazo.learn.R
import com.zenlazo.learn.common.ext.putInt
import com.zenlazo.learn.common.ext.sp
import com.zenlazo.learn.databinding.SheetKanaCardSettingBinding

class ShowTypeChangeListener(
    private val binding: SheetKanaCardSettingBinding,
    private val sheet: KanaCardSettingSheet
) : RadioGroup.OnCheckedChangeListener {
    override fun onCheckedChanged(group: RadioGroup, checkedId: Int) {
        binding.sp().putInt(
            "key_kana_card_show_type",
            when (checkedId) {
                R.id.radio_hira -> 1
                R.id.radio_kata -> 2
                else -> 0
            }
        )
        sheet.postSettings(false)
    }
}
