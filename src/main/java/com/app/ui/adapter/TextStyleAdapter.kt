/*
 * Shows text-style icons loaded by ImageLoader from each item's icon and highlights the row at
 * selectedPosition with a selected background and a 2dp border. The field has no setter, so
 * assigning it redraws nothing until the rows are refreshed.
 */
package com.app.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.om.app.R
import com.om.xzy.utils.DisplayUtil
import com.om.xzy.requests.bean.SubTitlesStyle
import com.om.baseutils.image.ImageLoader
import com.om.xzy.widget.CircleImageView

/**
 * @description: 字体样式适配器
 */
class TextStyleAdapter : BaseQuickAdapter<SubTitlesStyle, BaseViewHolder>(
    R.layout.item_text_style
) {
    /**
     * Starts at 0, so the first row shows as selected before any choice.
     */
    public  var selectedPosition = 0

    override fun convert(holder: BaseViewHolder, item: SubTitlesStyle) {
        val ivIcon = holder.getView<CircleImageView>(R.id.ivIcon)
        ImageLoader.with(context)
            .newRequest()
            .load(item.icon)
            .into(ivIcon)

        if (selectedPosition == holder.layoutPosition){
            holder.setBackgroundResource(R.id.viewBg,R.mipmap.icon_text_select_bg)
            ivIcon.setBorderWidth(DisplayUtil.dp2px(2f)) // 单位：像素
        }else{
            // Both branches set the background and border, so a recycled holder never keeps the
            // highlight of a previously selected row.
            holder.setBackgroundResource(R.id.viewBg,R.mipmap.icon_text_bg)
            ivIcon.setBorderWidth(DisplayUtil.dp2px(0f)) // 单位：像素
        }

    }
}
