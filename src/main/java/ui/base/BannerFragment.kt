package app.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.zenlazo.learn.common.base.viewmodel.BaseViewModel
import com.zenlazo.learn.common.ext.BindingUtils

abstract class BaseBindingFragment<VM : BaseViewModel, VB : ViewBinding> :
    BaseFragment<VM>() {

    // ViewBinding 实例
    var binding: VB? = null

    final override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        // The binding type is resolved from the class's type arguments. The non-null assertion
        // means inflation must return a binding.
        binding = BindingUtils.inflateBinding(this, layoutInflater, container) as VB?
        return binding!!.root
    }

    // 释放 Binding 引用
    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared after the view is destroyed. Code running after this point sees a null binding.
        binding = null
    }

}
