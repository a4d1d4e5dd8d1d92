/*
 * Screen where the user types a writing request or fills it from one of three sample prompts or
 * from OCR text, then opens ResultShowActivity with it. onViewClicked handles every tappable view.
 * On the generate path it checks for non-empty text, a valid session and the visitor-login result
 * before startWriting builds the intent. The activity is registered on RxBus from initContent
 * until onDestroy; meanwhile a "refresh" event of type "camera_sysc" makes loadCropText copy the
 * saved "crop_txt" preference into the input. exampleIndex is shared by the sample buttons, the
 * clear action and startWriting's event label.
 */
package com.om.xzy.ui.activity.create;

import android.Manifest;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.hwangjr.rxbus.thread.EventThread;
import com.om.baseutils.text.ToastUtil;
import com.om.app.R;
import com.om.xzy.db.UserInfo;
import com.om.xzy.event.WorkDraft;
import com.app.manager.VisitorLoginManager;
import com.om.xzy.requests.bean.ParamsInfos;
import com.om.xzy.ui.activity.CameraActivity2;
import com.om.xzy.ui.activity.HistoryRecordsActivity;
import com.om.xzy.ui.activity.home.BaseAILoadActivity;
import com.om.xzy.utils.PermissionUtils;
import com.om.xzy.utils.SPUtils;
import com.om.xzy.utils.StringUtil;
import com.om.xzy.utils.UmengUtil;
import com.om.xzy.utils.Utils;
import com.om.xzy.widget.ChineseNumberEditText;

import java.util.ArrayList;

public class ArticleCreateActivity extends BaseAILoadActivity {
    @BindView(R.id.creative_results_scrollview)
    NestedScrollView nestedScrollView;
    @BindView(R.id.m_size_tv)
    TextView mSizeTv;
    @BindView(R.id.m_input_et)
    ChineseNumberEditText mInputEt;
    /**
     * Which sample prompt (1 to 3) last filled the input, or -1 after the clear action; only
     * startWriting reads it, to build the event label.
     */
    private int exampleIndex;
    /**
     * Captured when generate is tapped; startWriting reads this field rather than the view, so it
     * must be set before that call.
     */
    String inputText;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_article_create;
    }

    @Override
    protected void initContent() {
        setBarForView(findViewById(R.id.rl_ai_create_title));
        // Registration is what lets onRefresh receive bus events, and it is balanced by the
        // unregister in onDestroy.
        RxBus.get().register(this);
        mInputEt.setOnEditListener(new ChineseNumberEditText.OnEditListener() {
            @Override
            public void onTextLengthChanged(int size) {
                // Shows the length reported by the edit text against 200, e.g. 37 characters
                // display as "37/200".
                mSizeTv.setText(size + "/" + 200);
            }
        });
        mInputEt.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                int id = view.getId();
                // While the edit text can still scroll vertically, the parent is told not to
                // intercept, so the drag scrolls the text instead of the page; ACTION_UP hands
                // interception back to the parent.
                if (id == R.id.m_input_et && Utils.canVerticalScroll(mInputEt)) {//滑动的是et就拦截
                    view.getParent().requestDisallowInterceptTouchEvent(true);
                    if (event.getAction() == MotionEvent.ACTION_UP) {
                        view.getParent().requestDisallowInterceptTouchEvent(false);
                    }
                }
                // Returning false leaves the touch to the edit text's own handling, so typing and
                // cursor placement still work.
                return false;
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        RxBus.get().unregister(this);
    }

    /**
     * Runs on the main thread because it writes to the input view; only the "camera_sysc" type
     * does anything, other types are ignored.
     */
    @Subscribe(
            tags = {
                    @Tag("refresh")
            },
            thread = EventThread.MAIN_THREAD
    )
    public void onRefresh(WorkDraft event) {
        switch (event.type) {
            case "camera_sysc":
                loadCropText();
                break;
        }
    }

    /**
     * One dispatcher for all listed views; each case breaks or returns, so a tap runs exactly one
     * action.
     */
    @OnClick({R.id.m_back_iv, R.id.ll_ai_create_example1, R.id.m_create_tv, R.id.ll_ai_create_ocr, R.id.ll_ai_create_example2,
            R.id.ll_ai_create_example3, R.id.m_delete_ll, R.id.record_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.m_back_iv:
                finish();
                break;
            case R.id.ll_ai_create_example1:
                // Each sample button records its number and replaces the whole input with a fixed
                // prompt.
                exampleIndex = 1;
                mInputEt.setText("整理一下申报社会治安综合治理先进集体的实际材料，1000字左右。");
                break;
            case R.id.ll_ai_create_example2:
                exampleIndex = 2;
                mInputEt.setText("写一篇领导在全市安全上产例会上的演讲方案稿，2000字左右。");
                break;
            case R.id.ll_ai_create_example3:
                exampleIndex = 3;
                mInputEt.setText("关于我市优化营商环境的工作汇报，1000字左右");
                break;
            case R.id.m_create_tv://生成
                inputText = mInputEt.getText().toString();
                // Checks run in order: empty text shows a toast; no valid session opens a dialog
                // whose second button (index 1) goes to login; a true result from tryVisitorLogin
                // also stops. Only when all three pass does startWriting run.
                if (StringUtil.isEmpty(inputText)) {
                    ToastUtil.show(ArticleCreateActivity.this, "请输入您的文章需求!");
                    return;
                }
                if (!UserInfo.getInstance().isSessionValid()) {
                    Utils.showTip(ArticleCreateActivity.this, "您尚未登录，请先登录!", "取消", "登录",
                            index -> {
                                if (index == 1) {
                                    Utils.goLogin(ArticleCreateActivity.this);
                                }
                            });
                    return;
                }
                if (VisitorLoginManager.getInstance().tryVisitorLogin(this)) {
                    return;
                }
                startWriting();
                break;
            case R.id.m_delete_ll:
                Utils.showTip(ArticleCreateActivity.this, "是否要清空文本？", "取消", "清空", index -> {
                    if (index == 1) {
                        // Resetting to -1 drops the sample suffix from the next event label, and
                        // the hint shown on empty input is restored.
                        exampleIndex = -1;
                        mInputEt.setText("");
                        mInputEt.setHint("请输入您的文章需求，例如：请写一篇关于春天的文章，800字左右。\n\n");
                    }
                });
                break;
            case R.id.ll_ai_create_ocr://OCR
                // OCR first needs the camera permission; without it the explanation and permission
                // lists go to Utils.goPermission and this tap ends, so the user taps again after
                // granting.
                boolean cameraState = PermissionUtils.checkPermission(ArticleCreateActivity.this, Manifest.permission.CAMERA);
                if (!cameraState) {
                    ArrayList<String> strPermission = new ArrayList<String>();
                    strPermission.add("相机权限用于拍照模块打开相机进行拍照");
                    ArrayList<String> perPermission = new ArrayList<String>();
                    perPermission.add(Manifest.permission.CAMERA);
                    Utils.goPermission(ArticleCreateActivity.this, strPermission, perPermission);
                    return;
                }
                // Unlike generate, a missing session goes straight to login with no dialog; the
                // camera screen opens only when Utils.checkTokenStatus returns true.
                if (!UserInfo.getInstance().isSessionValid()) {
                    Utils.goLogin(ArticleCreateActivity.this);
                    return;
                }
                if (VisitorLoginManager.getInstance().tryVisitorLogin(this)) {
                    return;
                }
                if (Utils.checkTokenStatus()) {
                    startActivity(new Intent(ArticleCreateActivity.this, CameraActivity2.class));
                }
                break;
            case R.id.record_tv:
                startActivity(new Intent(ArticleCreateActivity.this, HistoryRecordsActivity.class));
                break;
        }
    }

    /**
     * 开始智能写作
     */
    private void startWriting() {
        // Label is "智能写作,开始写作" alone when exampleIndex is -1, otherwise with ",示例N" appended, e.g.
        // ",示例2" after the second sample.
        String sb = "智能写作,开始写作" +
                ((exampleIndex == -1) ? "" : ",示例" + exampleIndex);
        UmengUtil.useEvent("", sb);
        hideKeyboard(mInputEt);
        // The request text is sent twice, inside the ParamsInfos under "key_index" and as plain
        // "content", alongside "key" "14012" and the "from" label.
        ParamsInfos writeInfo = new ParamsInfos();
        writeInfo.content = inputText;
        Intent intent = new Intent(ArticleCreateActivity.this, ResultShowActivity.class);
        intent.putExtra("key", "14012");
        intent.putExtra("key_index", writeInfo);
        intent.putExtra("from", "公文写作");
        intent.putExtra("content", inputText);
        startActivity(intent);
    }

    private void loadCropText() {
        // Empty default means a missing or empty preference leaves the current input untouched.
        String content = (String) SPUtils.get("crop_txt", "");
        if (StringUtil.isNotEmpty(content)) {
            mInputEt.setText(content);
        }
    }
}
