/*
 * When invoked with no arguments, it first stores a true flag for the image-selection agreement in
 * shared preferences. It then opens the image picker for the fragment and hands the chosen File to
 * action.
 */
package com.zenlazo.learn.app.word.plan.edit

import androidx.fragment.app.Fragment
import listener.PermissionCallback
import com.zenlazo.learn.common.ext.put
import com.zenlazo.learn.common.ext.sp
import java.io.File
import app.utils.AppUtils

/**
 * 记录已同意图片选择协议，并打开图片选择
 */
class PlanCoverAction constructor(
    private val fragment: Fragment,
    private val action: (File) -> Unit
) : () -> Unit {

    override fun invoke() {
        sp("shared_file_config_all_2")
            .put("key_user_icon_select_agreement", true)
        AppUtils.openImagePicker(fragment, false,
            PermissionCallback(action, 6)
        )
    }
}
