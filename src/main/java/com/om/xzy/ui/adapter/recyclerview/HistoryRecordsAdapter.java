/*
 * Binds saved text records to rows showing the text and its time, with the delete view registered
 * for BaseQuickAdapter's child-click listener. LoadMoreModule enables the library's load-more
 * support.
 */
package com.om.xzy.ui.adapter.recyclerview;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.om.app.R;
import com.om.xzy.db.entity.RecordEntity;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * One row per saved text using item_history_records: the text, its time and a delete button.
 */
public class HistoryRecordsAdapter extends BaseQuickAdapter<RecordEntity, BaseViewHolder> implements LoadMoreModule {

    public HistoryRecordsAdapter() {
        super(R.layout.item_history_records);
        addChildClickViewIds(R.id.item_history_delete);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, RecordEntity item) {
        holder.setText(R.id.item_history_content, item.record);
        // timeStamp is read as epoch milliseconds and formatted as year-month-day hour:minute.
        holder.setText(R.id.item_history_time, new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date(item.timeStamp)));
    }
}
