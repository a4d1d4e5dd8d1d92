/*
 * Shows portrait case thumbnails loaded with Glide and marks one of them as selected by its index.
 * The adapter keeps the selected index itself. convert compares each item's data index with that
 * index to pick a border or a transparent background. setSelectedPosition rebinds both the new row
 * and the previous row, so the border moves from one to the other.
 */
package com.om.xzy.ui.adapter.recyclerview;

import android.view.View;
import android.widget.FrameLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.om.baseutils.widget.RoundImageView;
import com.om.app.R;
import com.om.xzy.requests.bean.PortraitAndIDCardsItemChild;

import androidx.annotation.NonNull;

public class PortraitCaseAdapter extends BaseQuickAdapter<PortraitAndIDCardsItemChild, PortraitCaseAdapter.ViewHolder> {

    /**
     * Starts at 0, so the first item is bordered before any selection is made.
     */
    private int selectedPosition = 0;

    public PortraitCaseAdapter() {
        super(R.layout.item_ai_portrait_case2);
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    @Override
    protected void convert(@NonNull ViewHolder holder, PortraitAndIDCardsItemChild item) {
        // The position is the item's index in the adapter data, which can be compared with
        // selectedPosition directly.
        int position = getItemPosition(item);
        com.bumptech.glide.Glide.with(getContext())
                .load(item.getCove_url())
                .skipMemoryCache(false)
                .placeholder(R.mipmap.default_portrait_image)
                .into(holder.imageView);

        // ✅ 选中状态使用边框标识
        if (position == selectedPosition) {
            holder.frameLayout.setBackgroundResource(R.drawable.stoke_6b87ff_10);
        } else {
            holder.frameLayout.setBackgroundResource(R.drawable.transparent);
        }
    }

    public void setSelectedPosition(int position) {
        if (position < 0 || position > getItemCount()) {
            return;
        }

        // The old index is kept so its row can be rebound without the border after the field
        // changes. For example, moving from 2 to 5 notifies row 5 and then row 2.
        int lastPosition = selectedPosition;
        selectedPosition = position;

        // ✅ 刷新新选中项
        notifyItemChanged(position);

        // ✅ 刷新旧选中项，取消选中状态
        if (lastPosition >= 0 && lastPosition < getItemCount()) {
            notifyItemChanged(lastPosition);
        }
    }

    public PortraitCaseAdapter(int layoutResId) {
        super(layoutResId);
    }

    static class ViewHolder extends BaseViewHolder {

        private final FrameLayout frameLayout;
        private final RoundImageView imageView;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            frameLayout = findView(R.id.fl);
            imageView = findView(R.id.iv);
        }
    }
}
