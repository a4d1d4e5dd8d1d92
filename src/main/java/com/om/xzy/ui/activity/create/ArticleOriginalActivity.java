/*
 * Screen for rewriting or polishing pasted text. The "promptId" extra picks the title and the
 * default intensity and change type. The user enters text and, for promptId "1" or "2", sets
 * intensity on a seek bar; generating opens ResultShowActivity with those settings. initContent
 * sets up this state, onProgressChanged keeps intensity in step with the bar, onViewClicked
 * handles taps, and openResultPage packs content, intensity and change type into a ParamsInfos.
 */
package com.om.xzy.ui.activity.create;

import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.gravity.android.aop.GravityEngineAutoTrackHelper;

import com.hwangjr.rxbus.RxBus;
import com.om.baseutils.text.ToastUtil;
import com.om.app.R;
import com.app.manager.VisitorLoginManager;
import com.om.xzy.requests.bean.ParamsInfos;
import com.om.xzy.ui.BaseActivity;
import com.om.xzy.ui.activity.HistoryRecordsActivity;
import com.om.xzy.utils.StringUtil;
import com.om.xzy.utils.Utils;
import com.om.xzy.widget.ChineseNumberEditText;
import com.om.xzy.widget.CustomSeekBar;

/**
 * AI写论文写公文
 */
public class ArticleOriginalActivity extends BaseActivity implements SeekBar.OnSeekBarChangeListener {
    @BindView(R.id.m_root_ll)
    LinearLayout mRootLl;
    @BindView(R.id.m_title_tv)
    TextView mTitleTv;
    @BindView(R.id.m_right_tv)
    TextView mRightTv;
    @BindView(R.id.m_input_et)
    ChineseNumberEditText mInputEt;
    @BindView(R.id.m_size_tv)
    TextView mSizeTv;
    @BindView(R.id.m_set_ll)
    LinearLayout mSetLl;
    @BindView(R.id.m_value_bar)
    CustomSeekBar mValueBar;
    String content;//输入内容
    /**
     * Read from the launching intent: "1" and "2" keep the settings panel visible, while "4" and
     * "5" hide it and leave intensity and change type empty.
     */
    String promptId;
    String changeType;//优化方式
    /**
     * Seek bar progress as a string; openResultPage sends it as a number plus one, or null when
     * empty.
     */
    String intensity;//改写强度
    String title;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_article_original;
    }

    @Override
    protected void initContent() {
        Utils.setStatusBar(this, mRootLl);
        mRightTv.setText("历史记录");
        RxBus.get().register(this);
        promptId = getIntent().getStringExtra("promptId");
        // Mapping: "1" gives title 论文改写 with intensity "2" and changeType "2"; "2" gives 论文润色 with
        // intensity "2" and changeType "1".
        if (promptId.equals("1")) {//论文改写
            title = "论文改写";
            intensity = "2";
            changeType = "2";
        } else if (promptId.equals("2")) {//论文润色
            title = "论文润色";
            intensity = "2";
            changeType = "1";
        } else if (promptId.equals("4")) {
            title = "公文润色";
            intensity = "";
            changeType = "";
            mSetLl.setVisibility(View.GONE);
        } else if (promptId.equals("5")) {
            title = "公文改写";
            intensity = "";
            changeType = "";
            mSetLl.setVisibility(View.GONE);
        }
        mTitleTv.setText(title);
        mInputEt.setOnEditListener(new ChineseNumberEditText.OnEditListener() {
            @Override
            public void onTextLengthChanged(int size) {
                // Counter shows the length against 5000, e.g. "120/5000".
                mSizeTv.setText(size + "/" + 5000);
            }
        });
        mInputEt.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                int id = view.getId();
                // Same scroll hand-off as the create screen: the parent is kept from intercepting
                // while the text can still scroll, and interception is released on ACTION_UP.
                if (id == R.id.m_input_et && Utils.canVerticalScroll(mInputEt)) {//滑动的是et就拦截
                    view.getParent().requestDisallowInterceptTouchEvent(true);
                    if (event.getAction() == MotionEvent.ACTION_UP) {
                        view.getParent().requestDisallowInterceptTouchEvent(false);
                    }
                }
                return false;
            }
        });
        // Bar movements reach onProgressChanged and overwrite the intensity default set above.
        mValueBar.setOnSeekBarChangeListener(this);
    }

    @OnClick({R.id.m_back_iv, R.id.m_right_tv, R.id.m_delete_ll, R.id.m_create_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.m_back_iv:
                finish();
                break;
            case R.id.m_right_tv:
                startActivity(new Intent(ArticleOriginalActivity.this, HistoryRecordsActivity.class));
                break;
            case R.id.m_delete_ll:
                Utils.showTip(ArticleOriginalActivity.this, "是否要清空文本？", "取消", "清空", index -> {
                    if (index == 1) {
                        mInputEt.setText("");
                    }
                });
                break;
            case R.id.m_create_tv://生成
                // Here the visitor-login check runs before the input is read, and no session check
                // is made, unlike ArticleCreateActivity.
                if (VisitorLoginManager.getInstance().tryVisitorLogin(this)) {
                    return;
                }
                content = mInputEt.getText().toString();
                if (StringUtil.isEmpty(content)) {
                    ToastUtil.show(ArticleOriginalActivity.this, "请输入文案!");
                    return;
                }
                openResultPage();
                break;
        }
    }

    /**
     * 开启结果页
     */
    private void openResultPage() {
        ParamsInfos writeInfo = new ParamsInfos();
        writeInfo.content = content;
        writeInfo.isSecProduce = false;
        // Intensity is sent one higher than the stored string, e.g. progress "2" sends 3; an empty
        // value, as for promptId "4" or "5", sends null, and so does an empty changeType.
        writeInfo.intensity = StringUtil.isEmpty(intensity) ? null : (Integer.parseInt(intensity) + 1);
        writeInfo.changeType = StringUtil.isEmpty(changeType) ? null : changeType;
        Intent intent = new Intent(ArticleOriginalActivity.this, ResultShowActivity.class);
        // The title set in initContent goes out as "from", next to the fixed "key" "14019".
        intent.putExtra("key", "14019");
        intent.putExtra("key_index", writeInfo);
        intent.putExtra("from", title);
        startActivity(intent);
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
        // Fires on every progress change, not only user drags, and stores the raw progress that
        // openResultPage later raises by one.
        intensity = "" + i;
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        // Reports the finished drag to GravityEngineAutoTrackHelper as a click on the seek bar.
        GravityEngineAutoTrackHelper.trackViewOnClick(seekBar, "");
    }
}
