/*
 * Binds a list of TextBean titles into single-selectable rows, marking one row by toggling its
 * text view's selected state. The selected index lives in selectedPosition, starts at the first
 * row, and is changed through setSelectedPosition, which redraws only the old and new rows so
 * convert can restyle them.
 */
package com.om.xzy.ui.adapter.recyclerview;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.om.app.R;
import com.om.xzy.requests.bean.TextBean;

/**
 * 选择时长
 */
public class DurationSelectAdapter extends BaseQuickAdapter<TextBean, DurationSelectAdapter.ViewHolder> {
    public int selectedPosition = 0;

    public DurationSelectAdapter() {
        this(R.layout.item_video_duration_select);
    }

    public DurationSelectAdapter(int layoutResId) {
        super(layoutResId);
    }

    /**
     * Returns the selected bean, falling back to the first item when the stored index is out of
     * range: index 7 with 4 items returns item 0.
     */
    public TextBean getSelectedItem() {
        if (selectedPosition >= 0 && selectedPosition < getItemCount()) {
            return getItem(selectedPosition);
        }
        return getItem(0);
    }

    @Override
    protected void convert(@NonNull ViewHolder holder, TextBean bean) {
        int position = getItemPosition(bean);
        holder.contentView.setText(bean.title);
        holder.contentView.setSelected(selectedPosition == position);
    }

    public void setSelectedPosition(int position) {
        int oldSelectedPosition = this.selectedPosition;
        this.selectedPosition = position;
        notifyItemChanged(oldSelectedPosition);
        notifyItemChanged(this.selectedPosition);
    }

    public int getSelectedPosition() {
        return this.selectedPosition;
    }

    static class ViewHolder extends BaseViewHolder {
        private final TextView contentView;

        public ViewHolder(@NonNull View view) {
            super(view);
            contentView = findView(R.id.content_tv);
        }
    }
}
