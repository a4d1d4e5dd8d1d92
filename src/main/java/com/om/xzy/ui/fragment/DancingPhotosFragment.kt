/*
 * Shows one tab of dancing-photo templates and tracks which template is selected across all tabs.
 * newInstance packs five arguments into a Bundle; initView unpacks four of them and wires up the
 * adapter, and onLazyLoad starts the fetch, which reads the fifth argument as its group key. A
 * successful fetch fills the adapter and may then scroll to a preset item found by id or name. The
 * selection is a tab index plus a position, held in GlobalSelectionManager and shared by every
 * tab, and each change asks DancingPhotosActivity to refresh all fragments.
 */
package com.om.xzy.ui.fragment

import android.os.Bundle
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.om.xzy.binding.PhotoSingingBinding
import com.app.manager.DataManager
import com.app.manager.GlobalSelectionManager
import com.om.xzy.requests.bean.PhotoSingingDataItem
import com.om.xzy.requests.bean.PhotoSingingDataRsp
import com.om.xzy.requests.bean.classifyData
import com.om.xzy.requests.interfaces.DataCallback
import com.om.xzy.ui.activity.video.DancingPhotosActivity
import com.app.ui.adapter.DancingPhotosAdapter
import com.om.xzy.utils.SPUtils
import com.om.xzy.utils.smoothScrollToPositionWithSnaps
import com.om.xzy.video.VideoDialogKt.showUseVideo

class DancingPhotosFragment : BaseVBFragment<PhotoSingingBinding>(), View.OnClickListener {
    val mDancingPhotosAdapter: DancingPhotosAdapter by lazy { DancingPhotosAdapter() }


    /**
     * Fields keep these defaults until initView copies the arguments in, and findItem uses the
     * values copied there.
     */
    private var mTabIndex = 0
    private var mListId = ""
    private var t_name = ""
    private var title = ""


    companion object {
        private const val TAG = "PhotoSingingFragment"
        private const val ARG_NUMBER = "arg_1"
        private const val ARG_NUMBER_2 = "arg_2"
        private const val ARG_NUMBER_3 = "arg_3"
        private const val ARG_NUMBER_4 = "arg_4"
        private const val ARG_NUMBER_5 = "arg_5"


        /**
         * Each parameter gets its own key: arg_1 becomes the group key for the fetch, and arg_2 to
         * arg_5 are read in initView.
         */
        fun newInstance(
            id: String,
            tabIndex: Int,
            listId: String,
            t_name: String,
            title: String
        ): DancingPhotosFragment {
            val fragment = DancingPhotosFragment()
            val bundle = Bundle()
            bundle.putString(ARG_NUMBER, id)
            bundle.putInt(ARG_NUMBER_2, tabIndex)
            bundle.putString(ARG_NUMBER_3, listId)
            bundle.putString(ARG_NUMBER_4, t_name)
            bundle.putString(ARG_NUMBER_5, title)
            fragment.setArguments(bundle)
            return fragment
        }
    }

    /**
     * 拉取idea_tpl子模板列表
     */

    private fun reqIdeaTplChildData() {
        // A missing Bundle or key gives an empty string, which is then used as the map key.
        val mParent = arguments?.getString(ARG_NUMBER, "") ?: ""

        DataManager.getInstance().fetchPhotoSingingData(
            requireContext(),
            "2",
            object : DataCallback<PhotoSingingDataRsp> {
                override fun onSuccess(rsp: PhotoSingingDataRsp?) {
                    super.onSuccess(rsp)
                    // Only code 0 is handled; a null response or any other code leaves the list
                    // unchanged and shows nothing.
                    if (rsp != null && rsp.code == 0) {
                        val rspList: List<PhotoSingingDataItem>? = rsp.data?.list
                        val mHomeIdeaTplChildData: Map<String, List<PhotoSingingDataItem>>? =
                            classifyData(rsp.data?.type, rspList)
                        // If the classified map has no group under mParent, the adapter stays
                        // empty and findItem is skipped.
                        mHomeIdeaTplChildData?.get(mParent)?.let {
                            if (it.isNotEmpty()) {
                                // The first item's audio url becomes the global example; with an
                                // empty list the previous value stays.
                                GlobalSelectionManager.exampleUrlHz = it[0].audiourl ?: ""
                            }
                            mDancingPhotosAdapter.setList(it)

                            // 在数据加载完成后执行查找
                            var isFinish = SPUtils.get("IS_FINDING_TEMPLATE_DANCE", false) as Boolean
                            // The flag is stored through SPUtils, so after one successful find,
                            // later loads skip the auto-locate until something resets it.
                            if (isFinish == false) {
                                findItem(mListId, t_name)
                            }
                        }

                    }
                }

                override fun onError(msg: String?) {
                    super.onError(msg)

                    this@DancingPhotosFragment.showErrorMessage(msg)
                }
            })
    }

    private fun findItem(targetId: String, targetName: String) {
        val data = mDancingPhotosAdapter.data
        // A match by id wins over a match by name, because the name index is used only when the id
        // index is -1.
        val index = data.indexOfFirst { it.id ?: "" == targetId }
        val indexByName = data.indexOfFirst { it.name ?: "" == targetName }

        // If neither id nor name matches, the flag stays false and the next load tries the search
        // again.
        if (index >= 0) { // 通过 id 找到
            binding.mainList.smoothScrollToPositionWithSnaps(index)
            // 立即设置选中状态并刷新其他Fragment
            GlobalSelectionManager.selectedTabIndex = mTabIndex
            GlobalSelectionManager.selectedPositionHz = index

            (context as? DancingPhotosActivity)?.refreshAllFragments()

            SPUtils.put("IS_FINDING_TEMPLATE_DANCE", true)

        } else if (indexByName >= 0) { // 通过 name 找到
            binding.mainList.smoothScrollToPositionWithSnaps(indexByName)
            // 立即设置选中状态并刷新其他Fragment
            GlobalSelectionManager.selectedTabIndex = mTabIndex
            GlobalSelectionManager.selectedPositionHz = indexByName
            (context as? DancingPhotosActivity)?.refreshAllFragments()

            SPUtils.put("IS_FINDING_TEMPLATE_DANCE", true)
        }
    }


    private fun handleItemClick(adapter: BaseQuickAdapter<*, *>, v: View, position: Int) {

        // 已是当前选中项时不处理
        if ((GlobalSelectionManager.selectedTabIndex == mTabIndex) && (GlobalSelectionManager.selectedPositionHz == position)) {
            return
        }
        val item: PhotoSingingDataItem = mDancingPhotosAdapter.getItem(position)
        // The selection changes only inside the callback passed to showUseVideo, not when the item
        // is tapped.
        showUseVideo(item.videourl ?: "", item.coverurl ?: "", v) {
            GlobalSelectionManager.selectedTabIndex = mTabIndex
            GlobalSelectionManager.selectedPositionHz = position
            (context as? DancingPhotosActivity)?.refreshAllFragments()
        }
    }

    // 刷新选中状态
    fun refreshSelection() {
        mDancingPhotosAdapter.refreshSelection()
    }

    override fun initView() {

        mTabIndex = arguments?.getInt(ARG_NUMBER_2, 0) ?: 0
        mListId = arguments?.getString(ARG_NUMBER_3, "") ?: ""
        t_name = arguments?.getString(ARG_NUMBER_4, "") ?: ""
        title = arguments?.getString(ARG_NUMBER_5, "") ?: ""

        binding.titleText.text = title

        binding.mainList.adapter = mDancingPhotosAdapter

        // 告诉 Adapter 它属于哪个 Tab
        mDancingPhotosAdapter.tabIndex = mTabIndex


        mDancingPhotosAdapter.setOnItemClickListener { adapter, v, position ->
            handleItemClick(adapter, v, position)


        }

    }

    /**
     * The fetch starts here instead of in initView, once for each call the base class makes to
     * onLazyLoad.
     */
    override fun onLazyLoad() {
        super.onLazyLoad()
        reqIdeaTplChildData()
    }

    override fun onClick(v: View?) {
    }
}
