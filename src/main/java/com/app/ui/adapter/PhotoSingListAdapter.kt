/*
 * Binds each photo item to a row with its name and a Glide-loaded bitmap cover. The circular image
 * gets a 3dp border only when this adapter's tabIndex and the row's layout position both match
 * GlobalSelectionManager's selected tab and position. setSelected and refreshSelection trigger
 * rebinds so convert can check that shared selection again.
 */
package com.app.ui.adapter

import com.app.manager.GlobalSelectionManager
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.om.app.R
import com.om.xzy.utils.Utils
import com.om.xzy.requests.bean.PhotoSingingDataItem
import com.om.xzy.widget.CircleImageView

class PhotoSingListAdapter : BaseQuickAdapter<PhotoSingingDataItem, BaseViewHolder>(R.layout.item_photo_singing) {

    private var selectedPosition = -1
    var tabIndex  = 0

    fun getSelectedPosition(): Int = selectedPosition

    /**
     * Stores the position and rebinds only the previous row (skipped while -1, meaning none) and
     * the new row; repeating the current position does nothing.
     */
    fun setSelected(position: Int) {
        if (position == selectedPosition) return

        val old = selectedPosition
        selectedPosition = position

        if (old != -1) notifyItemChanged(old)
        notifyItemChanged(selectedPosition)
    }

    override fun convert(holder: BaseViewHolder, item: PhotoSingingDataItem) {
        holder.setText(R.id.tvDes, item.name ?: "")
        val imageView = holder.getView<CircleImageView>(R.id.ivPic)

        val requestBuilder = Glide.with(context)
            .asBitmap() // 指定加载的资源类型为 Bitmap
            .load(item.coverurl) // 设置图片的 URL

        requestBuilder.into(imageView)
        val position=holder.layoutPosition
        if (tabIndex==GlobalSelectionManager.selectedTabIndex && position==GlobalSelectionManager.selectedPositionHz) {
            imageView.setBorderWidth(Utils.dip2px(3f))
        } else {
            // Recycled views keep their old border width, so rows that do not match must reset it.
            imageView.setBorderWidth(Utils.dip2px(0f))
        }
    }
    fun refreshSelection() {
        notifyDataSetChanged()  // 更新所有项的 UI
    }
}
