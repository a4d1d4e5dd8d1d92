/*
 * Lets a user pick a local audio or video file and turn it into text, caching results per file
 * path. A 'refresh' RxBus event of type update_audio shows the file name and duration and posts
 * message 1000 to handler, which looks the path up in a JSON list stored through SPUtils. A hit
 * shows the cached text; a miss calls extractFile, which starts RecordTrans. On success the
 * listener built in setupViews counts the extraction, stores the text under currentLink and posts
 * message 2000 so handler shows it. onClick gates file picking and copying behind login, storage
 * permission and VIP status.
 */
package com.om.xzy.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.gravity.android.aop.GravityEngineAutoTrackHelper;

import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.hwangjr.rxbus.thread.EventThread;
import com.om.baseutils.text.ToastUtil;
import com.om.app.R;
import com.om.xzy.callback.CodeMessageListener;
import com.om.xzy.callback.OnItemClickListener;
import com.om.xzy.db.UserInfo;
import com.om.xzy.event.WorkDraft;
import com.app.manager.ClipboardHelper;
import com.app.manager.QuotaManager;
import com.app.manager.RemoteConfigManager;
import com.app.manager.VipManager;
import com.app.manager.VisitorLoginManager;
import com.om.xzy.manager.bean.LocalMusic;
import com.om.xzy.requests.bean.Mp3Info;
import com.om.xzy.ui.activity.home.AddMediaActivity;
import com.om.xzy.ui.activity.home.BaseAILoadFragment;
import com.om.xzy.ui.activity.mine.ChargeActivity;
import com.om.xzy.utils.FileUtil;
import com.om.xzy.utils.PermissionUtils;
import com.om.xzy.utils.RecordTrans;
import com.om.xzy.utils.SPUtils;
import com.om.xzy.utils.StringUtil;
import com.om.xzy.utils.UmengUtil;
import com.om.xzy.utils.Utils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class ExtractCopyVideoFragment extends BaseAILoadFragment {
    @BindView(R.id.m_result_et)
    EditText mResultEt;
    @BindView(R.id.m_add_ll)
    LinearLayout mAddLl;
    @BindView(R.id.m_choice_ll)
    LinearLayout mChoiceLl;
    @BindView(R.id.m_name_tv)
    TextView mNameTv;
    @BindView(R.id.m_time_tv)
    TextView mTimeTv;
    @BindView(R.id.m_tip_tv)
    TextView mTipTv;
    @BindView(R.id.support_tv)
    TextView mSupportTv;
    @BindView(R.id.m_bottom_ll)
    LinearLayout mBottomLl;
    @BindView(R.id.m_result_ll)
    LinearLayout mResultLl;

    /**
     * SPUtils key for the cached list, stored as a JSON array string of objects with "link" and
     * "content".
     */
    private static final String LINK_DATA_KEY = "AUDIO_LINK_DATA";
    /**
     * In-memory copy of that list, reloaded on each message 1000; saveLinkContent builds its new
     * list from this copy, not from storage.
     */
    private String linkJsonData = "[]";
    /**
     * Path of the file being processed; set by message 1000 and used as the cache key when
     * RecordTrans succeeds.
     */
    private String currentLink;
    boolean failed = false;
    private long maxVideoSize = 300L * 1024 * 1024;//视频/音频最大为300M
    String resultContent;
    String copyText;

    /**
     * Appends the pair, then removes entries from the front (oldest) until at most
     * recognizerNumbers remain. With a limit of 3 and 3 stored entries, the new one makes 4 and
     * index 0 is removed. A limit of 0 or less leaves an empty array. On any JSON error the stack
     * trace is printed and nothing is saved.
     */
    private void saveLinkContent(String link, String content) {
        int recognizerNumbers = RemoteConfigManager.getInstance(getActivity()).getRecognizerNumbers();
        try {
            JSONArray jsonArray = new JSONArray(linkJsonData);
            JSONObject newJson = new JSONObject();
            newJson.put("link", link);
            newJson.put("content", content);
            jsonArray.put(newJson);
            //只保存最新的若干条数据
            while (jsonArray.length() > recognizerNumbers) {
                jsonArray.remove(0);
            }
            SPUtils.putLink(LINK_DATA_KEY, jsonArray.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Built with the looper of the thread that creates the fragment, so both messages update views
     * on that thread. Returning false lets Handler's own handleMessage run as well.
     */
    Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            if (msg.what == 1000) {//提取文案
                currentLink = (String) msg.obj;
                linkJsonData = (String) SPUtils.getLink(LINK_DATA_KEY, "[]");
                try {
                    Log.d("linkJsonData", "content: " + linkJsonData);
                    JSONArray jsonArray = new JSONArray(linkJsonData);
                    String retrievedContent = null;
                    JSONObject matchingItem = null; // Variable to hold the JSONObject that matches the link
                    // Linear scan with both sides trimmed, so "a.mp3 " matches "a.mp3"; if a path
                    // was saved twice, the first match wins.
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject item = jsonArray.getJSONObject(i);
                        String link = item.getString("link");
                        if (currentLink.trim().equals(link.trim())) {
                            matchingItem = item; // Store the matching JSONObject
                            break;
                        }
                    }
                    // Check if matchingItem is not null to avoid NullPointerException
                    if (matchingItem != null) {
                        retrievedContent = matchingItem.getString("content");
                        // VIP users get mResultLl hidden and non-VIP users see it; message 2000
                        // applies the same rule.
                        if (VipManager.getInstance(getActivity()).isVip()){
                            mResultLl.setVisibility(View.GONE);
                        }else {
                            mResultLl.setVisibility(View.VISIBLE);
                        }
                        mResultEt.setText(retrievedContent);
                    } else {
                        // Handle the case where no matching item is found
                        extractFile(currentLink);
                    }
                } catch (Exception e) {
                    // A malformed stored list, an entry without "link" or "content", or a null
                    // path ends up here, and then neither cached text nor extraction happens.
                    e.printStackTrace();
                }
            } else if (msg.what == 2000) {
                //设置识别完成文案
                if (VipManager.getInstance(getActivity()).isVip()){
                    mResultLl.setVisibility(View.GONE);
                }else {
                    mResultLl.setVisibility(View.VISIBLE);
                }
                mResultEt.setText(resultContent);
            }
            return false;
        }
    });



    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated without a parent. The bus is registered before binding, and onDestroy
        // unregisters it.
        View view = inflater.inflate(R.layout.fragment_extract_copy_video, null);
        com.hwangjr.rxbus.RxBus.get().register(this);
        ButterKnife.bind(this, view);
        setupViews();
        return view;
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        com.hwangjr.rxbus.RxBus.get().unregister(this);
    }

    /**
     * Receives events posted with the 'refresh' tag on the main thread; types other than the two
     * below are ignored.
     */
    @Subscribe(tags = {
            @Tag(value = "refresh")},
            thread = EventThread.MAIN_THREAD)
    public void onRefresh(WorkDraft rxBusBaseMessage) {
        switch (rxBusBaseMessage.type) {
            case "update_audio":
                Mp3Info mp3Info = rxBusBaseMessage.getMp3Info();
                String mediaType = rxBusBaseMessage.getDescription();
                // Only audio or video descriptions go on. The file's URL becomes msg.obj, and the
                // lookup runs later, when the handler dequeues the message.
                if (mediaType.equals("audio") || mediaType.equals("video")){
                    mNameTv.setText(mp3Info.getTitle());
                    mTimeTv.setText("时长：" + LocalMusic.formatTime((int) mp3Info.getDuration()));
                    mChoiceLl.setVisibility(View.VISIBLE);
                    mAddLl.setVisibility(View.GONE);
                    Message msg = new Message();
                    msg.what = 1000;
                    msg.obj = mp3Info.getUrl();
                    handler.sendMessage(msg);
                }
                break;
            case "pay_vip_success":
                // After a VIP purchase, mResultLl is hidden without asking VipManager again.
                mResultLl.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Runs three steps in order. A missing path shows a toast. If
     * Utils.limitToRemoveCopyExtraction returns true, extraction stops there. Otherwise the
     * loading dialog is shown before RecordTrans starts, and the listener in setupViews dismisses
     * it on every result code.
     */
    private void extractFile(String filePath){
        // 检查文件路径是否存在
        if (!FileUtil.isExist(filePath)) {
            showToast("文件不存在，或不支持");
            return;
        }
        if (Utils.limitToRemoveCopyExtraction(ExtractCopyVideoFragment.this)){
            return;
        }
        showLoadingDialogWithText("解析中...");
        recordTrans.startRecordTrans(filePath, true);
    }

    RecordTrans recordTrans;
    private void setupViews() {
        // Result codes: 3 shows the message, 2 is handled as the extracted text, and 4 sets failed
        // and shows the message. Any other code only dismisses the dialog.
        recordTrans = new RecordTrans(getActivity(), new CodeMessageListener() {
            @Override
            public void onResult(int code, String message) {
                dismissLoadingDialog();
                if (code == 3){
                    showToast(message);
                }else if (code == 2){
                    if (!TextUtils.isEmpty(message)) {
                        // Removes every bracketed run of one or more characters, so "a[x]b[yz]c"
                        // becomes "abc". "[]" stays, because the pattern needs at least one
                        // character that is not ']'.
                        message = message.replaceAll("\\[[^\\]]+\\]", "");
                    }
                    //保存当前解析次数
                    int removeCopyExtraction = (int) SPUtils.get("RemoveCopyExtraction", 0);
                    SPUtils.put("RemoveCopyExtraction", removeCopyExtraction + 1);
                    QuotaManager.getInstance().consumeWithReport(true);
                    saveLinkContent(currentLink, message);//保存链接地址的解析结果数据
                    resultContent = message;
                    // The view update is posted through handler rather than done here, so
                    // mResultEt is set on the handler's thread.
                    handler.sendEmptyMessage(2000);
                }else if (code == 4){
                    failed = true;
                    showToast(message);
                }
            }
        });
        // Besides tracking, setting a listener makes mResultLl clickable, so taps on it are
        // consumed by it.
        mResultLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GravityEngineAutoTrackHelper.trackViewOnClick(v,"");
            }
        });
        mSupportTv.setText(Html.fromHtml("支持<font color='#3170F3'>mp3/wav</font>"));
        // Converts the remote byte limit to whole megabytes by integer division: 314572800 /
        // 1048576 = 300, and any remainder is dropped.
        long maxSize = RemoteConfigManager.getInstance().getMaxVideoSize() / (1024 * 1024);
        long extractCopyFileTime = RemoteConfigManager.getInstance().getExtractCopyFileTime() / (60 * 1000);
        mTipTv.setText("1."+"本工具均可用于短视频链接/音视频等文件，提取解说旁白"+"\n"+"2."+"提取文案的音视频大小需小于" + maxSize + "M");
    }

    /**
     * Early returns skip the tracking call at the end, so each of them calls trackViewOnClick
     * itself; paths that end in break reach the final call.
     */
    @OnClick({R.id.m_add_ll, R.id.m_choice_ll, R.id.m_clear_txt_ll, R.id.m_sure_tv, R.id.m_vip_ll})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.m_add_ll:
            case R.id.m_choice_ll:
                // File picking checks, in order, a valid session, visitor login (a true result
                // stops the click), MANAGE_EXTERNAL_STORAGE and VIP status. Only VIP users reach
                // AddMediaActivity, which gets maxVideoSize as "videoSize".
                if (!UserInfo.getInstance().isSessionValid()){
                    Utils.goLogin(requireActivity());
                    GravityEngineAutoTrackHelper.trackViewOnClick(view,"");
                    return;
                }
                if(VisitorLoginManager.getInstance().tryVisitorLogin(requireActivity())){
                    GravityEngineAutoTrackHelper.trackViewOnClick(view,"");
                    return;
                }
                if (!PermissionUtils.checkPermission(getActivity(), "android.permission.MANAGE_EXTERNAL_STORAGE")) {
                    ArrayList<String> tips = new ArrayList<>();
                    tips.add("存储权限用于获取SD卡中的文件,视频等!");
                    ArrayList<String> permissions = new ArrayList<>();
                    permissions.add("android.permission.MANAGE_EXTERNAL_STORAGE");
                    Utils.goPermission(getActivity(), tips, permissions);
                    GravityEngineAutoTrackHelper.trackViewOnClick(view,"");
                    return;
                }
                if (VipManager.getInstance(getActivity()).isVip()){
                    Intent toIt =  new Intent(getActivity(), AddMediaActivity.class);
                    toIt.putExtra("type","all");
                    toIt.putExtra("videoSize",maxVideoSize);
                    startActivity(toIt);
                }else {
                    // isFastDoubleClick(500) keeps a second quick tap from opening another dialog;
                    // choosing position 1 opens ChargeActivity.
                    if(!Utils.isFastDoubleClick(500)){
                        Utils.showTip(getActivity(), "请开通会员再使用!", "取消", "开通", new OnItemClickListener() {
                                    @Override
                                    public void onItemsClick(int position) {
                                        if (position == 1) {
                                            startActivity(new Intent(getActivity(), ChargeActivity.class));
                                        }
                                    }
                                }
                        );
                    }
                }
                break;
            case R.id.m_clear_txt_ll:
                // Clearing needs neither login nor VIP.
                mResultEt.setText("");
                break;
            case R.id.m_sure_tv:
                if (!UserInfo.getInstance().isSessionValid()){
                    Utils.goLogin(requireActivity());
                    GravityEngineAutoTrackHelper.trackViewOnClick(view,"");
                    return;
                }
                // Copying is VIP-only. Empty text shows a toast and breaks, so that click is still
                // tracked once at the end.
                if (VipManager.getInstance(getActivity()).isVip()){
                    copyText = mResultEt.getText().toString();
                    if (StringUtil.isEmpty(copyText)) {
                        ToastUtil.show(getActivity(), "无效文案");
                        break;
                    }
                    UmengUtil.useEvent("", "提取文案,本地音视频-复制文案");
                    ClipboardHelper.getInstance(getActivity()).copyWithPermission(getActivity(), copyText);
                    ToastUtil.show(getActivity(), "复制文案成功!");
                }else {
                    ToastUtil.show(getActivity(), "请开通会员再使用!");
                    startActivity(new Intent(getActivity(), ChargeActivity.class));
                    GravityEngineAutoTrackHelper.trackViewOnClick(view,"");
                    return;
                }
                break;
            // Opens ChargeActivity without checking whether the user is already VIP.
            case R.id.m_vip_ll:
                showToast("请开通会员再使用");
                startActivity(new Intent(getActivity(), ChargeActivity.class));
                UmengUtil.useEvent("", "文案提取,本地音视频-开通会员");
                break;
        }
        GravityEngineAutoTrackHelper.trackViewOnClick(view,"");
    }
}
