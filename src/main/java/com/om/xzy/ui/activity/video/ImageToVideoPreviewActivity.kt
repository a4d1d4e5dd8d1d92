/*
 * Shows a paged, pull-to-refresh list of creative video items fetched with request code "1237",
 * and lets the user pick one to hand back as a draft. Refresh sets page to 1 and load-more
 * increments it, and both call requestVideoList. That request reads the shared page field to
 * decide whether to replace or append the adapter's data. Picking an item posts a WorkDraft on the
 * "refresh" RxBus tag and finishes this screen.
 */
package com.om.xzy.ui.activity.video

import android.app.Activity
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.hwangjr.rxbus.RxBus
import com.om.xzy.callback.RequestCallback
import com.om.xzy.binding.ImageToVideoMoreBinding
import com.om.xzy.event.WorkDraft
import com.om.aifish.requests.ApiRequests
import com.om.xzy.requests.bean.CreatveVideoMainRsp
import com.om.xzy.ui.activity.BaseVBActivity
import com.app.ui.adapter.ImageToVideoPicMoreAdapter
import com.om.xzy.utils.GsonUtils
import com.om.xzy.video.VideoDialogKt.showUseVideo
import com.scwang.smartrefresh.layout.api.RefreshLayout

class ImageToVideoPreviewActivity : BaseVBActivity<ImageToVideoMoreBinding>() {

    private var page = 1
    /**
     * Fixed at 50 items per request and never changed.
     */
    private var pageSize = 50

    private val picMoreAdapter by lazy {
        ImageToVideoPicMoreAdapter()
    }

    /**
     * Sends the current page and page size, then settles the refresh or load-more state according
     * to which page was requested.
     */
    private fun requestVideoList() {
        val body = hashMapOf<String, Any>()
        body["belongtype"] = "1"
        body["page"] = page
        body["pagesize"] = pageSize

        ApiRequests.sendTransRequest(
            this,
            "1237",
            GsonUtils.beanToJson(body),
            object : RequestCallback {
                override fun onFailed(result: String) {
                    showToast(result)
                    if (this@ImageToVideoPreviewActivity.isDestroyedOrFinishing()) return
                    if (page == 1) {
                        binding.refreshLayout.finishRefresh(false)
                    } else {
                        // Rolls back the increment made in onLoadMore so the next load-more asks
                        // for the same page. For example, a failed page 3 returns page to 2, and
                        // the retry requests 3 again.
                        page -= 1
                        binding.refreshLayout.finishLoadMore(false)
                    }
                }

                override fun onSuccess(result: String) {
                    // The response can arrive after the screen is closed, and returning here keeps
                    // it from touching the binding or adapter.
                    if (this@ImageToVideoPreviewActivity.isDestroyedOrFinishing()) return

                    val rspBean = GsonUtils.jsonToBean(result, CreatveVideoMainRsp::class.java)
                    if (rspBean.code == 0) {
                        // The first page replaces the list; later pages are appended until one comes back empty
                        if (page == 1) {
                            rspBean.data?.list?.let {
                                picMoreAdapter.setList(it)
                            }
                            binding.refreshLayout.finishRefresh()
                        } else {
                            val datas = rspBean.data?.list
                            // An empty later page ends paging: the footer switches to its
                            // no-more-data state and stops further load-more calls.
                            if (datas.isNullOrEmpty()) {
                                binding.refreshLayout.finishLoadMoreWithNoMoreData()
                            } else {
                                picMoreAdapter.addData(datas)
                                binding.refreshLayout.finishLoadMore()
                            }
                        }
                    } else if (page == 1) {
                        binding.refreshLayout.finishRefresh(false)
                    }
                }
            })
    }

    /**
     * Returns true when the receiver is null, finishing or already destroyed.
     */
    fun Activity?.isDestroyedOrFinishing(): Boolean {
        return this == null || isFinishing || isDestroyed
    }

    private fun onLoadMore(refreshLayout: RefreshLayout) {
        page += 1
        requestVideoList()
    }

    private fun onRefresh(refreshLayout: RefreshLayout) {
        page = 1
        requestVideoList()
    }

    private fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val item = picMoreAdapter.getItem(position)
        // Missing URLs are passed as empty strings. The trailing lambda packs the chosen item into
        // a WorkDraft for whichever screen listens on "refresh", then closes this one.
        showUseVideo(item.videourl ?: "", item.coverurl ?: "", view) {
            val workDraft = WorkDraft("videoCreative")
            workDraft.creativeVideoItem = item
            RxBus.get().post("refresh", workDraft)
            finish()
        }
    }

    override fun initPage() {
        // Paired with the unregister in onDestroy, so the bus drops its reference once the
        // activity goes away.
        RxBus.get().register(this)

        setupImmersionBarFor(binding.titleBar.root)
        setMarqueeTitle("创意特效")
        binding.videoList.adapter = picMoreAdapter

        binding.refreshLayout.setOnRefreshListener { refreshLayout -> onRefresh(refreshLayout) }
        binding.refreshLayout.setOnLoadMoreListener { refreshLayout -> onLoadMore(refreshLayout) }
        // autoRefresh fires the refresh listener set above, which is what loads page 1 when the
        // screen opens.
        binding.refreshLayout.autoRefresh()

        picMoreAdapter.setOnItemClickListener { adapter, view, position ->
            onItemClick(adapter, view, position)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        RxBus.get().unregister(this)
    }
}
