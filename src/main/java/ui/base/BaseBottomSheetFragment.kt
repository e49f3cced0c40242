package ui.base

import android.content.res.Resources
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.zenlazo.learn.common.base.viewmodel.BaseViewModel
import com.zenlazo.learn.common.ext.BindingUtils
import util.AppUtils

/**
 * Bottom sheet with a ViewBinding and its own ViewModel, both named by the subclass's type
 * arguments. Order on a new view: onViewModelReady, initView, createObserver, initData; onShown
 * follows showDelay ms later, once the sheet is on screen.
 */
abstract class BaseBottomSheetFragment<VM : BaseViewModel, VB : ViewBinding> : BottomSheetDialogFragment() {

    lateinit var mViewModel: VM

    val viewModel: VM get() = mViewModel

    @JvmName("requireViewModel")
    fun getViewModel(): VM = mViewModel

    private var _binding: VB? = null

    // Valid between onCreateView and onDestroyView.
    val binding: VB get() = _binding!!

    val mBinding: VB get() = binding

    // 弹出后多久回调 onShown（毫秒）
    open val showDelay: Long = 300L

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = BindingUtils.inflateBinding(this, inflater, container) as VB
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mViewModel = ViewModelProvider(this).get(AppUtils.getSuperTypeArgument(this) as Class<VM>)
        onViewModelReady()
        initView(savedInstanceState)
        createObserver()
        initData()
        // Skipped when the view is gone by then.
        view.postDelayed({ if (_binding != null) onShown() }, showDelay)
    }

    override fun onStart() {
        super.onStart()
        val behavior = (dialog as? BottomSheetDialog)?.behavior ?: return
        val height = getSheetHeight()
        if (height > 0f) {
            behavior.peekHeight = (height * Resources.getSystem().displayMetrics.density + 0.5f).toInt()
        }
        if (shouldExpandFully()) {
            behavior.skipCollapsed = true
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    // 读取参数；ViewModel 已就绪，视图还未初始化
    open fun onViewModelReady() {}

    open fun initView(savedInstanceState: Bundle?) {}

    open fun createObserver() {}

    open fun initData() {}

    open fun onShown() {}

    // 折叠时露出的高度（dp），0 用默认值
    open fun getSheetHeight(): Float = 0f

    // true 时直接完全展开
    open fun shouldExpandFully(): Boolean = false
}
