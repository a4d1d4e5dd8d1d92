/*
 * Shows a row of text options with a single selected index and turns the selected option's title
 * into a file extension, a file name or the bean itself. Every getter indexes the data directly
 * with selectedPosition, so the data must hold an item at that index before they are called.
 */
package com.om.xzy.ui.adapter.recyclerview;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.om.app.R;
import com.om.xzy.requests.bean.TextBean;

public class TextSelectAdapter extends BaseQuickAdapter<TextBean, TextSelectAdapter.Holder> {
    /**
     * Starts at 0, so the first option is selected by default; public, so it can also be set
     * without any row refresh.
     */
    public int selectedPosition = 0;

    public TextSelectAdapter() {
        super(R.layout.item_text_select2);
    }

    public String getExtension() {
        // Lowercases the title and prefixes a dot, for example a title "MP4" gives ".mp4".
        return "." + getData().get(selectedPosition).title.toLowerCase();
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    @Override
    protected void convert(@NonNull Holder holder, TextBean item) {
        int pos = getItemPosition(item);
        holder.contentText.setText(item.title);
        // The selected state drives the row's look through its selector resources.
        holder.contentText.setSelected(selectedPosition == pos);
    }

    /**
     * There is no range check; both the old and new rows are refreshed so only one shows as
     * selected.
     */
    public void setSelectedPosition(int selectedPosition) {
        int old = this.selectedPosition;
        this.selectedPosition = selectedPosition;
        notifyItemChanged(old);
        notifyItemChanged(this.selectedPosition);

    }

    public String getFileName() {
        // The title is used as written, so a title "Demo" gives "Demo.mp4".
        return getData().get(selectedPosition).title + ".mp4";
    }

    public TextBean getSelectedBean() {
        return getData().get(selectedPosition);
    }

    public TextSelectAdapter(int layoutResId) {
        super(layoutResId);
    }

    static class Holder extends BaseViewHolder {

        private final TextView contentText;

        public Holder(@NonNull View view) {
            super(view);

            contentText = findView(R.id.content_tv);
        }
    }
}
