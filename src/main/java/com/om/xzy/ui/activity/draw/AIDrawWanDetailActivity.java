/*
 * Shows one creative-play item passed in as the serialized "item" extra: its name as the title,
 * its result image and its prompt text, which is clamped to three lines behind an expand/collapse
 * toggle when it runs longer. initPage registers with RxBus and reads the extras, and onDestroy
 * unregisters. The primary button branches on the "isHome" extra. When it is true it opens the
 * poster design screen with the item. Otherwise it posts a WorkDraft carrying the item on the
 * "refresh" tag and closes, so a subscriber on an earlier screen receives the chosen item.
 */
package com.om.xzy.ui.activity.draw;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import cn.gravity.android.aop.GravityEngineAutoTrackHelper;

import com.hwangjr.rxbus.RxBus;
import com.om.app.R;
import com.om.xzy.requests.bean.WanCyBean;
import com.om.xzy.ui.activity.BaseVBActivity;
import com.om.xzy.utils.GlideUtils;
import com.om.xzy.binding.WanCyDetailBinding;
import com.om.xzy.event.WorkDraft;

/**
 * AI绘画 - 创艺玩法详情
 */
public class AIDrawWanDetailActivity extends BaseVBActivity<WanCyDetailBinding> {

    /**
     * Line count the prompt collapses to; checkTextOverflow compares against it and toggleExpand
     * restores it.
     */
    private static final int COLLAPSED_LINES = 3;

    private WanCyBean.ItemChuangyiList item;
    /**
     * True while the full prompt is shown; it starts false, so the first toggle expands.
     */
    private boolean expanded = false;
    private boolean isRefreshing = false;
    private boolean isHome = false;

    /**
     * Puts only the item in the extras, so isHome reads its false default and the primary button
     * takes the post-and-finish path.
     */
    public static void launch(Context context, WanCyBean.ItemChuangyiList item) {
        Intent intent = new Intent(context, AIDrawWanDetailActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("item", item);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    private void bindClickListeners() {
        getBinding().openText.setOnClickListener(this::onExpandClick);
        getBinding().exportText.setOnClickListener(this::onPrimaryClick);

    }

    /**
     * 展开/收起
     */
    private void onExpandClick(View view) {
        toggleExpand();
        GravityEngineAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * 主按钮点击
     */
    private void onPrimaryClick(View view) {

        // Home entry goes forward to poster design and keeps this page open; any other entry hands
        // the item back instead.
        if (isHome){
            AIPosterDesignActivity.start(AIDrawWanDetailActivity.this, item);
        }else {
            WorkDraft event = new WorkDraft("cywf");// 标记创艺玩法
            event.chuangyiItem = item;
            // Delivered to objects registered with RxBus for the "refresh" tag, before finish()
            // closes this page.
            RxBus.get().post("refresh", event);
            finish();
        }

        GravityEngineAutoTrackHelper.trackViewOnClick(view);
    }

    public static void launchWithHomeFlag(Context context, WanCyBean.ItemChuangyiList item, boolean isHome) {
        Intent intent = new Intent(context, AIDrawWanDetailActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("item", item);
        bundle.putBoolean("isHome", isHome);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    protected void initPage() {
        setupImmersionBarFor(getBinding().titleBar.titleBar);

        // Paired with the unregister in onDestroy so the bus does not keep a reference to a
        // destroyed activity.
        RxBus.get().register(this);
        item = (WanCyBean.ItemChuangyiList) getIntent().getSerializableExtra("item");
        isHome = getIntent().getBooleanExtra("isHome", false);
        // Without an item nothing is bound and no click listeners are set, so both buttons do
        // nothing.
        if (item != null) {
            bindItem();
            bindClickListeners();
        }
    }

    /**
     * 切换展开/收起
     */
    private void toggleExpand() {
        // Flips the state first, then applies it: expanded removes the line limit, collapsed goes
        // back to three lines.
        expanded = !expanded;
        if (expanded) {
            getBinding().titleText.setMaxLines(Integer.MAX_VALUE);
            getBinding().openText.setText("收起");
        } else {
            getBinding().titleText.setMaxLines(COLLAPSED_LINES);
            getBinding().openText.setText("展开");
        }
    }

    private void bindItem() {
        setMarqueeTitle(item.getName());

        GlideUtils.INSTANCE.loadImage(this, item.getResulturl(), getBinding().image,R.mipmap.icon_export_doc,false);
        getBinding().titleText.setText(item.getPrompt());
        // The limit is lifted before layout so getLineCount reports the prompt's true line count.
        // The posted check then runs after the TextView has been laid out.
        getBinding().titleText.setMaxLines(Integer.MAX_VALUE);
        getBinding().titleText.post(new Runnable() {
            @Override
            public void run() {
                checkTextOverflow();
            }
        });
    }

    private boolean isLayoutMeasured = false;

    private void checkTextOverflow() {
        // Runs the measurement only once, so later calls cannot undo a state the user set with the
        // toggle.
        if (isLayoutMeasured){
            return;
        }

        // Example: a 5-line prompt is above 3, so the toggle is shown and the text is clamped to 3
        // lines. A 2-line prompt hides the toggle and stays unlimited.
        if (getBinding().titleText.getLineCount() > COLLAPSED_LINES) {
            getBinding().openText.setVisibility(View.VISIBLE);
            getBinding().titleText.setMaxLines(COLLAPSED_LINES);
        } else {
            getBinding().openText.setVisibility(View.GONE);
            getBinding().titleText.setMaxLines(Integer.MAX_VALUE);
        }
        isLayoutMeasured = true;
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        RxBus.get().unregister(this);
    }
}
