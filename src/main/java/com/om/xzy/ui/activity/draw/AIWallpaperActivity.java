/*
 * Builds an AI wallpaper screen where the user types or picks a prompt, chooses a painting style
 * and a portrait or landscape ratio, and submits a generation request. initContent binds the views
 * and listeners, then starts the style download before the style grid adapter is built, so
 * addStyles fills the shared styleList whether or not the adapter exists yet. On submit,
 * generateWallpaper checks the prompt, VIP status and visitor login, then sends the prompt,
 * selected style, resolution and a model id picked by the switch. handleResult routes the response
 * by its code to the result screen or to an error message. resolution and useSecondaryModel are
 * set by the ratio buttons and the switch and are read only when a request is built.
 */
package com.om.xzy.ui.activity.draw;

import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.gravity.android.aop.GravityEngineAutoTrackHelper;

import com.om.xzy.utils.LogUtils;

import com.om.baseutils.text.TextValidator;
import com.om.baseutils.text.ToastUtil;
import com.om.app.R;
import com.app.manager.VisitorLoginManager;
import com.app.manager.BanManager;
import com.app.manager.VipManager;
import com.app.manager.DataManager;
import com.om.xzy.db.UserInfo;
import com.om.xzy.callback.ResultCallback;
import com.om.xzy.requests.handler.ApiErrorHandler;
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
import com.om.xzy.ui.adapter.recyclerview.BaseRecyclerAdapter;
import com.om.xzy.ui.adapter.StyleAdapter;
import com.om.xzy.ui.adapter.recyclerview.TextExampleAdapter;
import com.om.xzy.utils.GsonUtils;
import com.om.xzy.utils.StringUtil;
import com.om.xzy.utils.UmengUtil;
import com.om.xzy.utils.Utils;
import com.om.xzy.widget.SwitchButton;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

public class AIWallpaperActivity extends BaseActivity {

    RecyclerView styleRecyclerView;

    EditText promptEditText;
    TextView titleTextView;
    TextView expandTextView;
    TextView clearTextView;
    TextView countTextView;
    TextView verticalRatioTextView;
    TextView horizontalRatioTextView;
    RecyclerView exampleRecyclerView;
    TextExampleAdapter exampleAdapter;
    TextView createTextView;
    LinearLayout rootLayout;

    LinearLayout verticalRatioLayout;
    LinearLayout horizontalRatioLayout;
    ImageView verticalRatioIcon;
    ImageView horizontalRatioIcon;

    SwitchButton switchButton;
    /**
     * Mirrors the switch state through its change listener and is read only in generateWallpaper
     * to pick the model id.
     */
    private boolean useSecondaryModel = false;

    /**
     * Width:height string sent as the resolution parameter; it starts as portrait, matching the
     * vertical ratio option, and only the two ratio click handlers change it.
     */
    private String resolution = "576:1024";

    private StyleAdapter styleAdapter;
    /**
     * Shared list behind the style grid; loadPaintingStyles clears and refills it, and addStyles
     * marks its first entry as selected.
     */
    private List<TextBean> styleList = new ArrayList<>();

    /**
     * Reassigned on every submit in generateWallpaper, and read later in handleResult so the error
     * handler receives the id of the model that was called.
     */
    private String modelId = "14280";

     @Override
    protected int getLayoutId() {
        return R.layout.activity_ai_wallpaper;
    }

    @Override
    protected void initContent() {
        exampleRecyclerView = findViewById(R.id.content_example_rv);
        styleRecyclerView = findViewById(R.id.m_style_rv);
        promptEditText = findViewById(R.id.m_input_et);
        titleTextView = findViewById(R.id.m_title_tv);
        expandTextView = findViewById(R.id.ai_expand_tv);
        clearTextView = findViewById(R.id.clear_tv);
        countTextView = findViewById(R.id.count_tv);
        verticalRatioTextView = findViewById(R.id.ration_ver_tv);
        horizontalRatioTextView = findViewById(R.id.ration_hor_tv);
        createTextView = findViewById(R.id.m_create_tv);
        rootLayout = findViewById(R.id.m_root_ll);

        verticalRatioLayout = findViewById(R.id.ration_ver_ll);
        horizontalRatioLayout = findViewById(R.id.ration_hor_ll);
        verticalRatioIcon = findViewById(R.id.ration_ver_iv);
        horizontalRatioIcon = findViewById(R.id.ration_hor_iv);

        switchButton = this.<SwitchButton>findViewById(R.id.switch_button);

        //状态栏
        Utils.setStatusBar(this, rootLayout);
        titleTextView.setText("AI壁纸");

        // A "key" extra pre-fills the prompt, and the counter is set by hand only when the key is
        // non-null, so a missing key leaves the counter at its layout default.
        if (getIntent() != null) {
            String key = getIntent().getStringExtra("key");
            promptEditText.setText(key);
            if (key != null) {
                countTextView.setText(key.length() + "/500");
            }
        }

        switchButton.setBackgroundColorChecked(0xFF4582FF);
        switchButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Only stores the flag; the model id is chosen later, when the request is built.
                useSecondaryModel = isChecked;
                GravityEngineAutoTrackHelper.trackViewOnClick(buttonView, "");
            }
        });


        exampleAdapter = new TextExampleAdapter(this);
        exampleAdapter.setData(createExampleTexts());
        exampleAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerView recyclerView, View itemView, int position) {
                // Tapping an example replaces the whole prompt, and the text watcher then updates
                // the counter.
                TextBean textBean = exampleAdapter.getItem(position);
                promptEditText.setText(textBean.text);
            }
        });
        exampleRecyclerView.setAdapter(exampleAdapter);
        exampleRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));


        promptEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Shows the current length against 500, e.g. typing "sunset" shows "6/500";
                // nothing here stops input past 500.
                countTextView.setText(s.length() + "/500");
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // 输入框可滚动时，阻止父布局拦截触摸事件
        promptEditText.setOnTouchListener((v, event) -> {
            // Blocks the parent from intercepting touches only while the field can scroll, and
            // releases it on ACTION_UP so the parent scrolls normally afterwards.
            if (v.getId() == R.id.m_input_et && Utils.canVerticalScroll(promptEditText)) {
                v.getParent().requestDisallowInterceptTouchEvent(true);
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    v.getParent().requestDisallowInterceptTouchEvent(false);
                }
            }
            // Returning false leaves the touch to the EditText, so cursor placement and its own
            // scrolling still work.
            return false;
        });


        bindClickListeners();

        // Starts the asynchronous style fetch before initStyleList builds the adapter; addStyles
        // null-checks the adapter to cope with this order.
        loadPaintingStyles();

        initStyleList();
    }

    /**
     * Each example TextBean carries an index, a short title and the full prompt text from string
     * resources; the item click copies its text field into the prompt.
     */
    private List<TextBean> createExampleTexts() {
        List<TextBean> list = new ArrayList<>();
        list.add(new TextBean(0, "海边日落壁纸", getString(R.string.海边日落壁纸_)));
        list.add(new TextBean(1, "清冷系少女壁纸", getString(R.string.清冷系少女壁纸_)));
        list.add(new TextBean(2, "像素复古壁纸", getString(R.string.像素复古壁纸_)));
        return list;
    }


    /**
     * Logged-in users go on to the checks in generateWallpaper; anyone else is sent to login, and
     * the click is tracked in both cases.
     */
    private void onCreateClick(View view) {
        if (UserInfo.getInstance().isSessionValid()) {
            UmengUtil.useEvent("","AI壁纸,生成作品");
            generateWallpaper();
        } else {
            Utils.goLogin(this);
        }
        GravityEngineAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Both ratio handlers keep resolution and the highlighted option in step: index 0 is the
     * vertical option here and index 1 the horizontal one below.
     */
    private void onVerticalRatioClick(View view) {
        resolution = "576:1024";
        updateRatioSelection(0);
        GravityEngineAutoTrackHelper.trackViewOnClick(view);
    }

   private void onHorizontalRatioClick(View view) {
        resolution = "1024:576";
        updateRatioSelection(1);
        GravityEngineAutoTrackHelper.trackViewOnClick(view);
    }

    //清空输入内容
    private void onClearClick(View view) {
        promptEditText.setText("");
        GravityEngineAutoTrackHelper.trackViewOnClick(view);
    }


    /**
     * The adapter receives styleList itself, so styles that arrive later through addStyles show
     * after notifyDataSetChanged.
     */
    private void initStyleList() {
        styleAdapter = new StyleAdapter(this);
        styleAdapter.setData(styleList);
        styleAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerView recyclerView, View itemView, int position) {
                // Selection is handed to the adapter, which generateWallpaper later queries
                // through getSelectedItem.
                styleAdapter.selectItem(position,1);
            }
        });
        styleRecyclerView.setAdapter(styleAdapter);
        // With no item animator, changing the selection redraws cells without change animations.
        styleRecyclerView.setItemAnimator(null);
        styleRecyclerView.setLayoutManager(new GridLayoutManager(this, 4));
    }

    private void onExpandClick(View view) {
        Intent intent = new Intent(this, ExpandAbbActivity.class);
        // Passes index 0 and the current prompt text to the expand screen.
        intent.putExtra("index", 0);
        intent.putExtra("key", promptEditText.getText().toString());
        startActivity(intent);
        GravityEngineAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Converts each fetched PaintingStyleBean into a TextBean holding its style id, title and
     * image url, then appends it to styleList.
     */
    private void addStyles(List<PaintingStyleBean> styles) {
        for (int i = 0; i < styles.size(); i++) {
            PaintingStyleBean bean = styles.get(i);
            TextBean textBean = new TextBean();
            textBean.drawStyleId = bean.getStyleId();
            textBean.title = bean.getTitle();
            textBean.imgUrl = bean.getUrl();
            styleList.add(textBean);
        }
        // Pre-selects the first style so a request has a style to send; an empty fetch leaves
        // nothing selected.
        if (!styleList.isEmpty()) {
            styleList.get(0).selected = true;
        }
        // The adapter is null when the fetch finishes before initStyleList has run; the list is
        // then shown once the adapter is built.
        if (styleAdapter != null) {
            styleAdapter.notifyDataSetChanged();
        }
    }



    /**
     * Checks run in order and the first failure returns: empty prompt, invalid text, non-VIP
     * (which also opens the VIP center), then a visitor login attempt that returns true.
     */
    private void generateWallpaper() {
        String prompt = promptEditText.getText().toString();
        if (StringUtil.isEmpty(prompt)) {
            ToastUtil.show(this, "请输入具体描述");
            return;
        }
        if(!TextValidator.isValid(prompt)){
            ToastUtil.show(this, "请输入正确的描述");
            return;
        }
        if(!VipManager.getInstance(this).isVip()){
            ToastUtil.show(this, "请先开通会员再使用");
            Utils.goVipCenter(this,0);
            return;
        }
        if (VisitorLoginManager.getInstance().tryVisitorLogin(this)) {
            return;
        }

        // The loading dialog is dismissed by handleResult on success or by onFailed.
        showLoadingDialog("生成中...");
        HashMap<String, Object> params = new HashMap<>();
        params.put("prompt", prompt);
        // Style id and style name both come from the adapter's currently selected item.
        params.put("styles", styleAdapter.getSelectedItem().drawStyleId);
        params.put("resolution", resolution);
        params.put("stylename",styleAdapter.getSelectedItem().title);


         // Reset on every call so turning the switch off after an earlier submit sends the default
         // model again.
         modelId = "14280";
        if (useSecondaryModel) {
            modelId = "14311";
        }

        new AiDrawRequests().sendChatRequestWithLogging(this, modelId, params, new ResultCallback() {
            @Override
            public void onSuccess(String responseBody) {
                // Response handling touches views and starts activities, so it is moved onto the
                // UI thread.
                runOnUiThread(() -> handleResult(responseBody, prompt));
            }

            @Override
            public void onFailed(String errorMessage) {
                dismissLoadingDialog();
                showErrorMessage(errorMessage);
            }
        });
    }


    /**
     * 处理AI绘图生成结果
     *
     * @param response AI接口响应内容
     * @param prompt   用户输入的绘图提示词
     */
    private void handleResult(String response, String prompt) {
        // Closed first so that every branch below, including the exception path, leaves no dialog
        // open.
        dismissLoadingDialog();
        try {
            // 解析响应JSON
            JSONObject json = new JSONObject(response);
            // getString throws if code, msg or data is missing. The catch below prints the error
            // and shows a generic failure message.
            String code = json.getString("code");
            String message = json.getString("msg");
            String data = json.getString("data");

            // Code "0" parses the full response into AIDrawBean2, calls MemberRights.consume(4),
            // then opens the result screen with the results, the prompt and the ctag.
            if ("0".equals(code)) {
                // 成功处理绘图结果
                AIDrawBean2 result = GsonUtils.jsonToBean(response, AIDrawBean2.class);
                new MemberRights(this).consume(4);

                // 跳转到绘制结果展示页
                Intent i = new Intent(this, AIDrawResultActivity.class);
                i.putExtra("TITLE", result.getData().getResults());
                i.putExtra("TEXT", prompt);
                i.putExtra("C_TAG", result.getData().getCtag());
                startActivity(i);

            } else if ("406".equals(code)) {
                // 用户封禁提示
                BanManager.getInstance().banUser(this, UserInfo.userId);

            } else if ("417".equals(code)) {
                // 处理敏感词过滤提示

                if (data != null && data.contains("illegalTexts")) {
                    // Only reached when data mentions illegalTexts. Any other 417 response shows
                    // the server message.
                    IllegalBean illegalWords = GsonUtils.jsonToBean(data, IllegalBean.class);
                    List<String> illegalTexts = illegalWords.getIllegalTexts();
                    if (illegalTexts != null && !illegalTexts.isEmpty()) {
                        showErrorMessage(message + "敏感词：" + illegalTexts);
                        Utils.illegalMessageCode(illegalTexts, promptEditText, prompt);
                    } else {
                        showErrorMessage(message);
                    }
                } else {
                    showErrorMessage(message);
                }

            } else {

                // 其他错误统一处理
                boolean handled = ApiErrorHandler.getInstance().handleApiError(this, modelId, code, message);
                if (!handled) {
                    return;
                }

                if ("Post Text Risk Not Pass".equals(message)) {
                    showErrorMessage("文本检测未通过！");
                } else {
                    showErrorMessage(message);
                }
            }

        } catch (Exception e) {
            // Any parse or field error, including a missing code, msg or data, ends in the same
            // generic retry message.
            e.printStackTrace();
            showErrorMessage("生成失败，请稍后重试");
        }
    }



    /**
     * Index 0 highlights the vertical option and index 1 the horizontal one; any other index would
     * leave both unhighlighted.
     */
    private void updateRatioSelection(int index) {
        verticalRatioLayout.setBackgroundResource(index == 0 ? R.drawable.rect_4582ff_16 : R.color.transparent);
        verticalRatioIcon.setImageResource(index == 0 ? R.mipmap.icon_aibz_pic_ratio_9_16 : R.mipmap.icon_aibz_pic_ratio_9_16_unselected);
        verticalRatioTextView.setTextColor(index == 0 ? getResources().getColor(R.color.white) : getResources().getColor(R.color.c070810));

        horizontalRatioLayout.setBackgroundResource(index == 1 ? R.drawable.rect_4582ff_16 : R.color.transparent);
        horizontalRatioIcon.setImageResource(index == 1 ? R.mipmap.icon_aibz_pic_ratio_16_9_selected : R.mipmap.icon_aibz_pic_ratio_16_9);
        horizontalRatioTextView.setTextColor(index == 1 ? getResources().getColor(R.color.white) : getResources().getColor(R.color.c070810));
    }

    /**
     * Each click listener forwards to a handler that does its work and then reports the click to
     * tracking.
     */
    private void bindClickListeners() {
        expandTextView.setOnClickListener(v -> onExpandClick(v));
        clearTextView.setOnClickListener(v -> onClearClick(v));
        verticalRatioLayout.setOnClickListener(v -> onVerticalRatioClick(v));
        horizontalRatioLayout.setOnClickListener(v -> onHorizontalRatioClick(v));
        createTextView.setOnClickListener(v -> onCreateClick(v));
    }


    /**
     * On success the list is cleared before appending, so a repeated fetch replaces the styles
     * instead of duplicating them; a failure is only logged and leaves the current list unchanged.
     */
    private void loadPaintingStyles() {
        DataManager.getInstance().fetchCopyWritingStyle(new DataCallback<AICopyWritingStyleScaleExample>() {
            @Override
            public void onSuccess(AICopyWritingStyleScaleExample example) {
                List<PaintingStyleBean> styles = example.getStyles();
                styleList.clear();
                addStyles(styles);
            }

            @Override
            public void onFailed(String errorMessage) {
                LogUtils.e("获取绘画风格失败：" + errorMessage);
            }
        });
    }
}
