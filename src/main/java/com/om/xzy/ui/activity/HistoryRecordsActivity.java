/*
 * Shows stored history records in a swipeable vertical list with paging, read from the history
 * DAO. Tapping a row opens ShowHistoryRecordsActivity with the record id, and tapping a row child
 * removes the row and deletes the record. initContent fills the list from the first emission of
 * loadHistory, guarded by dataLoaded. onLoadMore passes the current row count to loadHistoryPage
 * and appends the result. Both queries use this activity as lifecycle owner.
 */
package com.om.xzy.ui.activity;

import android.content.Intent;
import android.graphics.Rect;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.gyf.immersionbar.ImmersionBar;
import com.om.app.R;
import com.om.xzy.db.AppDatabase;
import com.om.xzy.db.entity.RecordEntity;
import com.om.xzy.ui.BaseActivity;
import com.om.xzy.ui.adapter.recyclerview.HistoryRecordsAdapter;
import com.om.xzy.utils.Utils;
import com.om.xzy.widget.SlideRecyclerView;

import java.util.List;

public class HistoryRecordsActivity extends BaseActivity {

    @BindView(R.id.m_root_ll)
    LinearLayout mRootLl;
    @BindView(R.id.m_title_tv)
    TextView mTitle;
    @BindView(R.id.advanced_original_records_list)
    SlideRecyclerView recordsList;

    private HistoryRecordsAdapter adapter;
    /**
     * Set once by the first-page observer and never reset, so later database changes do not refill
     * the list.
     */
    private boolean dataLoaded = false;

    /**
     * lastId receives the row count from onLoadMore; the second argument is the same 4L passed by
     * loadHistory.
     */
    private void loadHistoryPage(long lastId, Observer<List<RecordEntity>> callback) {
        AppDatabase.historyRecordDao().loadRecordsFrom(lastId, 4L).observe(this, callback);
    }

    private void loadHistory(Observer<List<RecordEntity>> callback) {
        AppDatabase.historyRecordDao().loadRecords(4L).observe(this, callback);
    }

    @Override
    protected void initContent() {
        mTitle.setText("历史记录");

        ImmersionBar.with(this)
                .titleBar(mRootLl)
                .statusBarDarkFont(true)
                .navigationBarDarkIcon(true)
                .keyboardEnable(true)
                .keyboardMode(16)
                .init();

        adapter = new HistoryRecordsAdapter();
        adapter.setOnItemClickListener(openDetailListener);
        adapter.setOnItemChildClickListener(clickListener);
        // Enabling load-more lets a scroll to the list end call loadListener.
        adapter.getLoadMoreModule().setEnableLoadMore(true);
        adapter.getLoadMoreModule().setOnLoadMoreListener(loadListener);
        // The adapter shows this view while its data list is empty, for example after an empty
        // first emission.
        adapter.setEmptyView(LayoutInflater.from(this).inflate(R.layout.item_empty_advanced_original, null));

        recordsList.setAdapter(adapter);

        LinearLayoutManager manager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recordsList.setLayoutManager(manager);
        // Spaces rows by 10dp below each one, with an extra 10dp above the row at position 0. Row
        // 0 gets (top 10dp, bottom 10dp) and every other row gets (0, 10dp). A view that is being
        // removed reports position -1 and takes the else branch.
        recordsList.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                int space = Utils.dip2px(HistoryRecordsActivity.this, 10);
                int bottomSpace = Utils.dip2px(HistoryRecordsActivity.this, 10);
                int itemPosition = parent.getChildAdapterPosition(view);
                if (itemPosition == 0) {
                    outRect.set(0, space, 0, bottomSpace);
                } else {
                    outRect.set(0, 0, 0, bottomSpace);
                }
            }
        });

        loadHistory(new Observer<List<RecordEntity>>() {
            @Override
            public void onChanged(List<RecordEntity> historyRecords) {
                // only the first emission fills the list
                if (dataLoaded) return;

                dataLoaded = true;
                adapter.setList(historyRecords);
                // Closes any swipe menu left open, since the rows under it were just replaced.
                recordsList.closeMenu();
            }
        });
    }


    /**
     * Sends only item.id, under KEY_SHOW_HISTORY_RECORD, to the detail screen.
     */
    private OnItemClickListener openDetailListener = new OnItemClickListener() {
        @Override
        public void onItemClick(@NonNull BaseQuickAdapter<?, ?> ss, @NonNull View view, int i) {
            RecordEntity item = (RecordEntity) ss.getItem(i);
            Intent intent = new Intent(HistoryRecordsActivity.this, ShowHistoryRecordsActivity.class);
            intent.putExtra("KEY_SHOW_HISTORY_RECORD", item.id);
            startActivity(intent);
        }
    };

    /**
     * Removes the row first and then deletes by id without waiting for the delete; a null item at
     * position i is ignored.
     */
    private OnItemChildClickListener clickListener = new OnItemChildClickListener() {
        @Override
        public void onItemChildClick(@NonNull BaseQuickAdapter<?, ?> ss, @NonNull View view, int i) {
            RecordEntity item = (RecordEntity) ss.getItem(i);
            if (null == item) return;
            adapter.removeAt(i);
            // Closes the menu that exposed the clicked child, since its row is gone.
            recordsList.closeMenu();
            AppDatabase.historyRecordDao().deleteById(item.id);
        }
    };

    /**
     * Appends one page per load-more request and stops paging when a page comes back empty.
     */
    private OnLoadMoreListener loadListener = new OnLoadMoreListener() {

        // A null page throws here. An empty page is the only path to loadMoreEnd(true).
        private void onDataLoaded(List<RecordEntity> items) {
            if (items.isEmpty()) {
                adapter.getLoadMoreModule().loadMoreEnd(true);
            } else {
                adapter.addData(items);
                adapter.getLoadMoreModule().loadMoreComplete();
            }
        }

        @Override
        public void onLoadMore() {
            // With 8 rows shown, the request is loadHistoryPage(8, ...).
            int items = adapter.getData().size();
            // Each load-more adds one more lifecycle-bound observer. Each passes only its first
            // emission to onDataLoaded; later changes are dropped.
            loadHistoryPage(items, new Observer<List<RecordEntity>>() {
                private boolean delivered = false;

                @Override
                public void onChanged(List<RecordEntity> historyRecords) {
                    if (delivered) return;
                    delivered = true;
                    onDataLoaded(historyRecords);
                }
            });
        }
    };

    @OnClick({R.id.m_back_iv})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.m_back_iv) {
            finish();
        }
    }

    /**
     * Layout that must contain every id the generated binding looks up.
     */
    @Override
    protected int getLayoutId() {
        return R.layout.activity_history_records;
    }
}
