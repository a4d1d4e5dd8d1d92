/*
 * Base fragment that inflates its generic ViewBinding, optionally registers with RxBus, and defers
 * its first data load until the view exists and the page is visible. onResume/onPause,
 * onHiddenChanged and setUserVisibleHint update one visibility flag, and every path except onPause
 * then calls tryLoadData. That method runs lazyLoad once per view, and afterwards runs onReload
 * only when needReload is set. onDestroyView clears the flags so a recreated view loads again.
 */
package com.om.xzy.ui.fragment

import android.animation.ObjectAnimator
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import android.widget.ImageView
import androidx.viewbinding.ViewBinding
import cn.gravity.android.aop.GravityEngineAutoTrackHelper
import com.dylanc.viewbinding.base.ViewBindingUtil
import com.hwangjr.rxbus.RxBus
import com.om.xzy.ui.BaseFragment
import com.zyao89.view.zloading.Z_TYPE
import com.zyao89.view.zloading.ZLoadingDialog

abstract class BaseLazyFragment<VB : ViewBinding> : BaseFragment() {

    protected lateinit var mBinding: VB
    private var hasLoadedData = false

    private var isViewCreated = false
    private var isFragmentVisible = false
    private var needReload = false  // 标记是否需要重新加载

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return container?.let {
            // A binding is inflated only when a container is given; otherwise mBinding stays
            // uninitialised and reading it throws.
            mBinding = ViewBindingUtil.inflateWithGeneric(this, inflater, container, false)
            mBinding.root
        } ?: super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (useEventBus()) {
            RxBus.get().register(this)
        }
        initView(view)
        initLoading()
        // Set only after initView and initLoading, so the guard in tryLoadData passes from here
        // on; the load itself is tracked by isViewCreated.
        hasLoadedData = true
        tryLoadData()
    }

    open fun useEventBus(): Boolean {
        return true
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        isFragmentVisible = !hidden
        tryLoadData()
    }

    private var rotationAnimator: ObjectAnimator? = null

    // 设置旋转动画（一圈约2秒，无限重复）
    private fun startRotationAnimation(view: ImageView) {
        rotationAnimator = ObjectAnimator.ofFloat(view, "rotation", 0f, 360f).apply {
            duration = 2000 // 一圈约2秒
            interpolator = LinearInterpolator()
            repeatCount = ObjectAnimator.INFINITE
            repeatMode = ObjectAnimator.RESTART
        }
        rotationAnimator?.start()
    }

    // 停止旋转动画
    private fun stopRotationAnimator() {
        // Cancelling and clearing the reference makes a second stop call a no-op.
        rotationAnimator?.cancel()
        rotationAnimator = null
    }


    open fun doReConnected() {
        // Runs the full lazyLoad rather than onReload, regardless of the visibility flags.
        lazyLoad()
    }
    // 重试点击监听器
    open val mRetryClickListener = View.OnClickListener { view ->
        lazyLoad()
        // The click triggers lazyLoad directly, so retries ignore visibility and the once-only
        // rule.
        GravityEngineAutoTrackHelper.trackViewOnClick(view)
    }

    override fun onResume() {
        super.onResume()
        isFragmentVisible = true
        tryLoadData()
    }

    override fun onPause() {
        super.onPause()
        // Only clears the flag, so onResume can run tryLoadData again when the page returns.
        isFragmentVisible = false
    }

    // 视图已创建且页面可见时，首次调用 lazyLoad，之后按需调用 onReload
    private fun tryLoadData() {
        // Example: the view is created while the page is hidden, so this returns; a later
        // onHiddenChanged(false) reaches the branch below and runs lazyLoad.
        if (!hasLoadedData || !isFragmentVisible) {
            return
        }

        if (!isViewCreated) {
            // Set before lazyLoad, so a nested tryLoadData from inside lazyLoad cannot start a
            // second first load.
            isViewCreated = true
            lazyLoad()
        } else if (needReload) {
            // 如果标记为需要重新加载，且用户正在看这个页面，立即加载
            needReload = false
            onReload()
        }
    }

    /**
     * 需要重新加载时调用
     * 默认实现什么都不做，由子类重写
     */
    protected open fun onReload() {
    }

    abstract fun lazyLoad()

    abstract fun initView(view: View)

    private var mZLoadingDialog: ZLoadingDialog? = null

    private fun initLoading() {
        // Built with requireContext, so it needs an attached fragment; before onViewCreated,
        // showLoading finds null and does nothing.
        mZLoadingDialog = ZLoadingDialog(requireContext()).apply {
            setLoadingBuilder(Z_TYPE.ROTATE_CIRCLE)
            setLoadingColor(Color.parseColor("#C7C8C8"))//设置loading颜色
            setHintText("加载中...")//设置提示语
            setHintTextSize(16f)//设置提示语尺寸
            setHintTextColor(Color.parseColor("#EEF2F8"))//设置提示语颜色
            setDurationTime(0.5)
            setDialogBackgroundColor(Color.parseColor("#E645484A")) //设置背景色和透明度
        }
    }

    override fun showLoading(tip: String) {
        mZLoadingDialog?.show()
    }

    override fun hideLoading() {
        mZLoadingDialog?.dismiss()
        mZLoadingDialog?.cancel()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        if (useEventBus()) {
            // Pairs with the register call in onViewCreated, so useEventBus must return the same
            // value both times, and a recreated view registers again.
            RxBus.get().unregister(this)
        }
        // Resetting these lets the next onViewCreated run lazyLoad again.
        hasLoadedData = false
        isViewCreated = false
        needReload = false
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        isFragmentVisible = isVisibleToUser
        tryLoadData()
    }
}
