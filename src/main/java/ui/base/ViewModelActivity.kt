/*
 * Inflates a ViewBinding and uses it as the content. BaseActivity.onCreate calls setupContent
 * before it creates the ViewModel, so binding is ready in initData and initView.
 */
package ui.base

import app.base.BaseActivity
import androidx.viewbinding.ViewBinding
import com.zenlazo.learn.common.base.viewmodel.BaseViewModel
import com.zenlazo.learn.common.ext.BindingUtils

/**
 * 基于ViewBinding的Activity基类。
 */
abstract class ViewModelActivity<VM : BaseViewModel, VB: ViewBinding>: BaseActivity<VM>() {

    lateinit var binding: VB

    final override fun usesViewBinding(): Boolean = true

    final override fun setupContent() {
        binding = BindingUtils.inflateBinding(this, layoutInflater, null) as VB
        setContentView(binding.root)
    }
}
