/*
 * Shows each AI drawing record as one image in a paging list. The base adapter inflates
 * item_history_records_ai_draw for each row, and the holder finds the image view once. convert
 * then loads the record's picture URL into it, and LoadMoreModule lets the base adapter add more
 * records at the end of the list.
 */
package com.om.xzy.ui.adapter.recyclerview;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.om.baseutils.image.ImageLoader;
import com.om.app.R;
import com.om.xzy.requests.bean.RecordAIDrawResult2;

public class HistoryAiDrawAdapter extends BaseQuickAdapter<RecordAIDrawResult2.DataDTO, HistoryAiDrawAdapter.HistoryViewHolder> implements LoadMoreModule {
    public HistoryAiDrawAdapter() {
        super(R.layout.item_history_records_ai_draw);
    }

    /**
     * Caches round_image_view at creation so convert only starts the image load and does not
     * search the row on every bind.
     */
    static class HistoryViewHolder extends BaseViewHolder {

        private final ImageView roundImageView;

        public HistoryViewHolder(@NonNull View itemView) {
            super(itemView);
            roundImageView = findView(R.id.round_image_view);
        }
    }

    @Override
    protected void convert(@NonNull HistoryAiDrawAdapter.HistoryViewHolder holder, com.om.xzy.requests.bean.RecordAIDrawResult2.DataDTO item) {
        ImageLoader.with(getContext())
                .withDefaults()
                .load(item.getPicUrl())
                .into(holder.roundImageView);
    }
}
