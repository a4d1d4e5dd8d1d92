/*
 * Shows subtitle lines, one per row: the base adapter inflates adapter_subtitles_text and convert
 * copies each item's text into the subtitles_text view.
 */
package com.om.xzy.ui.adapter.recyclerview;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.om.app.R;
import com.om.xzy.requests.bean.SubTitlesText;

public class SubtitlesTextAdapter extends BaseQuickAdapter<SubTitlesText, SubtitlesTextAdapter.SubtitlesViewHolder> {

    public SubtitlesTextAdapter() {
        super(R.layout.adapter_subtitles_text);
    }

    /**
     * Adds nothing to BaseViewHolder; the adapter's second type parameter names it as the holder
     * class for each row.
     */
    static class SubtitlesViewHolder extends BaseViewHolder {
        public SubtitlesViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }

    @Override
    protected void convert(@NonNull SubtitlesTextAdapter.SubtitlesViewHolder holder, SubTitlesText item) {
        TextView subtitlesView = holder.getView(R.id.subtitles_text);
        subtitlesView.setText(item.getText());
    }
}
