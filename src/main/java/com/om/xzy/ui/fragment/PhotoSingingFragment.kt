/*
 * One tab of a photo-singing template picker: when lazily loaded it fetches template data, keeps
 * only the group classified under its id argument, shows it in a list, and may auto-select the
 * item matching the list id or name it was created with. Selection is global:
 * GlobalSelectionManager holds one tab index and one position shared by every tab. Item clicks and
 * auto-matching both write that state and then ask the hosting PhotoSingingActivity to refresh all
 * fragments. A click also posts a "refresh" WorkDraft on RxBus, and this fragment listens on the
 * same tag to clear the selection when a custom song is enabled.
 */
package com.om.xzy.ui.fragment

import android.os.Bundle
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.hwangjr.rxbus.RxBus
import com.hwangjr.rxbus.annotation.Subscribe
import com.hwangjr.rxbus.annotation.Tag
import com.hwangjr.rxbus.thread.EventThread
import com.om.xzy.binding.PhotoSingingBinding
import com.app.manager.DataManager
import com.app.manager.GlobalSelectionManager
import com.om.xzy.requests.bean.PhotoSingingDataRsp
import com.om.xzy.requests.bean.classifyData
import com.om.xzy.requests.interfaces.DataCallback
import com.om.xzy.event.WorkDraft
import com.om.xzy.ui.activity.video.PhotoSingingActivity
import com.app.ui.adapter.PhotoSingListAdapter
import com.om.xzy.utils.SPUtils
import com.om.xzy.video.VideoDialogKt.showUseVideo

class PhotoSingingFragment : BaseVBFragment<PhotoSingingBinding>(),
    View.OnClickListener {

    companion object {
        private const val ARG_ID = "arg_1"
        private const val ARG_TAB_INDEX = "arg_2"
        private const val ARG_LIST_ID = "arg_3"
        private const val ARG_T_NAME = "arg_4"
        private const val ARG_TITLE = "arg_5"
        private const val TAG = "PhotoSingingFragment"
        
        // 点击条目：未选中时弹出视频预览，确认后更新选中状态并发送刷新事件
        private fun handleItemClick(
            fragment: PhotoSingingFragment,
            ss: BaseQuickAdapter<*, *>,
            view1: View,
            position: Int
        ) {
            // A click on the item already selected in this tab does nothing; for any other item
            // the global state is written only inside the callback given to showUseVideo, not at
            // click time.
            if (GlobalSelectionManager.selectedTabIndex != fragment.tabIndex || GlobalSelectionManager.selectedPositionHz != position) {
                val item = fragment.mPhotoSingListAdapter.getItem(position)
                // Null video or cover URLs are passed on as empty strings.
                val url = item.videourl ?: ""
                val coverurl = item.coverurl ?: ""
                showUseVideo(url, coverurl,view1) {
                    GlobalSelectionManager.selectedTabIndex = fragment.tabIndex
                    GlobalSelectionManager.selectedPositionHz = position
                    (fragment.context as? PhotoSingingActivity)?.notifyAllFragmentsRefresh()
                    // This event's type is not "IS_CUSTOM_SONG", so onRefresh in each fragment
                    // leaves the selection alone when it arrives.
                    val msgs = WorkDraft("IS_TEMPLATE_SONG")
                    msgs.visible = true
                    RxBus.get().post("refresh", msgs)
                }
            }
        }

        /**
         * The id argument is read later in requestTemplateData; the other four are read in
         * initView.
         */
        fun newInstance(
            id: String,
            tabIndex: Int,
            listId: String,
            t_name: String,
            title: String
        ): PhotoSingingFragment {
            val fragment = PhotoSingingFragment()
            val args = Bundle()
            args.putString(ARG_ID, id)
            args.putInt(ARG_TAB_INDEX, tabIndex)
            args.putString(ARG_LIST_ID, listId)
            args.putString(ARG_T_NAME, t_name)
            args.putString(ARG_TITLE, title)
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * These four fields start at 0 or "" and keep those values until initView copies them from the
     * arguments.
     */
    private var tabIndex = 0
    private var listId = ""
    private var tName = ""
    private var title = ""

    /**
     * One adapter instance is shared by the click handler, the data request and the matching step.
     */
    val mPhotoSingListAdapter by lazy { PhotoSingListAdapter() }

    /**
     *  请求数据
     */
    private fun requestTemplateData() {
        val isTemplate = "3"
        // The id chooses which classified group this tab shows; a missing argument becomes "".
        val id = arguments?.getString(ARG_ID, "") ?: ""
        DataManager.getInstance().fetchPhotoSingingData(
            requireContext(),
            isTemplate,
            object : DataCallback<PhotoSingingDataRsp> {
                override fun onSuccess(result: PhotoSingingDataRsp?) {
                    super.onSuccess(result)
                    if(result != null){
                        if(result.code == 0){
                            val allItems = result.data?.list
                            val classifiedItems =
                                classifyData(result?.data?.type, allItems)
                            // If the classified map has no group for this id, the list is left
                            // unchanged and no auto-selection runs.
                            classifiedItems?.get(id)?.let { items ->
                                // 从列表数据中获取 audiourl
                                if (items.isNotEmpty()) {
                                    // Each tab that loads a non-empty group overwrites this shared
                                    // value, so it holds the first audio URL of the last such
                                    // group.
                                    GlobalSelectionManager.exampleUrlHz = items[0].audiourl ?: ""
                                }
                                mPhotoSingListAdapter.setList(items)
                                // The flag is set by scrollToMatchingItem, so once any tab has
                                // matched, later loads skip matching.
                                val isFindingTemplateSing = SPUtils.get("IS_FINDING_TEMPLATE_SING", false) as Boolean
                                if (!isFindingTemplateSing) {
                                    scrollToMatchingItem(listId,tName)
                                }
                            }
                        }
                    }
                }

                // On error the message is shown and the list keeps its previous contents.
                override fun onError(msg: String?) {
                   super.onError(msg)
                   showErrorMessage(msg)
                }
            })
    }

    /**
     * 加载数据
     */
    override fun onLazyLoad() {
        super.onLazyLoad()
        requestTemplateData()
    }

    /**
     * 根据 listId 和 tName 定位并选中对应的 item，并滚动到该位置
     */
    private fun scrollToMatchingItem(targetListId: String, targetTName: String) {
        // The id pass runs first, so an id match wins over a name match; e.g. items [{id "A", name
        // "X"}, {id "B", name "Y"}] with targets "B" and "X" select position 1, not 0.
        if (mPhotoSingListAdapter.data.isNotEmpty()) {
            var matchedPosition = -1
            
            // 优先查找 id 匹配的项
            for (i in mPhotoSingListAdapter.data.indices) {
                val item = mPhotoSingListAdapter.data[i]
                val id = item.id ?: ""
                if (id == targetListId) {
                    matchedPosition = i
                    break
                }
            }
            
            // 如果没有找到 id 匹配的项，则查找 name 匹配的项
            if (matchedPosition == -1) {
                for (i in mPhotoSingListAdapter.data.indices) {
                    val item = mPhotoSingListAdapter.data[i]
                    val name = item.name ?: ""
                    if (name == targetTName) {
                        matchedPosition = i
                        break
                    }
                }
            }
            
            // With no match, the selection and the flag stay as they were, so a later load tries
            // again.
            if (matchedPosition >= 0) {
                // 更新选中状态
                GlobalSelectionManager.selectedTabIndex = tabIndex
                GlobalSelectionManager.selectedPositionHz = matchedPosition
                // 使用 Activity 的方法刷新所有 Fragment 的 UI 状态
                (context as? PhotoSingingActivity)?.notifyAllFragmentsRefresh()

                // 滚动到对应位置
                binding.mainList.smoothScrollToPosition(matchedPosition)
                //标识已找到模板，避免重复查找
                SPUtils.put("IS_FINDING_TEMPLATE_SING", true)
            }
        }
    }
    /**
     * Delegates to the adapter's refreshSelection.
     */
    fun refreshSelection() {
        mPhotoSingListAdapter.refreshSelection()

    }
    override fun initView() {
        // This registration is paired with the unregister in onDestroy.
        RxBus.get().register(this)
        tabIndex = arguments?.getInt(ARG_TAB_INDEX, 0) ?: 0
        listId = arguments?.getString(ARG_LIST_ID, "") ?: ""
        tName = arguments?.getString(ARG_T_NAME, "") ?: ""
        title = arguments?.getString(ARG_TITLE, "") ?: ""
        
        // 设置标题
        binding.titleText.text = title
        
        binding.mainList.adapter = mPhotoSingListAdapter
        
        // 设置 Adapter 的 tabIndex
        mPhotoSingListAdapter.tabIndex = tabIndex
        // 设置item点击事件
        mPhotoSingListAdapter.setOnItemClickListener { ss, view1, position ->
            handleItemClick(this@PhotoSingingFragment, ss, view1, position)
        }

    }

    /**
     * No view ids are handled, so every click reaching this method is ignored.
     */
    override fun onClick(v: View?) {
        when (v?.id) {


        }
    }
    override fun onDestroy() {
        super.onDestroy()
        RxBus.get().unregister(this)
    }

    @Subscribe(tags = [Tag("refresh")], thread = EventThread.MAIN_THREAD)
    fun onRefresh(refresh: WorkDraft) {
        // 这里确保订阅回调在主线程
        if (refresh.type == "IS_CUSTOM_SONG") {
            // Only an enabled custom song resets the state. Position -1 equals no list position,
            // so after the reset the guard in handleItemClick lets a click on any item show the
            // preview.
            if (refresh.isEnabled) {
                GlobalSelectionManager.selectedTabIndex = 0
                GlobalSelectionManager.selectedPositionHz = -1
                (context as? PhotoSingingActivity)?.notifyAllFragmentsRefresh()
            }
        }
    }


}
