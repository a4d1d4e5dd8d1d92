/*
 * Binds each RecordEntity's record text into a BaseQuickAdapter row. Taps on the delete view go to
 * the adapter's child-click listener instead of the row click, and LoadMoreModule adds the
 * library's load-more support for paging.
 */
package com.om.xzy.ui.adapter.recyclerview;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.om.app.R;
import com.om.xzy.db.entity.RecordEntity;

/**
 * One row per RecordEntity using item_fav_records. R.id.item_fav_delete is registered as a child click view once, at
 * construction.
 */
public class FavRecordsAdapter extends BaseQuickAdapter<RecordEntity, FavRecordsAdapter.FavViewHolder> implements LoadMoreModule {

    public FavRecordsAdapter() {
        super(R.layout.item_fav_records);
        addChildClickViewIds(R.id.item_fav_delete);
    }

    @Override
    protected void convert(@NonNull FavViewHolder holder, RecordEntity item) {
        // Only the record text is bound; the delete view needs no per-row setup beyond its
        // registration.
        TextView contentTv = holder.getView(R.id.content_tv);
        contentTv.setText(item.record);
    }

    /**
     * Adds nothing to BaseViewHolder; it exists to serve as the adapter's holder type.
     */
    static class FavViewHolder extends BaseViewHolder{
        public FavViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }
}
