/*
 * Sets up an activity around a ViewModel in a fixed order. onCreate first places the content, then
 * creates mViewModel and subscribes to its message and bind events, then calls initData and
 * finally initView. Subclasses choose how the content is set by overriding usesViewBinding and
 * setupContent.
 */
package app.base

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import com.zenlazo.learn.common.base.viewmodel.BaseViewModel
import com.zenlazo.learn.app.common.ext.showActivityToast
import util.AppUtils

/**
 * Activity基类，通过扩展点配置视图、ViewBinding、ViewModel与事件回调。
 */
abstract class BaseActivity<VM : BaseViewModel> : AppCompatActivity() {

    lateinit var mViewModel: VM

    companion object {
        const val NO_LAYOUT_ID = 0
    }

    open fun usesViewBinding(): Boolean = false

    open fun setupContent() {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (!usesViewBinding()) {
            if (NO_LAYOUT_ID != 0) setContentView(NO_LAYOUT_ID)
        } else {
            setupContent()
        }
        // ViewModelProvider(this) scopes the instance to this activity, so it is kept across
        // configuration changes.
        mViewModel = ViewModelProvider(this).get(AppUtils.getSuperTypeArgument(this) as Class<VM>)
        mViewModel.uiChange.showMessageEvent.observeEvent(this) { showMessage(it) }
        mViewModel.uiChange.bindEventsEvent.observeEvent(this) { bindEvents() }
        // initData runs before initView, so views can rely on data prepared there.
        initData(savedInstanceState)
        initView(savedInstanceState)
    }

    open fun initView(savedInstanceState: Bundle?) {}

    open fun bindEvents() {}

    open fun initData(savedInstanceState: Bundle?) {}

    open fun showMessage(message: String) = showActivityToast(message)
}
