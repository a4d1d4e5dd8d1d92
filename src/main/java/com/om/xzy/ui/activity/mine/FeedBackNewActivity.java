package com.om.xzy.ui.activity.mine;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.gravity.android.aop.GravityEngineAutoTrackHelper;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.om.app.R;
import com.om.xzy.db.UserInfo;
import com.om.xzy.requests.bean.TextBean;
import com.om.xzy.ui.BaseActivity;
import com.om.xzy.ui.adapter.recyclerview.TextExampleAdapter2;
import com.om.xzy.utils.Utils;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the complaint types. Tapping an item passes its title as the "type" extra to
 * FeedBackDetailActivity, and the footer entry always passes "其他问题".
 */
public class FeedBackNewActivity extends BaseActivity {

    LinearLayout rootLayout;
    RecyclerView recyclerView;

    TextExampleAdapter2 adapter = new TextExampleAdapter2();
    List<TextBean> items = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_feedback_new;
    }

    @Override
    protected void initContent() {
        rootLayout = findViewById(R.id.m_root_ll);
        recyclerView = findViewById(R.id.recycler_view);

        findViewById(R.id.m_back_iv).setOnClickListener(v -> onBackClick(v));
        findViewById(R.id.tv_contact).setOnClickListener(v -> onContactClick(v));
        findViewById(R.id.tv_feedback).setOnClickListener(v -> onFeedbackClick(v));

        Utils.setStatusBar(this, rootLayout);

        // The items must be filled before they are handed to the adapter.
        initItems();
        adapter = new TextExampleAdapter2();
        adapter.setList(items);
        adapter.setOnItemClickListener((quickAdapter, view, position) -> {
            onItemClick(quickAdapter, view, position);
        });
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

    }

    private void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        Intent intent = new Intent(this, FeedBackDetailActivity.class);
        intent.putExtra("type", ((TextBean) adapter.getItem(position)).title);
        startActivity(intent);
    }

    private void onFeedbackClick(View v) {
        Intent intent = new Intent(this, FeedBackDetailActivity.class);
        intent.putExtra("type", "其他问题");
        startActivity(intent);

        GravityEngineAutoTrackHelper.trackViewOnClick(v);
    }

    private void onContactClick(View v) {
        // The customer service screen requires a valid session. Without one the user is sent to
        // log in.
        if (UserInfo.getInstance().isSessionValid()) {
            startActivity(new Intent(this, WeChatServiceActivity.class));
        } else {
            Utils.goLogin(this);
        }

        GravityEngineAutoTrackHelper.trackViewOnClick(v);
    }

    private void onBackClick(View v) {
        finish();

        GravityEngineAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * The titles are shown in the detail screen's prompt. The last one also matches the fallback
     * used there when no type is given.
     */
    private void initItems() {
        items.add(new TextBean("重复扣款", null, 0, R.mipmap.ic_fd_0));
        items.add(new TextBean("支付成功会员未到账", null, 1, R.mipmap.ic_fd_1));
        items.add(new TextBean("设备登录限制冲突", null, 2, R.mipmap.ic_fd_2));
        items.add(new TextBean("购买了会员但功能无法使用", null, 3, R.mipmap.ic_fd_3));
        items.add(new TextBean("发票开具问题", null, 4, R.mipmap.ic_fd_4));
        items.add(new TextBean("其他问题", null, 5, R.mipmap.ic_fd_5));
    }
}
