/*
 * BaseQuickAdapter that paints each ColorItem's colour into a circle image and tracks one selected
 * index. Binding compares each item's position with that index to set selection and opacity.
 */
package com.app.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.om.app.R
import com.om.xzy.requests.bean.ColorItem
import com.om.xzy.widget.CircleImageView

/** Background colours as circles; the selected one is drawn half transparent around. */
class ChangeBaseColorAdapter : BaseQuickAdapter<ColorItem, BaseViewHolder>(R.layout.item_base_color_change) {
    /**
     * Starts at 0, so the first colour shows as picked before any call.
     */
    private var selected = 0

    /**
     * Only stores the index and does not refresh the list.
     */
    fun selectPosition(position: Int) {
        selected = position
    }

    fun selectedPosition(): Int = selected

    override fun convert(holder: BaseViewHolder, item: ColorItem) {
        val view = holder.getView<CircleImageView>(R.id.ivView)
        view.setImageDrawable(android.graphics.drawable.ColorDrawable(item.color))
        // Selected circles get full opacity, all others 0.6 alpha.
        view.isSelected = getItemPosition(item) == selected
        view.alpha = if (view.isSelected) 1f else 0.6f
    }
}
