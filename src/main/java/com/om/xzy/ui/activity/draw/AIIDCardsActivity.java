/*
 * Hub page for ID photos. Three entry rows open the background-color, photo-replacement and
 * size-crop screens, and the page also loads portrait template groups from DataManager. Each group
 * becomes one IDCardsTemplateFragment inside its own FrameLayout, appended to a vertical container
 * in the order the groups arrive. initViews must run before loadIdCards because the load callback
 * adds views to fragmentContainer.
 */
package com.om.xzy.ui.activity.draw;

import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;

import cn.gravity.android.aop.GravityEngineAutoTrackHelper;

import com.om.app.R;
import com.app.manager.DataManager;
import com.om.xzy.requests.bean.PortraitAndIDCardsResult;
import com.om.xzy.requests.interfaces.DataCallback;
import com.om.xzy.ui.BaseActivity;
import com.om.xzy.utils.Utils;
import com.om.xzy.ui.fragment.IDCardsTemplateFragment;

import java.util.ArrayList;
import java.util.List;

public class AIIDCardsActivity extends BaseActivity {

    // UI组件
    TextView titleText3;
    LinearLayout changeBgColorLayout;
    LinearLayout changeImageLayout;
    LinearLayout sizeCutLayout;
    LinearLayout fragmentContainer;
    NestedScrollView scrollView;
    LinearLayout rootLayout;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_ai_id_cards;
    }

    @Override
    protected void initContent() {
        initViews();
        loadIdCards();
        bindClickListeners();
    }

    private void initViews() {
        rootLayout = findViewById(R.id.m_root_ll);
        titleText3 = findViewById(R.id.m_title_tv);
        changeBgColorLayout = findViewById(R.id.change_bg_color_ll);
        changeImageLayout = findViewById(R.id.img_change_ll);
        sizeCutLayout = findViewById(R.id.img_size_cut_ll);
        fragmentContainer = findViewById(R.id.fragment_container_ll);
        scrollView = findViewById(R.id.nested_scrollview);

        // Applies the status bar styling to the root layout before the title is set.
        Utils.setStatusBar(this, rootLayout);
        titleText3.setText("AI证件照");
    }

    private void bindClickListeners() {
        changeBgColorLayout.setOnClickListener(this::onChangeBgClick);
        changeImageLayout.setOnClickListener(this::onChangeImageClick);
        sizeCutLayout.setOnClickListener(this::onSizeCutClick);
    }

    private void onChangeBgClick(View view) {
        Intent intent = new Intent(this, IDCardPicBaseColorActivity.class);
        // The title is passed as an extra keyed by the target activity's TITLE constant.
        intent.putExtra(IDCardPicBaseColorActivity.TITLE, "证件照换底色");
        startActivity(intent);
        GravityEngineAutoTrackHelper.trackViewOnClick(view);
    }

    private void onChangeImageClick(View view) {
        Intent intent = new Intent(this, IDCardsReplacementActivity.class);
        startActivity(intent);
        GravityEngineAutoTrackHelper.trackViewOnClick(view);
    }

    private void onSizeCutClick(View view) {
        Intent intent = new Intent(this, IDCardPicSizeActivity.class);
        startActivity(intent);
        GravityEngineAutoTrackHelper.trackViewOnClick(view);
    }

    private void loadIdCards() {
        // On failure the error text is shown and no template groups are added.
        DataManager.getInstance().fetchPortraitTemplates(new DataCallback<List<PortraitAndIDCardsResult>>() {
            @Override
            public void onSuccess(List<PortraitAndIDCardsResult> data) {
                List<String> labelList = new ArrayList<>();
                // One fragment per group, built from the group's name and its template list.
                for (PortraitAndIDCardsResult item : data) {
                    labelList.add(item.getName());
                    addCardFragment(IDCardsTemplateFragment.newInstance(item.getName(), item.getList()));
                }
            }

            @Override
            public void onFailed(String error) {
                showErrorMessage(error);
            }
        });
    }

    private void addCardFragment(Fragment cardFragment) {
        FrameLayout frameLayout = new FrameLayout(this);
        // Every group gets its own container, so each one needs a distinct generated id for the
        // fragment transaction to target.
        frameLayout.setId(View.generateViewId());
        LinearLayout.LayoutParams lp_nineCard = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
        );
        // Each card gets 11dp side margins and a 17dp bottom gap, with no top margin.
        lp_nineCard.setMargins(
                Utils.dip2px(11),
                Utils.dip2px(0),
                Utils.dip2px(11),
                Utils.dip2px(17)
        );
        frameLayout.setLayoutParams(lp_nineCard);
        // The frame is attached to the hierarchy before the transaction is committed, so the
        // container with that id exists when the fragment is added.
        fragmentContainer.addView(frameLayout);
        getSupportFragmentManager().beginTransaction()
                .add(frameLayout.getId(), cardFragment)
                .commit();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
