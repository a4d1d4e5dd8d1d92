/*
 * Drives a poster-generation screen: the user writes or picks a prompt, chooses an aspect ratio
 * and a style, and submits it; a successful reply opens the result screen. initContent binds the
 * views, wires the adapters, starts two network loads (styles and template items) and registers
 * with RxBus, which onDestroy undoes. The styles list is shared state: loadStyles fills it, the
 * style grid's clicks move its selection flag, and generatePoster reads the flag. Template cards
 * are built from the loaded template items, and a card click is mapped back to its item by name.
 */
package com.om.xzy.ui.activity.draw;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.gravity.android.aop.GravityEngineAutoTrackHelper;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.gson.Gson;
import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.hwangjr.rxbus.thread.EventThread;
import com.om.baseutils.text.TextValidator;
import com.om.app.R;
import com.om.xzy.callback.ApiCallback;
import com.om.xzy.db.UserInfo;
import com.om.xzy.event.WorkDraft;
import com.app.manager.BanManager;
import com.app.manager.DataManager;
import com.app.manager.VipManager;
import com.app.manager.VisitorLoginManager;
import com.om.aifish.requests.AiDrawRequests;
import com.om.xzy.requests.handler.ApiErrorHandler;
import com.om.aifish.requests.ApiRequests;
import com.om.aifish.requests.MemberRights;
import com.om.xzy.requests.bean.AICopyWritingStyleScaleExample;
import com.om.xzy.requests.bean.AIDrawBean2;
import com.om.xzy.requests.bean.DrawResourceBean;
import com.om.xzy.requests.bean.HbStyleResultBean;
import com.om.xzy.requests.bean.IllegalBean;
import com.om.xzy.requests.bean.Style;
import com.om.xzy.requests.bean.TextBean;
import com.om.xzy.requests.bean.WanCyBean;
import com.om.xzy.requests.interfaces.DataCallback;
import com.om.xzy.ui.BaseActivity;
import com.om.xzy.ui.activity.home.AIDrawResultActivity;
import com.om.xzy.ui.activity.home.ExpandAbbActivity;
import com.om.xzy.ui.adapter.recyclerview.DrawResourceAdapter;
import com.om.xzy.ui.adapter.recyclerview.ResolutionAdapter;
import com.om.xzy.ui.adapter.recyclerview.BaseRecyclerAdapter;
import com.om.xzy.ui.adapter.recyclerview.StyleAdapter;
import com.om.xzy.ui.adapter.recyclerview.TextExampleAdapter;
import com.om.xzy.utils.GsonUtils;
import com.om.xzy.utils.UmengUtil;
import com.om.xzy.utils.Utils;
import com.om.xzy.widget.SwitchButton;

import com.om.xzy.utils.LogUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

public class AIPosterDesignActivity extends BaseActivity {

    LinearLayout rootLayout;

    TextView titleTextView;

    RecyclerView exampleRecycler;

    RecyclerView pictureScaleRecycler;

    RecyclerView styleRecycler;

    RecyclerView templateRecycler;

    EditText inputEditText;

    TextView expandTextView;

    TextView numberTextView;

    TextView createTextView;

    SwitchButton colorSwitch;

    TextView clearTextView;

    NestedScrollView resultsScrollView;


    private DrawResourceAdapter templateAdapter;

    TextExampleAdapter exampleAdapter;
    private ResolutionAdapter resolutionAdapter;
    private StyleAdapter styleAdapter;
    /**
     * Mirrors the colour switch state; it is only written by the switch listener in initContent.
     */
    private boolean checked = false;
    /**
     * Holds the loaded styles, each carrying its own selected flag. The same list instance is
     * handed to styleAdapter, so adapter positions index directly into it.
     */
    private List<Style> styles = new ArrayList<>();
    /**
     * At most four template cards, rebuilt from the latest template reply by showTemplates.
     */
    private List<DrawResourceBean> drawResources = new ArrayList<>();
    /**
     * Full list from the template reply, kept so a card (which carries only a name and an image
     * URL) can be mapped back to its item.
     */
    private List<WanCyBean.ItemChuangyiList> wanCyItems = new ArrayList<>();
    /**
     * Recomputed in generatePoster from the flags; if no style is flagged it keeps its previous
     * value, starting at 0.
     */
    private int selectedStyleIndex = 0;

    /**
     * Checks the session before generating; generatePoster repeats that check along with its other
     * guards. The click is reported to tracking either way.
     */
    private void onCreateClick(View view) {
        if (UserInfo.getInstance().isSessionValid()) {
            UmengUtil.useEvent("", "AI壁纸,生成作品");
            generatePoster();

        } else {
            Utils.goLogin(this);
        }

        GravityEngineAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Emptying the field fires the TextWatcher, so the counter becomes "0/500" without extra code.
     */
    private void clearInput(View view) {
        inputEditText.setText("");

        GravityEngineAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Passes the current prompt as "key" with index 0 to the expansion screen.
     */
    private void openExpandAbb(View view) {
        Intent intent = new Intent(this, ExpandAbbActivity.class);
        intent.putExtra("index", 0);
        intent.putExtra("key", inputEditText.getText().toString());
        startActivity(intent);

        GravityEngineAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Fills the prompt, then puts the caret at the start and scrolls both the field and the outer
     * scroll view to the top, so the start of a long prompt is visible.
     */
    private void applyWanCyItem(WanCyBean.ItemChuangyiList itemChuangyiList) {
        inputEditText.setText(itemChuangyiList.getPrompt());
        inputEditText.setSelection(0);
        inputEditText.scrollTo(0, 0);
        resultsScrollView.smoothScrollTo(0, 0);
    }

    /**
     * While the field itself can scroll vertically, the parent is told not to intercept the
     * gesture, and this is released on ACTION_UP. Returning false leaves normal EditText touch
     * handling (caret, selection) in place.
     */
    private boolean onInputTouch(View v, MotionEvent event) {
        if (v.getId() == R.id.input_et) {
            if (Utils.canVerticalScroll(inputEditText)) {
                v.getParent().requestDisallowInterceptTouchEvent(true);
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    v.getParent().requestDisallowInterceptTouchEvent(false);
                }
            }
        }
        return false;

    }

    /**
     * Gives single selection by clearing every flag and then flagging the clicked one. The grid
     * has 5 columns, and the item animator is removed so full refreshes run without change
     * animations.
     */
    private void setupStyleList() {
        styleAdapter = new StyleAdapter();
        styleAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {

                for (int i = 0; i < styles.size(); i++) {
                    styles.get(i).setSelected(false);
                }
                // position is used as an index into styles, which works because the adapter was
                // given this same list.
                styles.get(position).setSelected(true);
                styleAdapter.notifyDataSetChanged();
            }
        });
        styleRecycler.setAdapter(styleAdapter);
        styleRecycler.setItemAnimator(null);
        styleRecycler.setLayoutManager(new GridLayoutManager(this, 5));

    }

    /**
     * The adapter keeps the selection; generatePoster reads it back with getSelectedResolution.
     */
    private void onResolutionClick(RecyclerView view, View item, int position) {
        resolutionAdapter.selectResolution(position);
    }

    /**
     * Three example prompts with ids 0 to 2, each a short label plus the full prompt text from
     * string resources.
     */
    private List<TextBean> createTextBeans() {
        List<TextBean> items = new ArrayList<>();
        items.add(new TextBean(0, "新品发布海报", getString(R.string.新品发布海报_)));
        items.add(new TextBean(1, "音乐会海报", getString(R.string.音乐会海报_)));
        items.add(new TextBean(2, "国风国潮海报", getString(R.string.国风国潮海报_)));
        return items;
    }

    @Override
    protected void initContent() {
        rootLayout = findViewById(R.id.m_root_ll);
        titleTextView = findViewById(R.id.m_title_tv);
        exampleRecycler = findViewById(R.id.example_rv);
        pictureScaleRecycler = findViewById(R.id.picture_scale_rv);
        styleRecycler = findViewById(R.id.style_rv);
        templateRecycler = findViewById(R.id.template_rv);
        inputEditText = findViewById(R.id.input_et);
        expandTextView = findViewById(R.id.ai_expand_tv);
        numberTextView = findViewById(R.id.number_tv);
        createTextView = findViewById(R.id.m_create_tv);
        colorSwitch = findViewById(R.id.switch_button);
        clearTextView = findViewById(R.id.clear_tv);
        resultsScrollView = findViewById(R.id.creative_results_scrollview);
        setBarForView(rootLayout);

        titleTextView.setText("海报设计");
        // Subscribes onRefresh to "refresh" events; this pairs with the unregister in onDestroy.
        RxBus.get().register(this);

        // The TextWatcher is only added further down, so the counter has to be set by hand for a
        // prefilled "key".
        if (getIntent() != null) {
            String key = getIntent().getStringExtra("key");
            inputEditText.setText(key);
            if (key != null) {
                numberTextView.setText(key.length() + "/500");
            }
        }
        // An "item" extra is applied after "key", so its prompt replaces the key text when both
        // are present.
        if (getIntent() != null && getIntent().getExtras() != null) {
            WanCyBean.ItemChuangyiList item = (WanCyBean.ItemChuangyiList) getIntent().getSerializableExtra("item");
            if (item != null) {
                applyWanCyItem(item);
                numberTextView.setText(inputEditText.length() + "/500");
            }
        }

        colorSwitch.setBackgroundColorChecked(0xFF4582FF);
        colorSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                checked = isChecked;
                GravityEngineAutoTrackHelper.trackViewOnClick(buttonView, "");
            }
        });

        // 初始化提示文字适配器
        exampleAdapter = new TextExampleAdapter(this);
        // Tapping an example replaces the whole input; the TextWatcher then updates the counter.
        exampleAdapter.setData(createTextBeans());

        exampleAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerView parent, View itemView, int position) {
                TextBean item = exampleAdapter.getItem(position);
                inputEditText.setText(item.text);
            }
        });
        exampleRecycler.setAdapter(exampleAdapter);
        exampleRecycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));

        // 初始化比例适配器
        resolutionAdapter = new ResolutionAdapter(this);
        // The list starts with the "智能" entry preselected.
        resolutionAdapter.setData(createResolutions());
        resolutionAdapter.setOnItemClickListener((parent, itemView, position) -> onResolutionClick(parent, itemView, position));
        pictureScaleRecycler.setAdapter(resolutionAdapter);
        pictureScaleRecycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        inputEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Displays the current length against 500; this watcher does not cut the text.
                numberTextView.setText(s.length() + "/500");
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        inputEditText.setOnTouchListener(this::onInputTouch);
        // Both loads are asynchronous; the style grid and the click handlers are set up right
        // after they are started.
        loadStyles();
        loadWanCyList();
        initEvents();
        setupStyleList();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Without this the bus would keep a reference to the destroyed activity and keep
        // delivering events to it.
        RxBus.get().unregister(this);
    }

    /**
     * Only drafts of type "cywf" are applied, on the main thread; the counter follows through the
     * TextWatcher.
     */
    @Subscribe(tags = {@Tag("refresh")}, thread = EventThread.MAIN_THREAD)
    public void onRefresh(WorkDraft workDraft) {
        if (workDraft.type.equals("cywf")) {
            applyWanCyItem(workDraft.chuangyiItem);
        }

    }

    /**
     * Requests page 1 with 4 entries and belongtype "2" as a JSON string under transaction "1257".
     * Only a reply with code 0 replaces wanCyItems and refreshes the cards.
     */
    private void loadWanCyList() {
        HashMap<String, String> params = new HashMap<>();
        params.put("page", "1");
        params.put("pagesize", "4");
        params.put("belongtype", "2");

        String json = new Gson().toJson(params);
        ApiRequests.sendTransRequest(this, "1257", json, new ApiCallback() {
            @Override
            public void onFailed(String errorMessage) {
                // Failures are posted to the UI thread before the toast is shown.
                runOnUiThread(() -> showError(errorMessage));
            }

            private void showError(String message) {
                AIPosterDesignActivity.this.showToast(message);
            }

            @Override
            public void onSuccess(String responseBody) {
                LogUtils.d(GsonUtils.beanToJson(responseBody));
                WanCyBean wanCyBean = GsonUtils.jsonToBean(responseBody, WanCyBean.class);

                if (wanCyBean != null && wanCyBean.getCode() == 0) {
                    wanCyItems.clear();
                    wanCyItems.addAll(wanCyBean.getData().getList());

                    showTemplates(wanCyBean.getData().getList());
                }
            }
        });

    }

    /**
     * On a non-empty reply the list is replaced and only the first style is flagged. Empty or null
     * replies leave the previous list and adapter as they were.
     */
    private void loadStyles() {
        DataManager manager = DataManager.getInstance();
        manager.fetchHbStyleResult(new DataCallback<HbStyleResultBean>() {

            @Override
            public void onSuccess(HbStyleResultBean result) {
                if (result != null && result.getData() != null && result.getData().getStyles() != null && result.getData().getStyles().size() > 0) {
                    styles.clear();
                    styles.addAll(result.getData().getStyles());
                    if (!styles.isEmpty()) {
                        // The loop acts only when i is 0, so it flags index 0 and nothing else.
                        for (int i = 0; i < styles.size(); i++) {
                            if (i == 0 && styles.size() > 0) {
                                styles.get(i).setSelected(true);
                            }
                        }
                    }

                    styleAdapter.setList(styles);
                    styleAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onFailed(String error) {
                showToast(error);
            }
        });
    }

    /**
     * Takes up to four items and skips any without a name or an image URL. Card positions can
     * therefore differ from list indexes, which is why the click handler looks items up by name.
     * The adapter and layout manager are created on the first call only; later calls just replace
     * the data.
     */
    private void showTemplates(List<WanCyBean.ItemChuangyiList> list) {
        if (list == null || list.isEmpty()) return;
        int maxCount = Math.min(4, list.size());

        drawResources.clear();

        for (int i = 0; i < maxCount; i++) {
            WanCyBean.ItemChuangyiList item = list.get(i);
            String name = item.getName();
            String imageUrl = item.getResulturl();
            if (name != null && imageUrl != null) {
                drawResources.add(new DrawResourceBean(name, imageUrl));
            }
        }
        if (templateAdapter == null) {
            templateAdapter = new DrawResourceAdapter(this);

            templateAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(RecyclerView parent, View itemView, int position) {
                    DrawResourceBean item = templateAdapter.getItem(position);
                    // Cards 0 to 2 open the detail of the first item whose name matches. Any other
                    // position, such as the fourth card, opens the poster list with type "2". If
                    // no name matches, the click does nothing.
                    if (position < 3) {
                        for (int i = 0, size = wanCyItems.size(); i < size; i++) {
                            if (item.getName().equals(wanCyItems.get(i).getName())) {
                                AIDrawWanDetailActivity.launchWithHomeFlag(AIPosterDesignActivity.this, wanCyItems.get(i), false);
                                break;
                            }
                        }
                    } else {
                        AIDrawHbListActivity.start(AIPosterDesignActivity.this, "2");
                    }
                }
            });
            templateRecycler.setAdapter(templateAdapter);
            templateRecycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        }
        templateAdapter.setData(drawResources);
    }

    private void initEvents() {

        clearTextView.setOnClickListener(view -> clearInput(view));
        createTextView.setOnClickListener(view -> onCreateClick(view));
        expandTextView.setOnClickListener(view -> openExpandAbb(view));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_ai_draw_poster;
    }

    /**
     * Six entries with ids 0 to 5: the "智能" (smart) entry has empty dimensions and starts
     * selected, and the rest pair a width and height with a ratio label and an icon, for example
     * "768", "1024" for "3:4".
     */
    private List<AICopyWritingStyleScaleExample.ResolutionsBean> createResolutions() {
        List<AICopyWritingStyleScaleExample.ResolutionsBean> list = new ArrayList<>();
        list.add(new AICopyWritingStyleScaleExample.ResolutionsBean("0", "", "", "智能", true, R.mipmap.icon_ratio_pic_zn));
        list.add(new AICopyWritingStyleScaleExample.ResolutionsBean("1", "1024", "1024", "1:1", false, R.mipmap.icon_ratio_pic_1_1));
        list.add(new AICopyWritingStyleScaleExample.ResolutionsBean("2", "768", "1024", "3:4", false, R.mipmap.icon_ratio_pic_3_4));
        list.add(new AICopyWritingStyleScaleExample.ResolutionsBean("3", "576", "1024", "9:16", false, R.mipmap.icon_ratio_pic_9_16));
        list.add(new AICopyWritingStyleScaleExample.ResolutionsBean("4", "1024", "768", "4:3", false, R.mipmap.icon_ratio_pic_4_3));
        list.add(new AICopyWritingStyleScaleExample.ResolutionsBean("5", "1024", "576", "16:9", false, R.mipmap.icon_ratio_pic_16_9));
        return list;

    }

    /**
     * The guards run in order: session, VIP status, visitor login, empty text, TextValidator, and
     * styles loaded. Each failing guard ends the call, so no request is sent and no loading dialog
     * is shown.
     */
    private void generatePoster() {

        if (!UserInfo.getInstance().isSessionValid()) {
            Utils.goLogin(this);
            return;
        }
        boolean vip = VipManager.getInstance(this).isVip();
        if (!vip) {
            showToast("当前功能需要开通会员使用");
            Utils.goVipCenter(this, 0);
            return;
        }

        // A true result means the visitor-login manager has taken over, so generation stops here.
        if (VisitorLoginManager.getInstance().tryVisitorLogin(this)) return;
        String text = inputEditText.getText().toString();
        if (text.isEmpty()) {
            showToast("请输入描述");
            return;
        }

        if (!TextValidator.isValid(text)) {
            showToast("请输入正确的描述");
            return;
        }
        // "768:1024" is the fallback when nothing is selected or the "智能" entry is chosen; any
        // other entry sends its own getPixel value.
        String pixel = "768:1024";
        if (resolutionAdapter.getSelectedResolution() != null && !"智能".equals(resolutionAdapter.getSelectedResolution().getResolution())) {
            pixel = resolutionAdapter.getSelectedResolution().getPixel();
        }

        if (styles.isEmpty()) {
            showToast("风格加载中，请稍后重试");
            return;
        }
        // Uses the first flagged style. After a normal load index 0 is flagged, so this finds an
        // entry and the index stays in range.
        for (int i = 0; i < styles.size(); i++) {
            if (styles.get(i).getSelected()) {
                selectedStyleIndex = i;
                break;
            }
        }
        String stylename = styles.get(selectedStyleIndex).getTitle();
        String styles1 = styles.get(selectedStyleIndex).getStyleId();

        // The dialog is dismissed in both callbacks: directly in onFailed and first thing in
        // handleResult.
        showLoadingDialog("生成中...");

        HashMap<String, Object> params = new HashMap<>();
        params.put("prompt", text);
        params.put("resolution", pixel);
        params.put("styles", styles1);
        params.put("stylename", stylename);

        AiDrawRequests requests1 = new AiDrawRequests();
        requests1.sendChatRequestWithLogging(this, "14314", params, new ApiCallback() {

            @Override
            public void onFailed(String errorMessage) {
                dismissLoadingDialog();
                showToast(errorMessage);
            }

            @Override
            public void onSuccess(String responseBody) {
                // The result is handled on the UI thread because it shows toasts, dialogs and
                // activities.
                runOnUiThread(() -> handleResult(responseBody, text));
            }

            // Reads code, msg and data as strings. A missing key makes getString throw, which
            // lands in the catch; the dialog is already closed by then, but no message is shown.
            private void handleResult(String responseBody, String text) {
                dismissLoadingDialog();

                try {
                    JSONObject response = new JSONObject(responseBody);
                    String code = response.getString("code");
                    String msg = response.getString("msg");
                    String data = response.getString("data");
                    // On code "0", 4 units are consumed from the member rights, and the result
                    // screen gets the results, the submitted prompt and the ctag value.
                    if ("0".equals(code)) {
                        AIDrawBean2 aiDrawBean2 = GsonUtils.jsonToBean(responseBody, AIDrawBean2.class);

                        MemberRights rights = new MemberRights(AIPosterDesignActivity.this);
                        rights.consume(4);
                        Intent intent = new Intent(AIPosterDesignActivity.this, AIDrawResultActivity.class);
                        intent.putExtra("TITLE", aiDrawBean2.getData().getResults());
                        intent.putExtra("TEXT", text);
                        intent.putExtra("C_TAG", aiDrawBean2.getData().getCtag());
                        startActivity(intent);
                    } else if ("406".equals(code)) {
                        // Code "406" hands the current user id to BanManager and shows nothing
                        // further here.
                        BanManager.getInstance().banUser(AIPosterDesignActivity.this, UserInfo.userId);
                    } else if ("417".equals(code)) {
                        // Code "417" shows a toast only when data mentions "illegalTexts": it
                        // lists the words when there are any, or shows just msg when the list is
                        // empty.
                        if (data != null) {
                            if (data.contains("illegalTexts")) {
                                IllegalBean illegalBean = GsonUtils.jsonToBean(data, IllegalBean.class);
                                List<String> illegalTexts = illegalBean.getIllegalTexts();
                                if (illegalTexts != null && !illegalTexts.isEmpty()) {
                                    showToast(msg + "敏感词：" + illegalTexts);
                                    // Hands the flagged words, the input field and the submitted
                                    // text to the shared helper.
                                    Utils.illegalMessageCode(illegalTexts, inputEditText, text);

                                } else {
                                    showToast(msg);
                                }
                            }
                        }
                    } else {
                        // Any other code goes to the shared error handler first, and a toast
                        // appears only if that handler returns true. The "Post Text Risk Not Pass"
                        // message is swapped for a localised text.
                        boolean showErrorDialog = ApiErrorHandler.getInstance().handleApiError(AIPosterDesignActivity.this, "14314", code, msg);
                        if (showErrorDialog) {
                            if ("Post Text Risk Not Pass".equals(msg)) {
                                showToast("文本检测未通过！");
                            } else {
                                showToast(msg);
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });


    }

    /**
     * Opens this screen with a template item under "item", which initContent reads back to prefill
     * the prompt.
     */
    public static void start(Context context, WanCyBean.ItemChuangyiList itemChuangyiList) {

        Intent intent = new Intent(context, AIPosterDesignActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("item", itemChuangyiList); // 注意：实体类需实现 Serializable
        intent.putExtras(bundle);
        context.startActivity(intent);

    }
}
