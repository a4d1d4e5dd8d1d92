/*
 * Shows a list of TextBean titles through BaseQuickAdapter and keeps one of them selected by
 * index. Binding marks a row selected when its position equals selectedIndex, and setSelectedIndex
 * refreshes only the old and new rows.
 */
package com.app.ui.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.om.app.R;
import com.om.xzy.requests.bean.TextBean;

public class TimeAdapter extends BaseQuickAdapter<TextBean, TimeAdapter.TimeViewHolder> {

    private int selectedIndex = 0;

    public TimeAdapter(){
        super(R.layout.item_video_time);
    }
    /**
     * 获取当前选中的时间
     */
    public TextBean getSelectedItem() {
        // A stale index is clamped into range before reading and stored back; selectedIndex 5 with
        // 3 items becomes 2, and -1 becomes 0.
        if (getData().isEmpty()) {
            return null;
        }
        if(selectedIndex < 0) {
            selectedIndex = 0;
        }
        if(selectedIndex >= getData().size()) {
            selectedIndex = getData().size() - 1;
        }
        return getItem(selectedIndex);
    }

    @Override
    protected void convert(@NonNull TimeViewHolder helper, TextBean item) {
        int pos = getItemPosition(item);
        if (selectedIndex == pos) {
            helper.timeText.setSelected(true);
        }else {
            helper.timeText.setSelected(false);
        }
        helper.timeText.setText(item.title);
    }
    public void setSelectedIndex(int index) {
        int lastIndex = selectedIndex;
        selectedIndex = index;
        // Notifying the previous and the new index redraws just the row losing the highlight and
        // the row gaining it.
        notifyItemChanged(lastIndex);
        notifyItemChanged(selectedIndex);
    }
    public int getSelectedIndex() {
        return selectedIndex;
    }

    public TimeAdapter(int layoutResId) {
        super(layoutResId);
    }

    static class TimeViewHolder extends BaseViewHolder {
        final TextView timeText;
        public TimeViewHolder(View itemView) {
            super(itemView);
            timeText = itemView.findViewById(R.id.tvTime);
        }

    }
}
