package com.app.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.om.app.R
import com.om.xzy.requests.bean.SizeItem

/** Photo sizes (name and pixel size); the selected row is marked. -1 means none selected. */
class ChangeSizeAdapter : BaseQuickAdapter<SizeItem, BaseViewHolder>(R.layout.item_text_select_double) {
    var selectedPosition = -1

    override fun convert(holder: BaseViewHolder, item: SizeItem) {
        holder.setText(R.id.content_tv, item.name)
        holder.setText(R.id.content_tv2, item.desc)
        holder.itemView.isSelected = getItemPosition(item) == selectedPosition
    }
}
