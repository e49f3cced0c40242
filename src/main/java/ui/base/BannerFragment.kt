/*
 * Adds ViewBinding to BaseFragment. onCreateView inflates the binding through BindingUtils and
 * returns its root, replacing the base inflation. onDestroyView drops the binding again.
 */
package ui.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import app.fragment.BaseFragment
import com.zenlazo.learn.common.base.viewmodel.BaseViewModel
import com.zenlazo.learn.common.ext.BindingUtils

abstract class BannerFragment<VM : BaseViewModel, VB : ViewBinding> :
    BaseFragment<VM>() {

    // ViewBinding 实例，视图销毁后为 null
    var _binding: VB? = null

    // Valid between onCreateView and onDestroyView; reading it outside that window throws.
    val binding: VB get() = _binding!!

    val mBinding: VB get() = binding

    final override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        _binding = BindingUtils.inflateBinding(this, layoutInflater, container) as VB?
        return _binding!!.root
    }

    // 释放 Binding 引用
    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared after super.onDestroyView, so the fragment keeps no reference to the destroyed
        // view hierarchy.
        _binding = null
    }

}
