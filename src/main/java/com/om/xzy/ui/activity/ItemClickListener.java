package com.om.xzy.ui.activity;

import android.view.View;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.om.xzy.db.AppDatabase;
import com.om.xzy.db.entity.RecordEntity;

import java.util.concurrent.Executors;

/**
 * Deletes the favorite behind a tapped child view. The row is removed on the UI thread once the
 * delete call completes.
 */
class ItemClickListener implements OnItemChildClickListener {
    final FavoriteRecordsActivity activity;

    ItemClickListener(FavoriteRecordsActivity ac) {
        activity = ac;
    }

    @Override
    public void onItemChildClick(@NonNull BaseQuickAdapter<?, ?> ss, @NonNull View view, int i) {
        // The item must be a non-null RecordEntity, because item.id is read without a check.
        // The item, not position i, is handed on, so the row is found again after the delete. A
        // new executor is created for every click.
        RecordEntity item = (RecordEntity) ss.getItem(i);
        // remove the row from the list once the record has been deleted
        AppDatabase.favoriteRecordDao().deleteById(item.id)
                .addListener(new ItemClickRunnable(this, ss, item), Executors.newSingleThreadExecutor());
    }
}
