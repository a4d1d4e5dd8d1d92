/*
 * Runs the AI drawing screen. The user types a description or picks an example, chooses a style
 * fetched from the server and a picture ratio from a fixed list, and can switch on high quality;
 * the create button then sends one request, and a successful reply opens the result screen.
 * onCreateView binds the views, registers with RxBus and calls initViews, which starts the style
 * download and wires the adapters and listeners. startGenerate later reads the input text, the
 * selected style and ratio, and the isHighQuality flag kept by the switch. The styleBeans list is
 * shared by reference between loadStyles, populateStyles and the style adapter.
 */
package com.om.xzy.ui.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.gravity.android.aop.GravityEngineAutoTrackHelper;

import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.hwangjr.rxbus.thread.EventThread;
import com.om.baseutils.text.ToastUtil;
import com.om.baseutils.text.TextValidator;
import com.om.app.R;
import com.om.xzy.callback.ItemsCallback;
import com.om.xzy.callback.ResultCallback;
import com.om.xzy.db.UserInfo;
import com.om.xzy.event.WorkDraft;
import com.om.xzy.listener.HandlerHelper;
import com.om.xzy.listener.ToastHelper;
import com.app.manager.BanManager;
import com.app.manager.VipManager;
import com.app.manager.VisitorLoginManager;
import com.om.aifish.requests.AiDrawRequests;
import com.om.xzy.requests.handler.ApiErrorHandler;
import com.om.aifish.requests.ApiRequests;
import com.om.aifish.requests.MemberRights;
import com.om.xzy.requests.bean.AICopyWritingStyleScaleExample;
import com.om.xzy.requests.bean.AIDrawBean2;
import com.om.xzy.requests.bean.IllegalBean;
import com.om.xzy.requests.bean.TextBean;
import com.om.xzy.requests.bean.TxImgStyleBean;
import com.om.xzy.ui.BaseFragment;
import com.om.xzy.ui.activity.home.AIDrawResultActivity;
import com.om.xzy.ui.activity.home.ExpandAbbActivity;
import com.om.xzy.ui.adapter.recyclerview.BaseRecyclerAdapter;
import com.om.xzy.ui.adapter.recyclerview.ResolutionAdapter;
import com.om.xzy.ui.adapter.StyleAdapter;
import com.om.xzy.ui.adapter.recyclerview.TextExampleAdapter;
import com.om.xzy.ui.dialog.ConfirmDialog2;
import com.om.xzy.utils.GsonUtils;
import com.om.xzy.utils.StringUtil;
import com.om.xzy.utils.UmengUtil;
import com.om.xzy.utils.Utils;
import com.om.xzy.widget.SwitchButton;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import com.om.xzy.utils.LogUtils;

import org.json.JSONObject;

public class AiDrawFragment extends BaseFragment implements HandlerHelper, ToastHelper {

    @BindView(R.id.creative_results_scrollview)
    NestedScrollView mNestedScrollView;

    @BindView(R.id.input_et)
    EditText mInputEt;

    @BindView(R.id.example_rv)
    RecyclerView mExampleRv;

    @BindView(R.id.style_rv)
    RecyclerView mStyleRv;

    @BindView(R.id.picture_scale_rv)
    RecyclerView mPictureScaleRv;

    @BindView(R.id.number_tv)
    TextView mNumberTv;

    @BindView(R.id.switch_button)
    SwitchButton mSwitchButton;
    /**
     * Created in initViews; its item click copies the tapped example's text into the input.
     */
    TextExampleAdapter exampleAdapter;


    private ResolutionAdapter pictureScaleAdapter;
    /**
     * Upper bound on input length. The text watcher cuts longer input to this many characters, and
     * the counter shows the current length against it.
     */
    private final int maxTextLength = 500;

    /**
     * Backing list handed to styleAdapter through setData in initViews. loadStyles clears it and
     * populateStyles refills it in place, so the adapter shows the new items once notified.
     */
    ArrayList<TextBean> styleBeans = new ArrayList<>();
    private StyleAdapter styleAdapter;
    /**
     * Mirrors the quality switch and is read only when a request is built, where it decides bizId.
     */
    private boolean isHighQuality = false;
    /**
     * Business id passed with the drawing request. startGenerate resets it on every call.
     */
    private String bizId = "14280";

    public AiDrawFragment() {
        // Required empty public constructor
    }

    /**
     * Turns each server style into a TextBean carrying its id, title and image URL, and appends it
     * to the shared list. It then marks the first entry selected so that a style is chosen before
     * the user taps. Item 0 is read unconditionally, so the list must not be empty; loadStyles
     * returns before calling this when it is. If this runs before initViews creates the adapter,
     * the refresh is skipped and the later setData hands the adapter the filled list.
     */
    @SuppressLint("NotifyDataSetChanged")
    private void populateStyles(List<TxImgStyleBean> beans) {
        for (int i = 0; i < beans.size(); i++) {
            TxImgStyleBean sb = beans.get(i);
            TextBean textBean = new TextBean();
            textBean.styleId = sb.getStyleId();
            textBean.title = sb.getTitle();
            textBean.imgUrl = sb.getUrl();
            styleBeans.add(textBean);
        }

        TextBean item = styleBeans.get(0);
        item.selected = true;
        if (styleAdapter != null) {
            styleAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Lets the adapter record the tapped ratio; startGenerate reads it back through
     * getSelectedResolution.
     */
    private void onPictureScaleClick(RecyclerView recyclerView, View itemView, int position) {
        pictureScaleAdapter.selectResolution(position);
    }

    /**
     * Checks membership, visitor login, non-empty and valid text, and a selected style, in that
     * order, and stops at the first failure; non-members are also sent to the VIP screen. It then
     * maps the ratio, shows a loading dialog, picks bizId and sends the request. Both onFailed and
     * handleResponse dismiss the dialog.
     */
    private void startGenerate() {                                  // 生成
        if (!VipManager.getInstance(requireActivity()).isVip()) {
            showCenterToast("请开通会员再使用!");
            Utils.goVipCenter(requireActivity(), 0);
            return;
        }
        // A true return means the visitor-login flow took over, so generation stops here.
        if (VisitorLoginManager.getInstance().tryVisitorLogin(requireActivity())) {// 试玩
            return;
        }


        String cali = mInputEt.getText().toString();
        if (StringUtil.isEmpty(cali)) {
            ToastUtil.show(getContext(), "请输入具体描述");
            return;
        }
        if (!TextValidator.isValid(cali)) {
            ToastUtil.show(getContext(), "请输入正确的描述");
            return;
        }

        // styleAdapter is used without a null check, so this relies on initViews having run.
        TextBean imgStyleBean = styleAdapter.getSelectedItem();
        if (imgStyleBean == null) {
            ToastUtil.show(getContext(), "请选择绘画风格");
            return;
        }


        // Both no selection and the "智能" entry send the fixed ratio "768:1024". Any other entry
        // sends its getPixel() value; for example, the 1:1 entry sends what getPixel returns for
        // width and height "1024".
        String scale = "";         // 图片比例
        if (pictureScaleAdapter.getSelectedResolution() == null || "智能".equals(pictureScaleAdapter.getSelectedResolution().getResolution())) {
           scale="768:1024";
        } else {
           scale = pictureScaleAdapter.getSelectedResolution().getPixel();
        }


        showLoadingDialogWithText("生成中...");

        HashMap<String, Object> params = new HashMap<>();
        params.put("prompt", cali);
        params.put("styles", imgStyleBean.styleId);
        params.put("resolution", scale);
        params.put("stylename", imgStyleBean.title);


        // Reset on every call so that an earlier high-quality run does not carry the "14311" id
        // into a standard one.
        bizId = "14280";
        if (isHighQuality){
            bizId = "14311";
        }

        new AiDrawRequests().sendChatRequestWithLogging(requireActivity(),bizId,params, new ResultCallback() {

            // Reads code, msg and data from the reply JSON. Code "0" parses the whole reply into
            // AIDrawBean2, calls MemberRights.consume(4) and opens AIDrawResultActivity with the
            // results, the prompt and the tag. Code "406" bans the current user, and "417" reports
            // flagged words; ApiErrorHandler sees any other code first. getString throws when a
            // key is missing, and that error, like any parse failure, is only printed after the
            // dialog has closed.
            private void handleResponse(String result, String ctext) {
                dismissLoadingDialog();
                try {
                    // 解析 JSON
                    JSONObject json = new JSONObject(result);
                    String code = json.getString("code");
                    String msg = json.getString("msg");
                    String data = json.getString("data");

                    // 根据不同的code处理
                    switch (code) {
                        case "0":
                            AIDrawBean2 bean = GsonUtils.jsonToBean(result, AIDrawBean2.class);
                            new MemberRights(requireActivity()).consume(4);
                            // 跳转到结果页面
                            Intent intent = new Intent(requireActivity(), AIDrawResultActivity.class);
                            intent.putExtra("TITLE", bean.getData().getResults());
                            intent.putExtra("TEXT", ctext);
                            intent.putExtra("C_TAG", bean.getData().getCtag());
                            startActivity(intent);
                            break;
                        case "406":
                            BanManager.getInstance().banUser(requireActivity(), UserInfo.userId);
                            break;
                        default:
                            // Only data that contains "illegalTexts" is parsed into IllegalBean.
                            // An empty or null word list falls back to showing msg alone.
                            if ("417".equals(code)) {               // 敏感词
                                if (data != null && data.contains("illegalTexts")){
                                    IllegalBean illegalBean = GsonUtils.jsonToBean(data, IllegalBean.class);
                                    List<String> illegalTexts = illegalBean.getIllegalTexts();
                                    if (illegalTexts != null && !illegalTexts.isEmpty()) {
                                        showCenterToast(msg + "敏感词：" + illegalTexts);
                                        Utils.illegalMessageCode(illegalTexts, mInputEt,ctext);
                                    } else {
                                        showCenterToast(msg);
                                    }
                                }
                            } else {
                                // A false return from the shared handler ends processing, so no
                                // toast follows.
                                if (!ApiErrorHandler.getInstance().handleApiError(requireActivity(), "14280", code, msg)) {
                                    return;
                                }
                                // This one server message is replaced by a local text; any other
                                // msg is shown as it is.
                                if ("Post Text Risk Not Pass".equals(msg)) {
                                    showCenterToast("文本检测未通过！");
                                } else {
                                    showCenterToast(msg);
                                }
                            }
                            break;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }


            // Closes the loading dialog opened before the request and shows the failure text.
            @Override
            public void onFailed(String s) {
                dismissLoadingDialog();
                showCenterToast(s);
            }

            @Override
            public void onSuccess(String response) {
                // handleResponse touches views and starts an activity, so it is posted to the UI
                // thread, where a reply that comes after the fragment has left is dropped.
                post(() -> {
                    if (!isAdded()) {
                        return;
                    }
                    // cali is the text captured when generation started, so edits made while
                    // waiting do not change what the result screen receives.
                    handleResponse(response, cali);
                });
            }
        });
    }

    /**
     * Marks the tapped style as the one startGenerate will read.
     */
    private void onStyleClick(RecyclerView recyclerView, View itemView, int position) {
        styleAdapter.selectItem(position, 1);
    }

    /**
     * Fixed example prompts whose ids 0 to 2 match their list positions; the texts come from
     * string resources.
     */
    private List<TextBean> buildExampleList() {
        List<TextBean> dataList = new ArrayList<>();
        dataList.add(new TextBean(0, "森系少女", getString(R.string.森系少女_)));
        dataList.add(new TextBean(1, "奇幻神兽", getString(R.string.奇幻神兽_)));
        dataList.add(new TextBean(2, "童话森林", getString(R.string.童话森林_)));
        return dataList;
    }

    /**
     * Asks for the style list with content "txImgStyleY". On success the shared list is cleared
     * before parsing, so a reply with no styles leaves the grid empty and only shows a toast.
     */
    private void loadStyles() {
        HashMap<String, String> params = new HashMap<>();
        params.put("content", "txImgStyleY");
        ApiRequests.retrySendRequest(requireActivity(), "1018", GsonUtils.beanToJson(params), 0, new ResultCallback() {
            @Override
            public void onSuccess(String response) {
                LogUtils.d(response);
                styleBeans.clear();
                List<TxImgStyleBean> beans = GsonUtils.jsonToList(response, TxImgStyleBean.class);
                if (beans.isEmpty()) {
                    showCenterToast("请联系客服 ImgStyle is null");
                    return;
                }
                populateStyles(beans);
            }
        });
    }

    /**
     * The text stored under "key" is placed in the input by initViews.
     */
    public static AiDrawFragment newInstance(String ctext) {
        AiDrawFragment fragment = new AiDrawFragment();
        Bundle args = new Bundle();
        args.putString("key", ctext);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Starts the style download before the adapters exist, then fills the input from the
     * arguments. After that it wires the example, style and ratio lists, the input watcher and
     * touch handler, and the quality switch. It must run after ButterKnife.bind, because it uses
     * the bound view fields.
     */
    @SuppressLint("ClickableViewAccessibility")
    private void initViews() {
        loadStyles();
        if (getArguments() != null) {
            String text = getArguments().getString("key");
            mInputEt.setText(text);
            if (text != null)
                mNumberTv.setText(text.length() + "/" + maxTextLength);
        }



        // 初始化数据
        exampleAdapter = new TextExampleAdapter(requireActivity());
        exampleAdapter.setData(buildExampleList());
        exampleAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerView recyclerView, View itemView, int position) {
                TextBean bean = exampleAdapter.getItem(position);
                mInputEt.setText(bean.text);
            }
        });

        mExampleRv.setAdapter(exampleAdapter);
        mExampleRv.setLayoutManager(new LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false));


        // style
        styleAdapter = new StyleAdapter(requireContext());
        styleAdapter.setData(styleBeans);

        styleAdapter.setOnItemClickListener((recyclerView, itemView, position) -> onStyleClick(recyclerView, itemView, position));
        mStyleRv.setAdapter(styleAdapter);
        // Four style cells per row. The item animator is removed, so a change of selection redraws
        // without change animations.
        mStyleRv.setLayoutManager(new GridLayoutManager(getContext(), 4));
        mStyleRv.setItemAnimator(null);



        // 图片比例
        pictureScaleAdapter = new ResolutionAdapter(requireActivity());
        pictureScaleAdapter.setData(buildResolutions());
        pictureScaleAdapter.setOnItemClickListener((recyclerView, itemView, position) -> onPictureScaleClick(recyclerView, itemView, position));
        mPictureScaleRv.setAdapter(pictureScaleAdapter);
        mPictureScaleRv.setLayoutManager(new LinearLayoutManager(requireActivity(), LinearLayoutManager.HORIZONTAL, false));



        // 输入
        mInputEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String str = mInputEt.getText().toString();
                // Text over 500 characters is cut to the first 500 and written back. setText fires
                // this watcher again, but that nested pass sees exactly 500 characters and only
                // updates the counter. Pasting 520 characters, for example, leaves 500, shows
                // "500/500字" and opens the dialog.
                if (str.length() > maxTextLength) {
                    str = str.substring(0, maxTextLength);
                    mInputEt.setText(str);
                    ConfirmDialog2.showMessageDialog(requireActivity(), null, "您输入的字数超过最大支持字数500字，已经为您截短！");
                }
                mNumberTv.setText(str.length() + "/" + maxTextLength + "字");
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        mInputEt.setOnTouchListener(this::onInputTouch);

        // 质量切换
        mSwitchButton.setBackgroundColorChecked(0xFF4582FF);
        mSwitchButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {            // 质量模式切换
                isHighQuality = isChecked;
                GravityEngineAutoTrackHelper.trackViewOnClick(buttonView, "");
            }
        });

    }


    /**
     * Six fixed ratios with width and height strings. The first, "智能", has empty sizes, starts
     * selected, and is mapped to "768:1024" in startGenerate.
     */
    private List<AICopyWritingStyleScaleExample.ResolutionsBean> buildResolutions() {
        List<AICopyWritingStyleScaleExample.ResolutionsBean> dataList = new ArrayList<>();
        dataList.add(new AICopyWritingStyleScaleExample.ResolutionsBean("0", "", "", "智能", true, R.mipmap.icon_ratio_pic_zn));
        dataList.add(new AICopyWritingStyleScaleExample.ResolutionsBean("1", "1024", "1024", "1:1", false, R.mipmap.icon_ratio_pic_1_1));
        dataList.add(new AICopyWritingStyleScaleExample.ResolutionsBean("2", "768", "1024", "3:4", false, R.mipmap.icon_ratio_pic_3_4));
        dataList.add(new AICopyWritingStyleScaleExample.ResolutionsBean("3", "576", "1024", "9:16", false, R.mipmap.icon_ratio_pic_9_16));
        dataList.add(new AICopyWritingStyleScaleExample.ResolutionsBean("4", "1024", "768", "4:3", false, R.mipmap.icon_ratio_pic_4_3));
        dataList.add(new AICopyWritingStyleScaleExample.ResolutionsBean("5", "1024", "576", "16:9", false, R.mipmap.icon_ratio_pic_16_9));
        return dataList;
    }

    /**
     * While the input can scroll vertically, its parents are asked not to intercept touches, so
     * the text scrolls instead of the page; the request is lifted on ACTION_UP. Returning false
     * keeps the normal EditText handling, such as cursor placement.
     */
    private boolean onInputTouch(View v, MotionEvent event) {
        if (v.getId() == R.id.input_et && Utils.canVerticalScroll(mInputEt)) {
            v.getParent().requestDisallowInterceptTouchEvent(true);
            if (event.getAction() == MotionEvent.ACTION_UP) {
                v.getParent().requestDisallowInterceptTouchEvent(false);
            }
        }
        return false;
    }

    /**
     * Only requestCode 1 with resultCode 1 and non-null data replaces the input with the returned
     * "TEXT" extra. The startActivity calls in this class pass no request code.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        LogUtils.d("requestCode = " + requestCode + ";resultCode = " + resultCode);
        if (requestCode == 1 && resultCode == 1) {
            if (data != null) {
                String text = data.getStringExtra("TEXT");
                mInputEt.setText(text);
            }
        }
    }

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with a null parent, so the root's layout params from the XML are not resolved
        // against a container.
        View view = inflater.inflate(R.layout.fragment_ai_draw, null);
        ButterKnife.bind(this, view);
        // Registered here and unregistered in onDestroy; while registered, onRefresh receives
        // events.
        RxBus.get().register(this);
        initViews();
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        RxBus.get().unregister(this);
        // Drops pending posted callbacks, so a server reply that arrives later is not handled
        // after destruction.
        removeAllCallbacks();
    }

    /**
     * Receives WorkDraft events tagged "refresh" on the main thread.
     */
    @Subscribe(tags = {@Tag("refresh")}, thread = EventThread.MAIN_THREAD)
    public void onRefresh(WorkDraft event) {
        String newContent = event.getDescription();
    }

    /**
     * Create needs a valid session and otherwise opens login. Expand opens ExpandAbbActivity with
     * index 0 and the current text. Clear asks for confirmation and empties the input only when
     * position 1 ("清空") is chosen.
     */
    @OnClick({R.id.m_create_tv, R.id.clear_tv, R.id.ai_expand_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.m_create_tv:                 // 创作
                if (UserInfo.getInstance().isSessionValid()) {
                    UmengUtil.useEvent("", "AI绘画,生成作品");
                    startGenerate();
                } else {
                    Utils.goLogin(getActivity());
                }
                break;
            case R.id.ai_expand_tv:
                Intent intent = new Intent(requireActivity(), ExpandAbbActivity.class);
                intent.putExtra("index", 0);
                intent.putExtra("key", mInputEt.getText().toString());
                startActivity(intent);
                break;
            case R.id.clear_tv:
                Utils.showTip(requireActivity(), "是否要清空文本？", "取消", "清空", new ItemsCallback() {
                    @Override
                    public void onItemsClick(int position) {
                        if (position == 1) {
                            mInputEt.setText("");
                        }
                    }
                });
                break;

        }
    }
}
