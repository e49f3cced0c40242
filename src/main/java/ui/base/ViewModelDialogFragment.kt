/*
 * The view binding lives only while the view exists, but mViewModel stays set after onDestroyView.
 * On each new view it is fetched again from the same provider, so subclass hooks always run with
 * both ready.
 */
package ui.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import com.zenlazo.learn.common.base.viewmodel.BaseViewModel
import com.zenlazo.learn.common.ext.BindingUtils
import dialog.BaseDialogFragment
import util.AppUtils

/**
 * Dialog with a ViewBinding and its own ViewModel, both named by the subclass's type arguments.
 * Order on a new view: onViewModelReady, initView, createObserver, initData.
 */
abstract class ViewModelDialogFragment<VM : BaseViewModel, VB : ViewBinding> : BaseDialogFragment() {

    /**
     * lateinit: reading it, or viewModel, before onViewCreated throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mViewModel: VM

    val viewModel: VM get() = mViewModel

    private var _binding: VB? = null

    // Valid between onCreateView and onDestroyView.
    val binding: VB get() = _binding!!

    val mBinding: VB get() = binding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = BindingUtils.inflateBinding(this, inflater, container) as VB
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The class comes from the subclass's type arguments through
        // AppUtils.getSuperTypeArgument. ViewModelProvider(this) scopes it to this fragment, so a
        // recreated view gets the same instance back.
        mViewModel = ViewModelProvider(this).get(AppUtils.getSuperTypeArgument(this) as Class<VM>)
        onViewModelReady()
        initView(savedInstanceState)
        createObserver()
        initData()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared so the fragment doesn't hold a dead view tree; binding throws until the next
        // onCreateView.
        _binding = null
    }

    // 读取参数；ViewModel 已就绪，视图还未初始化
    open fun onViewModelReady() {}

    open fun initView(savedInstanceState: Bundle?) {}

    open fun createObserver() {}

    open fun initData() {}
}
