/*
 * Bottom sheet with one switch for the kana review scope. The switch is loaded from
 * key_kana_plan_review_all, default off, and changes go to SheetSwitchListener with this sheet and
 * 4.
 */
package com.zenlazo.learn.app.kana.setting

import android.content.Context
import android.os.Bundle
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.zenlazo.learn.app.kana.card.SheetSwitchListener
import com.zenlazo.learn.common.ext.sp
import com.zenlazo.learn.databinding.SheetKanaSettingBinding

class KanaSettingSheet(context: Context) : BottomSheetDialog(context) {
    lateinit var binding: SheetKanaSettingBinding

    companion object {
        const val DEFAULT_MODE: Int = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = SheetKanaSettingBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Set before the listener is attached, so loading the saved value does not fire it.
        binding.switchReviewScope.isChecked = binding.sp("shared_file_config_all_2").getBoolean(
            "key_kana_plan_review_all",
            false
        )

        binding.switchReviewScope.setOnCheckedChangeListener(
            SheetSwitchListener(
                binding,
                this,
                4
            )
        )
    }
}
