/*
 * Binds a style-selection dialog: a tab RecyclerView and an indicator drive a ViewPager of
 * fragments, and the create button turns the style picked on the current page into a prompt string
 * for the caller. The chosen position is kept per tab in GlobalSelectionManager, so the click
 * handler maps the visible fragment to its tab index, reads that tab's selection and looks it up
 * in the fragment's adapter data.
 */
package com.om.xzy.video

import android.view.View
import android.widget.Button
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import cn.gravity.android.aop.GravityEngineAutoTrackHelper
import com.hjq.toast.ToastUtils
import com.kongzue.dialogx.dialogs.CustomDialog
import com.kongzue.dialogx.interfaces.OnBindView
import com.om.app.R
import com.app.manager.GlobalSelectionManager
import com.om.xzy.requests.bean.HzTypeResultBean
import com.om.xzy.ui.fragment.DancingHzPhotosFragment
import com.om.xzy.utils.LogUtils
import net.lucode.hackware.magicindicator.MagicIndicator

class HuanZhuangDialogBinder(
    private val activity: FragmentActivity,
    private val bean: HzTypeResultBean,
    private val list: ArrayList<Fragment>,
    private val onPromptSelected: (String) -> Unit
) : OnBindView<CustomDialog>(R.layout.dialog_huanzhuang) {

    private fun onSwitchStyleClick(
        vpPage: ViewPager,
        list: ArrayList<Fragment>,
        onPromptSelected: (String) -> Unit,
        dialog: CustomDialog?,
        view: View
    ) {
        // The tab index comes from the visible fragment's "arg_2" argument; an out-of-range page,
        // another fragment type or a missing argument all fall back to 0.
        val currentTabIndex = list.getOrNull(vpPage.currentItem).let { fragment ->
            if (fragment is DancingHzPhotosFragment) {
                fragment.arguments?.getInt("arg_2", 0) ?: 0
            } else {
                0
            }
        }
        
        GlobalSelectionManager.updateCurrentTabSelection(currentTabIndex)
        var selectedPosition = GlobalSelectionManager.getSelectedPositionForTab(currentTabIndex)
        
        // -1 means nothing is selected on that tab; the click is still tracked before the early
        // return, so every path records it once.
        if (selectedPosition == -1) {
            ToastUtils.show("请选择换装风格")
            GravityEngineAutoTrackHelper.trackViewOnClick(view)
            return
        }
        
        val currentPage = vpPage.currentItem
        if (currentPage in 0 until list.size) {
            val fragment = list[currentPage]
            if (fragment is DancingHzPhotosFragment) {
                val fragmentAdapter = fragment.mDancingHzPhotosAdapter
                val data = fragmentAdapter.data
                // E.g. arg_2 of 3, with tab 3's selection at 2, passes data[2].prompt to the
                // callback and closes the dialog; a position past the adapter's data shows the
                // hint instead.
                val selectedItem = data.getOrNull(selectedPosition)
                if (selectedItem != null) {
                    onPromptSelected(selectedItem.prompt)
                    dialog?.dismiss()
                } else {
                    ToastUtils.show("请选择换装风格")
                }
            } else {
                ToastUtils.show("请选择换装风格")
            }
        } else {
            ToastUtils.show("请选择换装风格")
        }
        GravityEngineAutoTrackHelper.trackViewOnClick(view)
    }

    private fun onCloseClick(dialog: CustomDialog?, view: View?) {
        dialog?.dismiss()
        GravityEngineAutoTrackHelper.trackViewOnClick(view)
    }

    override fun onBind(dialog: CustomDialog?, v: View?) {
        if (v != null) {
            // 初始化对话框UI组件
            val ivClose = v.findViewById<View>(R.id.ivClose)
            val tabRv = v.findViewById<RecyclerView>(R.id.tab_rv)
            val tabView = v.findViewById<MagicIndicator>(R.id.tabView)
            // A fresh ID is assigned before any adapter is attached, because FragmentPagerAdapter
            // tags fragments with the container ID and DialogPagerAdapter also folds vpPage.id
            // into its item IDs, so a reused layout ID could match fragments left from an earlier
            // dialog.
            val vpPage = v.findViewById<ViewPager>(R.id.vpPage)
            val btnCreateHz = v.findViewById<Button>(R.id.btnCreateHz)

            // 为ViewPager设置唯一ID
            vpPage.id = View.generateViewId()
            LogUtils.d("yfg0225", "Dialog layout initialized")

            // 配置ViewPager和标签页
            val tabClickListener = TabSelectedHandler(list, activity, bean, tabView, vpPage)
            VideoDialogKt.setupRecyclerViewWithCallback(activity, tabRv, bean, tabView, vpPage, tabClickListener)
            
            // The pager is filled only when there are types; with none it gets no adapter here.
            if (bean.data.type.isNotEmpty()) {
                VideoDialogKt.setupDialogViewPager(activity, bean, tabView, vpPage, 0, list)
            }

            // 设置点击事件
            ivClose.setOnClickListener { view -> onCloseClick(dialog, view) }
            btnCreateHz.setOnClickListener { view -> onSwitchStyleClick(vpPage, list, onPromptSelected, dialog, view) }
        }
    }
}
