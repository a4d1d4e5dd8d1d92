/*
 * Shows one tab's list of photo items inside DancingPhotosActivity and keeps that tab's selected
 * item in step with GlobalSelectionManager. newInstance packs the arguments, and initView reads
 * them and wires the adapter, the selection listener and the pull-to-refresh listener. onLazyLoad
 * or forceLoadData posts autoRefresh once per hasLoaded cycle, and the refresh listener then calls
 * loadHzDetails. A successful response replaces the adapter data and, when a list id was passed,
 * scrolls to that item and selects it.
 */
package com.om.xzy.ui.fragment

import android.os.Bundle
import android.view.View
import cn.gravity.android.aop.GravityEngineAutoTrackHelper
import com.app.manager.GlobalSelectionManager
import com.app.ui.adapter.DancingHzPhotosAdapter
import com.om.aifish.requests.ApiRequests
import com.om.xzy.requests.bean.HzDetailResultBean
import com.om.xzy.ui.activity.video.DancingPhotosActivity
import com.om.xzy.utils.GsonUtils
import com.om.xzy.utils.LogUtils
import com.om.xzy.utils.smoothScrollToPositionWithSnaps
import com.om.xzy.binding.FragmentPhotoSingingHzBinding
import com.om.xzy.callback.ApiCallback

class DancingHzPhotosFragment : BaseVBFragment<FragmentPhotoSingingHzBinding>(),
    View.OnClickListener {
    /**
     * Guards onLazyLoad and forceLoadData. It becomes true only when the posted autoRefresh block
     * runs, and only resetLoadState sets it back to false.
     */
    private var hasLoaded=false
    companion object {
        private const val ARG_ID_KEY: String = "arg_1"
        private const val ARG_TAB_INDEX_KEY: String = "arg_2"
        private const val ARG_LIST_ID_KEY: String = "arg_3"
        /**
         * Holds the same "typeid" literal that initView and loadHzDetails read directly, so
         * changing one without the others breaks the request filter.
         */
        private const val TYPE_ID_KEY: String = "typeid"
        private const val TAG = "PhotoSingingFragment"
        fun newInstance(
            id: String,
            tabIndex: Int,
            listId: String,
            typeid: String
        ): DancingHzPhotosFragment {
            // The arguments bundle survives fragment recreation, so values read in initView stay
            // available after a configuration change.
            return DancingHzPhotosFragment().apply {
                arguments = Bundle().apply {
                    putString(ARG_ID_KEY, id)
                    putInt(ARG_TAB_INDEX_KEY, tabIndex)
                    putString(ARG_LIST_ID_KEY, listId)
                    putString(TYPE_ID_KEY, typeid)
                }
            }
        }
    }

    /**
     * Defaults to 0, matching the fallback used when the bundle is missing.
     */
    private var tabIndex: Int = 0
    private var listId: String = ""

    val mDancingHzPhotosAdapter: DancingHzPhotosAdapter by lazy {
        DancingHzPhotosAdapter()
    }

    /**
     * Kept as a single lambda instance so onDestroyView can unregister the exact reference that
     * initView registered.
     */
    private val adapterRefresher = {
        mDancingHzPhotosAdapter.notifyDataSetChanged()
    }

    /**
     * Null item ids compare as "". With ids [a, b, c] and itemId "b", targetPosition is 1; an
     * unknown id gives -1 and nothing changes.
     */
    private fun scrollToItemById(itemId: String) {
        // 在适配器中查找对应ID的项目位置
        val targetPosition = mDancingHzPhotosAdapter.data.indexOfFirst { item ->
            (item.id ?: "") == itemId
        }

        if (targetPosition >= 0) {
            binding.rvMainList.smoothScrollToPositionWithSnaps(targetPosition)
            // The scrolled-to item becomes this tab's stored selection, and then the activity
            // redraws every fragment.
            GlobalSelectionManager.setSelectedPositionForTab(tabIndex, targetPosition)
            (context as? DancingPhotosActivity)?.refreshAllFragments()
        }
    }

    private fun loadHzDetails() {
        val dataReq = HashMap<String, String>()
        dataReq["typeid"] = arguments?.getString("typeid", "") ?:""
        // Always asks for page 1 of size 20, so each refresh replaces the list instead of
        // appending to it.
        dataReq["page"] = "1"
        dataReq["pagesize"] = "20"
        LogUtils.d("yfg0225",dataReq["typeid"]+" "+dataReq["page"]+" "+dataReq["pagesize"])
        // The map is sent as JSON, and every callback path below calls finishRefresh so the
        // refresh indicator never stays spinning.
        ApiRequests.sendTransRequest(requireActivity(), "1262", GsonUtils.beanToJson(dataReq),
            object : ApiCallback() {
                override fun onSuccess(result: String) {
                    try {
                        binding.refreshLayout.finishRefresh()
                        LogUtils.d("yfg0225","DancingHzPhotosFragment onSuccess: $result")
                        val dataBean = GsonUtils.jsonToBean(result, HzDetailResultBean::class.java)
                        val list = dataBean?.data?.list
                        // A nonzero code or an empty list leaves the previous adapter data in
                        // place.
                        if(dataBean?.code==0 && !list.isNullOrEmpty()){
                            mDancingHzPhotosAdapter.setNewData(list)
                            mDancingHzPhotosAdapter.notifyDataSetChanged()
                            // Runs after setNewData so indexOfFirst searches the fresh items.
                            if (listId.isNotEmpty()) {
                                scrollToItemById(listId)
                            }
                        }
                    } catch (e: Exception) {
                        binding.refreshLayout.finishRefresh()
                        e.printStackTrace()
                    }
                }

                override fun onFailed(message: String?) {
                    binding.refreshLayout.finishRefresh()
                }
            })
    }
    
    /**
     * Only allows the next onLazyLoad or forceLoadData to load again; the adapter data is not
     * cleared here.
     */
    fun resetLoadState() {
        hasLoaded = false
        LogUtils.d("yfg0225", "DancingHzPhotosFragment resetLoadState - hasLoaded set to false")
    }

    override fun initView() {
        // With missing arguments, tab 0 and an empty listId are used, and the empty listId skips
        // the initial scroll.
        tabIndex = arguments?.getInt(ARG_TAB_INDEX_KEY) ?: 0
        listId = arguments?.getString(ARG_LIST_ID_KEY) ?: ""

        LogUtils.d("yfg0225", "DancingHzPhotosFragment init - typeid: ${arguments?.getString("typeid", "")}, tabIndex: $tabIndex")
        LogUtils.d("yfg0225", "DancingHzPhotosFragment init - binding: $binding, rvMainList: ${binding.rvMainList}")
        binding.rvMainList.adapter = mDancingHzPhotosAdapter
        mDancingHzPhotosAdapter.tabIndex = tabIndex
        // Registration is paired with the unregister call in onDestroyView, so the manager does
        // not keep calling into a destroyed view.
        GlobalSelectionManager.registerHzSelectionListener(adapterRefresher)

        // 设置下拉刷新监听器
        binding.refreshLayout.setOnRefreshListener {
            loadHzDetails()
        }

        binding.refreshLayout.setEnableRefresh(true)

        // The bounds check drops positions outside the current data. A valid tap stores the
        // selection for this tab, notifies the manager and refreshes all fragments of the
        // activity.
        mDancingHzPhotosAdapter.setOnItemClickListener { _, _, position ->
            if (position >= 0 && position < mDancingHzPhotosAdapter.data.size) {
                GlobalSelectionManager.setSelectedPositionForTab(tabIndex, position)
                GlobalSelectionManager.notifyHzSelectionChanged()
                (context as? DancingPhotosActivity)?.refreshAllFragments()
                val item = mDancingHzPhotosAdapter.data[position]
            }
        }

    }

    override fun onLazyLoad() {
        super.onLazyLoad()
        LogUtils.d(
            "yfg0225",
            "DancingHzPhotosFragment onLazyLoad executed, isAdded: $isAdded, activity: $activity, hasLoaded: $hasLoaded"
        )

        // Check if data is already loaded to prevent duplicate loading
        if (hasLoaded) {
            LogUtils.d("yfg0225", "DancingHzPhotosFragment onLazyLoad - Data already loaded, skipping")
            return
        }

        // The work is posted to the root view, so autoRefresh runs on a later main-thread pass
        // after this call returns.
        if (isAdded && activity != null) {
            binding.root.post {
                LogUtils.d("yfg0225", "DancingHzPhotosFragment calling autoRefresh")
                hasLoaded = true
                // Use autoRefresh to trigger data loading
                binding.refreshLayout.autoRefresh()
            }
        } else {
            LogUtils.d(
                "yfg0225",
                "DancingHzPhotosFragment onLazyLoad - Fragment not attached to activity!"
            )
        }
    }
    
    /**
     * Only calls refreshSelection; the loaded items remain in the adapter.
     */
    fun clearAdapterData() {
        mDancingHzPhotosAdapter.refreshSelection()
    }

    override fun onClick(view: View?) {
        // Forwards the click to the tracking helper with an empty label.
        GravityEngineAutoTrackHelper.trackViewOnClick(view, "");
    }

    override fun onDestroyView() {
        super.onDestroyView()
        GlobalSelectionManager.unregisterHzSelectionListener(adapterRefresher)
    }
    
    // Force load data method
    fun forceLoadData() {
        LogUtils.d(
            "yfg0225",
            "DancingHzPhotosFragment forceLoadData called - isAdded: $isAdded, activity: $activity, binding: $binding, hasLoaded: $hasLoaded"
        )

        // Check if data is already loaded to prevent duplicate loading
        if (hasLoaded) {
            LogUtils.d("yfg0225", "DancingHzPhotosFragment forceLoadData - Data already loaded, skipping")
            return
        }

        if (isAdded && activity != null) {
            if (binding != null) {
                // Mark the fragment as visible in the base class
                try {
                    // Sets a boolean named isFragmentVisible on the direct superclass through
                    // reflection. If that field is absent, the exception is only logged and
                    // loading still continues.
                    val field = javaClass.superclass.getDeclaredField("isFragmentVisible")
                    field.isAccessible = true
                    field.setBoolean(this, true)
                } catch (e: Exception) {
                    LogUtils.d("yfg0225", "Failed to set isFragmentVisible", e)
                }
                
                // Same posted sequence as onLazyLoad: mark the data as loaded, then let the
                // refresh listener call loadHzDetails.
                binding.root.post {
                    LogUtils.d("yfg0225", "DancingHzPhotosFragment forceLoadData - calling autoRefresh")
                    hasLoaded = true
                    // Use autoRefresh to trigger data loading
                    binding.refreshLayout.autoRefresh()
                }
            } else {
                LogUtils.d("yfg0225", "DancingHzPhotosFragment forceLoadData - Binding is null!")
            }
        } else {
            LogUtils.d("yfg0225", "DancingHzPhotosFragment forceLoadData - Fragment not ready!")
        }
    }


}
