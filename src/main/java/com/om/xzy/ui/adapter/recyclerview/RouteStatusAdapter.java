/*
 * Lists route statuses with one highlighted row, built on BaseQuickAdapter, which inflates the
 * item layout and passes it to RouteStatusViewHolder. The highlighted index lives in
 * selectedPosition and starts at the first row. convert compares that index with each item's
 * position, and setSelectedPosition redraws only the old and new rows.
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
import com.om.xzy.requests.bean.RouteStatusesBean;

public class RouteStatusAdapter extends BaseQuickAdapter<RouteStatusesBean, RouteStatusAdapter.RouteStatusViewHolder> {
    public int selectedPosition = 0;

    public int getSelectedPosition() {
        return selectedPosition;
    }


    public RouteStatusAdapter() {
        super(R.layout.item_text_select3);
    }

    @Override
    protected void convert(@NonNull RouteStatusViewHolder holder, RouteStatusesBean item) {
        // convert receives no index, so the position is looked up from the item itself.
        int position = getItemPosition(item);
        holder.textView.setText(item.getStatusStr());
        holder.lineView.setText(item.getName());
        holder.containerView.setSelected(selectedPosition == position);
        // The icon's selected state shows whether the route is busy, separately from the row
        // highlight.
        holder.iconView.setSelected(item.isBusy());
    }

    public void setSelectedPosition(int newPosition) {
        int previous = selectedPosition;
        selectedPosition = newPosition;
        notifyItemChanged(previous);
        notifyItemChanged(selectedPosition);
    }

    /**
     * Throws if the list is empty or the stored index is past its end.
     */
    public RouteStatusesBean getSelectedItem() {
        return getData().get(selectedPosition);
    }

    public RouteStatusAdapter(int layoutResId) {
        super(layoutResId);
    }

    static class RouteStatusViewHolder extends BaseViewHolder {
        /**
         * Field initializers run after super(view), so these lookups see the item view.
         */
        private final TextView textView = findView(R.id.content_tv);
        private final TextView lineView = findView(R.id.tvLine);
        private final ImageView iconView = findView(R.id.iv);
        private final ConstraintLayout containerView = findView(R.id.cl);

        public RouteStatusViewHolder(@NonNull View view) {
            super(view);
        }

    }
}
