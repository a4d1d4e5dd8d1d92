/*
 * Shows cover thumbnails with names and keeps a single selection locally. The selected item gets a
 * 3dp border on the image, and the name gets matching left, right and bottom margins so it sits
 * inside that border. setSelected redraws only the old and new rows.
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

class ImageToVideoPicAdapter :
    BaseQuickAdapter<CreatveVideoItem, BaseViewHolder>(R.layout.item_image_to_video_pic, null) {

    private var selectedPosition = -1
    fun getSelectedPosition(): Int {
        return selectedPosition
    }
    override fun convert(holder: BaseViewHolder, item: CreatveVideoItem) {
        // The double tag is hidden only when switchtype is "1"; a null value or any other value
        // shows it.
        holder.setGone(R.id.ivDoubleTag, item.switchtype == "1")
        holder.setText(R.id.tvName, item.name ?: "")
        val layoutPosition = holder.layoutPosition
        val ivPic = holder.getView<CircleImageView>(R.id.ivPic)
        Glide.with(context).asBitmap().load(item.coverurl).into(ivPic)
        val tvNameView = holder.getView<View>(R.id.tvName)
        val layoutParams = tvNameView.layoutParams as ConstraintLayout.LayoutParams
        // The same value sets both the border and the margins. Unselected rows get 0 to undo state
        // left by a reused holder.
        val px = if (layoutPosition == selectedPosition) Utils.dip2px(3f) else 0
        ivPic.setBorderWidth(px)
        layoutParams.setMargins(px, 0, px, px)
        tvNameView.layoutParams = layoutParams
    }

    /**
     * Starts at -1 (no selection); a repeated position returns early without any redraw.
     */
    fun setSelected(position: Int) {
        if (position == selectedPosition) {
            return
        }

        val oldPosition = selectedPosition
        selectedPosition = position

        if (oldPosition != -1) {
            notifyItemChanged(oldPosition)
        }

        notifyItemChanged(selectedPosition)
    }

}
