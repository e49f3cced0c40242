/*
 * Navigates to the plan name edit screen, passing the current plan name, possibly null, under
 * "bundleKeyPlanName".
 */
package com.zenlazo.learn.app.common.ext

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.zenlazo.learn.R
import navigation.nav
import navigation.navigateAction

fun Fragment.navToRecitePlanCreateNameEdit(planName: String?) {
    nav().navigateAction(R.id.action_to_name_edit, Bundle().apply {
        putString("bundleKeyPlanName", planName)
    })
}
