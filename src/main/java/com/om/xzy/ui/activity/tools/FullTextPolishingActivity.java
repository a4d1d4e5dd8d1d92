/*
 * Shows polished text received in the "key" intent extra and offers three actions through
 * onViewClicked. It can save the text as a HistoryRecords row in AppDatabase, share a web link to
 * WeChat through the UMeng share SDK, or open HistoryRecordsActivity. The two views are injected
 * by ButterKnife through the @BindView fields.
 */
package com.om.xzy.ui.activity.tools;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.om.xzy.utils.LogUtils;

import butterknife.BindView;
import butterknife.OnClick;

import com.om.baseutils.text.ToastUtil;
import com.om.app.R;
import com.om.xzy.db.AppDatabase;
import com.app.manager.RemoteConfigManager;
import com.om.xzy.requests.bean.HistoryRecords;
import com.om.xzy.ui.BaseActivity;
import com.om.xzy.ui.activity.HistoryRecordsActivity;
import com.om.xzy.utils.StringUtil;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

/**
 * 全文修饰页面
 */
public class FullTextPolishingActivity extends BaseActivity {

    /**
     * Filled once from the intent; the save action reads its current text back rather than the
     * extra.
     */
    @BindView(R.id.result_tv)
    TextView mResultTv;
    @BindView(R.id.m_right_tv)
    TextView rightTv;

    @Override
    protected void initContent() {
        setBarForView(findViewById(R.id.m_root_ll));
        setTitleText("全文修饰");
        rightTv.setText("历史记录");

        // The extra is not checked here; an empty value is caught by the save branch instead.
        String text = getIntent().getStringExtra("key");
        mResultTv.setText(text);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_full_text_polishing;
    }

    @OnClick({R.id.save_ll, R.id.share_ll, R.id.m_right_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.save_ll:
                String content = mResultTv.getText().toString();
                // Empty text is refused with a toast and nothing is stored.
                if (StringUtil.isEmpty(content)) {
                    ToastUtil.show(this, "请先输入文案!");
                } else {
                    HistoryRecords record = new HistoryRecords();
                    record.record = content;
                    // The record carries only the text; no other field is set before the insert.
                    AppDatabase.getInstance().insertRecord(record);
                    showCenterToast("成功保存到历史记录!");
                }
                break;
            case R.id.share_ll:
                String url = "https://"+ RemoteConfigManager.getInstance(this).getPcLink();
                UMWeb web = new UMWeb(url);
                web.setTitle("真的很棒，值得推荐！批改润色一篇作文只要几秒钟！");//标题
                web.setThumb(new UMImage(this, R.mipmap.logo));  //缩略图
                web.setDescription(getString(R.string.app_name)+ "app 一键成文，高定制，等你来看");//描述
                // Shares only to the WeChat platform and reports the outcome to shareListener.
                new ShareAction(this)
                        .setPlatform(SHARE_MEDIA.WEIXIN)
                        .withMedia(web)
                        .setCallback(shareListener)
                        .share();
                break;
            case R.id.m_right_tv:
                startActivity(new Intent(this, HistoryRecordsActivity.class));
                break;
        }
    }

    /**
     * Built along with the activity, so it exists before any share tap; every callback only logs,
     * and the page does not react to success, failure or cancel.
     */
    private UMShareListener shareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {
            LogUtils.d("onStart");
        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            LogUtils.d("onResult");
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            LogUtils.d("onError");
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            LogUtils.d("onCancel");
        }
    };
}
