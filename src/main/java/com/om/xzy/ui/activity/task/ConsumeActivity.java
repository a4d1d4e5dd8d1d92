/*
 * Lists the user's bill history. initContent attaches an empty BillAdapter to the list view and
 * then calls loadBills, which asks UserAccountRequest for the bills. The JSON result is parsed
 * with Gson into Bills and its history is handed to the adapter. The empty-state layout is hidden
 * on success and shown on request failure or any parse error.
 */
package com.om.xzy.ui.activity.task;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.om.app.R;
import com.om.xzy.requests.bean.Bills;
import com.om.aifish.requests.UserAccountRequest;
import com.om.xzy.ui.BaseActivity;
import com.app.ui.adapter.BillAdapter;
import com.om.xzy.utils.Utils;

import java.util.List;

public class ConsumeActivity extends BaseActivity {
    @BindView(R.id.m_root_ll)
    LinearLayout mRootLl;
    @BindView(R.id.m_title_tv)
    TextView mTitleTv;
    @BindView(R.id.m_consume_rv)
    ListView mConsumeRv;
    @BindView(R.id.m_empty_ll)
    LinearLayout mEmptyLl;

    /**
     * Created before loadBills runs, so the callbacks always find it set.
     */
    BillAdapter adapter;
    List<Bills.HistoryBean> historyList;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_consume;
    }

    @Override
    protected void initContent() {
        Utils.setStatusBar(this, mRootLl);

        mTitleTv.setText("账单明细");

        adapter = new BillAdapter(this);
        mConsumeRv.setAdapter(adapter);

        loadBills();
    }

    private void loadBills() {
        new UserAccountRequest(this).getBills(new UserAccountRequest.ResultListener() {
            @Override
            public void onFailed(String msg) {
                mEmptyLl.setVisibility(View.VISIBLE);
            }

            @Override
            public void onSuccess(String json) {
                try {
                    // Any exception here falls to the catch and shows the empty state. That
                    // includes malformed JSON, and a null parse result when the body is "null".
                    Bills bills = new Gson().fromJson(json, Bills.class);
                    historyList = bills.getHistory();
                    adapter.setBills(historyList);
                    // The adapter is told to redraw only after its list has been replaced.
                    adapter.notifyDataSetChanged();
                    mEmptyLl.setVisibility(View.GONE);
                } catch (Exception e) {
                    mEmptyLl.setVisibility(View.VISIBLE);
                }
            }
        }, "1");
    }

    @OnClick({R.id.m_back_iv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.m_back_iv:
                finish();
                break;
        }
    }
}
