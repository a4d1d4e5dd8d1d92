package com.om.xzy.ui.adapter.recyclerview;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.om.app.R;
import com.om.xzy.db.entity.FavRecord;

/**
 * One row per FavRecord using item_fav_records. R.id.item_fav_delete is passed to iH8fhHh once, at
 * construction.
 */
public class FavRecordsAdapter extends BaseQuickAdapter<FavRecord, FavRecordsAdapter.FavViewHolder> implements LoadMoreModule {

    public FavRecordsAdapter() {
        super(R.layout.item_fav_records);
        addChildClickViewIds(R.id.item_fav_delete);
    }

    @Override
    protected void convert(@NonNull FavViewHolder holder, FavRecord item) {
        // Only the record's content text is bound.
        TextView contentTv = holder.getView(R.id.content_tv);
        contentTv.setText(item.content);
    }

    static class FavViewHolder extends BaseViewHolder{
        public FavViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }
}
