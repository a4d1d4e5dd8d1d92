/*
 * Shows video ratio options as tiles with an icon and a title, outlining the selected tile with a
 * different background. The selection index is clamped when read and changed by
 * setSelectedPosition, which redraws the old and new tiles.
 */
package com.om.xzy.ui.adapter.recyclerview;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.om.app.R;
import com.om.xzy.requests.bean.TextBean;

/**
 * 选择视频比例
 */

public class RatioSelectAdapter extends BaseQuickAdapter<TextBean, RatioSelectAdapter.ViewHolder> {
    private int selectedPosition = 0;

    public RatioSelectAdapter() {
        super(R.layout.item_video_ratio2);
    }

    /**
     * Clamps the index into the list range and stores it before reading: 5 with 3 items becomes 2,
     * -1 becomes 0, and an empty list gives -1 and returns null. The stored value changes without
     * any redraw.
     */
    public TextBean getSelectedItem() {
        if (selectedPosition < 0) {
            selectedPosition = 0;
        }
        if (selectedPosition >= getItemCount()) {
            selectedPosition = getItemCount() - 1;
        }
        if (selectedPosition < 0) {
            return null;
        }
        return getItem(selectedPosition);
    }

    @Override
    protected void convert(@NonNull ViewHolder holder, TextBean bean) {
        int position = getItemPosition(bean);
        // Each bind sets one of two backgrounds, so recycled tiles never keep a stale outline.
        if (selectedPosition == position) {
            holder.layout.setBackgroundResource(R.drawable.stoke_c4071ff_r7);
        } else {
            holder.layout.setBackgroundResource(R.drawable.rect_f4f5f8_7);
        }
        holder.imageView.setImageResource(bean.imgId);
        holder.titleView.setText(bean.title);
    }

    public void setSelectedPosition(int position) {
        int oldSelectedPosition = this.selectedPosition;
        this.selectedPosition = position;
        // The old row is redrawn first so its outline is removed, then the new row is drawn as
        // selected.
        notifyItemChanged(oldSelectedPosition);
        notifyItemChanged(this.selectedPosition);
    }

    public int getSelectedPosition() {
        return this.selectedPosition;
    }

    static class ViewHolder extends BaseViewHolder {
        final TextView titleView;
        final ConstraintLayout layout;
        final ImageView imageView;

        public ViewHolder(View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.item_ratio_text);
            layout = itemView.findViewById(R.id.item_ratio_layout);
            imageView = itemView.findViewById(R.id.item_ratio_ima);
        }
    }
}
