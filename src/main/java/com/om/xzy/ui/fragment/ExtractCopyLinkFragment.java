/*
 * Turns a pasted short-video or image-post share link into either a text transcript or a set of
 * saveable pictures, behind login, a visitor-login attempt and VIP checks. The extract button
 * first looks the link up in a capped JSON cache kept in preferences. On a miss, requestExtract
 * asks the server, and the response type picks the path. On the text path RecordTrans transcribes
 * the play address, and its callback caches the record and updates the views through the handler.
 * On the picture path a grid adapter shows the pictures, and the selection lives in the
 * "EXTRACT_PIC_SELECT" preference as a JSON string list. Saving starts a download for each
 * selected URL, then decodes and inserts each image on its own thread, with one AtomicBoolean and
 * one AtomicInteger per batch deciding whether the batch failed or finished.
 */
package com.om.xzy.ui.fragment;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.gravity.android.aop.GravityEngineAutoTrackHelper;

import com.google.gson.Gson;
import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.hwangjr.rxbus.thread.EventThread;
import com.om.baseutils.text.ToastUtil;
import com.om.app.OmiApplication;
import com.om.app.R;
import com.om.xzy.callback.CodeMessageListener;
import com.om.xzy.callback.OnItemsClickListener;
import com.om.xzy.callback.ResultCallback;
import com.om.xzy.db.UserInfo;
import com.om.xzy.event.WorkDraft;
import com.app.manager.VisitorLoginManager;
import com.app.manager.RemoteConfigManager;
import com.app.manager.VipManager;
import com.app.manager.ClipboardHelper;
import com.app.manager.QuotaManager;
import com.om.xzy.requests.bean.ExtractCopyDataInfo;
import com.om.aifish.requests.TtsRequests;
import com.om.xzy.ui.BaseFragment;
import com.om.xzy.ui.activity.home.OriginalActivity;
import com.om.xzy.ui.activity.mine.ChargeActivity;
import com.om.xzy.ui.adapter.recyclerview.BaseRecyclerAdapter;
import com.om.xzy.ui.adapter.recyclerview.ExtractCopyPicAdapter;
import com.om.xzy.utils.CommonConfig;
import com.om.xzy.utils.DownloadUtil;
import com.om.xzy.utils.FileUtil;
import com.om.xzy.utils.GsonUtils;
import com.om.xzy.utils.PermissionUtils;
import com.om.xzy.utils.RecordTrans;
import com.om.xzy.utils.SPUtils;
import com.om.xzy.utils.StringUtil;
import com.om.xzy.utils.UmengUtil;
import com.om.xzy.utils.Utils;
import com.sunfusheng.marqueeview.MarqueeView;

import com.om.xzy.utils.LogUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URL;
import java.nio.channels.FileChannel;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONArray;
import org.json.JSONObject;

public class ExtractCopyLinkFragment extends BaseFragment {

    @BindView(R.id.m_vip_ll)
    LinearLayout mVipLl;
    @BindView(R.id.m_link_et)
    EditText mLinkEt;
    @BindView(R.id.m_clear_link_ll)
    LinearLayout mClearLinkLl;
    @BindView(R.id.m_result_et)
    EditText mResultEt;
    @BindView(R.id.m_clear_txt_ll)
    LinearLayout mClearTxtLl;
    @BindView(R.id.m_tip_tv)
    TextView mTipTv;
    @BindView(R.id.m_pic_ll)
    LinearLayout mPicLl;
    @BindView(R.id.m_result_ll)
    LinearLayout mResultLl;
    @BindView(R.id.m_bottom_ll)
    LinearLayout mBottomLl;
    @BindView(R.id.m_rewrite_tv)
    TextView mRewriteTv;
    @BindView(R.id.m_extract_tv)
    TextView mExtractTv;
    @BindView(R.id.m_create_tv)
    TextView mCreateTv;
    @BindView(R.id.m_create_bottom_ll)
    LinearLayout mCreateBottomLl;
    @BindView(R.id.m_select_pic)
    ImageView mSelectPic;

    @BindView(R.id.scroll_view)
    ScrollView scrollView;
    @BindView(R.id.marquee_view)
    MarqueeView marqueeView;

    @BindView(R.id.m_recycler_view)
    RecyclerView mRecyclerView;

    /**
     * Created in setupViews; its callback is the only place a text-path transcript gets cached,
     * charged against quota and shown.
     */
    RecordTrans recordTrans;

    /**
     * Full sample share texts, index-aligned with the short labels handed to the marquee, so a
     * tapped item's position picks the text to paste.
     */
    private final List<String> marqueeTexts = new ArrayList<>();
    String link, textToCopy;
    /**
     * Snapshot of the cached link records, a JSON array of objects with "link" and "content" keys.
     * It is re-read from preferences on each extract click and extended by saveLinkRecord; "[]"
     * means nothing is cached yet.
     */
    private String linkJson = "[]";
    private static final String LINK_DATA_KEY = "LINK_DATA";
    String extractedText;
    /**
     * True while a request is pending or a result is shown for the current link; while set, the
     * extract button only re-displays extractedText. Editing or clearing the link, a request
     * failure and handleResult each reset it.
     */
    boolean extracting = false;
    /**
     * The picture URLs of the last image-type response; select-all copies this whole list into the
     * stored selection.
     */
    private List<String> picUrls = new ArrayList<>();
    ExtractCopyPicAdapter picAdapter;

    /**
     * Mirrors the select-all icon; it is recomputed after each item toggle by comparing the
     * selection size with the adapter's item count.
     */
    boolean allPicsSelected = false;
    private int savedCount = 0;
    boolean savingPics = false;


    /**
     * Bound to the looper of the thread that constructs the fragment. The transcription callback
     * sends it a message instead of touching views directly, and onDestroy drops pending messages
     * so a late result cannot reach destroyed views. Returning false lets the Handler's own
     * handleMessage run after this callback.
     */
    Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(@NonNull Message msg) {
            // The result row is hidden for VIP users and shown otherwise, the same rule the cached
            // path and the re-display path apply.
            if (VipManager.getInstance(getActivity()).isVip()) {
                mResultLl.setVisibility(View.GONE);
            } else {
                mResultLl.setVisibility(View.VISIBLE);
            }
            mRewriteTv.setVisibility(View.VISIBLE);
            mExtractTv.setVisibility(View.GONE);
            // extractedText was set by the callback before the message was sent, so the field
            // shows the newest transcript.
            mResultEt.setText(extractedText);
            return false;
        }
    });

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated without a parent, so the container's layout params are not applied to the root
        // view.
        View navView = inflater.inflate(R.layout.fragment_extract_copy_link, null);
        //注册事件
        RxBus.get().register(this);
        // Binding must come before setupViews, which reads the bound views.
        ButterKnife.bind(this, navView);
        setupViews();
        return navView;
    }


    /**
     * When the result field holds more text than fits, the parent is told not to intercept, so a
     * drag scrolls the text rather than the page. The claim is released on ACTION_UP so the next
     * gesture starts fresh.
     */
    private boolean handleResultTouch(View v, MotionEvent event) {
        boolean b = Utils.canVerticalScroll(mResultEt);
        LogUtils.d(b);
        if (b) {
            v.getParent().requestDisallowInterceptTouchEvent(true);
            // 防止没有走up事件，还有目审电一下子把点击事件给切换了
            if (event.getAction() == MotionEvent.ACTION_UP) {
                v.getParent().requestDisallowInterceptTouchEvent(false);
            }
        } else {
            v.getParent().requestDisallowInterceptTouchEvent(false);
        }
        // Returning false leaves normal EditText handling of the touch, such as cursor placement,
        // in place.
        return false;
    }


    /**
     * 跑马灯
     */
    private void setupMarquee() {
        // Clearing marqueeTexts first keeps both lists aligned if this runs again.
        List<String> simpleMarqueeViews = new ArrayList<>();
        marqueeTexts.clear();
        simpleMarqueeViews.add("示例: 洗面奶带货文案");
        marqueeTexts.add("1.23 复制打开抖音，看看【Mona的精致好物的作品】# 护肤好物 女神洗面奶～  https://v.douyin.com/exAmPle1/ 08/01 reO:/ K@J.vf");
        marqueeView.startWithList(simpleMarqueeViews, R.anim.anim_bottom_in, R.anim.anim_top_out);
        marqueeView.setOnItemClickListener(new MarqueeView.OnItemClickListener() {
            @Override
            public void onItemClick(int position, TextView textView) {
                // position indexes marqueeTexts, so a label and its text must be added together.
                String text = marqueeTexts.get(position);
                // Setting the text fires the link TextWatcher, which resets the screen to extract
                // mode just as typing would.
                mLinkEt.setText(text);
                mLinkEt.setSelection(text.length());
            }
        });
    }

    /**
     * 请求提取文案
     */
    private void requestExtract() {
        //限制去水印
        if (Utils.limitToRemoveCopyExtraction(this))
            return;
        // Reached only when the limit check let this extraction go ahead. The dialog stays up
        // until a failure, the picture path, or the transcription callback dismisses it.
        showLoadingDialogWithText("解析中...");
        TtsRequests tsRequests = new TtsRequests(getActivity());
        // The raw, untrimmed field text is sent, while the cache lookup compares trimmed strings.
        tsRequests.removeWatermark(mLinkEt.getText().toString(), new ResultCallback() {
            @Override
            public void onFailed(String msg) {
                dismissLoadingDialog();
                extracting = false;
                // On failure only the flag and dialog are reset; the layout stays in extract mode
                // so the user can retry.
                showMessage(msg);
            }

            @Override
            public void onSuccess(String data) {
                // The response is handed to post before parsing, so the view changes in
                // handleResult run through the fragment's post helper.
                post(() -> handleResult(data));
            }

            // Parses the response into ExtractCopyDataInfo and branches on its type: 1 carries a
            // media address to transcribe, 2 a picture list. Any other type, or a null parse,
            // leaves the views unchanged. An exception while parsing or updating dismisses the
            // dialog and is otherwise only logged.
            private void handleResult(String content) {
                extracting = false;
                try {
                    Gson gson = new Gson();
                    //使用 fromJson() 方法将 JSON 字符串转换为对象
                    ExtractCopyDataInfo info = gson.fromJson(content, ExtractCopyDataInfo.class);
                    if (info != null) {
                        int type = info.getType();
                        if (type == 1) {
                            mBottomLl.setVisibility(View.VISIBLE);
                            mPicLl.setVisibility(View.GONE);
                            // The dialog stays up here: RecordTrans reports through the listener
                            // built in setupViews, which dismisses it, charges usage and caches
                            // the transcript.
                            recordTrans.startRecordTrans(info.getPlayAddr(), false);
                        } else if (type == 2) {
                            mBottomLl.setVisibility(View.GONE);
                            mPicLl.setVisibility(View.VISIBLE);
                            mCreateBottomLl.setVisibility(View.GONE);
                            mCreateTv.setVisibility(View.VISIBLE);
                            // Picture results finish here, so the dialog closes now, and the usage
                            // counter and quota are charged below rather than in the RecordTrans
                            // callback.
                            dismissLoadingDialog();
                            //图片列表
                            picUrls = info.getPics();
                            //设置数据源
                            picAdapter.setData(picUrls);
                            //设置Item点击监听
                            picAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
                                @Override
                                public void onItemClick(RecyclerView rv, View v, int position) {
                                    // Toggles one picture in the stored selection: the list is
                                    // read from preferences, the item is removed if present or
                                    // appended if not, then written back. Example: with 3 pictures
                                    // and 2 selected, tapping the third makes the size 3, which is
                                    // not below the count of 3, so select-all turns on.
                                    String item = picAdapter.getItem(position);
                                    String json = (String) SPUtils.get("EXTRACT_PIC_SELECT", "[]");
                                    List<String> list = GsonUtils.jsonToList(json, String.class);
                                    if (list.contains(item)) {
                                        list.remove(item);
                                    } else {
                                        list.add(item);
                                    }
                                    //判断全选
                                    if (list.size() < picAdapter.getItemCount()) {
                                        allPicsSelected = false;
                                        mSelectPic.setImageResource(R.mipmap.icon_extract_pic_unselected);
                                    } else {
                                        allPicsSelected = true;
                                        mSelectPic.setImageResource(R.mipmap.icon_extract_pic_selected);
                                    }
                                    // Redraws the grid after the toggle; the new list is persisted
                                    // right after.
                                    picAdapter.notifyDataSetChanged();

                                    SPUtils.put("EXTRACT_PIC_SELECT", GsonUtils.beanToJson(list));

                                }
                            });
                            //设置适配器
                            mRecyclerView.setAdapter(picAdapter);
                            //设置布局管理器
                            mRecyclerView.setLayoutManager(new GridLayoutManager(requireContext(), 3));

                            // Same counter increment and quota call as the transcription success
                            // path, so each successful extraction is charged once whichever path
                            // it took. Example: a stored 4 becomes 5.
                            int numbers = (int) SPUtils.get("RemoveCopyExtraction", 0);
                            SPUtils.put("RemoveCopyExtraction", numbers + 1);
                            //减少配额
                            QuotaManager.getInstance().consumeWithReport(true);
                        }
                    }
                } catch (Exception e) {
                    dismissLoadingDialog();
                    e.printStackTrace();
                }
            }
        });
    }

    @SuppressLint("ClickableViewAccessibility")
    private void setupViews() {
        // Result codes: 2 is success, 3 and 4 show the message, and every code, including unknown
        // ones, dismisses the dialog. On success the counter and quota are charged, the link and
        // transcript are cached, and the view update goes through the handler.
        recordTrans = new RecordTrans(getActivity(), new CodeMessageListener() {
            @Override
            public void onResult(int type, String msg) {
                dismissLoadingDialog();
                //失败
                if (type == 3) {
                    showMessage(msg);
                } else if (type == 2) {
                    int numbers = (int) SPUtils.get("RemoveCopyExtraction", 0);
                    SPUtils.put("RemoveCopyExtraction", numbers + 1);
                    //减少配额
                    QuotaManager.getInstance().consumeWithReport(true);

                    // link is the field value captured when extract was clicked, so the record is
                    // keyed by that text even if the field changed during transcription.
                    saveLinkRecord(link, msg);
                    extractedText = msg;
                    handler.sendEmptyMessage(1000);
                } else if (type == 4) {
                    showMessage(msg);
                }
            }
        });
        //监听滑动冲突
        scrollView.getViewTreeObserver().addOnScrollChangedListener(new ViewTreeObserver.OnScrollChangedListener() {
            @Override
            public void onScrollChanged() {
                // Past the link field's height the link field loses focus, and above it the result
                // field does, so the focused field is the one in view; at exactly that height
                // neither changes.
                int scrollY = scrollView.getScrollY();
                if (scrollY < mLinkEt.getHeight()) {
                    mResultEt.clearFocus(); // 清除 mResultEt 焦点
                } else if (scrollY > mLinkEt.getHeight()) {
                    mLinkEt.clearFocus(); // 清除 mLinkEt 焦点
                }
            }
        });
        //监听输入改变
        mLinkEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Any edit of the link, including setText from the marquee or the clear button,
                // returns the screen to its initial extract state. Select-all is turned off and
                // the stored selection is emptied, so pictures picked for an earlier link are
                // never saved for a new one.
                updateLinkClearVisibility();
                extracting = false;
                mRewriteTv.setVisibility(View.GONE);
                mExtractTv.setVisibility(View.VISIBLE);

                mBottomLl.setVisibility(View.VISIBLE);
                mPicLl.setVisibility(View.GONE);
                mCreateBottomLl.setVisibility(View.VISIBLE);
                mCreateTv.setVisibility(View.GONE);
                allPicsSelected = false;
                mSelectPic.setImageResource(R.mipmap.icon_extract_pic_unselected);

                // An empty JSON array is written, the same form item taps and the save button read
                // back.
                String arrList = GsonUtils.beanToJson(new ArrayList<>());
                SPUtils.put("EXTRACT_PIC_SELECT", arrList);
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });
        //监听输入改变
        mResultEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The clear button follows the result text, including text set by code.
                updateResultClearVisibility();
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });
        // Lets a long transcript scroll inside the page's ScrollView; see handleResultTouch.
        mResultEt.setOnTouchListener((v, event) -> handleResultTouch(v, event));
        mResultLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GravityEngineAutoTrackHelper.trackViewOnClick(v, "");
            }
        });

        // Integer division rounds the shown limit down: 52428800 bytes gives 50, and 10.5 MB gives
        // 10.
        long maxFileSizeBytes = RemoteConfigManager.getInstance().getMaxFileSize();
        long sizeInMb = maxFileSizeBytes / (1024 * 1024);
        long maxFileTTSTimeBytes = RemoteConfigManager.getInstance().getExtractCopyFileTime();
        long fileTimeInMin = maxFileTTSTimeBytes / (60 * 1000);
        mTipTv.setText("1.本工具均可用于短视频链接/音视频等文件，提取解说旁白；或者提取图文链接中的图片\n" +
                "2.提取文案的音视频大小需小于" + sizeInMb + "M");
        // Created once here; handleResult only swaps its data and item listener for each picture
        // response.
        picAdapter = new ExtractCopyPicAdapter(requireContext());
        setupMarquee();
        // Starts in extract mode with the clear buttons matching the initial empty fields.
        mRewriteTv.setVisibility(View.GONE);
        mExtractTv.setVisibility(View.VISIBLE);
        updateLinkClearVisibility();
        updateResultClearVisibility();

    }

    /**
     * Every path through this handler triggers the tracking call exactly once: early returns call
     * it themselves, and every break falls through to the call at the end.
     */
    @OnClick({R.id.m_clear_link_ll, R.id.m_create_tv, R.id.m_clear_txt_ll, R.id.m_vip_ll, R.id.m_extract_tv, R.id.m_sure_tv, R.id.m_rewrite_tv, R.id.m_select_ll})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.m_clear_link_ll://清除链接
                // Clearing the text also fires the link watcher, which resets the layout and
                // stored selection; the result field is cleared here because the watcher leaves it
                // alone.
                extracting = false;
                mLinkEt.setText("");
                mRewriteTv.setVisibility(View.GONE);
                mExtractTv.setVisibility(View.VISIBLE);

                mBottomLl.setVisibility(View.VISIBLE);
                mPicLl.setVisibility(View.GONE);
                mCreateBottomLl.setVisibility(View.VISIBLE);
                mCreateTv.setVisibility(View.GONE);

                mResultEt.setText("");
                allPicsSelected = false;
                mSelectPic.setImageResource(R.mipmap.icon_extract_pic_unselected);
                break;
            case R.id.m_clear_txt_ll://清除文案
                // Only the transcript is cleared; the link and the extracting flag are kept, so
                // extract will show the last result again.
                mResultEt.setText("");
                break;
            case R.id.m_vip_ll://开启会员
                // Opens the purchase screen without any VIP check.
                showMessage("请开通会员再使用");
                startActivity(new Intent(getActivity(), ChargeActivity.class));
                //统计数据:
                UmengUtil.useEvent("", "文案提取,短视频链接-开通会员");
                break;
            case R.id.m_extract_tv://提取文案
                {
                    // Captured for saveLinkRecord, which keys the cache by this value once
                    // transcription succeeds. linkJson is re-read so the lookup sees records saved
                    // since the last click.
                    link = mLinkEt.getText().toString();
                    linkJson = (String) SPUtils.getLink(LINK_DATA_KEY, "[]");

                    // Checks run in order: empty link, login, visitor login, then VIP. A true
                    // return from tryVisitorLogin ends the click without extracting.
                    if (StringUtil.isEmpty(link)) {
                        ToastUtil.show(getActivity(), "请粘贴短视频分享链接");
                        break;
                    }
                    UserInfo db = UserInfo.getInstance();
                    //登录校验
                    if (!db.isSessionValid()) {
                        showMessage("请先登录");
                        Utils.goLogin(requireActivity());
                        GravityEngineAutoTrackHelper.trackViewOnClick(v, "");

                        return;
                    }
                    //点击即创建访客
                    if (VisitorLoginManager.getInstance().tryVisitorLogin(requireActivity())) {
                        GravityEngineAutoTrackHelper.trackViewOnClick(v, "");

                        return;
                    }
                    if (VipManager.getInstance(getActivity()).isVip()) {
                        if (!extracting) {
                            try {
                                Log.d("linkJsonData", "content: " + linkJson);
                                // 解析 JSON 字符串
                                JSONArray jsonArray = new JSONArray(linkJson);
                                JSONObject matchingObject = null;

                                // 遍历数组，检查 link 是否匹配
                                for (int i = 0; i < jsonArray.length(); i++) {
                                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                                    String linkValue = jsonObject.getString("link");
                                    // 比较当前对象的 link 值和目标 link 值
                                    if (mLinkEt.getText().toString().trim().equals(linkValue.trim())) {
                                        matchingObject = jsonObject;
                                        break; // 找到后退出循环
                                    }
                                }

                                // 输出结果
                                if (matchingObject != null) {
                                    // A cache hit shows the stored transcript without a request
                                    // and without charging quota. extracting stays set, so later
                                    // clicks just show it again.
                                    extracting = true;
                                    extractedText = matchingObject.getString("content");
                                    if (VipManager.getInstance(getActivity()).isVip()) {
                                        mResultLl.setVisibility(View.GONE);
                                    } else {
                                        mResultLl.setVisibility(View.VISIBLE);
                                    }
                                    mRewriteTv.setVisibility(View.VISIBLE);
                                    mExtractTv.setVisibility(View.GONE);
                                    mResultEt.setText(extractedText);
                                } else {
                                    // extracting is set before requestExtract is called, so a
                                    // second tap while the request runs only re-displays instead
                                    // of starting another request.
                                    if (!extracting) {
                                        extracting = true;
                                        //统计数据:
                                        UmengUtil.useEvent("", "文案提取,短视频链接-提取文案");
                                        requestExtract();
                                    }
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }


                        } else {

                            // A request is pending or a result is already shown, so the last
                            // result is displayed again instead of requesting.
                            if (VipManager.getInstance(getActivity()).isVip()) {
                                mResultLl.setVisibility(View.GONE);
                            } else {
                                mResultLl.setVisibility(View.VISIBLE);
                            }
                            mRewriteTv.setVisibility(View.VISIBLE);
                            mExtractTv.setVisibility(View.GONE);
                            mResultEt.setText(extractedText);
                        }
                    } else {
                        // The 500 ms double-click guard keeps repeated taps from stacking dialogs;
                        // position 1 is the second button, the one that opens the purchase screen.
                        if (!Utils.isFastDoubleClick(500)) {
                            Utils.showTip(getActivity(), "请开通会员再使用!", "取消", "开通", new OnItemsClickListener() {
                                @Override
                                public void onItemsClick(int position) {
                                    if (position == 1) {
                                        //去开通会员
                                        startActivity(new Intent(getActivity(), ChargeActivity.class));
                                    }
                                }
                            });
                        }

                    }

                    break;
                }
            case R.id.m_create_tv: {
                //是否是会员:
                if (!VipManager.getInstance(getActivity()).isVip()) {
                    startActivity(new Intent(getActivity(), ChargeActivity.class));
                    showMessage("请开通会员再使用");
                    GravityEngineAutoTrackHelper.trackViewOnClick(v, "");
                    return;
                }
                //先获取权限
                if (!PermissionUtils.checkPermission(getContext(), Manifest.permission.MANAGE_EXTERNAL_STORAGE)) {
                    // A reason text and its matching permission name are passed together to
                    // goPermission.
                    ArrayList<String> iconsId = new ArrayList<>();
                    iconsId.add("存储权限用于保存无水印图片到本地sd卡");
                    ArrayList<String> permisArr = new ArrayList<>();
                    permisArr.add(Manifest.permission.MANAGE_EXTERNAL_STORAGE);
                    Utils.goPermission(requireActivity(), iconsId, permisArr);
                    GravityEngineAutoTrackHelper.trackViewOnClick(v, "");

                    return;
                }
                //获取已选择的图片列表
                String json = (String) SPUtils.get("EXTRACT_PIC_SELECT", "[]");
                List<String> list = GsonUtils.jsonToList(json, String.class);
                if (list.isEmpty()) {
                    showMessage("请选择要保存的图片");
                    GravityEngineAutoTrackHelper.trackViewOnClick(v, "");

                    return;
                }
                //判断网络是否可用
                if (!Utils.isHasNet(getContext())) {
                    showMessage("网络连接不可用，请检查网络设置");
                    GravityEngineAutoTrackHelper.trackViewOnClick(v, "");

                    return;
                }
                showLoadingDialogWithText("保存图片中...");

                //开始保存
                savedCount = 0;
                savingPics = false;
                downloadAndSaveImages(list);
                //统计数据:
                UmengUtil.useEvent("", "文案提取,短视频链接-保存图片");
                break;
            }

            case R.id.m_sure_tv: //复制
                //登录校验
                UserInfo db = UserInfo.getInstance();
                // Copying requires both a valid session and VIP, checked in that order.
                if (!db.isSessionValid()) {
                    showMessage("请先登录");
                    Utils.goLogin(requireActivity());
                    GravityEngineAutoTrackHelper.trackViewOnClick(v, "");

                    return;
                }
                if (!VipManager.getInstance(getActivity()).isVip()) {
                    ToastUtil.show(getActivity(), "请开通会员再使用!");
                    startActivity(new Intent(getActivity(), ChargeActivity.class));
                    GravityEngineAutoTrackHelper.trackViewOnClick(v, "");
                    return;
                } else {
                    // The field text is copied as shown, so edits to the transcript are included.
                    textToCopy = mResultEt.getText().toString();
                    if (StringUtil.isEmpty(textToCopy)) {
                        ToastUtil.show(getActivity(), "无效文案");
                        break;
                    }
                    //统计数据:
                    UmengUtil.useEvent("", "提取文案,短视频链接-复制文案");
                    //复制到粘贴板
                    ClipboardHelper.getInstance(getActivity()).copyWithPermission(getActivity(), textToCopy);
                    ToastUtil.show(getActivity(), "复制文案成功!");
                }
                break;
            case R.id.m_select_ll: //selectAll
                // Select-all stores the whole last response list as the selection. If that list is
                // null or empty, only the flag and icon change. Deselect always writes an empty
                // list.
                if (!allPicsSelected) {
                    allPicsSelected = true;
                    if (picUrls != null && !picUrls.isEmpty())
                        SPUtils.put("EXTRACT_PIC_SELECT", GsonUtils.beanToJson(picUrls));
                    mSelectPic.setImageResource(R.mipmap.icon_extract_pic_selected);
                } else {
                    allPicsSelected = false;
                    SPUtils.put("EXTRACT_PIC_SELECT", GsonUtils.beanToJson(Collections.emptyList()));
                    mSelectPic.setImageResource(R.mipmap.icon_extract_pic_unselected);
                }
                picAdapter.notifyDataSetChanged();

                break;
            case R.id.m_rewrite_tv: //重新写文案
                //是否是会员:
                if (!VipManager.getInstance(getActivity()).isVip()) {
                    ToastUtil.show(getActivity(), "请开通会员再使用!");
                    startActivity(new Intent(getActivity(), ChargeActivity.class));
                    GravityEngineAutoTrackHelper.trackViewOnClick(v, "");
                    return;
                } else {
                    Intent intent = new Intent(getActivity(), OriginalActivity.class);
                    // The current result text, edits included, is handed to OriginalActivity under
                    // "ExtractCopyText".
                    intent.putExtra("ExtractCopyText", mResultEt.getText().toString());
                    startActivity(intent);
                    //统计数据:
                    UmengUtil.useEvent("", "文案提取,短视频链接-改写文案");
                }
                break;
            default:
                break;
        }
        GravityEngineAutoTrackHelper.trackViewOnClick(v, "");

    }

    private void updateResultClearVisibility() {
        // Shows the clear button only when its field has text; the null checks cover calls made
        // before binding.
        if (mClearTxtLl != null && mResultEt != null)
            mClearTxtLl.setVisibility(StringUtil.isEmpty(mResultEt.getText().toString()) ? View.GONE : View.VISIBLE);

    }

    private void updateLinkClearVisibility() {
        // Same rule as for the result field, applied to the link field.
        if (mClearLinkLl != null && mLinkEt != null)
            mClearLinkLl.setVisibility(StringUtil.isEmpty(mLinkEt.getText().toString()) ? View.GONE : View.VISIBLE);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops queued transcription messages so handleMessage cannot touch views after
        // destruction.
        handler.removeCallbacksAndMessages(null);
        RxBus.get().unregister(this);

    }

    @Subscribe(tags = {@Tag(value = "refresh")}, thread = EventThread.MAIN_THREAD)
    public void onRefresh(WorkDraft event) {
        // Delivered on the main thread for "refresh" events. Only "pay_vip_success" is handled,
        // hiding the result row just as a VIP check would; other types are ignored.
        switch (event.type) {
            case "pay_vip_success":

                mResultLl.setVisibility(View.GONE);
                break;
        }
    }

    // 提取保存图片逻辑
    private void downloadAndSaveImages(List<String> picUrls) {
        // This picUrls is the stored selection passed in, shadowing the field of the same name.
        if (picUrls == null || picUrls.isEmpty()) {
            showMessage("无下载链接");
            return;
        }

        // Shared by every callback of this batch: the flag marks the batch failed, and
        // downloadedCount counts images saved to the gallery.
        AtomicBoolean isDownloadFailed = new AtomicBoolean(false);
        AtomicInteger currentIndex = new AtomicInteger(0);
        AtomicInteger downloadedCount = new AtomicInteger(0);


        for (int i = 0; i < picUrls.size(); i++) {
            String picurl = picUrls.get(i);
            // Checked before each download starts. Because results arrive through callbacks, in
            // practice it stops the loop after a malformed URL, while later callbacks check the
            // flag themselves.
            if (isDownloadFailed.get()) {
                break;
            }

            try {
                // Names join the current millis, the index and a random 0–9999 number, for example
                // "<millis>_2_4821_play.png"; within one batch the index alone keeps names
                // distinct.
                String picName = System.currentTimeMillis() + "_" + i + "_" + new Random().nextInt(10000) + "_play";
                String picPath = picName + ".png";
                // Copied into a final local so the progress log in the callback can name its task.
                final int taskIndex = i; // 保存当前任务索引

                DownloadUtil.get().download(new URL(picurl), CommonConfig.getTmpPath(), picPath, new DownloadUtil.OnDownloadListener() {
                    @Override
                    public void onDownloading(int progress) {
                        LogUtils.d("任务" + taskIndex + "进度 = " + progress);
                    }

                    @Override
                    public void onDownloadFailed(Exception e) {
                        reportFailure(e.getMessage(), isDownloadFailed);
                    }

                    @Override
                    public void onDownloadFailed(String msg) {
                        reportFailure(msg, isDownloadFailed);
                    }

                    // The UI update is posted to the main thread, and the file at the expected
                    // temp path is deleted.
                    private void reportFailure(String msg, AtomicBoolean isDownloadFailed) {
                        requireActivity().runOnUiThread(() -> handleDownloadFailure(isDownloadFailed, msg));
                        FileUtil.delFile(CommonConfig.getTmpPath() + picPath);
                    }

                    @Override
                    public void onDownloadSuccess(File file) {
                        // A download that finishes after another item failed is discarded rather
                        // than saved.
                        if (isDownloadFailed.get()) {
                            FileUtil.delFile(file.getAbsolutePath());
                            return;
                        }

                        // 确保文件完整性
                        if (!file.exists() || file.length() <= 0 || !file.isFile()) {
                            requireActivity().runOnUiThread(() -> handleDownloadException(isDownloadFailed, picPath));
                            FileUtil.delFile(file.getAbsolutePath());
                            return;
                        }

                        // 文件写入磁盘
                        try {
                            // Forcing the channel flushes the file's content and metadata to
                            // storage before decoding; an IOException fails the batch.
                            FileInputStream fis = new FileInputStream(file);
                            FileChannel channel = fis.getChannel();
                            channel.force(true);
                            channel.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                            requireActivity().runOnUiThread(() -> handleWriteFailure(isDownloadFailed));
                            FileUtil.delFile(file.getAbsolutePath());
                            return;
                        }

                        // 处理成功下载的图片
                        requireActivity().runOnUiThread(() -> {
                            // Decoding and gallery insertion run on a new thread per image,
                            // started from the UI thread, so large bitmaps are not decoded on the
                            // main thread.
                            new Thread(() -> saveImageToAlbum(file, picPath, downloadedCount, picUrls, isDownloadFailed)).start();
                        });
                    }
                });

            } catch (MalformedURLException e) {
                e.printStackTrace();
                isDownloadFailed.set(true);
                // A bad URL fails the batch at once; downloads already started finish, and their
                // success callbacks delete their files because the flag is set.
                dismissLoadingDialog();
                showMessage("URL格式错误：" + picurl);
                break;
            }
        }
    }

    // 独立的图片保存方法
    private void saveImageToAlbum(File file, String picPath, AtomicInteger downloadedCount, List<String> picUrls, AtomicBoolean isDownloadFailed) {
        // Decodes the file at full size into ARGB_8888, writes it to the gallery, then counts it.
        // Any failure, including a null decode, reaches the catch block, which marks the batch
        // failed and deletes the file. The bitmap is recycled in finally whatever the outcome.
        Bitmap bitmap = null;
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = false;
            options.inPreferredConfig = Bitmap.Config.ARGB_8888;
            options.inSampleSize = 1;
            bitmap = BitmapFactory.decodeFile(file.getAbsolutePath(), options);

            if (bitmap == null || bitmap.isRecycled()) {
                throw new Exception("Bitmap解码失败");
            }

            boolean success;
            // Above API 29 the bitmap goes through FileUtil.saveImageToGallery3. On API 29 and
            // below, MediaStore.insertImage copies the file and returns null on failure, and a
            // media-scanner broadcast follows.
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q) {
                success = FileUtil.saveImageToGallery3(getContext(), bitmap);
            } else {
                try {
                    String imgUrl = MediaStore.Images.Media.insertImage(
                            OmiApplication.getInstance().getContentResolver(),
                            file.getAbsolutePath(),
                            picPath, "下载图片");
                    success = imgUrl != null;
                    OmiApplication.getInstance().sendBroadcast(
                            new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                    success = false;
                }
            }

            if (!success) {
                throw new Exception("相册保存失败");
            }

            // Incremented off the main thread; the returned value is captured so the UI check sees
            // this save's count. Example: the third of three saves gets 3.
            int count = downloadedCount.incrementAndGet();

            // The temp file at the download path is removed a second after a successful save, on
            // the main looper.
            new Handler(Looper.getMainLooper()).postDelayed(() -> {
                FileUtil.delFile(CommonConfig.getTmpPath() + picPath);
            }, 1000); // 延时1秒删除文件
            // 检查是否所有图片都已保存
            Activity host = getActivity();
            // getActivity may return null once the fragment is detached, in which case no
            // completion check runs for this image.
            if (host != null) {
                host.runOnUiThread(() -> {
                    checkAllSaved(count, picUrls, isDownloadFailed);
                });
            }

        } catch (Exception e) {
            e.printStackTrace();
            Activity host = getActivity();
            if (host != null) {
                host.runOnUiThread(() -> {
                    handleProcessFailure(isDownloadFailed, e);
                });
            }
            // The downloaded file is deleted right away on failure, while the success path delays
            // deletion.
            FileUtil.delFile(file.getAbsolutePath());
        } finally {
            if (bitmap != null && !bitmap.isRecycled()) {
                bitmap.recycle();
            }
        }
    }

    // 检查所有图片保存状态
    private void checkAllSaved(int count, List<String> picUrls, AtomicBoolean isDownloadFailed) {
        // Finishes the batch only when the count reaches the number of selected URLs and nothing
        // has failed. Example: with 3 URLs, counts 1 and 2 do nothing and count 3 dismisses the
        // dialog. After any failure the failure handler has already dismissed the dialog and this
        // message never shows.
        if (count >= picUrls.size() && !isDownloadFailed.get()) {
            dismissLoadingDialog();
            showMessage("所有文件已添加到相册！");
        }
    }

    // 错误处理方法
    private void handleDownloadFailure(AtomicBoolean isDownloadFailed, String msg) {
        // Each failure handler sets the shared flag, which stops later saves, then dismisses the
        // dialog and shows its own message, so several failures in a batch each show one.
        isDownloadFailed.set(true);
        dismissLoadingDialog();
        showMessage("下载失败：" + msg);
    }

    private void handleWriteFailure(AtomicBoolean isDownloadFailed) {
        isDownloadFailed.set(true);
        dismissLoadingDialog();
        showMessage("文件写入失败");
    }

    private void handleProcessFailure(AtomicBoolean isDownloadFailed, Exception e) {
        isDownloadFailed.set(true);
        dismissLoadingDialog();
        showMessage("图片处理失败：" + e.getMessage());
    }

    private void handleDownloadException(AtomicBoolean isDownloadFailed, String msg) {
        isDownloadFailed.set(true);
        dismissLoadingDialog();
        showMessage("文件下载异常：" + msg);
    }

    private void saveLinkRecord(String link, String content) {
        // Upper bound on the number of cached records, taken from remote config.
        int size = RemoteConfigManager.getInstance(getActivity()).getRecognizerNumbers();
        try {
            // 解析 JSON 字符串
            JSONArray jsonArray = new JSONArray(linkJson);

            // 创建新的对象并添加到数组末尾
            JSONObject newObject = new JSONObject();
            newObject.put("link", link);
            newObject.put("content", content);

            jsonArray.put(newObject); // 添加到数组末尾

            // 如果数组大小超过上限，删除最前面的数据
            while (jsonArray.length() > size) {
                jsonArray.remove(0); // 删除数组的第一个元素
            }
            //保存到SP
            SPUtils.putLink(LINK_DATA_KEY, jsonArray.toString());
        } catch (Exception e) {
            // A JSON error leaves the stored cache unchanged, so the transcript is shown but not
            // cached.
            e.printStackTrace();
        }
    }


}
