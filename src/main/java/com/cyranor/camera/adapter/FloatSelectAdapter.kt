package com.cyranor.camera.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cyranor.camera.data.DialogEntity
import com.cyranor.cameralibrary.R

/** The script list to choose from (台词列表). */
class FloatSelectAdapter : BaseQuickAdapter<DialogEntity, BaseViewHolder>(R.layout.item_float_dialog) {
    override fun convert(holder: BaseViewHolder, item: DialogEntity) {
        holder.setText(R.id.tvContent, item.content ?: "")
        holder.setText(R.id.tvDate, item.date ?: "")
    }
}
