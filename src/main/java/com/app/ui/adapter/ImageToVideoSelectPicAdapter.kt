/*
 * Binds upload slots for picked images, where each slot is either an add button or a preview.
 * Status "0" shows the add button and hides the preview group, and any other status swaps them.
 * Delete-button taps reach the child-click listener because init registers that id.
 */
package com.app.ui.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.om.app.R
import com.om.xzy.requests.bean.UploadData
import com.om.xzy.utils.GlideUtils

class ImageToVideoSelectPicAdapter :
    BaseQuickAdapter<UploadData, BaseViewHolder>(R.layout.item_image_to_video_upload_pic) {

    private var selectedPosition = -1

    init {
        // 注册删除按钮的子 View 点击
        addChildClickViewIds(R.id.btnSingleDeletePic)
    }

    fun getSelectedPosition() = selectedPosition

    override fun convert(holder: BaseViewHolder, item: UploadData) {
        if (item.status == "0") {
            // 添加状态：显示"+"，隐藏预览组
            holder.setVisible(R.id.btnSingleAdd, true)
            holder.setGone(R.id.groupPreview, true)
        } else {
            // 预览状态：隐藏"+"，显示预览组
            holder.setVisible(R.id.btnSingleAdd, false)
            holder.setGone(R.id.groupPreview, false)
        }
        // This runs for every slot whatever its status, loading picPath with forceLoad set.
        GlideUtils.loadImage(context, item.picPath, holder.getView<ImageView>(R.id.ivSinglePic), forceLoad = true)
    }


    fun setSelected(position: Int) {
        // A repeated index returns early with no redraw, and -1 stands for no selection.
        if (position == selectedPosition) return
        val old = selectedPosition
        selectedPosition = position
        if (old != -1) notifyItemChanged(old)
        notifyItemChanged(selectedPosition)
    }
}
