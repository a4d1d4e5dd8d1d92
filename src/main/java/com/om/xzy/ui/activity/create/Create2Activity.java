/*
 * Builds a form screen from a list of CreaterInfo rows passed in the launching intent, with one
 * text box or selectable table per row, and sends the collected values as a generation request.
 * Values live in one of two stores, chosen by the first row: contentMap, keyed by each row's key
 * when that key is non-null, or otherwise the contents list, indexed by promptIndex. Text
 * watchers, table clicks and picked examples all write into that store. The create button checks
 * the starred values, login and usage allowance, then submitCreate either hands the parameters to
 * ResultShowActivity or posts the request itself. Request outcomes come back as Handler messages
 * that show a tip or open the result screen.
 */
package com.om.xzy.ui.activity.create;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.om.baseutils.text.TextValidator;
import com.om.baseutils.text.ToastUtil;
import com.om.app.R;
import com.om.xzy.callback.DialogCallback;
import com.om.xzy.callback.RequestCallback;
import com.om.xzy.db.UserInfo;
import com.app.manager.RemoteConfigManager;
import com.app.manager.VisitorLoginManager;
import com.om.aifish.requests.ApiRequests;
import com.om.xzy.requests.bean.ChatInfo;
import com.om.xzy.requests.bean.CreaterInfo;
import com.om.xzy.requests.bean.ExampleBean;
import com.om.xzy.requests.bean.ParamsInfos;
import com.om.xzy.requests.interfaces.StatusCallback;
import com.om.xzy.ui.activity.HistoryRecordsActivity;
import com.om.xzy.ui.activity.home.BaseAILoadActivity;
import com.om.xzy.ui.activity.mine.ChargeActivity;
import com.app.ui.adapter.TableAdapter;
import com.om.xzy.utils.StringUtil;
import com.om.xzy.utils.UmengUtil;
import com.om.xzy.utils.Utils;
import com.om.xzy.widget.ChineseNumberEditText;
import com.sunfusheng.marqueeview.MarqueeView;

import com.om.xzy.utils.LogUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * @Description 创作
 */

public class Create2Activity extends BaseAILoadActivity {

    @BindView(R.id.m_title_tv)
    TextView mTitleTv;
    @BindView(R.id.m_right_tv)
    TextView rightTv;
    @BindView(R.id.layout)
    LinearLayout layout;

    String activityTitle;
    String promptId;
    /**
     * Read from the launching intent in initContent; creators needs at least one row, because
     * creators.get(0).key decides the storage mode everywhere below.
     */
    List<CreaterInfo> creators;

    /**
     * Read only when logging the start event; -1 leaves the example suffix out of it.
     */
    private int selectedExample = -1; //选中的示例的位置

    @BindView(R.id.prompt_marquee_view)
    MarqueeView marqueeView;
    @BindView(R.id.classics_marquee)
    ConstraintLayout classicsMarquee;
    @BindView(R.id.m_root_ll)
    LinearLayout mRootLl;
    /**
     * Passed on as "from" only when the result screen performs the request itself; the handler
     * path passes activityTitle instead.
     */
    String fromSource;
    List<ExampleBean> examples = new ArrayList<>();
    /**
     * Indexed-mode store: one empty string per creator, replaced at promptIndex by watchers, table
     * clicks and examples, so every promptIndex must be below creators.size().
     */
    List<String> contents = new ArrayList<String>();
    /**
     * Keyed-mode store, seeded in initData with the keys whose isvaild is empty or "1".
     */
    HashMap<String,String> contentMap = new HashMap<>();
    /**
     * Positions (indexed mode) or keys (keyed mode) of starred rows, gathered while rows are
     * built; the create button requires the values behind them to be non-empty and valid.
     */
    List<Integer> starIndexes = new ArrayList<>();
    List<String> starKeys = new ArrayList<>();
    String resultText;
    /**
     * Rebuilt from the starred entries on each create tap.
     */
    List<String> resultValues = new ArrayList<>();
    private final List<TableAdapter> tableAdapters = new ArrayList<>();
    private final List<EditText> inputEdits = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_create2;
    }

    /**
     * The intent extras are read before initData runs, since initData reads creators at once.
     */
    @Override
    protected void initContent() {
        //初始化沉浸式
        ImmersionBar.with(this)
                .titleBar(mRootLl)
                .statusBarDarkFont(true)
                .navigationBarDarkIcon(true)
                .keyboardEnable(true)
                .keyboardMode(16)
                .init();

        fromSource = getIntent().getStringExtra("from");
        activityTitle = getIntent().getStringExtra("title");
        promptId = getIntent().getStringExtra("promptId");
        creators = (List<CreaterInfo>) getIntent().getSerializableExtra("creaters");

        mTitleTv.setText(activityTitle);
        rightTv.setText("历史记录");

        initData();
    }

    /**
     * Receives request outcomes from submitCreate's callback and runs them on the looper of the
     * thread that created the activity. Code 1000 carries the joined result text, 2500 a message
     * to show as is, and 3000 the text flagged as disallowed. Messages that arrive while the
     * activity is finishing are ignored. Returning false lets the plain Handler's own empty
     * handleMessage run as well.
     */
    Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(@NonNull Message msg) {
            if(!isFinishing()){
                if (msg.what == 1000) {
                    String chatAnswError = (String) msg.obj;
                    dismissLoadingDialog();
                    // An empty result is shown as a content-rule tip instead of opening the result
                    // screen.
                    if (StringUtil.isEmpty(chatAnswError)) {
                        Utils.showTip(Create2Activity.this,
                                "创作内容违规，请重试!", "取消","知道了", null);
                    } else {
                        resultText = chatAnswError;
                        Intent intent = new Intent();
                        intent.setClass(Create2Activity.this, ResultShowActivity.class);
                        intent.putExtra("result", resultText);
                        intent.putExtra("from", activityTitle);
                        startActivity(intent);
                    }
                } else if (msg.what == 2500) {
                    String error = (String) msg.obj;
                    Utils.showTip(Create2Activity.this,
                            error, "取消","知道了", null);
                } else if (msg.what == 3000) {
                    String error = (String) msg.obj;
                    // Long flagged text is shortened to its first and last six characters: a
                    // 20-character string shows characters 0–5, "...", then 14–19. Text of up to
                    // 15 characters is quoted whole.
                    if(error.length() > 15){
                        Utils.showTip(Create2Activity.this,
                                "'"+error.substring(0, 6) + "..." +error.substring(error.length()-6,error.length())+"'以上内容含有违规，请修改后重试!",
                                "取消", "知道了", null);
                    }else{
                        Utils.showTip(Create2Activity.this,
                                "'"+error + "'以上内容含有违规，请修改后重试!",
                                "取消", "知道了", null);
                    }

                }

            }
            return false;
        }
    });


    /**
     * Applies a chosen example to rows found by their promptIndex tag. Values go to contents, or
     * to contentMap when the creators use keys. For tables, infoIndex is the selected cell. Any cell but the last hides
     * the custom area and clears its text, so the last cell is treated as the custom option.
     */
    private void fillExamples(List<ExampleBean> examples) {
        for (ExampleBean example : examples) {
            // Row views are found by the promptIndex string tag set in addInputField and
            // addTableField.
            View layoutView = layout.findViewWithTag("" + example.promptIndex);
            if (example.type == 1) {
                GridView tableGv = layoutView.findViewById(R.id.m_table_gv);
                ConstraintLayout customCl = layoutView.findViewById(R.id.custom_cl);
                ChineseNumberEditText mInput = layoutView.findViewById(R.id.m_input_et);
                TableAdapter tableAdapter = (TableAdapter) tableGv.getAdapter();
                tableAdapter.selectedPosition = example.infoIndex;
                // Choosing the last cell leaves the custom area and its text as they are.
                if (tableAdapter.selectedPosition != tableAdapter.getCount() - 1) {
                    customCl.setVisibility(View.GONE);
                    mInput.setText("");
                }
                tableAdapter.notifyDataSetChanged();
                storeExampleValue(example);
            } else {
                EditText mInput = layoutView.findViewById(R.id.m_input_et);
                mInput.setText(example.content);
                storeExampleValue(example);
            }
        }
    }

    /**
     * Writes an example value into whichever store the first creator selects. In keyed mode every
     * creator sharing the example's promptIndex gets the same value, so two rows with promptIndex
     * 3 both receive it.
     */
    private void storeExampleValue(ExampleBean example) {
        if (creators.get(0).key == null) {
            contents.set(example.promptIndex, example.content);
            return;
        }
        for (CreaterInfo creator : creators) {
            if (creator.promptIndex == example.promptIndex) {
                contentMap.put(creator.key, example.content);
            }
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    private void addInputField(int index, CreaterInfo creater) {
        View inputLayout = LayoutInflater.from(this).inflate(R.layout.layout_input, null);
        View mSpace = inputLayout.findViewById(R.id.space);
        TextView mNameTv = (TextView) inputLayout.findViewById(R.id.m_name_tv);
        ImageView mStarIv = (ImageView) inputLayout.findViewById(R.id.m_star_iv);
        EditText mInputEt = (EditText) inputLayout.findViewById(R.id.m_input_et);
        TextView mSizeTv = (TextView) inputLayout.findViewById(R.id.m_size_tv);
        // Each built box is kept in inputEdits in build order.
        inputEdits.add(mInputEt);
        // index is the creator's position in the list, so the top spacer appears only on the row
        // for the first creator.
        if (index == 0) {
            mSpace.setVisibility(View.VISIBLE);
        } else {
            mSpace.setVisibility(View.GONE);
        }
        mNameTv.setText(creater.title);
        if (creater.isShowStar) {
            mStarIv.setVisibility(View.VISIBLE);
            if(creater.key != null){
                starKeys.add(creater.key);
            }else{
                starIndexes.add(creater.promptIndex);
            }

        } else {
            mStarIv.setVisibility(View.GONE);
        }
        mInputEt.setHint(creater.hintStr);
        // The counter and length filter apply only to non-number rows; a limit of 0 or less shows
        // the counter but sets no filter.
        if (creater.isLimitNumber && !creater.isNumber) {
            mSizeTv.setVisibility(View.VISIBLE);
            mSizeTv.setText("0/"+creater.limit+"");
            if(creater.limit > 0)
                mInputEt.setFilters(new InputFilter[]{new InputFilter.LengthFilter(creater.limit)});
        }else{
            mSizeTv.setVisibility(View.GONE);
        }
        if(creater.isNumber){
            mInputEt.setInputType(InputType.TYPE_CLASS_NUMBER);
        }

        mInputEt.addTextChangedListener(new TextWatcher() {
            /**
             * 编辑框的内容发生改变之后的回调方法
             */
            @Override
            public void afterTextChanged(Editable s) {
                LogUtils.d("afterTextChanged === " + s.toString());
            }

            /**
             * 编辑框的内容正在发生改变之前的回调方法
             */
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                LogUtils.d("beforeTextChanged === " + s.toString());

            }

            /**
             * 编辑框的内容正在发生改变时的回调方法 >>用户正在输入<<
             */
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                LogUtils.d("onTextChanged === " + s.toString());

                // Number rows with a positive limit are clamped: with limit 100, typing 150 resets
                // the text to 100 and moves the caret to the end. That setText fires this method
                // again with 100, which passes the check, so it goes no deeper. Empty or
                // non-numeric text fails parsing and is only logged.
                if (creater.isNumber && creater.limit > 0) {
                    try {
                        int currentNumber = Integer.parseInt(s.toString());
                        if(currentNumber>creater.limit){
                            mInputEt.setText(""+creater.limit);
                            mInputEt.setSelection(mInputEt.getText().length());
                        }
                    }catch (Exception exception){
                        exception.printStackTrace();
                    }
                }

                // The counter text is updated for any limited row, including number rows where it
                // is hidden.
                if (creater.isLimitNumber) {
                    mSizeTv.setText(s.length()+"/"+creater.limit+"");
                }

                // Only rows with an empty isvaild write their text back; for other rows the typed
                // text does not reach the store.
                if(StringUtil.isEmpty(creater.isvaild)){
                    if(creater.key != null){
                        contentMap.put(creater.key,mInputEt.getText().toString());
                    }else{
                        contents.set(creater.promptIndex,mInputEt.getText().toString());
                    }
                }

            }
        });
        // A height of 0 or 100 keeps the layout's own height; any other value is taken as dp.
        if (creater.inputHeight != 0 && creater.inputHeight != 100) {
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, Utils.dip2px(this, creater.inputHeight));
            mInputEt.setLayoutParams(params);

        }

        // While the box can scroll its own text, the parent is told not to intercept touches, so
        // the box scrolls instead of the page. Interception is allowed again on ACTION_UP.
        // Returning false lets the EditText handle the event as usual.
        mInputEt.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if(Utils.canVerticalScroll(mInputEt)){
                    // 禁止Scroller拦截相应的事件
                    v.getParent().requestDisallowInterceptTouchEvent(true);
                    switch (event.getAction()){
                        case MotionEvent.ACTION_UP :
                            // 允许Scroller拦截相应的事件
                            v.getParent().requestDisallowInterceptTouchEvent(false);
                            break;
                    }
                }
                return false;
            }
        });

        inputLayout.setTag(creater.promptIndex+"");
        // Rows are appended as they are built, so layout keeps them in creator order.
        layout.addView(inputLayout);
    }

    /**
     * Builds the request parameters from the active store and either hands them to
     * ResultShowActivity or sends them and waits for the response. The create button calls it only
     * after the starred-field, login and allowance checks have passed.
     */
    private void submitCreate(){
        ParamsInfos praram = new ParamsInfos();
        // For promptId 11404 the first contents entry is sent as content with empty conditions;
        // this reads the indexed store whatever the mode.
        if(promptId.equals("11404")){
            praram.content = contents.get(0);
            praram.promptId = Integer.parseInt(promptId);
            praram.conditions = new ArrayList<>();
        }else{
            praram.content = "";
            praram.promptId = Integer.parseInt(promptId);
            // 条件加引号后另存，输入内容本身保持不变
            List<String> conditions = new ArrayList<>();
            // Each value is wrapped in double quotes, so [a, b] becomes ["\"a\"", "\"b\""]. In
            // keyed mode this list is still built, but conditionsMap carries the unquoted
            // contentMap instead.
            for (int i = 0; i < contents.size(); i++) {
                String con = contents.get(i);
                conditions.add("\""+con+"\"");
            }
            if(creators.get(0).key != null){
                praram.conditionsMap = contentMap;
            }else{
                praram.conditions = conditions;
            }
        }

        // Logs the start event with the title, adding the example number only when selectedExample
        // is not -1.
        UmengUtil.useEvent("", activityTitle+",开始生成"+(selectedExample==-1 ? "" : ",示例"+selectedExample));

        // When the remote flag is on, the result screen receives the parameters under key_index
        // and performs the request; no loading dialog is shown here.
        if (RemoteConfigManager.getInstance().isRequestChat()) {
            Intent intent = new Intent(this, ResultShowActivity.class);
            intent.putExtra("key", "14038");
            intent.putExtra("key_index", praram);
            intent.putExtra("from", fromSource);
            startActivity(intent);
        } else {
            showLoadingDialog("创作中...");
            // The response is parsed with Gson into ChatInfo; a failed call only closes the
            // loading dialog and shows nothing.
            ApiRequests.retrySendRequest(this,
                    "1009", new Gson().toJson(praram),0, new RequestCallback() {
                        @Override
                        public void onFailed(String error) {
                            dismissLoadingDialog();
                        }

                        @Override
                        public void onSuccess(String response) {
                            ChatInfo info = new Gson().fromJson(response, ChatInfo.class);
                            // Code 200 joins every result string without separators and posts it
                            // as message 1000, whose handler closes the dialog.
                            if (info.code == 200) {
                                Message message = new Message();
                                message.what = 1000;
                                StringBuilder builder = new StringBuilder();
                                for (int i = 0; i < info.data.results.size(); i++) {
                                    builder.append(info.data.results.get(i));
                                }
                                message.obj = builder.toString();
                                handler.sendMessage(message);
                            } else if(info.code == 400){
                                if (StringUtil.isEmpty(info.message)) {
                                    info.message = "服务器错误，请修改后重试!";
                                }
                                if(info.message.equals("请求内容不合法，请修改后重试!")){
                                    Message message = new Message();
                                    message.what = 3000;
                                    message.obj = StringUtil.isEmpty(praram.content)
                                            ? TextUtils.join(" ", creators.get(0).key != null ? contentMap.values() : contents)
                                            : praram.content;
                                    handler.sendMessage(message);
                                }else if(info.message.contains("timeout")){
                                    Message message = new Message();
                                    message.what = 2500;
                                    message.obj = "服务器连接超时，请重试!";
                                    handler.sendMessage(message);
                                }else{
                                    Message message = new Message();
                                    message.what = 2500;
                                    message.obj = info.message;
                                    handler.sendMessage(message);
                                }
                                dismissLoadingDialog();
                            }else{
                                // Any other code only toasts the server message.
                                ToastUtil.show(Create2Activity.this, info.message);
                                dismissLoadingDialog();
                            }
                        }
                    });
        }
    }

    /**
     * Copies the examples extra, shows the marquee when there are any, seeds the active store,
     * then builds one row per visible creator. Seeding has to come first, because addTableField
     * writes its default into contents by promptIndex, and contents.set needs the list already
     * filled.
     */
    private void initData() {
        List<ExampleBean> examples = (List<ExampleBean>) getIntent().getSerializableExtra("examples");
        if (examples != null){
            this.examples.addAll(examples);
        }

        if(!this.examples.isEmpty()){
            classicsMarquee.setVisibility(View.VISIBLE);
            setupMarquee(this.examples);
        }

        // Keyed mode seeds only the keys whose isvaild is empty or "1"; indexed mode adds one
        // empty string per creator regardless of isvaild.
        if(creators.get(0).key != null){
            for(CreaterInfo creator : creators){
                if(StringUtil.isEmpty(creator.isvaild) || creator.isvaild.equals("1")){
                    contentMap.put(creator.key,"");
                }
            }
        }else{
            for(int i =0; i<creators.size();i++){
                contents.add("");
            }
        }

        for (int i=0;i<creators.size();i++) {
            // Rows are built only for creators whose isvaild is empty or "2"; type 1 becomes a
            // table and any other type a text box.
            if(StringUtil.isEmpty(creators.get(i).isvaild) || creators.get(i).isvaild.equals("2")){
                if (creators.get(i).type == 1) {
                    addTableField(i, creators.get(i));
                } else {
                    addInputField(i, creators.get(i));
                }
            }
        }
    }

    /**
     * Inflates a selectable grid row for a creator and stores its first option, infos[0], as the
     * starting value, so infos must hold at least one entry. Clicks go to a TableItemClickListener
     * that also receives the row's custom area, input box and counter.
     */
    private void addTableField(int index, CreaterInfo creater) {
        View tableLayout = LayoutInflater.from(this).inflate(R.layout.layout_table, null);
        View mSpace = tableLayout.findViewById(R.id.space);
        TextView mNameTv = tableLayout.findViewById(R.id.m_name_tv);
        ImageView mStarIv = tableLayout.findViewById(R.id.m_star_iv);
        GridView mTableGv = tableLayout.findViewById(R.id.m_table_gv);
        ConstraintLayout customCl = tableLayout.findViewById(R.id.custom_cl);
        ChineseNumberEditText mInput = tableLayout.findViewById(R.id.m_input_et);
        TextView mSizeTv = (TextView) tableLayout.findViewById(R.id.m_size_tv);

        if (index == 0) {
            mSpace.setVisibility(View.VISIBLE);
        } else {
            mSpace.setVisibility(View.GONE);
        }
        mNameTv.setText(creater.title);
        if (creater.isShowStar) {
            mStarIv.setVisibility(View.VISIBLE);
            if(creater.key != null){
                starKeys.add(creater.key);
            }else{
                starIndexes.add(creater.promptIndex);
            }
        } else {
            mStarIv.setVisibility(View.GONE);
        }

        // The default is written in both modes regardless of isvaild, unlike later clicks and
        // typing.
        if(creater.key != null){
            contentMap.put(creater.key,creater.infos[0]);
        }else{
            contents.set(creater.promptIndex,creater.infos[0]);
        }

        TableAdapter tableAdapter = new TableAdapter(this);
        tableAdapters.add(tableAdapter);
        tableAdapter.setItems(creater.infos);
        mTableGv.setAdapter(tableAdapter);

        mTableGv.setOnItemClickListener(new TableItemClickListener(this, tableAdapter, creater, customCl, mInput,mSizeTv));

        tableLayout.setTag(creater.promptIndex + "");
        layout.addView(tableLayout);
    }

    /**
     * Shows each example title in the marquee; tapping a title fills the form with that example's
     * values through fillExamples. The tapped position indexes the same list the titles came from,
     * so the two stay aligned.
     */
    private void setupMarquee(List<ExampleBean> examples) {
        List<String> messages = new ArrayList<>();
        for (ExampleBean bean : examples) {
            messages.add(bean.title);
        }
        marqueeView.startWithList(messages, R.anim.anim_bottom_in, R.anim.anim_top_out);
        marqueeView.setOnItemClickListener(new MarqueeView.OnItemClickListener() {
            @Override
            public void onItemClick(int position, TextView textView) {
                ExampleBean bean = examples.get(position);
                fillExamples(bean.examples);

            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears queued messages so that a response already posted does not show a tip or start a
        // screen after the activity is destroyed.
        handler.removeCallbacksAndMessages(null);
    }

    @OnClick({R.id.m_back_iv,  R.id.m_create_tv, R.id.m_right_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.m_back_iv:
                finish();
                break;
            // Each starred value must be non-empty and pass TextValidator before login is checked;
            // the first failure shows a toast and stops.
            case R.id.m_create_tv:
                resultValues.clear();
                if(creators.get(0).key != null){
                    for (int i =0; i<starKeys.size();i++){
                        resultValues.add(contentMap.get(starKeys.get(i)));
                    }
                }else{
                    for (int i =0; i<starIndexes.size();i++){
                        resultValues.add(contents.get(starIndexes.get(i)));
                    }
                }

                for (int i=0;i<resultValues.size();i++){
                    String str = resultValues.get(i);
                    if(StringUtil.isEmpty(str)){
                        ToastUtil.show(this, "请输入你想输入的内容！");
                        return;
                    }
                    if(!TextValidator.isValid(str)){
                        ToastUtil.show(this, "请输入正确的内容！");
                        return;
                    }
                }
                // Without a valid session a login prompt is offered, and button index 1 opens the
                // login screen.
                if (!UserInfo.getInstance().isSessionValid()) {
                    Utils.showTip(this, "您尚未登录，请先登录!", "取消", "登录", new DialogCallback() {
                        @Override
                        public void onItemsClick(int index) {
                            if (index == 1){
                                Utils.goLogin(Create2Activity.this);
                            }
                        }
                    });

                    return;
                }

                // When tryVisitorLogin returns true it has taken over the flow, and creation stops
                // here.
                if(VisitorLoginManager.getInstance().tryVisitorLogin(this)){
                    return;
                }

                // writeRequestHelp decides whether the request may go ahead. Code 3 shows one
                // message, code 5 shows another and opens ChargeActivity, other codes do nothing,
                // and success calls submitCreate.
                Utils.writeRequestHelp(this, 1, new StatusCallback() {
                    @Override
                    public void onFailed(int code) {
                        switch (code) {
                            case 3:
                                ToastUtil.show(Create2Activity.this, R.string.today_trial_procedure);
                                break;
                            case 5:
                                ToastUtil.show(Create2Activity.this, R.string.trial_procedure);
                                startActivity(new Intent(Create2Activity.this, ChargeActivity.class));
                                break;
                        }
                    }

                    @Override
                    public void onSuccess(int code) {
                        submitCreate();
                    }
                });

                break;
            case R.id.m_right_tv:
                startActivity(new Intent(this, HistoryRecordsActivity.class));
                break;
        }
    }
}
