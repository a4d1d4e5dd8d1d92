/*
 * Shows the user's subscription records in a list, reloaded from the server each time the screen
 * resumes with a valid session. loadSubscribes sends the request, and its callbacks post messages
 * to a Handler created with the activity. That Handler gives the parsed list to the adapter or
 * shows the failure text. Tapping a row with status "1" opens QuitSubscribeActivity for that
 * record, other rows only show a toast, and the back icon finishes the screen and reports the
 * click to the tracking helper.
 */
package com.om.xzy.ui.activity.mine;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import cn.gravity.android.aop.GravityEngineAutoTrackHelper;

import com.om.xzy.callback.HttpCallback;
import com.om.xzy.db.UserInfo;
import com.om.aifish.requests.ApiPath;
import com.om.aifish.requests.ApiRequests2;
import com.om.xzy.requests.bean.SubscribeBean;
import com.om.xzy.requests.bean.SubscribeData;
import com.om.app.R;
import com.om.xzy.ui.BaseActivity;
import com.app.ui.adapter.SubscribeAdapter;
import com.om.xzy.utils.GsonUtils;
import com.om.baseutils.text.ToastUtil;
import com.om.baseutils.widget.ListViewForScrollView;

import java.util.HashMap;
import java.util.List;
import java.util.Objects;

public class SubscribeRecordActivity extends BaseActivity {

    private LinearLayout rootLayout;

    private TextView titleView;
    private ImageView backView;
    private ListViewForScrollView listView;
    /**
     * Written by the success callback and read by the Handler when it processes message 1000.
     */
    public List<SubscribeBean> subscribeList;
    private LinearLayout emptyLayout;
        SubscribeAdapter adapter;

    /**
     * Code 1000 means data arrived and 2000 carries the failure text in obj; returning false lets
     * Handler go on to its own handleMessage.
     */
    Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(@NonNull Message msg) {
            // Messages that arrive after the activity starts finishing are ignored, so a closing
            // screen gets no adapter update or toast.
            if (isFinishing()) return false;
            if (msg.what == 1000) {
                // The adapter now refers to the same list object; notifyDataSetChanged redraws the
                // rows.
                adapter.subscribes = subscribeList;
                adapter.notifyDataSetChanged();
            } else if (msg.what == 2000) {
                String failedReason = (String) msg.obj;
                ToastUtil.show(SubscribeRecordActivity.this, failedReason);
            }
            return false;
        }
    });

    private void loadSubscribes() {
        HashMap<String, Object> params0 = new HashMap<>();
        // The platform code is fixed, and the request identifier "10407" is passed to ApiRequests2
        // as given.
        params0.put("platformcode", "ALI");
        ApiRequests2.request(this, ApiPath.BASE.getUrl(), "10407", params0, new HttpCallback() {
            @Override
            public void onFailed(String failedReason) {
                Message message = new Message();
                message.obj = failedReason;
                message.what = 2000;
                handler.sendMessage(message);
            }

            @Override
            public void onSuccess(String responseData) {
                SubscribeData result = GsonUtils.jsonToBean(responseData, SubscribeData.class);
                // A response that does not parse or has no data field leaves the current list
                // untouched and only shows a toast.
                if (result != null && result.data != null) {
                    subscribeList = result.data;
                    handler.sendEmptyMessage(1000);
                } else showToast("获取数据失败");
            }
        });
    }

    /**
     * Only the back icon uses this path: it finishes through onViewClicked and then records the
     * click with GravityEngineAutoTrackHelper.
     */
    private void onBackClicked(View view) {
        onViewClicked(view);
        GravityEngineAutoTrackHelper.trackViewOnClick(view);
    }

    private void onViewClicked(View view) {
        if (view.getId() == R.id.m_back_iv) finish();
    }

    /**
     * Ids are looked up under the given root, and the back icon also gets its click listener here.
     */
    private void bindViews(View view) {
        rootLayout = view.findViewById(R.id.m_root_ll);
        titleView = view.findViewById(R.id.m_title_tv);
        listView = view.findViewById(R.id.m_subscribe_lv);
        emptyLayout = view.findViewById(R.id.m_empty_ll);
        (backView = (ImageView) view.findViewById(R.id.m_back_iv)).setOnClickListener(v -> onBackClicked(v));
    }

    @Override
    protected void initContent() {
        bindViews(getWindow().getDecorView());
        setBarForView(rootLayout);

        titleView.setText("订阅记录");

        adapter = new SubscribeAdapter(this);
        listView.setAdapter(adapter);
        // With the empty view set, the list is hidden and emptyLayout shown whenever the adapter
        // reports no rows.
        listView.setEmptyView(emptyLayout);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long i) {
                // position indexes the adapter's list, the rows currently shown.
                if (Objects.equals(adapter.subscribes.get(position).status, "1")) {
                    Intent intent = new Intent(SubscribeRecordActivity.this, QuitSubscribeActivity.class);
                    intent.putExtra("subscribe", adapter.subscribes.get(position));
                    startActivity(intent);
                } else ToastUtil.show(SubscribeRecordActivity.this, "该订阅已失效");
                GravityEngineAutoTrackHelper.trackListView(parent, view, position);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Loading here rather than in initContent refreshes the list when the user comes back, for
        // example from QuitSubscribeActivity; without a valid session nothing is requested and the
        // list keeps its previous contents.
        if (UserInfo.getInstance().isSessionValid()) loadSubscribes();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_subscribe_record;
    }

}
