/*
 * Binds crop-ratio items, each an icon and a title, into a list and marks the chosen row with a
 * 2dp border. Assigning selectedPosition redraws only the previous and new rows, and convert
 * compares each row's position to it.
 */
package com.app.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.om.app.R
import com.om.xzy.requests.bean.TextBean
import com.om.xzy.utils.Utils
import com.om.xzy.widget.CircleImageView

/**
 * @description:裁剪比例样式适配器
 */
class CropRatioAdapter : BaseQuickAdapter<TextBean, BaseViewHolder>(R.layout.item_crop_ratio) {
    //选中索引
    var selectedPosition = -1
        set(value) {
            if (field == value) return
            val preIndex = field
            field = value
            // -1 means no row was chosen, so there is nothing to redraw; moving from 2 to 5
            // redraws rows 2 and 5.
            if (preIndex != -1) notifyItemChanged(preIndex)
            notifyItemChanged(field) // 新选中项变色
        }

    override fun convert(holder: BaseViewHolder, item: TextBean) {
        val ivBg = holder.getView<CircleImageView>(R.id.ivBg)
        ivBg.setBorderWidth(if (selectedPosition == holder.layoutPosition) Utils.dip2px(2f) else 0) // 单位：像素

        holder.setImageResource(R.id.ivCropRatio, item.imgId)
        holder.setText(R.id.tvName, item.title)
    }
}
