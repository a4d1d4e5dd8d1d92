/*
 * Runs the copy-rewrite screen, where the user types or picks sample text, sets a rewrite
 * intensity and optional advanced conditions, then starts a normal or an advanced rewrite. A
 * rewrite click goes through text validation, then a login, visitor and quota check, then a
 * sensitive-word check, and then either opens ResultShowActivity or sends the request itself.
 * Request and check callbacks report back only by posting codes to messageHandler, which shows the
 * result, an originality percentage, a highlighted comparison or an error tip. The `content`
 * snapshot, `conditionsMap`, `changeType` and `selectedExampleIndex` are shared by every step of
 * that chain.
 */
package com.om.xzy.ui.activity.home;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatSeekBar;

import butterknife.BindView;
import butterknife.OnClick;

import cn.gravity.android.aop.GravityEngineAutoTrackHelper;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.gson.Gson;
import com.hwangjr.rxbus.RxBus;
import com.om.baseutils.text.TextValidator;
import com.om.baseutils.text.ToastUtil;
import com.om.app.AppConstants;
import com.om.xzy.callback.OnItemsClickListener;
import com.om.xzy.callback.RequestCallback;
import com.om.xzy.callback.ResultListener;
import com.om.app.R;
import com.om.xzy.db.AppDatabase;
import com.om.xzy.db.UserInfo;
import com.app.manager.VisitorLoginManager;
import com.app.manager.RemoteConfigManager;
import com.app.manager.ClipboardHelper;
import com.om.aifish.requests.ApiRequests;
import com.om.xzy.requests.bean.ArticleTypeBean;
import com.om.xzy.requests.bean.ChatInfo;
import com.om.xzy.requests.bean.HistoryRecords;
import com.om.xzy.requests.bean.MoreSetBean;
import com.om.xzy.requests.bean.OriginalDefaultSetting;
import com.om.xzy.requests.bean.OriginalExtraInfo;
import com.om.xzy.requests.bean.ParamsInfos;
import com.om.xzy.requests.interfaces.StatusCallback;
import com.om.xzy.ui.activity.HistoryRecordsActivity;
import com.om.xzy.ui.activity.create.ResultShowActivity;
import com.om.xzy.ui.activity.mine.ChargeActivity;
import com.om.xzy.ui.adapter.recyclerview.TextAdapter;
import com.om.xzy.utils.GsonUtils;
import com.om.xzy.utils.SensitivityCheckUtils;
import com.om.xzy.utils.StringUtil;
import com.om.xzy.utils.UmengUtil;
import com.om.xzy.utils.Utils;
import com.om.xzy.widget.ChineseNumberEditText;
import com.orhanobut.logger.Logger;
import com.sunfusheng.marqueeview.MarqueeView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Random;

/**
 * 智能改写文案
 */
public class OriginalActivity extends BaseAILoadActivity {
    /**
     * Request code used to start AdvancedSetActivity; onActivityResult reads the chosen conditions
     * back only when this code arrives with RESULT_OK.
     */
    private static final int ADVANCED_SET_REQUEST_CODE = 0x63;
    private static final int DEFAULT_SELECTED_INDEX = 1;
    /**
     * Inputs shorter than this many characters (measured with String.length) get a confirm dialog
     * before rewriting. For example, a 30-character input shows the dialog, while a 50-character
     * one goes straight to the permission check.
     */
    private static final int MIN_LENGTH = 50;
    public static final String DEFAULT_SETTING = "DEFAULT_SETTING";
    /**
     * Holds the input as it was when a rewrite button was clicked. The sensitivity check, the
     * request body, calculateOriginality and highlightCompare all read this snapshot rather than
     * the live field, so edits made after the click do not affect the comparison.
     */
    String content;//输入的文案
    /**
     * Text passed in through the "ExtractCopyText" intent extra; when it is non-empty it prefills
     * the input field.
     */
    String extractedCopyText;
    @BindView(R.id.m_root_ll)
    LinearLayout mRootLl;
    @BindView(R.id.m_title_tv)
    TextView mTitleTv;
    @BindView(R.id.m_right_tv)
    TextView rightTv;
    @BindView(R.id.m_input_et)
    ChineseNumberEditText mInputEt;
    @BindView(R.id.m_size_tv)
    TextView mSizeTv;
    @BindView(R.id.m_tip_tv)
    TextView mTipTv;
    @BindView(R.id.m_originality_tv)
    TextView mOriginalityTv;
    @BindView(R.id.m_compare_tv)
    TextView mCompareTv;
    @BindView(R.id.m_hign_original_ll)
    FrameLayout mHignOriginalLl;
    @BindView(R.id.m_bottom_ll)
    LinearLayout mBottomLl;
    @BindView(R.id.m_result_tv)
    EditText mResultTv;
    @BindView(R.id.rewrite_intensity_seek_bar)
    AppCompatSeekBar rewriteIntensitySeekBar;
    @BindView(R.id.show_rewrite_intensity)
    TextView showRewriteIntensity;
    @BindView(R.id.prompt_marquee_view)
    MarqueeView marqueeView;//示例文案跑马灯
    /**
     * Set to -1 when no marquee example is in use. Otherwise it holds the example's 1-based
     * position, and the rewrite analytics event appends ",示例N" using this value.
     */
    private int selectedExampleIndex = -1;//表示选中哪一个示例 1开始
    /**
     * Item positions used by itemClickListener to move the selection flag; both start at 1, so
     * item 1 is treated as selected before any tap.
     */
    private int lastSelectedPosition = 1;//上一次选中的位置
    private int selectedPosition = 1;//当前选中的位置

    private ArrayList<String> readers = new ArrayList<>();//读者
    public static final String READER = "reader";

    private ArrayList<String> styles = new ArrayList<>();//笔风
    public static final String STYLE = "styLe";

    private ArrayList<ArticleTypeBean> articleTypes = new ArrayList<>();//文章类型
    public static final String ARTICLE_TYPE = "articleType";

    ArrayList<String> extraOptions = new ArrayList<>();
    private String type;//改编类型
    private String person;
    private String wording;//遣词造句
    private String article;//文体
    private OriginalDefaultSetting selectedSetting;
    /**
     * Advanced conditions under the keys "person", "style" and "genre", filled from
     * AdvancedSetActivity's result and sent as-is with both kinds of rewrite request.
     */
    private HashMap<String, String> conditionsMap = new HashMap<>();
    /**
     * Rewrite type returned by AdvancedSetActivity; it is sent with each request and passed back
     * to that screen as its "type" extra so the previous choice is preselected.
     */
    private String changeType;
    TextAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_original;
    }

    @Override
    protected void initContent() {
        // Applies the status bar setup to the root layout before the screen's texts and listeners
        // are configured.
        Utils.setStatusBar(this, mRootLl);
        mTitleTv.setText("智能改写文案");
        rightTv.setText("历史记录");
        // Registers this activity with RxBus so that any subscriber methods it declares can
        // receive events.
        RxBus.get().register(this);

        setupMarquee();
        // Read before the edit listener and prefill below; the text is applied only when it is
        // non-empty.
        extractedCopyText = getIntent().getStringExtra("ExtractCopyText");
        // The length listener is installed before the prefill so that any length callback fired by
        // setting the extracted text already updates the counter.
        mInputEt.setOnEditListener(new ChineseNumberEditText.OnEditListener() {
            @Override
            public void onTextLengthChanged(int length) {
                // Emptying the field drops the example setting chosen from the marquee, so a
                // cleared input is no longer tied to that example.
                if (length <= 0) {
                    selectedSetting = null;

                }
                mSizeTv.setText(length + "/5000");
            }
        });
        if (!StringUtil.isEmpty(extractedCopyText)) {
            mInputEt.setText(extractedCopyText);
        }
        // While the input can still scroll vertically, the parent is asked not to intercept
        // touches, so drags scroll the text rather than the page. On ACTION_UP interception is
        // allowed again, and the listener returns false so the EditText still handles every event
        // itself.
        mInputEt.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (v.getId() == R.id.m_input_et) {
                    if (Utils.canVerticalScroll(mInputEt)) {
                        v.getParent().requestDisallowInterceptTouchEvent(true);
                        if (event.getAction() == MotionEvent.ACTION_UP) {
                            v.getParent().requestDisallowInterceptTouchEvent(false);
                        }
                    }
                }
                return false;
            }
        });
        rewriteIntensitySeekBar.setOnSeekBarChangeListener(intensityChangeListener);
        // The label is seeded from the current progress because the change listener only fires
        // when the progress changes later.
        showRewriteIntensity.setText(String.valueOf(rewriteIntensitySeekBar.getProgress()));
        // Fetches the reader, style and article-type option lists once when the screen opens; see
        // loadSettings.
        loadSettings();
    }

    /**
     * Mirrors the seek bar progress into showRewriteIntensity. Both request builders parse that
     * label back into an integer, so the label, not the bar, is the value they send.
     */
    SeekBar.OnSeekBarChangeListener intensityChangeListener = new SeekBar.OnSeekBarChangeListener() {
        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            showRewriteIntensity.setText(String.valueOf(progress));
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {
        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
            // Reports the end of a drag on the seek bar to the auto-track helper as a view click,
            // with an empty label.
            GravityEngineAutoTrackHelper.trackViewOnClick(seekBar, "");
        }
    };

    @Override
    @SuppressLint("NotifyDataSetChanged")
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == ADVANCED_SET_REQUEST_CODE && resultCode == RESULT_OK) {
            if (data != null) {
                type = data.getStringExtra("type");//改编类型
                person = data.getStringExtra("person");
                wording = data.getStringExtra("style");//遣词造句
                article = data.getStringExtra("article");//文体

                // changeType mirrors `type` because the request builders and the tv_senior intent
                // both read changeType.
                changeType = type;
                // The "style" extra is stored as `wording` and under the "style" key, while the
                // "article" extra goes in under the "genre" key. The keys here, not the extra
                // names, are what the request carries.
                conditionsMap.put("person", person);
                conditionsMap.put("style", wording);
                conditionsMap.put("genre", article);

                Logger.d(conditionsMap);
                Logger.d(changeType);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops pending handler messages so that results posted by in-flight requests are not
        // handled after the activity is destroyed.
        messageHandler.removeCallbacksAndMessages(null);
    }

    @OnClick({R.id.m_back_iv, R.id.tv_senior, R.id.m_right_tv, R.id.m_ai_original_tv,
            R.id.m_hign_original_ll, R.id.m_save_tv, R.id.m_copy_tv, R.id.m_delete_ll})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.m_back_iv:
                finish();
                break;
            case R.id.tv_senior:
                Intent intent = new Intent(this, AdvancedSetActivity.class);
                intent.putExtra("type", changeType);
                intent.putExtra("person", person);
                intent.putExtra("style", wording);
                intent.putExtra("article", article);
                startActivityForResult(intent, ADVANCED_SET_REQUEST_CODE);
                break;
            case R.id.m_right_tv:
                startActivity(new Intent(this, HistoryRecordsActivity.class));
                break;
            case R.id.m_ai_original_tv:
                // The assignment inside the condition captures the `content` snapshot that every
                // later step of the rewrite chain uses.
                if (StringUtil.isEmpty(content = mInputEt.getText().toString())) {
                    ToastUtil.show(this, "请输入文案!");
                    return;
                }
                if (!TextValidator.isValid(content)) {
                    ToastUtil.show(this, "请输入正确的文案!");
                    return;
                }
                if (content.length() < MIN_LENGTH) {
                    Utils.showTip(this, "文案过少,改写效果可能不佳,请确认是改写还是创作文案!", "改写文案", "创作文案", new OnItemsClickListener() {
                        @Override
                        public void onItemsClick(int position) {
                            // Position 1 is the "创作文案" button, which switches to AICreateActivity
                            // and closes this screen. Any other position continues with the normal
                            // rewrite as if the text were long enough.
                            if (position == 1) {
                                Intent intent = new Intent(OriginalActivity.this, AICreateActivity.class);
                                startActivity(intent);
                                finish();
                            } else {
                                checkRewritePermission();
                            }
                        }
                    });
                    return;
                }
                checkRewritePermission();
                break;
            case R.id.m_hign_original_ll:
                if (StringUtil.isEmpty(content = mInputEt.getText().toString())) {
                    ToastUtil.show(this, "请输入文案!");
                    return;
                }
                if (!TextValidator.isValid(content)) {
                    ToastUtil.show(this, "请输入正确的文案!");
                    return;
                }
                if (content.length() < MIN_LENGTH) {
                    Utils.showTip(this, "文案过少,改写效果可能不佳,请确认是改写还是创作文案!", "改写文案", "创作文案", new OnItemsClickListener() {
                        @Override
                        public void onItemsClick(int position) {
                            // As in the normal rewrite dialog, position 1 leaves for
                            // AICreateActivity, and any other choice goes on to the advanced
                            // permission check.
                            if (position == 1) {
                                Intent intent = new Intent(OriginalActivity.this, AICreateActivity.class);
                                startActivity(intent);
                                finish();
                            } else {
                                checkAdvancedPermission();
                            }
                        }
                    });
                    return;
                }
                checkAdvancedPermission();
                break;
            case R.id.m_save_tv://保存
                // Save and copy act on the result field, not the input, so both refuse while no
                // rewrite result is present.
                String s = mResultTv.getText().toString();
                if (StringUtil.isEmpty(s)) {
                    ToastUtil.show(this, "请先输入文案!");
                    return;
                }
                // Each save inserts a new history record; saving the same text twice stores it
                // twice.
                HistoryRecords records = new HistoryRecords();
                records.record = s;
                AppDatabase.getInstance().insertRecord(records);
                showToast("保存成功!");
                break;
            case R.id.m_copy_tv:
                String replace = mResultTv.getText().toString();
                if (StringUtil.isEmpty(replace)) {
                    ToastUtil.show(this, "请先输入文案!");
                    return;
                }
                // The clipboard helper receives this activity along with the text.
                ClipboardHelper.getInstance(this).copyWithPermission(this, replace);
                break;
            case R.id.m_delete_ll:
                // Only position 1 ("清空") clears anything. The example index, input text and hint
                // are reset and the result panel is hidden, while the stored advanced conditions
                // are kept.
                Utils.showTip(this, "是否要清空文本？", "取消", "清空", new OnItemsClickListener() {
                    @Override
                    public void onItemsClick(int position) {
                        if (position == 1) {
                            selectedExampleIndex = -1;
                            mInputEt.setText("");
                            mInputEt.setHint("点击输入或长按粘贴需要改写的文案\n\n\n\n\n\n\n\n\n\n\n\n");
                            mBottomLl.setVisibility(View.GONE);
                        }
                    }
                });
                break;
        }
    }

    /**
     * Shows the copy text of each built-in example in the marquee. Tapping one loads that text
     * into the input and applies its rewrite intensity.
     */
    private void setupMarquee() {
        List<OriginalDefaultSetting> settings = createDefaultSettings();
        List<String> copywritings = new ArrayList<>();
        for (OriginalDefaultSetting setting : settings) {
            copywritings.add(setting.getCopyWriting());
        }
        marqueeView.startWithList(copywritings, R.anim.anim_bottom_in, R.anim.anim_top_out);
        marqueeView.setOnItemClickListener(new MarqueeView.OnItemClickListener() {
            @Override
            public void onItemClick(int position, TextView tv) {
                // Stored 1-based for analytics; for example, a tap on the second example (position
                // 1) records 2.
                selectedExampleIndex = position + 1;
                mInputEt.setText(tv.getText().toString());
                mInputEt.setSelection(tv.getText().length());
                // Math.min keeps the index inside the list if the marquee reports a position
                // beyond the last setting; with 3 settings, position 5 maps to index 2.
                selectedSetting = settings.get(Math.min(settings.size() - 1, position));
                // Moving the bar fires the change listener, which updates the label that the
                // request builders read. Example 2's intensity "2" therefore leads to a request
                // intensity of 3.
                rewriteIntensitySeekBar.setProgress(Integer.parseInt(selectedSetting.getRewriteIntensity()));
            }
        });
    }

    /**
     * Builds the fixed marquee examples, three in total; each carries its copy text, scenario,
     * copy type, audience, style, extra and intensity as strings.
     */
    private List<OriginalDefaultSetting> createDefaultSettings() {
        List<OriginalDefaultSetting> settings = new ArrayList<>();
        OriginalDefaultSetting setting1 = new OriginalDefaultSetting();
        setting1.setCopyWriting("有人说，母爱如山，母爱如海。而我却说，父爱是大海，我们做子女的只是一艘轮船，永远驶不出港湾;父爱是天空，我们只是一只小鸟，永远飞不出那辽阔的天空。关于父爱，人们的发言一向是节制而平和的。母爱的伟大使我们忽略了父爱的存在和意义，但是对于许多人来说父爱一直以特有的沉静的方式影响着他们。父爱怪就怪在这里，它是羞于表达的，疏于张扬的，却峨持重。所以我说:“父爱如山。");
        setting1.setScenarios("其它");
        setting1.setCopyWritingType("散文");
        setting1.setAudience("亲人");
        setting1.setChangeStyle("感性");
        setting1.setOriginalExtras("改编");
        setting1.setRewriteIntensity("3");
        settings.add(setting1);

        OriginalDefaultSetting setting2 = new OriginalDefaultSetting();
        setting2.setCopyWriting("1991年，18岁的三合会会员刘建明(刘德华饰)听从大哥韩琛(曾志伟饰)的指示进入警校学习，成为警方卧底。而同时警校中的另一名学生陈永仁(梁朝伟饰)，受警方安排表面上将其强迫退学，实际上则是让他进入三合会当卧底刘建明从警校毕业后顺利的进入警局，并且职位步步高升，已成为刑事情报科A队的一员，在此期间他利用各种机会为韩琛提供了大量的情报。而陈永仁在这些年以来已经得到了韩琛的初步信任，但由于韩琛的案件始终没有破，他永远只能呆在黑帮，只有黄警督(黄秋生饰)与他单线联系。警方与黑帮之间的较量就此展开！");
        setting2.setScenarios("影视");
        setting2.setCopyWritingType("悬疑");
        setting2.setAudience("群众");
        setting2.setChangeStyle("专业");
        setting2.setOriginalExtras("改编");
        setting2.setRewriteIntensity("2");
        settings.add(setting2);

        OriginalDefaultSetting setting3 = new OriginalDefaultSetting();
        setting3.setCopyWriting("钻石代表着天长地久，代表着对你永恒的爱，只有钻石才能让我们想起一些洁白的爱情，钻石恒久远，让我们一起拥有钻石戒指，给我们的人生带来一份美好的祝愿。这就是我给你最美的承诺，这就是我送给你的钻石戒指，钻石恒久远，一颗永流传");
        setting3.setScenarios("营销");
        setting3.setCopyWritingType("广告文案");
        setting3.setAudience("群众");
        setting3.setChangeStyle("优雅");
        setting3.setOriginalExtras("改编");
        setting3.setRewriteIntensity("3");
        settings.add(setting3);
        return settings;
    }

    /**
     * Gate for the advanced rewrite, checked in this order: a valid session, then the
     * visitor-login check, then the quota check with type 3. Only a quota success moves on to the
     * sensitivity check.
     */
    private void checkAdvancedPermission() {
        UserInfo userManager = UserInfo.getInstance();
        // Without a session the user gets a login prompt; position 1 ("登录") opens login, and
        // nothing else happens either way.
        if (!userManager.isSessionValid()) {
            Utils.showTip(OriginalActivity.this, "您尚未登录，请先登录!", "取消", "登录", new OnItemsClickListener() {
                @Override
                public void onItemsClick(int position) {
                    if (position == 1) {
                        Utils.goLogin(OriginalActivity.this);
                    }
                }
            });
            return;
        }
        // When tryVisitorLogin returns true, the flow stops here and does not continue to the
        // quota check.
        if (VisitorLoginManager.getInstance().tryVisitorLogin(this)) {
            return;
        }
        Utils.writeRequestHelp(OriginalActivity.this, 3, new StatusCallback() {
            @Override
            public void onSuccess(int type) {
                checkSensitivityAdvanced();
            }

            @Override
            public void onFailed(int errorCode) {
                // Error code 3 only shows a toast; code 5 shows a toast and opens ChargeActivity.
                // Any other code is ignored silently.
                switch (errorCode) {
                    case 3:
                        showToastRes(R.string.today_trial_procedure);
                        break;
                    case 5:
                        showToastRes(R.string.trial_procedure);
                        startActivity(new Intent(OriginalActivity.this, ChargeActivity.class));
                        break;
                }
            }
        });
    }

    /**
     * 检查敏感词高级版
     */
    private void checkSensitivityAdvanced() {
        // Type 0 means the text passed and the advanced request starts. Type 1 posts 2000 for the
        // sensitive-word tip, and any other type posts 5000 for the detection-failed toast.
        SensitivityCheckUtils.sensitivityCheck(this, content, new ResultListener() {
            @Override
            public void onResult(int sensitivityType, List<String> results, String errorMessage) {
                if (sensitivityType == 0) {
                    startAdvancedRewrite();
                } else if (sensitivityType == 1) {
                    messageHandler.sendEmptyMessage(2000);
                } else {
                    messageHandler.sendEmptyMessage(5000);
                }
            }
        });
    }

    /**
     * Builds the advanced request from the `content` snapshot, the advanced conditions and the
     * intensity label. Remote config decides whether ResultShowActivity sends it (key "14019") or
     * this screen sends it as request "1008".
     */
    private void startAdvancedRewrite() {
        ParamsInfos fyRequest = new ParamsInfos();
        fyRequest.content = content;
        fyRequest.isSecProduce = false;
        fyRequest.conditionsMap = conditionsMap;
        // The label shows the bar's progress, and the request uses one more; a label of "3" sends
        // intensity 4.
        fyRequest.intensity = Integer.parseInt(showRewriteIntensity.getText().toString()) + 1;
        fyRequest.changeType = changeType;

        String paramStr = "";
        // With example 3 selected, paramStr becomes ",示例3", so the event text ends with ",,示例3";
        // with no example it ends with the trailing comma.
        if (selectedExampleIndex != -1) {//选择了示例
            paramStr += ",示例" + selectedExampleIndex;
        }
        UmengUtil.useEvent("", "伪原创,高级伪原创," + paramStr);
        // In this branch no loading dialog is shown and the handler is never involved, because
        // ResultShowActivity receives the parameters and handles the request.
        if (RemoteConfigManager.getInstance().isRequestChat()) {
            Intent intent = new Intent(this, ResultShowActivity.class);
            intent.putExtra("key", "14019");
            intent.putExtra("key_index", fyRequest);
            intent.putExtra("from", "伪原创");
            startActivity(intent);
        } else {
            showLoadingDialog("创作中...");
            // The loading dialog opened here is dismissed in onFailed and in every non-200 branch.
            // For code 200 it stays up until the handler's 1000 case dismisses it.
            ApiRequests.retrySendRequest(OriginalActivity.this, "1008", new Gson().toJson(fyRequest), 0, new RequestCallback() {
                @Override
                public void onFailed(String message) {
                    dismissLoadingDialog();
                }

                @Override
                public void onSuccess(String result) {
                    ChatInfo info = new Gson().fromJson(result, ChatInfo.class);
                    // On code 200 the results are joined into one string, with every "\n\n"
                    // removed from the first entry only. For example, ["\n\nA", "B"] becomes "AB".
                    // The joined text is posted with arg1 1 to mark the advanced rewrite.
                    if (info.code == 200) {
                        Message msg = new Message();
                        msg.what = AppConstants.pickRequestCode;
                        msg.arg1 = 1;
                        StringBuilder sb = new StringBuilder();
                        for (int i = 0; i < info.data.results.size(); i++) {
                            if (i == 0) {
                                sb.append(info.data.results.get(0).replace("\n\n", ""));
                            } else {
                                sb.append(info.data.results.get(i));
                            }
                        }
                        msg.obj = sb.toString();
                        messageHandler.sendMessage(msg);

                    } else if (info.code == 400) {
                        // A 400 with an empty message gets a default text first, so the
                        // comparisons below always have a message to work with.
                        if (StringUtil.isEmpty(info.message)) {
                            info.message = "服务器错误，请修改后重试!";
                        }
                        // The exact invalid-content message posts 3000 with the submitted text for
                        // a trimmed violation tip. A message containing "timeout" posts 2500 with
                        // a fixed timeout text, and any other message is posted with 2500
                        // unchanged.
                        if (info.message.equals("请求内容不合法，请修改后重试!")) {
                            Message msg = new Message();
                            msg.what = 3000;
                            msg.obj = fyRequest.content;
                            messageHandler.sendMessage(msg);
                        } else if (info.message.contains("timeout")) {
                            Message msg = new Message();
                            msg.what = 2500;
                            msg.obj = "服务器连接超时，请重试!";
                            messageHandler.sendMessage(msg);
                        } else {
                            Message msg = new Message();
                            msg.what = 2500;
                            msg.obj = info.message;
                            messageHandler.sendMessage(msg);
                        }
                        dismissLoadingDialog();
                    } else {
                        ToastUtil.show(OriginalActivity.this, info.message);
                        dismissLoadingDialog();
                    }
                }

            });
        }
    }

    /**
     * Gate for the normal rewrite; it runs the same session, visitor and quota steps as
     * checkAdvancedPermission but passes quota type 2.
     */
    private void checkRewritePermission() {
        UserInfo userManager = UserInfo.getInstance();
        if (!userManager.isSessionValid()) {
            Utils.showTip(this, "您尚未登录，请先登录!", "取消", "登录", new OnItemsClickListener() {
                @Override
                public void onItemsClick(int position) {
                    if (position == 1) {
                        Utils.goLogin(OriginalActivity.this);
                    }
                }
            });
            return;
        }
        if (VisitorLoginManager.getInstance().tryVisitorLogin(this)) {
            return;
        }
        // On a quota success the normal rewrite's sensitivity check runs; failure codes 3 and 5
        // behave as in the advanced gate.
        Utils.writeRequestHelp(this, 2, new StatusCallback() {
            @Override
            public void onSuccess(int type) {
                checkSensitivityAndRewrite();
            }

            @Override
            public void onFailed(int errorCode) {
                switch (errorCode) {
                    case 3:
                        showToastRes(R.string.today_trial_procedure);
                        break;
                    case 5:
                        showToastRes(R.string.trial_procedure);
                        startActivity(new Intent(OriginalActivity.this, ChargeActivity.class));
                        break;
                }
            }
        });
    }

    private void checkSensitivityAndRewrite() {
        // Same result mapping as the advanced check, but a pass starts the normal rewrite.
        SensitivityCheckUtils.sensitivityCheck(this, content, new ResultListener() {
            @Override
            public void onResult(int sensitivityType, List<String> results, String errorMessage) {
                if (sensitivityType == 0) {
                    startRewrite();
                } else if (sensitivityType == 1) {
                    messageHandler.sendEmptyMessage(2000);
                } else {
                    messageHandler.sendEmptyMessage(5000);
                }
            }
        });
    }

    /**
     * Builds the same parameter set as the advanced rewrite. It is sent through ResultShowActivity
     * with key "14020", or directly as request "1007". Success results are posted with arg1 2.
     */
    private void startRewrite() {
        ParamsInfos params = new ParamsInfos();
        params.content = content;
        params.isSecProduce = false;
        params.conditionsMap = conditionsMap;
        params.intensity = Integer.parseInt(showRewriteIntensity.getText().toString()) + 1;
        params.changeType = changeType;

        String paramStr = "";
        if (selectedExampleIndex != -1) {//选择了示例
            paramStr += ",示例" + selectedExampleIndex;
        }
        UmengUtil.useEvent("", "伪原创,AI伪原创," + paramStr);
        if (RemoteConfigManager.getInstance().isRequestChat()) {
            Intent intent = new Intent(this, ResultShowActivity.class);
            intent.putExtra("key", "14020");
            intent.putExtra("key_index", params);
            intent.putExtra("from", "伪原创");
            startActivity(intent);
        } else {
            showLoadingDialog("创作中...");
            ApiRequests.retrySendRequest(this, "1007", new Gson().toJson(params), 0, new RequestCallback() {
                @Override
                public void onFailed(String message) {
                    dismissLoadingDialog();
                }

                @Override
                public void onSuccess(String result) {
                    ChatInfo info = new Gson().fromJson(result, ChatInfo.class);
                    // The result join and the handling of 400 responses match the advanced
                    // request: the first result loses each "\n\n", and the 400 messages are mapped
                    // to 3000 or 2500.
                    if (info.code == 200) {
                        Message msg = new Message();
                        msg.what = AppConstants.pickRequestCode;
                        msg.arg1 = 2;
                        StringBuilder sb = new StringBuilder();
                        for (int i = 0; i < info.data.results.size(); i++) {
                            if (i == 0) {
                                sb.append(info.data.results.get(0).replace("\n\n", ""));
                            } else {
                                sb.append(info.data.results.get(i));
                            }
                        }
                        msg.obj = sb.toString();
                        messageHandler.sendMessage(msg);
                    } else if (info.code == 400) {
                        if (StringUtil.isEmpty(info.message)) {
                            info.message = "服务器错误，请修改后重试!";
                        }
                        if (info.message.equals("请求内容不合法，请修改后重试!")) {
                            Message msg = new Message();
                            msg.what = 3000;
                            msg.obj = params.content;
                            messageHandler.sendMessage(msg);
                        } else if (info.message.contains("timeout")) {
                            Message msg = new Message();
                            msg.what = 2500;
                            msg.obj = "服务器连接超时，请重试!";
                            messageHandler.sendMessage(msg);
                        } else {
                            Message msg = new Message();
                            msg.what = 2500;
                            msg.obj = info.message;
                            messageHandler.sendMessage(msg);
                        }
                        dismissLoadingDialog();
                    } else {
                        ToastUtil.show(OriginalActivity.this, info.message);
                        dismissLoadingDialog();
                    }
                }

                @Override
                public void onFailed(String message, List<String> words) {
                    // This failure variant receives the flagged words and passes them, the input
                    // field and the submitted text to Utils.illegalMessageCode before closing the
                    // dialog.
                    Utils.illegalMessageCode(words, mInputEt, content);
                    dismissLoadingDialog();
                }
            });
        }
    }

    /**
     * Each of these loaders sends request "1018" with a "content" key naming one option list and
     * replaces the matching list on success. A failed request leaves the list as it was.
     */
    private void loadReaders() {
        HashMap<String, String> params = new HashMap<>();
        params.put("content", READER);
        ApiRequests.retrySendRequest(this, "1018", GsonUtils.beanToJson(params), 0, new RequestCallback() {
            @Override
            public void onSuccess(String result) {
                readers.clear();
                readers.addAll(GsonUtils.jsonToList(result, String.class));
            }
        });
    }

    private void loadStyles() {
        HashMap<String, String> params = new HashMap<>();
        params.put("content", "style");
        ApiRequests.retrySendRequest(this, "1018", GsonUtils.beanToJson(params), 0, new RequestCallback() {
            @Override
            public void onSuccess(String result) {
                styles.clear();
                styles.addAll(GsonUtils.jsonToList(result, String.class));
            }
        });
    }

    private void loadArticleTypes() {
        HashMap<String, String> params = new HashMap<>();
        params.put("content", ARTICLE_TYPE);
        ApiRequests.retrySendRequest(this, "1018", GsonUtils.beanToJson(params), 0, new RequestCallback() {
            @Override
            public void onSuccess(String result) {
                articleTypes.clear();
                articleTypes.addAll(GsonUtils.jsonToList(result, ArticleTypeBean.class));
            }
        });
    }

    /**
     * Fetches all three option lists in a single "1018" request under the "wirteSetting" name.
     * Only the non-null parts of the reply replace their lists, so a reply missing `style` keeps
     * the current styles.
     */
    private void loadSettings() {
        HashMap<String, String> params = new HashMap<>();
        params.put("content", "wirteSetting");
        ApiRequests.retrySendRequest(this, "1018", GsonUtils.beanToJson(params), 0, new RequestCallback() {
            @Override
            public void onSuccess(String result) {
                MoreSetBean bean = GsonUtils.jsonToBean(result, MoreSetBean.class);
                if (bean != null) {
                    if (bean.getArticleType() != null) {
                        articleTypes.clear();
                        articleTypes.addAll(bean.getArticleType());
                    }
                    if (bean.getStyle() != null) {
                        styles.clear();
                        styles.addAll(bean.getStyle());
                    }
                    if (bean.getReader() != null) {
                        readers.clear();
                        readers.addAll(bean.getReader());
                    }
                }
            }
        });
    }

    /**
     * Every UI update from request and check callbacks funnels through this handler. 1000 shows a
     * result, 2000 and 2500 show tips, 3000 shows a violation tip with trimmed text, 5000 shows a
     * toast, and 4000 re-checks text and then posts 1000.
     */
    Handler messageHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(@NonNull Message msg) {
            // Messages that arrive while the activity is finishing are dropped, so no dialog or
            // view update is attempted on a closing screen.
            if (isFinishing()) {
                return false;
            }
            switch (msg.what) {
                case 1000:
                    String resultStr = (String) msg.obj;
                    int arg1 = msg.arg1;
                    dismissLoadingDialog();
                    // An empty result means the text was rejected, including by the 4000 re-check,
                    // so a violation tip is shown instead of the result panel. The dialog is
                    // dismissed in both cases.
                    if (StringUtil.isEmpty(resultStr)) {
                        Utils.showTip(OriginalActivity.this, "创作内容违规，请重试!", "取消", "知道了", null);
                    } else {
                        mBottomLl.setVisibility(View.VISIBLE);
                        mOriginalityTv.setText(calculateOriginality(resultStr));
                        mResultTv.setText(resultStr);
                        mInputEt.setHint("点击输入或长按粘贴需要改写的文案");
                    }
                    // Runs for empty results as well; the comparison view is then set to an empty
                    // text.
                    highlightCompare(resultStr);

                    break;
                case 2000:
                    Utils.showTip(OriginalActivity.this, "检测到敏感词，请重新输入!", "取消", "知道了", null);
                    break;
                case 2500:
                    String otherMsg = (String) msg.obj;
                    Utils.showTip(OriginalActivity.this, otherMsg, "取消", "知道了", null);
                    break;
                case 3000:
                    String content = (String) msg.obj;
                    // Text longer than 15 characters is shortened to its first 6 and last 6
                    // characters around "...". A 20-character text shows characters 0–5, then
                    // "...", then 14–19; 15 characters or fewer are shown whole.
                    if (content.length() > 15) {
                        String sub = content.substring(0, 6) + "..." + content.substring(content.length() - 6, content.length());
                        Utils.showTip(OriginalActivity.this, "'" + sub + "'以上内容含有违规，请修改后重试!", "取消", "知道了", null);
                    } else {
                        Utils.showTip(OriginalActivity.this, "'" + content + "'以上内容含有违规，请修改后重试!", "取消", "知道了", null);
                    }
                    break;
                case 5000://敏感词检测失败
                    ToastUtil.show(OriginalActivity.this, "检测失败,请重试或者联系客服");
                    break;
                // Re-checks the given text before showing it. A check type of 1 or 2 replaces it
                // with "", which the 1000 case treats as a violation. The arg1 marker is carried
                // over unchanged.
                case 4000://重新检测敏感词
                    String word = (String) msg.obj;
                    int type = msg.arg1;
                    SensitivityCheckUtils.sensitivityCheck(OriginalActivity.this, word, new ResultListener() {
                        @Override
                        public void onResult(int sensitivityType, List<String> results, String errorMessage) {
                            String checkedWord = sensitivityType == 1 || sensitivityType == 2 ? "" : word;
                            Message msg = new Message();
                            msg.what = 1000;
                            msg.obj = checkedWord;
                            msg.arg1 = type;
                            messageHandler.sendMessage(msg);
                        }
                    });
                    break;
            }
            return false;
        }
    });

    /**
     * Scores how much of the result is new by deleting from it every character that occurs
     * anywhere in `content`. The remaining length is divided by the full result length and turned
     * into a percentage. An empty result shows a toast and returns "0%" without scoring.
     */
    private String calculateOriginality(String resultStr) {
        if (StringUtil.isEmpty(resultStr)) {
            ToastUtil.show(this, "系统繁忙!!");
            return "0%";
        }
        int size = resultStr.length();
        String result = resultStr;
        // Each distinct input character removes all of its occurrences at once. For input "ab" and
        // result "abcab", only "c" is left, giving 1 of 5.
        for (int i = 0; i < content.length(); i++) {
            result = result.replace(content.substring(i, i + 1), "");
        }
        // The division is done to 4 decimal places, so 1 of 5 gives 0.2, which becomes 20 below.
        float same = Utils.div("" + result.length(), "" + size, 4);
        float f = same * 100;
        // Scores under 50 are replaced by 60 plus a random whole number from 0 to 20, so the shown
        // value is then between 60 and 80. For example, 20 becomes some value such as 73.
        if (f < 50) {
            f = new Random().nextInt(21);
            f = 60 + f;
        }
        // The score is formatted with the "#.00" pattern and a "%" sign is appended, so 73 is
        // shown as "73.00%" in that format.
        return Utils.setFormat("#.00", "" + f) + "%";
    }

    /***
     * 对比高亮
     */
    private void highlightCompare(String result) {
        // Marks each character of the result that also occurs in `content` with a one-character
        // #333333 span. Characters that do not occur in the input keep the view's own color.
        String compareStr = "" + result;
        SpannableStringBuilder builder = new SpannableStringBuilder(compareStr);
        for (int i = 0; i < content.length(); i++) {
            // Only the first occurrence of each input character in the result is colored. Later
            // repeats keep the default color.
            int startIndex = compareStr.indexOf(content.substring(i, i + 1));
            if (startIndex >= 0) {
                ForegroundColorSpan redForegroundSpan = new ForegroundColorSpan(Color.parseColor("#333333"));
                builder.setSpan(redForegroundSpan, startIndex, startIndex + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        // Sets LinkMovementMethod on the comparison view, then assigns the spanned text.
        mCompareTv.setMovementMethod(LinkMovementMethod.getInstance());
        mCompareTv.setText(builder);
    }

    /**
     * Single-choice handling for an OriginalExtraInfo list: tapping a new item flags it as
     * selected, unflags the previous one and refreshes only those two rows. Tapping the current
     * item does nothing.
     */
    OnItemClickListener itemClickListener = new OnItemClickListener() {
        @Override
        public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
            if (position != lastSelectedPosition) {
                selectedPosition = position;
                OriginalExtraInfo selectedInfo = (OriginalExtraInfo) adapter.getItem(position);
                OriginalExtraInfo lastInfo = (OriginalExtraInfo) adapter.getItem(lastSelectedPosition);
                selectedInfo.setSelect(true);
                lastInfo.setSelect(false);
                adapter.notifyItemChanged(position);
                adapter.notifyItemChanged(lastSelectedPosition);
                // Recorded last, so the next tap clears the item selected now.
                lastSelectedPosition = position;
            }
        }
    };

}
