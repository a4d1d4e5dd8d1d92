/*
 * Screen where a signed-in member types a description, attaches one to three reference images,
 * picks an aspect ratio and sends them as a generation request; a successful result opens in
 * AIDrawResultActivity. Template categories loaded from the server become stacked
 * DrawPlayTemplateFragment panels. A template arriving through the intent or an RxBus "refresh"
 * event refills the images and text. Each picked image goes through Base64 encoding, an
 * access-token fetch, an image censor call and a handler message that uploads it and puts the
 * returned URL into the upload grid. The grid holds up to three images plus a trailing add tile
 * while fewer than three exist, and replaceIndex decides whether an upload replaces a slot or goes
 * in front.
 */
package com.om.xzy.ui.activity.draw;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.gravity.android.aop.GravityEngineAutoTrackHelper;

import com.dmcbig.mediapicker.PickerActivity;
import com.dmcbig.mediapicker.PickerConfig;
import com.dmcbig.mediapicker.entity.Media;
import com.google.gson.Gson;
import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.hwangjr.rxbus.thread.EventThread;
import com.om.baseutils.text.TextValidator;
import com.om.app.R;
import com.om.xzy.db.UserInfo;
import com.app.manager.BanManager;
import com.app.manager.AiRequestManager;
import com.app.manager.VipManager;
import com.app.manager.VisitorLoginManager;
import com.om.aifish.requests.ApiRequests;
import com.om.aifish.requests.AiDrawRequests;
import com.om.aifish.requests.BaiduAiApi;
import com.om.aifish.requests.MemberRights;
import com.om.xzy.requests.bean.AICopyWritingStyleScaleExample;
import com.om.xzy.requests.bean.AIDrawBean2;
import com.om.xzy.requests.bean.DrawResourceBean;
import com.om.xzy.requests.bean.HbType;
import com.om.xzy.requests.bean.HbTypeResultBean;
import com.om.xzy.requests.bean.IllegalBean;
import com.om.xzy.requests.bean.ImageUploadWanBean;
import com.om.xzy.requests.bean.ImgCensor;
import com.om.xzy.requests.bean.WanCyBean;
import com.om.xzy.ui.BaseActivity;
import com.om.xzy.ui.activity.home.AIDrawResultActivity;
import com.om.xzy.ui.adapter.recyclerview.ImageUploadAdapter;
import com.om.xzy.ui.adapter.recyclerview.ItemEvents;
import com.om.xzy.ui.adapter.recyclerview.ResolutionAdapter;
import com.om.xzy.ui.adapter.recyclerview.DrawResourceAdapter;
import com.om.xzy.ui.fragment.DrawPlayTemplateFragment;
import com.om.xzy.utils.CommonConfig;
import com.om.xzy.utils.DownloadUtil;
import com.om.xzy.utils.GsonUtils;
import com.om.xzy.utils.PermissionUtils;
import com.om.xzy.utils.Utils;
import com.om.xzy.utils.LogUtils;
import android.util.Base64;
import com.om.xzy.event.WorkDraft;
import com.om.xzy.callback.ApiCallback;
import com.om.xzy.requests.handler.ApiErrorHandler;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.UUID;

import org.json.JSONObject;

/**
 * AI画图-玩法=AI玩图
 */
public class AIDrawPlayActivity extends BaseActivity {
    LinearLayout fragmentContainer;
    NestedScrollView nestedScrollview;
    TextView clear_tv;
    TextView m_create_tv;
    TextView tip_tv;
    /**
     * Template passed in with the "key" extra; when present it pre-fills the grid and the text,
     * which can only happen after the upload adapter exists, so it is applied at the end of
     * setupUploadList.
     */
    private DrawResourceBean templateBean;
    TextView number_tv;
    EditText input_et;
    RecyclerView ratioRv;
    private ResolutionAdapter ratioAdapter;
    RecyclerView upImgRv;
    private ImageUploadAdapter uploadAdapter;
    /**
     * Backing list handed to the upload adapter: image entries (isAdd false, carrying a URL) and
     * at most one add tile (isAdd true), which the grid logic keeps as the last entry.
     */
    private List<ImageUploadWanBean> uploadImgData = new ArrayList<>();
    private int imageCount = 0;

    /**
     * Grid position that the next uploaded image overwrites, or -1 to insert the upload at the
     * front; set before pickImage and reset to -1 after a successful upload.
     */
    private int replaceIndex = -1;
    TextView m_title_tv;

    LinearLayout m_root_ll;
    private DrawResourceAdapter resourceAdapter;
    private DrawResourceAdapter extraAdapter;
    private DrawResourceAdapter footerAdapter;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_ai_draw_play;
    }

    @Override
    protected void initContent() {
        // Paired with the unregister in onDestroy; while registered, onRefresh receives "refresh"
        // events on the main thread.
        RxBus.get().register(this);
        nestedScrollview = (NestedScrollView) findViewById(R.id.nested_scrollview);
        m_root_ll = (LinearLayout) findViewById(R.id.m_root_ll);
        m_title_tv = (TextView) findViewById(R.id.m_title_tv);
        upImgRv = (RecyclerView) findViewById(R.id.up_img_rv);
        ratioRv = (RecyclerView) findViewById(R.id.ratio_rv);
        input_et = (EditText) findViewById(R.id.input_et);
        clear_tv = (TextView) findViewById(R.id.clear_tv);
        number_tv = (TextView) findViewById(R.id.number_tv);
        m_create_tv = (TextView) findViewById(R.id.m_create_tv);
        tip_tv = (TextView) findViewById(R.id.tip_tv);
        fragmentContainer = (LinearLayout) findViewById(R.id.fragment_container_ll);

        Utils.setStatusBar(this, m_root_ll);
        m_title_tv.setText("AI玩图");

        if (getIntent() != null) {
            templateBean = (DrawResourceBean) getIntent().getParcelableExtra("key");
        }

        input_et.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Only shows the running length against 800; nothing here stops input beyond that.
                int count2 = s.length();
                number_tv.setText(count2 + "/800");

            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        // When the description box has content to scroll, the NestedScrollView parent is told not
        // to intercept, so a vertical drag scrolls the text instead of the page; on ACTION_UP
        // interception is allowed again. Returning false leaves normal EditText touch handling in
        // place.
        input_et.setOnTouchListener((v, event) -> {
            if (v.getId() == R.id.input_et) {
                if (Utils.canVerticalScroll(input_et)) {
                    v.getParent().requestDisallowInterceptTouchEvent(true);
                    if (event.getAction() == MotionEvent.ACTION_UP) {
                        v.getParent().requestDisallowInterceptTouchEvent(false);
                    }
                }
            }
            return false;
        });

        // Runs after every findViewById above, because fillFromResource (reached from
        // setupUploadList) writes to input_et and nestedScrollview.
        loadTemplateTypes();

        setupUploadList();
        setupRatioList();

        bindClickListeners();

    }

    private void loadTemplateTypes() {
        HashMap<String, Object> parms = new HashMap<>();
        parms.put("belongtype", "1");
        // Request type "1256" with belongtype "1"; each HbType in the reply becomes one template
        // fragment, stacked in reply order.
        ApiRequests.sendTransRequest(this, "1256", new Gson().toJson(parms), new ApiCallback() {
            @Override
            public void onSuccess(String token) {
                HbTypeResultBean bean = GsonUtils.jsonToBean(token, HbTypeResultBean.class);
                List<HbType> listData = bean.getTypes();
                for (HbType item : listData) {
                    Fragment fragment = DrawPlayTemplateFragment.newInstance(item);
                    addFragmentToContainer(fragment);
                }
            }

            @Override
            public void onFailed(String msg) {
                showToast(msg);
            }
        });
    }

    private void setupUploadList() {
        // A fresh grid contains only the add tile, so tapping it is the only way to start picking
        // until a template fills the list.
        uploadImgData.add(new ImageUploadWanBean(true, R.mipmap.icon_play_add_pic));
        uploadAdapter = new ImageUploadAdapter(this);
        uploadAdapter.setData(uploadImgData);
        uploadAdapter.setOnItemClickListener((recyclerView, itemView, position) -> onUploadItemClick(recyclerView, itemView, position));
        // Removes an image and restores the add tile if needed. Example: [a, b, c] with b deleted
        // becomes [a, c]; the scan finds no add tile and two images, so a tile is appended, giving
        // [a, c, add].
        uploadAdapter.setOnChildClickListener(R.id.delete_iv, new ItemEvents.OnChildClick() {
            @Override
            public void onChildClick(RecyclerView recyclerView, View itemView, int position) {
                ImageUploadWanBean item = uploadAdapter.getItem(position);
                // Tapping delete on the add tile itself changes nothing.
                if (item.isAdd() == false) {
                    uploadAdapter.removeItem(position);
                    boolean kj = false;
                    int index = 0;

                    for (ImageUploadWanBean bean : uploadAdapter.getData()) {
                        if (bean.isAdd()) {
                            kj = true;
                        } else {
                            index++;
                        }
                    }

                    if (!kj && index < 3) {
                        int insertIndex = uploadAdapter.getData().size();
                        uploadAdapter.addItem(insertIndex, new ImageUploadWanBean(true, R.mipmap.icon_play_add_pic));
                    }
                }
            }
        });
        uploadAdapter.setOnChildClickListener(R.id.replace_ll, new ItemEvents.OnChildClick() {
            @Override
            public void onChildClick(RecyclerView recyclerView, View itemView, int position) {
                // Remembers which slot to overwrite, so the image that later passes moderation and
                // uploads replaces this entry instead of going in front.
                replaceIndex = position;
                pickImage();
            }
        });
        upImgRv.setAdapter(uploadAdapter);
        upImgRv.setNestedScrollingEnabled(false);
        // Three columns, so the three images plus the add tile fit at most two rows.
        upImgRv.setLayoutManager(new GridLayoutManager(this, 3));

        // Applied after the adapter and layout manager are set, since fillFromResource refreshes
        // uploadAdapter.
        if (templateBean != null) {
            fillFromResource(templateBean);
        }
    }

    private void setupRatioList() {
        ratioAdapter = new ResolutionAdapter(this);
        List<AICopyWritingStyleScaleExample.ResolutionsBean> ratioList = buildResolutionItems();
        ratioAdapter.setData(ratioList);
        ratioAdapter.setOnItemClickListener((recyclerView, itemView, position) -> onRatioClick(recyclerView, itemView, position));
        ratioRv.setAdapter(ratioAdapter);
        ratioRv.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
    }

    private void bindClickListeners() {
        clear_tv.setOnClickListener(v -> onClearClick(v));
        m_create_tv.setOnClickListener(v -> onCreateClick(v));
    }

    private void onUploadItemClick(RecyclerView recyclerView, View itemView, int position) {
        List<ImageUploadWanBean> data = uploadAdapter.getData();
        // Ignores taps on an image when the grid is full (last entry is not the add tile). Tapping
        // an image while the add tile still exists behaves like tapping the tile: replaceIndex is
        // reset to -1 and the new upload goes in front.
        if (!uploadAdapter.getItem(position).isAdd() && !data.get(data.size() - 1).isAdd()) {
            return;
        }
        replaceIndex = -1;
        pickImage();
    }

    private void addFragmentToContainer(Fragment fragment) {
        // 创建新的 FrameLayout 并添加到容器中
        FrameLayout frameLayout = new FrameLayout(this);
        // The fragment transaction finds its container by ID, so each FrameLayout needs its own
        // generated ID or every fragment would land in the same frame.
        frameLayout.setId(View.generateViewId());
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        params.setMargins(Utils.dip2px(11), Utils.dip2px(0), Utils.dip2px(11), Utils.dip2px(17));
        frameLayout.setLayoutParams(params);
        fragmentContainer.addView(frameLayout);

        // 添加 Fragment 到布局中
        getSupportFragmentManager().beginTransaction().add(frameLayout.getId(), fragment).commit();
    }

    /**
     * Latest picker selection; only its first entry is censored and uploaded. It keeps the
     * previous value when the picker returns nothing.
     */
    ArrayList<Media> selectedMedia;

    private void pickImage() {
        // Without storage permission, the explanation text and permission go to
        // Utils.goPermission, and no picker opens on this call.
        if (!PermissionUtils.checkPermission(this, Manifest.permission.MANAGE_EXTERNAL_STORAGE)) {
            ArrayList<String> txtList = new ArrayList<>();
            txtList.add("存储权限用于获取图片及存储临时照片等，请同意授予权限!");
            ArrayList<String> permissions = new ArrayList<>();
            permissions.add(Manifest.permission.MANAGE_EXTERNAL_STORAGE);
            Utils.goPermission(this, txtList, permissions);
        } else {
            Intent intent = new Intent();
            intent.setClass(this, PickerActivity.class);
            intent.putExtra(PickerConfig.SELECT_MODE, PickerConfig.PICKER_IMAGE);
            // Single-image selection; request code 900 is matched in onActivityResult.
            intent.putExtra(PickerConfig.MAX_SELECT_COUNT, 1);
            startActivityForResult(intent, 900);
        }
    }

    private void uploadImage(String imgPath) {
        if (imgPath != null && !imgPath.isEmpty()) {
            showLoadingDialog("图片上传中...");
            // Each upload gets a fresh random UUID string, passed along with the path to
            // uploadImageForAi.
            UUID uuid = UUID.randomUUID();
            AiRequestManager.getInstance(this).uploadImageForAi(this, imgPath, uuid.toString(), new ApiCallback() {
                @Override
                public void onSuccess(String token) {
                    // Grid changes and dialog calls are moved onto the UI thread, since the
                    // callback thread is not fixed here.
                    runOnUiThread(() -> {
                        dismissLoadingDialog();
                        // Replace branch: the entry at replaceIndex is swapped in place for the
                        // uploaded URL, so the list size and the add tile stay the same.
                        if (replaceIndex > -1) {
                            uploadAdapter.removeItem(replaceIndex);
                            uploadAdapter.addItem(replaceIndex, new ImageUploadWanBean(false, token));
                            replaceIndex = -1;
                        } else {
                            // Insert branch example: [x, y, add] becomes [new, x, y, add], size 4
                            // > 3, so the last entry (the add tile) is removed, leaving three
                            // images and no tile. With [x, add] the result [new, x, add] keeps its
                            // tile.
                            uploadAdapter.addItem(0, new ImageUploadWanBean(false, token));
                            if (uploadAdapter.getData().size() > 3) {
                                uploadAdapter.removeItem(uploadAdapter.getData().size() - 1);
                            }
                        }
                    });


                }

                @Override
                public void onFailed(String msg) {
                    runOnUiThread(() -> {
                        dismissLoadingDialog();
                        LogUtils.d(msg);
                    });
                }
            });
        }
    }

    private void downloadImage(String url) {
        try {
            showLoadingDialog("下载中...");
            String fileName = "playImage_" + System.currentTimeMillis() / 1000L + ".jpg";
            DownloadUtil.get().download(new URL(url), CommonConfig.getTmpPath2(), fileName, new DownloadUtil.OnDownloadListener() {
                @Override
                public void onDownloadSuccess(File file) {
                    runOnUiThread(() -> {
                        dismissLoadingDialog();
                        uploadImage(file.getAbsolutePath());
                    });
                }

                @Override
                public void onDownloading(int progress) {
                }

                @Override
                public void onDownloadFailed(Exception e) {
                    runOnUiThread(() -> {
                        dismissLoadingDialog();
                        showToast("下载失败");
                        LogUtils.d(e.getMessage());
                    });
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            showToast("下载失败");
        }
    }

    private void onClearClick(View v) {
        // Clearing the text also resets the counter to "0/800" through the TextWatcher.
        input_et.setText("");
        GravityEngineAutoTrackHelper.trackViewOnClick(v);
    }

    private void onRatioClick(RecyclerView recyclerView, View itemView, int position) {
        // Selection state lives in the adapter and is read back by submitGeneration through
        // getSelectedResolution.
        ratioAdapter.selectResolution(position);
    }

    private void onCreateClick(View v) {
        submitGeneration();
        GravityEngineAutoTrackHelper.trackViewOnClick(v);
    }

    private void submitGeneration() {
        // Checks run in this order, and the first failing check stops the request: session,
        // visitor login, membership, non-empty text, TextValidator, and then an image count from 1
        // to 3.
        if (!UserInfo.getInstance().isSessionValid()) {
            Utils.goLogin(this);
            return;
        }
        // A true result from tryVisitorLogin means that manager took over the flow, so the request
        // is dropped here.
        if (VisitorLoginManager.getInstance().tryVisitorLogin(this)) {
            return;
        }
        if (!VipManager.getInstance(this).isVip()) {
            showToast("当前功能需要开通会员使用");
            Utils.goVipCenter(this, 0);
            return;
        }
        String text = input_et.getText().toString();
        if (text.isEmpty()) {
            showToast("请输入描述");
            return;
        }
        if (!TextValidator.isValid(text)) {
            showToast("请输入正确的描述");
            return;
        }
        // Counts only real images; the add tile never counts. Example: [a, b, add] gives 2.
        int size = 0;
        for (ImageUploadWanBean item : uploadAdapter.getData()) {
            if (item.isAdd() == false) {
                size++;
            }
        }
        if (size == 0) {
            showToast("请上传图片");
            return;
        }
        if (size > 3) {
            showToast("最多上传3张图片");
            return;
        }
        // URLs are sent in grid order. Uploads that are not replacements are inserted at the
        // front, so the newest added image comes first.
        List<String> imgUrls = new ArrayList<>();
        for (ImageUploadWanBean item : uploadAdapter.getData()) {
            if (item.isAdd() == false) {
                imgUrls.add(item.getImgUrl());
            }
        }
        // The default "768:1024" is sent when no ratio is selected or the "智能" entry is chosen; it
        // has the same numbers as the 3:4 entry. Any other selection sends that entry's getPixel
        // value.
        String res = "768:1024";
        AICopyWritingStyleScaleExample.ResolutionsBean bean = ratioAdapter.getSelectedResolution();
        if (bean != null && !"智能".equals(bean.getResolution())) {
            res = bean.getPixel();
        }
        showLoadingDialog("生成中...");
        HashMap<String, Object> params = new HashMap<>();
        params.put("prompt", text);
        params.put("resolution", res);
        params.put("facedetection", false);
        params.put("inputurls", imgUrls);
        // Generation request "14316" carrying the prompt, resolution, a false facedetection flag
        // and the image URL list.
        new AiDrawRequests().sendChatRequest(this, "14316", params, new ApiCallback() {
            @Override
            public void onSuccess(String token) {
                runOnUiThread(() -> {
                    // The raw reply is checked for moderation markers before any bean parsing.
                    // Such replies are read as JSON with "msg" and "data" fields; a JSON error is
                    // only printed, after the dialog is already dismissed.
                    if (token.contains("illegalTexts") || token.contains("Risk Not Pass")) {
                        dismissLoadingDialog();
                        try {
                            JSONObject json = new JSONObject(token);
                            String msg = json.getString("msg");
                            String data = json.getString("data");
                            // When "data" lists illegalTexts, the words are appended to the toast
                            // and passed to Utils.illegalMessageCode together with the input field
                            // and submitted text; an empty list shows only msg.
                            if (data != null && data.contains("illegalTexts")) {
                                IllegalBean mIllegalTextsBean = GsonUtils.jsonToBean(data, IllegalBean.class);
                                List<String> list = mIllegalTextsBean.getIllegalTexts();
                                if (list == null || list.isEmpty()) {
                                    showToast(msg);
                                } else {
                                    showToast(msg + "敏感词：" + list);
                                    Utils.illegalMessageCode(list, input_et, text);
                                }
                            } else {
                                // The known English risk message is replaced by a Chinese notice;
                                // any other msg is shown as is.
                                showToast("Post Text Risk Not Pass".equals(msg) ? "文本检测未通过！" : msg);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        return;
                    }
                    dismissLoadingDialog();
                    AIDrawBean2 bean = GsonUtils.jsonToBean(token, AIDrawBean2.class);
                    // Code "0" is success: a member right is consumed with argument 4, then the
                    // results, the prompt text and the ctag are passed to the result screen as
                    // "TITLE", "TEXT" and "C_TAG".
                    if ("0".equals(bean.getCode())) {
                        //消费权益
                        new MemberRights(AIDrawPlayActivity.this).consume(4);
                        Intent intent = new Intent(AIDrawPlayActivity.this, AIDrawResultActivity.class);
                        intent.putExtra("TITLE", bean.getData().getResults());
                        intent.putExtra("TEXT", text);
                        intent.putExtra("C_TAG", bean.getData().getCtag());
                        startActivity(intent);
                    } else if ("406".equals(bean.getCode())) {
                        // Code "406" hands the current user ID to BanManager and shows no toast
                        // here.
                        BanManager.getInstance().banUser(AIDrawPlayActivity.this, UserInfo.userId);
                    } else {
                        // When handleApiError returns false the method stops without a toast;
                        // otherwise the server message is shown, with the same translation of the
                        // English risk text.
                        boolean result = ApiErrorHandler.getInstance().handleApiError(AIDrawPlayActivity.this, "14316", bean.getCode(), bean.getMessage());
                        if (!result) {
                            return;
                        }
                        if ("Post Text Risk Not Pass".equals(bean.getMessage())) {
                            showToast("文本检测未通过！");
                        } else {
                            showToast(bean.getMessage());
                        }
                    }
                });
            }

            @Override
            public void onFailed(String msg) {
                dismissLoadingDialog();
                showToast(msg);
            }
        });
    }

    private List<AICopyWritingStyleScaleExample.ResolutionsBean> buildResolutionItems() {
        List<AICopyWritingStyleScaleExample.ResolutionsBean> ratioList = new ArrayList<>();
        // Six fixed ratio choices with ids "0" to "5"; only the first, "智能" with empty numbers,
        // gets true in the fifth argument. In the other entries the two numeric strings follow
        // each label's ratio, e.g. 3:4 has "768" and "1024".
        ratioList.add(new AICopyWritingStyleScaleExample.ResolutionsBean("0", "", "", "智能", true, R.mipmap.icon_ratio_pic_zn));
        ratioList.add(new AICopyWritingStyleScaleExample.ResolutionsBean("1", "1024", "1024", "1:1", false, R.mipmap.icon_ratio_pic_1_1));
        ratioList.add(new AICopyWritingStyleScaleExample.ResolutionsBean("2", "768", "1024", "3:4", false, R.mipmap.icon_ratio_pic_3_4));
        ratioList.add(new AICopyWritingStyleScaleExample.ResolutionsBean("3", "576", "1024", "9:16", false, R.mipmap.icon_ratio_pic_9_16));
        ratioList.add(new AICopyWritingStyleScaleExample.ResolutionsBean("4", "1024", "768", "4:3", false, R.mipmap.icon_ratio_pic_4_3));
        ratioList.add(new AICopyWritingStyleScaleExample.ResolutionsBean("5", "1024", "576", "16:9", false, R.mipmap.icon_ratio_pic_16_9));
        return ratioList;
    }


    /**
     * Reads the file into a Bitmap, re-encodes it as JPEG, then Base64-encodes and URL-encodes it
     * into a string fit for a form value; an IOException gives null.
     */
    public static String encodeImageFile(String imagePath) {
        Bitmap bitmap = null;
        try {
            File imgFile = new File(imagePath);
            try (FileInputStream in = new FileInputStream(imgFile)) {
                bitmap = BitmapFactory.decodeStream(in);
            }
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            // Quality 70 re-encodes the image, so the censored bytes are not the original file
            // bytes; the upload later uses the original path.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 70, baos);
            byte[] imageBytes = baos.toByteArray();
            // NO_WRAP keeps the Base64 on one line, and URL encoding then percent-escapes its '+',
            // '/' and '=' characters.
            return URLEncoder.encode(Base64.encodeToString(imageBytes, Base64.NO_WRAP), "UTF-8");
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        } finally {
            // Recycled in every path once decoded, since only the encoded string is returned.
            if (bitmap != null) {
                bitmap.recycle();
            }
        }
    }

    /**
     * First step of moderation: the loading dialog stays up while an access token is fetched, then
     * the token and encoded image go to checkPromptModeration.
     */
    private void checkImageModeration(String img) {
        showLoadingDialog("图片检测中...");
        BaiduAiApi toolApi = new BaiduAiApi(this);
        // Only onSuccess is overridden here, so this code takes no action when the token fetch
        // fails.
        toolApi.fetchAccessToken(new ApiCallback() {
            @Override
            public void onSuccess(String token) {
                checkPromptModeration(token, img);
            }
        });
    }

    private void checkPromptModeration(String token, String img) {
        BaiduAiApi toolApi = new BaiduAiApi(this);
        toolApi.censorImage(token, img, new ApiCallback() {
            @Override
            public void onSuccess(String msg) {
                Gson gson = new Gson();
                ImgCensor bean = gson.fromJson(msg, ImgCensor.class);
                // Only the exact conclusion "合规" passes; the approved selection is saved as
                // backupMedia and the upload is triggered through handler2.
                if (bean.conclusion.equals("合规")) {
                    dismissLoadingDialog();
                    backupMedia = selectedMedia;
                    handler2.sendEmptyMessage(0x3E8);
                } else {
                    // On rejection, selectedMedia falls back to the last approved selection
                    // (backupMedia) or stays null if nothing has passed yet, so a rejected image
                    // is never kept as the current pick.
                    selectedMedia = null;
                    if (backupMedia != null) {
                        selectedMedia = backupMedia;
                    }
                    dismissLoadingDialog();
                    showToast("图片存在违规内容,请重新上传!");
                }
            }
        });
    }

    ArrayList<Media> backupMedia;
    /**
     * Created as a field initializer on the UI thread without an explicit Looper, so it binds to
     * the main looper, and handleMessage (and uploadImage with its dialog) runs on the main
     * thread.
     */
    Handler handler2 = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(@NonNull Message msg) {
            if (msg.what == 0x3E8) {
                // Uploads the original file path of the first selected item, not the compressed
                // copy that was censored.
                uploadImage(selectedMedia.get(0).path);
            }
            return false;
        }
    });

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        LogUtils.d("requestCode = " + requestCode + ";resultCode = " + resultCode);
        // Picker result: a non-empty "select_result" replaces selectedMedia, and the first entry
        // is then encoded and sent to moderation. If nothing new comes back, the earlier selection
        // is checked again.
        if (requestCode == 900) {
            if (null != data) {
                ArrayList<Media> ssd = data.getParcelableArrayListExtra("select_result");
                if (ssd != null && !ssd.isEmpty()) {
                    selectedMedia = ssd;
                }
                if (selectedMedia != null && !selectedMedia.isEmpty()) {
                    checkImageModeration(encodeImageFile(selectedMedia.get(0).path));
                }
            }

        } else if (requestCode == 1000) {
            // Result with code 1000 re-checks storage permission and reopens the picker when it is
            // granted.
            if (PermissionUtils.checkPermission(this, Manifest.permission.MANAGE_EXTERNAL_STORAGE)) {
                pickImage();
            } else {
                showToast("本功能需要SD卡写入读取权限");
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the register in initContent, so template events stop arriving once the screen is
        // gone.
        RxBus.get().unregister(this);
    }

    /**
     * Rebuilds the grid from a template: up to the first three cover URLs become image entries,
     * and an add tile follows when fewer than three exist. Example: five covers give three images
     * and no tile; one cover gives [cover, add].
     */
    public void fillFromResource(DrawResourceBean item) {
        uploadImgData.clear();
        for (int i = 0; i < item.getCoverurl().size(); i++) {
            if (i < 3){
                uploadImgData.add(new ImageUploadWanBean(false, item.getCoverurl().get(i)));
            }
        }
        if (item.getCoverurl().size() < 3){
            uploadImgData.add(new ImageUploadWanBean(true, R.mipmap.icon_play_add_pic));
        }
        // The adapter was given uploadImgData in setupUploadList, so after refilling the list here
        // the whole adapter is refreshed.
        uploadAdapter.notifyDataSetChanged();
        // The belongtype value is what appears in the description box.
        input_et.setText(item.getBelongtype());
        // Scrolls back to the top so the refilled images and text are visible after a template is
        // chosen further down.
        nestedScrollview.smoothScrollTo(0, 0);
    }

    /// 自定义事件接收，监听事件
    @Subscribe(tags = {
            @Tag("refresh"),
    }, thread = EventThread.MAIN_THREAD)
    public void onRefresh(WorkDraft draft) {
        // Other "refresh" events are ignored; only DRAW_PLAY_TEMPLATE_DATA carries a template
        // item.
        if (draft.type.equals("DRAW_PLAY_TEMPLATE_DATA")) {
            applyTemplate(draft.chuangyiItem);
        }
    }

    private void applyTemplate(WanCyBean.ItemChuangyiList item) {
        if (item != null) {
            DrawResourceBean cy = new DrawResourceBean();
            cy.setId(item.getId());
            cy.setName(item.getName());

            cy.setResulturl(item.getResulturl());
            cy.setCoverurl(item.getCoverurl());
            // Prompt and belongtype are stored crossed here; since fillFromResource puts
            // belongtype into the input, the text box ends up showing the item's prompt.
            cy.setPrompt(item.getBelongtype());
            cy.setBelongtype(item.getPrompt());
            cy.setTypeid(item.getTypeid());
            fillFromResource(cy);
        }
    }
}
