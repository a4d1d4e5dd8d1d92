/*
 * Binds each AI drawing record's picture URL into the row's round image view through ImageLoader.
 * Rows carry no other data and register no click views.
 */
package com.om.xzy.ui.adapter.rv;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.om.app.R;
import com.om.baseutils.image.ImageLoader;
import com.om.xzy.requests.bean.RecordAIDrawResult;

/**
 * Rows of one AI type's records: each record's picture.
 */
public class RecordAdapter extends BaseQuickAdapter<RecordAIDrawResult.DataDTO, BaseViewHolder> {
    public RecordAdapter() {
        super(R.layout.item_history_records_ai_draw);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, RecordAIDrawResult.DataDTO item) {
        // Runs on every bind, so a recycled row is pointed at the new record's URL.
        ImageLoader.with(getContext())
                .withDefaults()
                .load(item.getPicUrl())
                .into(holder.getView(R.id.round_image_view));
    }
}
