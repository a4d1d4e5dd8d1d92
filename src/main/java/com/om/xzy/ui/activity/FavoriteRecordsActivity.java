/*
 * Shows stored favorite records in a swipeable vertical list that pages in more rows as the user
 * scrolls, reading from the favorites DAO. initContent sets up the title bar and builds the
 * adapter with a child-click listener, a load-more listener and an empty view. It then fills the
 * list from the first emission of loadFavorites. Each later page request passes the adapter's
 * current row count to loadFavoritesPage and appends what comes back. Both queries are observed
 * with this activity as lifecycle owner, so their observers are removed when it is destroyed.
 */
package com.om.xzy.ui.activity;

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
import com.om.xzy.ui.adapter.recyclerview.FavRecordsAdapter;
import com.om.xzy.utils.Utils;
import com.om.xzy.widget.SlideRecyclerView;

import java.util.List;

public class FavoriteRecordsActivity extends BaseActivity {

    /**
     * Filled by the generated binding; initContent hands it to ImmersionBar as the title bar view.
     */
    @BindView(R.id.m_root_ll)
    LinearLayout mRootLl;
    @BindView(R.id.m_title_tv)
    TextView mTitle;
    @BindView(R.id.records_list)
    SlideRecyclerView recordsList;
    /**
     * Created in initContent; the load-more listener reads and appends to it, so it must exist
     * before any scroll can trigger load-more.
     */
    private FavRecordsAdapter adapter;

    /**
     * The observer may be called again whenever the underlying data changes, so callers ignore
     * emissions after the first.
     */
    private void loadFavorites(Observer<List<RecordEntity>> callback) {
        AppDatabase.favoriteRecordDao().loadRecords(4L).observe(this, callback);
    }

    /**
     * onLoadMore passes the current row count as lastId; the second argument is the same 4L passed
     * by loadFavorites.
     */
    private void loadFavoritesPage(long lastId, Observer<List<RecordEntity>> callback) {
        AppDatabase.favoriteRecordDao().loadRecordsFrom(lastId, 4L).observe(this, callback);
    }

    @Override
    protected void initContent() {
        mTitle.setText("收藏记录");

        // Pads mRootLl under the status bar and uses dark status-bar text and dark navigation
        // icons.
        ImmersionBar.with(this)
                .titleBar(mRootLl)
                .statusBarDarkFont(true)
                .navigationBarDarkIcon(true)
                .keyboardEnable(true)
                .keyboardMode(16)
                .init();

        adapter = new FavRecordsAdapter();
        adapter.setOnItemChildClickListener(clickListener);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> ss, @NonNull View view, int i) {
            }
        });
        // Load-more must be enabled for scrolling to the list end to call dataListener.
        adapter.getLoadMoreModule().setEnableLoadMore(true);
        adapter.getLoadMoreModule().setOnLoadMoreListener(dataListener);
        // The adapter shows this view whenever its data list is empty, including after setList
        // with an empty first page.
        adapter.setEmptyView(LayoutInflater.from(this).inflate(R.layout.item_empty_fav, null));
        recordsList.setAdapter(adapter);

        LinearLayoutManager manager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recordsList.setLayoutManager(manager);
        // Gives every row a 10dp bottom gap and the row at adapter position 0 an extra 10dp top
        // gap. For example, row 0 gets top 10dp and bottom 10dp, and row 1 gets top 0 and bottom
        // 10dp. A view with no adapter position (-1) takes the else branch.
        recordsList.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                int space = Utils.dip2px(FavoriteRecordsActivity.this, 10);
                int bottomSpace = Utils.dip2px(FavoriteRecordsActivity.this, 10);
                int itemPosition = parent.getChildAdapterPosition(view);
                if (itemPosition == 0) {
                    outRect.set(0, space, 0, bottomSpace);
                } else {
                    outRect.set(0, 0, 0, bottomSpace);
                }
            }
        });

        // This observer takes only the first emission of the first query, as the history
        // screen does.
        loadFavorites(new Observer<List<RecordEntity>>() {
            private boolean received;

            @Override
            public void onChanged(List<RecordEntity> historyRecords) {
                if (received) {
                    return;
                }
                received = true;
                adapter.setList(historyRecords);
            }
        });
    }

    /**
     * Deletes the tapped record in the database; when the delete's future completes, the swipe
     * menu is closed and the row is removed on the UI thread.
     */
    private OnItemChildClickListener clickListener = new ItemClickListener(this);
    /**
     * Created as a field initializer, before initContent assigns adapter; it reads adapter only
     * when a callback runs.
     */
    private OnLoadMoreListener dataListener = new OnLoadMoreListener() {
        // A null page throws here. An empty page is the only path to loadMoreEnd(true).
        private void onDataLoaded(List<RecordEntity> items) {
            if (items.isEmpty()) {
                // Marks the end of the data, so no further onLoadMore calls follow.
                adapter.getLoadMoreModule().loadMoreEnd(true);
            } else {
                adapter.addData(items);
                // Resets the load-more state so the next scroll to the bottom can request another
                // page.
                adapter.getLoadMoreModule().loadMoreComplete();
            }
        }

        // The row count is the page start: with 8 rows shown, the call is loadFavoritesPage(8,
        // ...).
        @Override
        public void onLoadMore() {
            // 列表需要翻页则在这里请求数据
            int items = adapter.getData().size();
            // Each load-more registers one more observer on this lifecycle. Each observer passes
            // only its first emission to onDataLoaded and ignores later changes.
            loadFavoritesPage(items, new Observer<List<RecordEntity>>() {
                private boolean received;

                @Override
                public void onChanged(List<RecordEntity> favoriteRecords) {
                    if (received) {
                        return;
                    }
                    received = true;
                    onDataLoaded(favoriteRecords);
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
        return R.layout.activity_favorite_records;
    }
}
