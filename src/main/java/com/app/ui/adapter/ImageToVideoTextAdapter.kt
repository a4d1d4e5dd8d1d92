/*
 * Shows idea prompt names as a list and keeps one selected index. convert only writes the name,
 * using empty text when it is null. setSelected records the index and refreshes the previous and
 * new rows.
 */
package com.app.ui.adapter

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.om.app.R
import com.om.xzy.requests.bean.IdeaPromptsItem

class ImageToVideoTextAdapter :
    BaseQuickAdapter<IdeaPromptsItem, BaseViewHolder>(R.layout.item_creatve_video_text_example) {

    private var selectedPosition = -1

    fun getSelectedPosition() = selectedPosition

    override fun convert(holder: BaseViewHolder, item: IdeaPromptsItem) {
        holder.getView<TextView>(R.id.gradientView).text = item.name ?: ""
    }

    fun setSelected(position: Int) {
        if (position == selectedPosition) return
        val old = selectedPosition
        selectedPosition = position
        // This is skipped when old is -1, the value for no selection.
        if (old != -1) notifyItemChanged(old)
        notifyItemChanged(selectedPosition)
    }
}
