package app.fragment

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import com.zenlazo.learn.common.base.viewmodel.BaseViewModel
import com.zenlazo.learn.common.ext.util.LogUtil
import util.AppUtils

abstract class BaseFragment<VM : BaseViewModel> : Fragment() {

    // ViewModel 实例，由子类提供具体类型
    lateinit var mViewModel: VM

    // 父 Activity 引用
    lateinit var mActivity: AppCompatActivity

    // 主线程 Handler，用于延迟刷新等操作
    val handler = Handler(Looper.getMainLooper())

    // 控制 onResume 时触发刷新的开关
    var refreshAllowed = true

    // ViewModel 的另一个名字；子类可换成共享的 ViewModel
    open val viewModel: VM get() = mViewModel

    @JvmName("requireViewModel")
    fun getViewModel(): VM = mViewModel

    // ========== 开放方法：子类按需重写 ==========

    // 初始化数据
    open fun initData(savedInstanceState: Bundle?) {}

    open fun initData() {}

    // 初始化视图
    open fun initView(savedInstanceState: Bundle?) {}

    open fun initView() {}

    // 注册 LiveData 观察者
    open fun createObserver() {}

    open fun onBindViewClick() {}

    // 加载数据
    open fun refresh() {}

    // 显示消息
    open fun showText(text: String) {
        Toast.makeText(requireContext(), text, Toast.LENGTH_SHORT).show()
    }

    // 隐藏加载弹窗
    open fun dismissLoading() {}

    // 视图就绪后回调
    open fun onViewReady() {}

    // 恢复时刷新的延迟时间（毫秒）
    open val refreshDelay: Long get() = 300L

    // 为其他 ViewModel 注册加载弹窗的显示与隐藏
    fun observeModels(vararg viewModels: BaseViewModel) {
        for (model in viewModels) {
            // showDialog values go to showText as Strings, and dismissDialog calls dismissLoading.
            // Observers are bound to the view's lifecycle.
            model.loadingChange.showDialog.observe(viewLifecycleOwner) { showText(it) }
            model.loadingChange.dismissDialog.observe(viewLifecycleOwner) { dismissLoading() }
        }
    }

    // ========== Fragment 生命周期回调 ==========

    final override fun onAttach(context: Context) {
        super.onAttach(context)
        LogUtil.info("fragment onAttach : " + javaClass.name)
        // The host must be an AppCompatActivity, or this cast throws.
        mActivity = context as AppCompatActivity
    }

    final override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        LogUtil.info("fragment onCreate : " + javaClass.name)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        LogUtil.info("fragment onCreateView : " + javaClass.name)
        return inflater.inflate(0, container, false)
    }

    // 视图创建完成，完成初始化并注册观察者
    final override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        LogUtil.info("fragment onViewCreated : " + javaClass.name)
        // Reset for every new view, so each view gets one delayed load on its first resume.
        refreshAllowed = true
        // The ViewModel class comes from this fragment's generic type argument, so a subclass must
        // name a concrete VM type.
        val vmClass = AppUtils.getSuperTypeArgument(this) as Class<VM>
        mViewModel = ViewModelProvider(this).get(vmClass)
        // mViewModel is assigned before initData and initView, so both can use it. Observers are
        // registered after the views exist.
        initData(savedInstanceState)
        initData()
        initView(savedInstanceState)
        initView()
        createObserver()
        onBindViewClick()
        with(mViewModel.loadingChange) {
            // Wires the fragment's own ViewModel the same way observeModels wires extra ones:
            // showDialog goes to showText and dismissDialog to dismissLoading.
            showDialog.observe(viewLifecycleOwner) { showText(it) }
            dismissDialog.observe(viewLifecycleOwner) { dismissLoading() }
        }
        onViewReady()
    }

    // 视图创建后首次恢复时延迟加载数据
    override fun onResume() {
        super.onResume()
        LogUtil.info("fragment onResume : " + javaClass.name)
        if (lifecycle.currentState == Lifecycle.State.STARTED && refreshAllowed) {
            // The refresh runs after refreshDelay ms (300 by default) on the main thread, and
            // refreshAllowed is cleared afterwards.
            handler.postDelayed({
                refresh()
                refreshAllowed = false
            }, refreshDelay)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        LogUtil.info("fragment onDestroyView : " + javaClass.name)
    }

    override fun onDestroy() {
        super.onDestroy()
        LogUtil.info("fragment onDestroy : " + javaClass.name)
        // Drops any refresh still queued, so it cannot run after the fragment is destroyed.
        handler.removeCallbacksAndMessages(null)
    }

    override fun onStart() {
        LogUtil.info("fragment onStart : " + javaClass.name)
        super.onStart()
    }

    override fun onPause() {
        super.onPause()
        LogUtil.info("fragment onPause : " + javaClass.name)
    }

    override fun onStop() {
        super.onStop()
        LogUtil.info("fragment onStop : " + javaClass.name)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        LogUtil.info("fragment onSaveInstanceState : " + javaClass.name)
    }

    final override fun onDetach() {
        super.onDetach()
        LogUtil.info("fragment onDetach : " + javaClass.name)
    }

    final override fun onViewStateRestored(savedInstanceState: Bundle?) {
        LogUtil.info("fragment onViewStateRestored : " + javaClass.name)
        super.onViewStateRestored(savedInstanceState)
    }

}
