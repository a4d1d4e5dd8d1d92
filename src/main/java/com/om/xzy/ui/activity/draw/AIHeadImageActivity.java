/*
 * Collects a text prompt for an avatar image, offers three built-in example prompts and a
 * server-loaded grid of painting styles, then sends a draw request and opens the result page.
 * initContent runs initViews, initData, setupListeners and setupStyleRecycler in that order.
 * Because of this order, the style fetch in initData starts before the style adapter exists, and
 * both share the styleList field. A create tap passes a login check, then generateImage validates
 * the text, VIP status and visitor login. It then picks the API code from the switch and sends
 * prompt, style and resolution. The response code decides between opening the result, banning,
 * showing sensitive words, or general error handling.
 */
package com.om.xzy.ui.activity.draw;

import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.gravity.android.aop.GravityEngineAutoTrackHelper;

import com.om.app.R;
import com.om.aifish.requests.AiDrawRequests;
import com.om.aifish.requests.MemberRights;
import com.om.xzy.requests.bean.AICopyWritingStyleScaleExample;
import com.om.xzy.requests.bean.AIDrawBean2;
import com.om.xzy.requests.bean.IllegalBean;
import com.om.xzy.requests.bean.PaintingStyleBean;
import com.om.xzy.requests.bean.TextBean;
import com.om.xzy.requests.interfaces.DataCallback;
import com.om.xzy.ui.BaseActivity;
import com.om.xzy.ui.activity.home.AIDrawResultActivity;
import com.om.xzy.ui.activity.home.ExpandAbbActivity;
import com.om.xzy.utils.GsonUtils;
import com.om.xzy.utils.StringUtil;
import com.om.xzy.utils.UmengUtil;
import com.om.xzy.utils.Utils;
import com.om.xzy.db.UserInfo;
import com.app.manager.BanManager;
import com.app.manager.DataManager;
import com.app.manager.VipManager;
import com.app.manager.VisitorLoginManager;
import com.om.baseutils.text.TextValidator;
import com.om.baseutils.text.ToastUtil;
import com.om.xzy.callback.ApiCallback;
import com.om.xzy.requests.handler.ApiErrorHandler;
import com.om.xzy.ui.adapter.recyclerview.BaseRecyclerAdapter;
import com.om.xzy.ui.adapter.StyleAdapter;
import com.om.xzy.ui.adapter.recyclerview.TextExampleAdapter;
import com.om.xzy.widget.SwitchButton;

import com.om.xzy.utils.LogUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

public class AIHeadImageActivity extends BaseActivity {

    // UI组件
    TextView titleText2;
    EditText inputEditText;
    TextView expandButton;
    TextView clearButton;
    TextView countText;
    TextView createButton;
    RecyclerView exampleRecycler;
    RecyclerView styleRecycler;
    LinearLayout rootLayout;
    SwitchButton switchButton;

    // 适配器
    TextExampleAdapter exampleAdapter;
    private StyleAdapter styleAdapter;

    // 数据
    private List<TextBean> styleList = new ArrayList<>();



    // 状态
    private boolean isSwitchOn = false;
    /**
     * Sent unchanged as the "resolution" parameter of every request; nothing in this class changes
     * it.
     */
    private String resolution = "1024:1024";

    // 接口编码
    private String apiCode = "14280";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_ai_head_image;
    }

    @Override
    protected void initContent() {
        initViews();
        initData();
        setupListeners();
        setupStyleRecycler();
    }

    // 初始化视图
    private void initViews() {
        exampleRecycler = findViewById(R.id.content_example_rv);
        styleRecycler = findViewById(R.id.m_style_rv);
        inputEditText = findViewById(R.id.m_input_et);
        titleText2 = findViewById(R.id.m_title_tv);
        expandButton = findViewById(R.id.ai_expand_tv);
        clearButton = findViewById(R.id.clear_tv);
        countText = findViewById(R.id.count_tv);
        createButton = findViewById(R.id.m_create_tv);
        rootLayout = findViewById(R.id.m_root_ll);
        switchButton = findViewById(R.id.switch_button);

        Utils.setStatusBar(this, rootLayout);
        titleText2.setText("AI头像");

        // The "key" extra is the same key onExpandClick sends to the expand page.
        if (getIntent() != null) {
            String content = getIntent().getStringExtra("key");
            inputEditText.setText(content);
            if (content != null) {
                // The text watcher is not attached until setupListeners, so the counter for
                // prefilled text is set by hand here. A null extra leaves the counter at its
                // layout default.
                countText.setText(content.length() + "/500");
            }
        }
        switchButton.setBackgroundColorChecked(0xff4582ff);
        switchButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Only stored here; generateImage reads it to choose between the two API codes.
                isSwitchOn = isChecked;
                GravityEngineAutoTrackHelper.trackViewOnClick(buttonView, "");
            }
        });
    }

    // 初始化数据
    private void initData() {
        // 示例数据
        exampleAdapter = new TextExampleAdapter(this);
        exampleAdapter.setData(buildExampleList());
        exampleAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerView parent, View view, int position) {
                TextBean item = exampleAdapter.getItem(position);
                // Replaces the whole input with the example text; the text watcher then refreshes
                // the counter.
                inputEditText.setText(item.text);
            }
        });
        exampleRecycler.setAdapter(exampleAdapter);
        exampleRecycler.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));

        loadStyles();
    }

    // 构建示例数据
    private List<TextBean> buildExampleList() {
        List<TextBean> list = new ArrayList<>();
        list.add(new TextBean(0, "治愈系温柔女生头像", getString(R.string.治愈系温柔女生头像_)));
        list.add(new TextBean(1, "酷飒冷淡风男生头像", getString(R.string.酷飒冷淡风男生头像_)));
        list.add(new TextBean(2, "清新日系文艺头像", getString(R.string.清新日系文艺头像_)));
        return list;
    }

    // 设置监听器
    private void setupListeners() {
        // 清除按钮
        clearButton.setOnClickListener(this::onClearClick);

        // 创建按钮
        createButton.setOnClickListener(this::onCreateClick);

        // 扩展按钮
        expandButton.setOnClickListener(this::onExpandClick);

        inputEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Shows the current length against 500, e.g. 12 characters gives "12/500".
                countText.setText(s.length() + "/500");
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        // 输入框可滚动时不让父布局拦截触摸事件
        inputEditText.setOnTouchListener((v, event) -> {
            // While the input can scroll vertically, the parent is asked not to intercept touches
            // so drags scroll the text. The request is released on ACTION_UP.
            if (v.getId() == R.id.m_input_et) {
                if (Utils.canVerticalScroll(inputEditText)) {
                    v.getParent().requestDisallowInterceptTouchEvent(true);
                    if (event.getAction() == MotionEvent.ACTION_UP) {
                        v.getParent().requestDisallowInterceptTouchEvent(false);
                    }
                }
            }
            // Returning false leaves the event to the EditText's own handling, so focus and cursor
            // placement still work.
            return false;
        });
    }


    // 点击事件处理
    private void onClearClick(View view) {
        inputEditText.setText("");
        GravityEngineAutoTrackHelper.trackViewOnClick(view);
    }

    private void onCreateClick(View view) {
        // With no valid session the login screen opens and no request is made.
        if (UserInfo.getInstance().isSessionValid()) {
            UmengUtil.useEvent("", "AI头像,生成作品");
            generateImage();
        } else {
            Utils.goLogin(this);
        }
        GravityEngineAutoTrackHelper.trackViewOnClick(view);
    }

    private void onExpandClick(View view) {
        Intent intent = new Intent(this, ExpandAbbActivity.class);
        // Hands the current text to the expand page under "key", the same extra initViews reads to
        // prefill the input.
        intent.putExtra("index", 0);
        intent.putExtra("key", inputEditText.getText().toString());
        startActivity(intent);
        GravityEngineAutoTrackHelper.trackViewOnClick(view);
    }

    // 加载绘画风格列表
    private void loadStyles() {
        DataManager.getInstance().fetchCopyWritingStyle(new DataCallback<AICopyWritingStyleScaleExample>() {
            @Override
            public void onSuccess(AICopyWritingStyleScaleExample data) {
                // Assumes the callback data is non-null; a null data object would throw when
                // getStyles is called.
                List<PaintingStyleBean> list = data.getStyles();
                // Clearing first keeps a repeated load from appending duplicate styles.
                styleList.clear();
                addStyles(list);
            }

            @Override
            public void onFailed(String error) {
                LogUtils.e("获取绘画风格失败：" + error);
            }
        });
    }

    // 添加样式数据
    private void addStyles(List<PaintingStyleBean> list) {
        for (int i = 0; i < list.size(); i++) {
            PaintingStyleBean bean = list.get(i);
            TextBean textBean = new TextBean();
            textBean.drawStyleId = bean.getStyleId();
            textBean.title = bean.getTitle();
            textBean.imgUrl = bean.getUrl();
            styleList.add(textBean);
        }
        // Preselects the first style so getSelectedItem has a value before the user taps one. An
        // empty list makes get(0) throw.
        styleList.get(0).selected = true;
        // loadStyles starts in initData before setupStyleRecycler builds the adapter, so a
        // callback can arrive while the adapter is still null.
        if (styleAdapter != null) {
            styleAdapter.notifyDataSetChanged();
        }
    }

    // 设置样式
    private void setupStyleRecycler() {
        styleAdapter = new StyleAdapter(this);
        styleAdapter.setData(styleList);
        styleAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerView parent, View view, int position) {
                // Selection state lives in the adapter; generateImage later reads it through
                // getSelectedItem.
                styleAdapter.selectItem(position, 1);
            }
        });
        styleRecycler.setAdapter(styleAdapter);
        // With no item animator, selection rebinds redraw the cells without the default change
        // animation.
        styleRecycler.setItemAnimator(null);
        styleRecycler.setLayoutManager(new GridLayoutManager(this, 4));
    }

    // 校验输入并发起生成请求
    private void generateImage() {
        String text = inputEditText.getText().toString();
        // Checks run in this order and each stops the request: empty text, a failed TextValidator
        // check, no VIP (which also opens the VIP center), and a visitor login that
        // tryVisitorLogin reports as handled.
        if (StringUtil.isEmpty(text)) {
            ToastUtil.show(this, "请输入具体描述");
            return;
        }

        if (!TextValidator.isValid(text)) {
            ToastUtil.show(this, "请输入正确的描述");
            return;
        }

        if (!VipManager.getInstance(this).isVip()) {
            ToastUtil.show(this, "请先开通会员再使用");
            Utils.goVipCenter(this,0);
            return;
        }

        if (VisitorLoginManager.getInstance().tryVisitorLogin(this)) {
            return;
        }

        // Both callback paths dismiss this dialog, including when response parsing fails.
        showLoadingDialog("生成中...");
        HashMap<String, Object> map = new HashMap<>();
        map.put("prompt", text);
        // Both style fields come from the adapter's current selection, which the first style fills
        // after loadStyles completes.
        map.put("styles", styleAdapter.getSelectedItem().drawStyleId);
        map.put("resolution", resolution);
        map.put("stylename", styleAdapter.getSelectedItem().title);

        // Reset to the default on every call so an earlier switch state does not carry over; the
        // switch being on selects the other code.
        apiCode = "14280";
        if (isSwitchOn) {
            apiCode = "14311";
        }

        new AiDrawRequests().sendChatRequestWithLogging(this, apiCode, map, new ApiCallback() {
            @Override
            public void onSuccess(String result) {
                // The handler runs on the UI thread because it touches dialogs, views and activity
                // navigation.
                runOnUiThread(() -> handleResponse(result, text));
            }

            @Override
            public void onFailed(String error) {
                dismissLoadingDialog();
                showErrorMessage(error);
            }

            private void handleResponse(String result, String text) {
                dismissLoadingDialog();
                try {
                    JSONObject json = new JSONObject(result);
                    // getString throws if a key is missing; the catch below only prints the stack
                    // trace, and the dialog has already been dismissed.
                    String code = json.getString("code");
                    String msg = json.getString("msg");
                    String data = json.getString("data");

                    // Code "0" means success: the response is parsed into AIDrawBean2, member
                    // rights are consumed, and the result page opens with the results, the prompt
                    // and the ctag.
                    if ("0".equals(code)) {
                        AIDrawBean2 bean = GsonUtils.jsonToBean(result, AIDrawBean2.class);
                        new MemberRights(AIHeadImageActivity.this).consume(4);

                        // 跳转到结果页面
                        Intent goIntent = new Intent(AIHeadImageActivity.this, AIDrawResultActivity.class);
                        goIntent.putExtra("TITLE", bean.getData().getResults());
                        goIntent.putExtra("TEXT", text);
                        goIntent.putExtra("C_TAG",bean.getData().getCtag());
                        startActivity(goIntent);
                    } else if ("406".equals(code)) {
                        // Code "406" hands the current user id to BanManager instead of showing a
                        // result.
                        BanManager.getInstance().banUser(
                                AIHeadImageActivity.this,
                                UserInfo.userId
                        );
                    } else if ("417".equals(code)) {
                        // For code "417" the data string is parsed only when it mentions
                        // illegalTexts. A non-empty list is shown after the message and passed,
                        // with the input field and text, to Utils.illegalMessageCode. Otherwise
                        // only the message is shown.
                        if (data != null && data.contains("illegalTexts")) {
                            IllegalBean bean = GsonUtils.jsonToBean(data, IllegalBean.class);
                            List<String> illegalTexts = bean.getIllegalTexts();
                            if (illegalTexts != null && !illegalTexts.isEmpty()) {
                                showErrorMessage(msg + "敏感词：" + illegalTexts);
                                Utils.illegalMessageCode(illegalTexts, inputEditText, text);
                            } else {
                                showErrorMessage(msg);
                            }
                        } else {
                            showErrorMessage(msg);
                        }
                    } else {
                        // Any other code goes to the shared handler first, and a message is shown
                        // only when it returns true. The server text "Post Text Risk Not Pass" is
                        // replaced by a Chinese notice that text checking failed.
                        if (ApiErrorHandler.getInstance().handleApiError(AIHeadImageActivity.this, apiCode, code, msg)) {
                            if ("Post Text Risk Not Pass".equals(msg)) {
                                showErrorMessage("文本检测未通过！");
                            } else {
                                showErrorMessage(msg);
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }
}
