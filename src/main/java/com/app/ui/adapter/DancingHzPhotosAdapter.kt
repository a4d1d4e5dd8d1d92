/*
 * Shows round photo thumbnails for one tab and marks the selected one with a 3dp border. The
 * highlight comes only from GlobalSelectionManager.getSelectedPositionForTab(tabIndex); the local
 * selectedPosition only decides which rows setSelected asks to redraw. For a border to move, the
 * manager's selection must change before setSelected or refreshSelection runs, and tabIndex must
 * name the tab this list shows.
 */
package com.app.ui.adapter

import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.app.manager.GlobalSelectionManager
import com.om.app.R
import com.om.xzy.requests.bean.Item0
import com.om.xzy.utils.LogUtils
import com.om.xzy.utils.Utils
import com.om.xzy.widget.CircleImageView

class DancingHzPhotosAdapter :
    BaseQuickAdapter<Item0, BaseViewHolder>(R.layout.item_dancing_photo, null) {
    var tabIndex = 0
    private var selectedPosition = -1
    /**
     * Does nothing when the position is already selected; otherwise it redraws the old row (if
     * there was one) and the new row.
     */
    fun setSelected(position: Int) {
        if (position == selectedPosition) return
        val oldPosition = selectedPosition
        selectedPosition = position
        if (oldPosition != -1) {
            notifyItemChanged(oldPosition)
        }
        notifyItemChanged(selectedPosition)
    }

    fun getSelectedPosition(): Int {
        return selectedPosition
    }

    /**
     * Rebinds every row so each one reads the global selection again.
     */
    fun refreshSelection() {
        notifyDataSetChanged()
    }

    override fun convert(holder: BaseViewHolder, item: Item0) {
        // The description and hot tag are always hidden here, even though the name text is still
        // set.
        holder.setGone(R.id.tvDes, true)
        holder.setGone(R.id.ivHotTag, true)
        holder.setText(R.id.tvDes, item.name ?: "")
        val ivPic = holder.getView<CircleImageView>(R.id.ivPic)
        Glide.with(context).asBitmap().load(item.coverurl).into(ivPic)
        val layoutPosition = holder.layoutPosition
        // layoutPosition is compared with the selection stored for this adapter's tab.
        val isSel = layoutPosition == GlobalSelectionManager.getSelectedPositionForTab(tabIndex)
        LogUtils.d("yfg0227", "convert: tabIndex: $$tabIndex")
        LogUtils.d("yfg0227", "convert: position: $$layoutPosition")
        LogUtils.d(
            "yfg0227",
            "convert: selectedTabIndexHz: $${GlobalSelectionManager.selectedTabIndexHz}"
        )
        LogUtils.d(
            "yfg0227",
            "convert: selectedPositionHz: $${GlobalSelectionManager.selectedPositionHz}"
        )
        LogUtils.d("yfg0227", "convert: isSelected: $$isSel")
        ivPic.invalidate()
        if (isSel) {
            ivPic.setBorderWidth(Utils.dip2px(3f))
            LogUtils.d(
                "yfg0227",
                "convert: 设置选中, position: $$layoutPosition"
            )
        } else {
            // The border is reset to 0 because holders are reused and could still show a previous
            // row's border.
            ivPic.setBorderWidth(Utils.dip2px(0f))
            LogUtils.d(
                "yfg0227",
                "convert: 取消选中, position: $$layoutPosition"
            )
        }
    }

}
