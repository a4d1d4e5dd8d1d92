/*
 * Lists upload slots: status "0" shows the add button and hides the preview group, and any other
 * status does the reverse. The image at picPath is loaded by GlideUtils in both cases. Assigning
 * selectedPosition redraws the old and new rows.
 */
package com.app.ui.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.om.app.R
import com.om.xzy.requests.bean.UploadData
import com.om.xzy.utils.GlideUtils

/**
 * @description:上传视频图片适配器
 */
class UploadPicAdapter : BaseQuickAdapter<UploadData, BaseViewHolder>(
    R.layout.item_image_to_video_upload_pic
) {
    //选中索引
    var selectedPosition = -1
        set(value) {
            if (field == value) return
            val preIndex = field
            field = value
            // -1 means nothing was selected, so it is skipped.
            if (preIndex != -1) notifyItemChanged(preIndex)
            notifyItemChanged(field) // 新选中项变色
        }
    init {
        // Registers the delete button with the base adapter, so a tap on it reaches the
        // child-click listener along with that row's position.
        addChildClickViewIds(R.id.btnSingleDeletePic)
    }
    override fun convert(holder: BaseViewHolder, item: UploadData) {
        // Status is compared as a string, so any other value, including an empty one, counts as a
        // filled slot.
        if (item.status == "0") {
            holder.setVisible(R.id.btnSingleAdd, true)
            holder.setGone(R.id.groupPreview, true)
        } else {
            holder.setVisible(R.id.btnSingleAdd, false)
            holder.setGone(R.id.groupPreview, false)
        }
        val newIv = holder.getView<ImageView>(R.id.ivSinglePic)
        GlideUtils.loadImage(context, item.picPath, newIv)
    }
}
