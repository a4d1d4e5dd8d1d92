/*
 * Binds cover-image cards in a grid and keeps one selected position. convert loads each cover as a
 * bitmap with Glide and shows the name, using empty text when it is null. It hides the tag view
 * when switchtype is "1". The selected card gets a border and name margins. setSelected stores the
 * new index and refreshes the old and new rows, so convert redraws both.
 */
package com.app.ui.adapter

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.om.app.R
import com.om.xzy.requests.bean.CreatveVideoItem
import com.om.xzy.utils.Utils
import com.om.xzy.widget.CircleImageView

class ImageToVideoPicMoreAdapter :
    BaseQuickAdapter<CreatveVideoItem, BaseViewHolder>(R.layout.item_image_to_video_pic_more) {

    /**
     * -1 means no card is selected, and getSelectedPosition returns it unchanged.
     */
    private var selectedPosition = -1

    fun getSelectedPosition() = selectedPosition

    override fun convert(holder: BaseViewHolder, item: CreatveVideoItem) {
        holder.setGone(R.id.ivDoubleTag, item.switchtype == "1")
        holder.setText(R.id.tvName, item.name ?: "")
        val ivPic = holder.getView<CircleImageView>(R.id.ivPic)
        Glide.with(context)
            .asBitmap()
            .load(item.coverurl)
            .into(ivPic)

        // 选中项的描边宽度和名称边距为 3dp，未选中为 0
        val tvName = holder.getView<View>(R.id.tvName)
        val params = tvName.layoutParams as ConstraintLayout.LayoutParams
        // This compares the row's layoutPosition, not the item. For example, with selectedPosition
        // 2 only the third row gets dip2px(3.0f) and every other row gets 0.
        val marginDp = if (holder.layoutPosition == selectedPosition) Utils.dip2px(3.0f) else 0
        ivPic.setBorderWidth(marginDp)
        params.setMargins(marginDp, 0, marginDp, marginDp)
        tvName.layoutParams = params
    }

    fun setSelected(position: Int) {
        if (position == selectedPosition) return
        val old = selectedPosition
        selectedPosition = position
        // The previous row is refreshed only when one existed, so its border is cleared.
        if (old != -1) notifyItemChanged(old)
        notifyItemChanged(selectedPosition)
    }
}
