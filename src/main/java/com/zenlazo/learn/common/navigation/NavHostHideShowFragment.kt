package com.zenlazo.learn.common.navigation

import navigator.HideShowNavigator
import android.view.View
import androidx.navigation.NavHostController
import androidx.navigation.Navigator
import androidx.navigation.fragment.FragmentNavigator
import androidx.navigation.fragment.NavHostFragment
import com.zenlazo.learn.R

/**
 * 【説明】Navigation Host フラグメント（非削除ナビ版）
 */
class NavHostHideShowFragment : NavHostFragment() {

    /**
     * 原理を見れば分かるが、NavHostFragmentはcreateFragmentNavigatorでNavigator対象を生成している
     * デフォルトFragmentNavigatorを置き換える必要があるので、このメソッドをカプセル化すればよい
     */
    override fun createFragmentNavigator(): Navigator<out FragmentNavigator.Destination> {
        // The id is 0 or View.NO_ID when this host has no view id of its own. In that case the
        // navigator is pointed at R.id.nav_content_fcv.
        val containerId = if (id == 0 || id == View.NO_ID) R.id.nav_content_fcv else id
        // childFragmentManager keeps destination fragments owned by this host.
        return HideShowNavigator(requireContext(), childFragmentManager, containerId)
    }

    // This NavHostFragment leaves the back key to the fragment back stack, which HideShowNavigator doesn't fill:
    // the controller takes it, popping the screen on top as the up arrows do (on the main screen the activity ends).
    // Screens' own back callbacks, added later, still run first.
    override fun onCreateNavHostController(navHostController: NavHostController) {
        super.onCreateNavHostController(navHostController)
        navHostController.setOnBackPressedDispatcher(requireActivity().onBackPressedDispatcher)
    }

}
