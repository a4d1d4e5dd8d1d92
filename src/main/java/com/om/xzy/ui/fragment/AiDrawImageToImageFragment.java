/*
 * Runs a screen that draws a new image from one reference picture, a text prompt and a chosen
 * style. A picked picture is decoded, compressed to JPEG, Base64- and URL-encoded, then checked
 * through BaiduAiApi in two steps: first an access token, then the content check. Only a passed
 * check shows the picture as the preview and records it in lastValidImages. Generating uploads
 * that picture, sends its URL, the prompt and the selected style id through AiDrawRequests, and on
 * code "0" opens AIDrawResultActivity. isGenerating stops a second generation from starting while
 * one is in flight.
 */
package com.om.xzy.ui.fragment;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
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

import com.dmcbig.mediapicker.PickerActivity;
import com.dmcbig.mediapicker.entity.Media;
import com.google.gson.Gson;
import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.hwangjr.rxbus.thread.EventThread;
import com.om.baseutils.image.ImageLoader;
import com.om.baseutils.text.TextValidator;
import com.om.xzy.callback.RequestCallback;
import com.om.app.R;
import com.om.xzy.db.UserInfo;
import com.om.xzy.event.WorkDraft;
import com.app.manager.VisitorLoginManager;
import com.app.manager.BanManager;
import com.app.manager.AiRequestManager;
import com.app.manager.VipManager;
import com.om.aifish.requests.ApiRequests;
import com.om.aifish.requests.BaiduAiApi;
import com.om.xzy.requests.bean.AIDrawBean2;
import com.om.xzy.requests.bean.IllegalBean;
import com.om.xzy.requests.bean.ImgCensor;
import com.om.xzy.requests.bean.TextBean;
import com.om.xzy.requests.bean.TxImgStyleBean;
import com.om.aifish.requests.AiDrawRequests;
import com.om.aifish.requests.MemberRights;
import com.om.xzy.requests.handler.ApiErrorHandler;
import com.om.xzy.ui.BaseFragment;
import com.om.xzy.ui.activity.home.AIDrawResultActivity;
import com.om.xzy.ui.activity.home.ExpandAbbActivity;
import com.om.xzy.ui.adapter.recyclerview.BaseRecyclerAdapter;
import com.om.xzy.ui.adapter.StyleAdapter;
import com.om.xzy.ui.adapter.recyclerview.TextExampleAdapter;
import com.om.xzy.ui.dialog.ConfirmDialog2;
import com.om.xzy.utils.GsonUtils;
import com.om.xzy.utils.PermissionUtils;
import com.om.xzy.utils.StringUtil;
import com.om.xzy.utils.UmengUtil;
import com.om.xzy.utils.Utils;
import com.om.xzy.widget.SwitchButton;

import android.util.Base64;
import com.om.xzy.utils.LogUtils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.UUID;

import org.json.JSONObject;

/**
 * 绘画 图生图
 */

public class AiDrawImageToImageFragment extends BaseFragment {

    /**
     * Views bound by ButterKnife in onCreateView; they stay null until bind runs, so initViews has
     * to be called after it.
     */
    @BindView(R.id.nested_scrollview)
    NestedScrollView mNestedScrollView;
    @BindView(R.id.example_rv)
    RecyclerView mExampleRv;
    @BindView(R.id.style_rv)
    RecyclerView mStyleRv;
    @BindView(R.id.input_et)
    EditText mInputEt;
    @BindView(R.id.number_tv)
    TextView mNumberTv;
    @BindView(R.id.m_add_img_tip_ll)
    LinearLayout mAddImageTipLl;
    @BindView(R.id.up_image_iv)
    ImageView mUpImageIv;
    @BindView(R.id.switch_button)
    SwitchButton mSwitchButton;

    /**
     * Prompt length cap: the text watcher cuts longer input to this many characters, and the
     * counter shows the length against it, e.g. "12/500字".
     */
    private final int maxTextLength = 500;
    private StyleAdapter styleAdapter; // 风格
    TextExampleAdapter exampleAdapter; // 示例
    /**
     * Backing list shared with styleAdapter, which is given this same instance; loadStyles clears
     * it and bindStyleList refills it in place.
     */
    ArrayList<TextBean> styleItems = new ArrayList<>();

    /**
     * Replaced by the picker result before the image check runs, then rolled back to
     * lastValidImages when the check is rejected or fails, so it can hold an unchecked picture
     * while the check is pending.
     */
    ArrayList<Media> selectedImages; // 选中的图片数据
    /**
     * Last pick that passed the content check; null until the first pass.
     */
    ArrayList<Media> lastValidImages;
    /**
     * Set from the upload response and sent as "inputUrl" in the generation request.
     */
    private String uploadedImageUrl = null; //上传后的图片地址

    private boolean switchChecked = false;
    /**
     * Sent as the template argument of sendChatRequest and passed to ApiErrorHandler;
     * startGenerate sets it to the same value before each request.
     */
    private String templateId = "14296";

    /**
     * 图片转url字符串
     */
    public static String encodeImageToUrl(String imagePath) {
        // Declared outside the try so the finally block can recycle it however the try exits.
        Bitmap bitmap = null;
        try {
            File file = new File(imagePath);
            try (FileInputStream fis = new FileInputStream(file)) {
                // The stream is closed by try-with-resources as soon as decoding ends; the decoded
                // bitmap stays in memory until it is recycled below.
                bitmap = BitmapFactory.decodeStream(fis); // Read Bitmap by file Stream
            }

            // Read Bitmap by byte[]
            ByteArrayOutputStream stream = new ByteArrayOutputStream();
            // Quality 70 of 100 makes the payload smaller at some loss of fidelity; the byte array
            // then holds the whole JPEG file.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 70, stream); // Compress by JPEG
            byte[] byteArray = stream.toByteArray();

            // Encode by Base64
            String imageBase64 = Base64.encodeToString(byteArray, Base64.NO_WRAP);
            // NO_WRAP keeps the Base64 text on one line, and URL encoding then turns '+', '/' and
            // '=' into %2B, %2F and %3D.
            return URLEncoder.encode(imageBase64, "UTF-8");
        } catch (IOException e) {
            // An IOException from opening or reading the file lands here, and the method returns
            // null, which onActivityResult treats as an unreadable picture.
            e.printStackTrace();
        } finally {
            // Release Bitmap memory
            if (bitmap != null) bitmap.recycle();
        }
        return null;
    }

    /**
     * Set just before the upload starts. Cleared on upload failure, on request failure, and in
     * every branch of the result handling.
     */
    private boolean isGenerating;
    /**
     * Censoring is a two-step chain. An access token is fetched first, then the image is checked
     * with it. The loading dialog shown here is closed either by the handler on a pass or directly
     * on a rejection or a failed request.
     */
    private void checkImageCensor(String image_base64) {
        // Captured by the callback so the encoded picture can travel with the token into the
        // second step.
        final String url = image_base64;
        // The dialog stays up across both requests and is closed by whichever branch ends the
        // chain.
        showLoadingDialogWithText("图片检测中...");
        BaiduAiApi aiApi = new BaiduAiApi(requireContext());
        aiApi.fetchAccessToken(new RequestCallback() {
            @Override
            public void onSuccess(String response) {
                // The success response of fetchAccessToken is the token itself, passed on as the
                // first argument of handleImageCensorResult.
                handleImageCensorResult(response, url);
            }

            public void onFailed(String response) {
                // A failure in either step goes through onCensorFailed.
                onCensorFailed();
            }
        });
    }

    private void onCensorFailed() {
        // Posted to the UI thread because it dismisses the dialog and shows a toast.
        requireActivity().runOnUiThread(() -> {
            // Rolls the pick back to the last passed one, which is null if none has passed yet.
            selectedImages = lastValidImages;
            dismissLoadingDialog();
            showToast("图片检测失败,请重试!");
        });
    }

    private void onStyleItemClick(RecyclerView parent, View view, int position) {
        TextBean bean = styleAdapter.getItem(position);
        // Marks the tapped style in the adapter; startGenerate later reads it back through
        // getSelectedItem.
        styleAdapter.selectItem(position, 1);
    }

    /**
     * Built with the looper of the thread that creates the fragment. Message 1000 is sent only
     * after a passed image check; it closes the dialog, hides the add-image tip and loads the
     * first picked picture into the preview.
     */
    @SuppressLint("NotifyDataSetChanged")
    Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(@NonNull Message msg) {

            if (msg.what == 1000) {
                dismissLoadingDialog();
                mAddImageTipLl.setVisibility(View.GONE);
                ImageLoader.with(requireContext()).newRequest().load(selectedImages.get(0).path).into(mUpImageIv);
            }

            // Returning false lets the Handler's own handleMessage run after this callback.
            return false;
        }
    });

    /**
     * 触摸事件
     */
    private boolean handleEditTouch(View v, MotionEvent event) {
        // The field claims the gesture only when its text can scroll vertically; otherwise the
        // surrounding NestedScrollView keeps intercepting and scrolls the page.
        if (Utils.canVerticalScroll(mInputEt)) {
            // 通知父元素禁止拦截事件
            v.getParent().requestDisallowInterceptTouchEvent(true);
            // On ACTION_UP the parent gets interception back, so the next gesture outside the
            // field scrolls the page again.
            if (event.getAction() == MotionEvent.ACTION_UP) {
                v.getParent().requestDisallowInterceptTouchEvent(false);
            }
        }
        // Returns false so the EditText still handles the touch itself, for cursor placement and
        // scrolling its text.
        return false;
    }

    /**
     * 打开选择图片框
     */
    private void openImagePicker() {
        Intent intent = new Intent();
        intent.setClass(requireActivity(), PickerActivity.class);
        // Limited to one picture; the result comes back to onActivityResult under request code 900
        // as the "select_result" extra.
        intent.putExtra("select_mode", 100);
        intent.putExtra("max_select_count", 1);
        startActivityForResult(intent, 900);
    }

    /**
     * Each example holds an id, a title and prompt text from string resources; tapping one copies
     * its text into the input field.
     */
    private List<TextBean> createExampleItems() {
        List<TextBean> dataList = new ArrayList<>();
        dataList.add(new TextBean(0, "森系少女", getString(R.string.森系少女_)));
        dataList.add(new TextBean(1, "奇幻神兽", getString(R.string.奇幻神兽_)));
        dataList.add(new TextBean(2, "童话森林", getString(R.string.童话森林_)));
        return dataList;
    }

    @SuppressLint("ClickableViewAccessibility")
    private void initViews() {

        // The style request is sent before styleAdapter exists, which is why bindStyleList checks
        // the adapter for null before notifying it.
        loadStyles();

        // 示例
        exampleAdapter = new TextExampleAdapter(requireActivity());
        exampleAdapter.setData(createExampleItems());
        exampleAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerView parent, View view, int position) {
                TextBean bean = exampleAdapter.getItem(position);
                mInputEt.setText(bean.text);
            }
        });
        mExampleRv.setAdapter(exampleAdapter);
        mExampleRv.setLayoutManager(new LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false));

        // 风格
        styleAdapter = new StyleAdapter(requireContext());
        styleAdapter.setData(styleItems);
        styleAdapter.setOnItemClickListener((parent, view, position) -> onStyleItemClick(parent, view, position));
        mStyleRv.setAdapter(styleAdapter);
        // Styles are laid out four per row.
        mStyleRv.setLayoutManager(new GridLayoutManager(getContext(), 4));
        // With no item animator, selection changes redraw at once instead of cross-fading.
        mStyleRv.setItemAnimator(null);

        // 开关
        mSwitchButton.setBackgroundColorChecked(0xFF4582FF);
        mSwitchButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Keeps the switch state in switchChecked and reports the tap to the auto-track
                // helper.
                switchChecked = isChecked;
                GravityEngineAutoTrackHelper.trackViewOnClick(buttonView,"");
            }
        });

        // 文本框
        mInputEt.addTextChangedListener(new TextWatcher() {
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                String inputString = mInputEt.getText().toString();
                // Calling setText here runs this watcher again with exactly 500 characters, which
                // passes the check, so it recurses only one level. Pasting 520 characters keeps
                // the first 500 and shows the dialog once.
                if (inputString.length() > maxTextLength) {
                    inputString = inputString.substring(0, maxTextLength);
                    mInputEt.setText(inputString);
                    ConfirmDialog2.showMessageDialog(requireActivity(), null, "您输入的字数超过最大支持字数" + maxTextLength + "字，已经为您截短！");

                }

                // The counter is built from the possibly shortened text, e.g. "500/500字" right
                // after a cut.
                mNumberTv.setText(String.format(inputString.length() + "/" + maxTextLength + "字"));
            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void afterTextChanged(Editable s) {
            }
        });
        // The touch handler lets a long prompt scroll inside the page's scroll view.
        mInputEt.setOnTouchListener((v, event) -> handleEditTouch(v, event));

    }

    @SuppressLint("NotifyDataSetChanged")
    private void bindStyleList(List<TxImgStyleBean> txFaceStyleBeans) {
        // Each server style becomes a TextBean that carries its style id, title and image URL.
        for (int i = 0; i < txFaceStyleBeans.size(); i++) {
            TxImgStyleBean b = txFaceStyleBeans.get(i);
            TextBean textBean = new TextBean();
            textBean.styleId = b.getStyleId();
            textBean.title = b.getTitle();
            textBean.imgUrl = b.getUrl();
            styleItems.add(textBean);
        }
        // The first style is preselected; get(0) relies on the non-empty check in loadStyles, the
        // only caller.
        styleItems.get(0).selected = true;
        if (styleAdapter != null) styleAdapter.notifyDataSetChanged();
    }

    private void loadStyles() {
        HashMap<String, Object> params = new HashMap<>();
        // The only parameter is the "content" key; the response is parsed as a JSON list of
        // TxImgStyleBean.
        params.put("content", "txImg2ImgStyleY");
        ApiRequests.retrySendRequest(requireActivity(), "1018", GsonUtils.beanToJson(params), 0, new RequestCallback() {

            public void onSuccess(String response) {
                LogUtils.i(response);
                // Cleared before the checks, so a repeated load never appends to old entries.
                styleItems.clear();
                if (StringUtil.isEmpty(response)) {
                    showToast("请联系客服 ImgStyle is null");
                    return;
                }
                List<TxImgStyleBean> txFaceStyleBeans = GsonUtils.jsonToList(response, TxImgStyleBean.class);
                if (txFaceStyleBeans.isEmpty()) {
                    showToast("请联系客服 ImgStyle is null");
                    return;
                }
                bindStyleList(txFaceStyleBeans);
            }
        });

    }

    /**
     * Runs the second step of the check: accessToken comes from fetchAccessToken, and originalUrl
     * is the encoded picture from encodeImageToUrl.
     */
    private void handleImageCensorResult(String accessToken, String originalUrl) {

        BaiduAiApi aiApi = new BaiduAiApi(requireContext());
        aiApi.censorImage(accessToken, originalUrl, new RequestCallback() {
            @Override
            public void onSuccess(String response) {
                ImgCensor imgCensor = new Gson().fromJson(response, ImgCensor.class);
                // Only a conclusion equal to "合规" counts as a pass; any other value, including a
                // null conclusion, goes to the rejection branch.
                if ("合规".equals(imgCensor.conclusion)) {
                    // On a pass the pick becomes the last valid one. The handler message then
                    // closes the dialog and shows the preview.
                    lastValidImages = selectedImages;
                    handler.sendEmptyMessage(1000);
                } else {
                    // On rejection the previous passed pick is restored, or null if there was
                    // none.
                    selectedImages = null;
                    if (lastValidImages != null) selectedImages = lastValidImages;
                    dismissLoadingDialog();
                    showToast("图片存在违规内容,请重新上传!");
                }
            }

            public void onFailed(String response) {
                onCensorFailed();
            }
        });
    }

    // AI作画接口
    private void startGenerate(String tx) {

        // Ignores taps while a generation is already running.
        if (isGenerating) return;

        if (selectedImages != null && selectedImages.size() > 0) {

            // A picture alone is not enough; a selected style is also required before anything is
            // uploaded.
            if (styleAdapter.getSelectedItem() == null) {
                showToast("请选择风格");
                return;
            }

            isGenerating = true;
            // A fresh random UUID goes with each upload.
            UUID uuid = UUID.randomUUID();
            AiRequestManager.getInstance(requireActivity()).uploadImageForAi(requireActivity(), selectedImages.get(0).path, uuid.toString(), new RequestCallback() {

                public void onFailed(String response) {
                    isGenerating = false;
                    LogUtils.i(response);
                }

                public void onSuccess(String response) {
                    // The loading dialog appears only once the upload has succeeded.
                    showLoadingDialogWithText("生成中...");
                    uploadedImageUrl = response;
                    LogUtils.i(uploadedImageUrl);

                    HashMap<String, Object> params = new HashMap<>();
                    params.put("aiType", "2");
                    params.put("redrawBackground", true);
                    params.put("prompt", tx);
                    params.put("inputUrl", uploadedImageUrl);
                    // The style id is read at send time, so the style selected at that moment is
                    // the one used.
                    params.put("styles", styleAdapter.getSelectedItem().styleId);
                    templateId = "14296";
                    new AiDrawRequests().sendChatRequest(requireActivity(), templateId, params, new RequestCallback() {

                        public void onFailed(String response) {
                            // Clears the guard so the user can try again, and shows the raw
                            // failure text.
                            requireActivity().runOnUiThread(() -> {
                                isGenerating = false;
                                dismissLoadingDialog();
                                showToast(response);
                            });
                        }

                        public void onSuccess(String response) {
                            LogUtils.i("styles" + styleAdapter.getSelectedItem().styleId);
                            LogUtils.i(response);

                            requireActivity().runOnUiThread(() -> {

                                // Risky content is detected by a substring match on the raw
                                // response before any JSON parsing, so either marker anywhere in
                                // the body takes this branch.
                                if (response.contains("illegalTexts") || response.contains("Risk Not Pass")) {
                                    isGenerating = false;
                                    dismissLoadingDialog();
                                    try {
                                        // getString throws if "msg" or "data" is missing; the
                                        // catch below swallows that, so no toast appears in that
                                        // case.
                                        JSONObject rootJson = new JSONObject(response);
                                        String msg = rootJson.getString("msg");
                                        String str_data = rootJson.getString("data");
                                        if (str_data != null && str_data.contains("illegalTexts")) {
                                            IllegalBean illegalBean = GsonUtils.jsonToBean(str_data, IllegalBean.class);
                                            List<String> illegalTexts = illegalBean.getIllegalTexts();
                                            if (illegalTexts != null && !illegalTexts.isEmpty()) {
                                                showToast(msg + "敏感词：" + illegalTexts);
                                                // Passes the flagged words, the input field and the
                                                // sent prompt to Utils.illegalMessageCode.
                                                Utils.illegalMessageCode(illegalTexts, mInputEt, tx);
                                            } else {
                                                showToast(msg);
                                            }
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }

                                    // Skips normal result parsing for a risk rejection.
                                    return;
                                }

                                isGenerating = false;
                                dismissLoadingDialog();

                                AIDrawBean2 result = GsonUtils.jsonToBean(response, AIDrawBean2.class);
                                // On code "0" MemberRights.consume(4) runs before the result
                                // screen opens with the results, the prompt and the ctag.
                                if ("0".equals(result.getCode())) {
                                    new MemberRights(requireActivity()).consume(4);
                                    Intent intent = new Intent(requireActivity(), AIDrawResultActivity.class);
                                    intent.putExtra("TITLE", result.getData().getResults());
                                    intent.putExtra("TEXT", tx);
                                    intent.putExtra("C_TAG", result.getData().getCtag());
                                    startActivity(intent);
                                } else if ("406".equals(result.getCode())) {

                                    // Code "406" calls BanManager.banUser with the current user
                                    // id, and no toast is shown.
                                    BanManager.getInstance().banUser(requireActivity(), UserInfo.userId);

                                } else {

                                    // Any other code goes to ApiErrorHandler first; when it
                                    // returns false nothing more is shown, and when it returns
                                    // true a toast follows.
                                    boolean handled = ApiErrorHandler.getInstance().handleApiError(requireActivity(), templateId, result.getCode(), result.getMessage());
                                    if (!handled) return;

                                    // This exact server message is replaced by a local text-check
                                    // failure toast; any other message is shown as sent.
                                    if ("Post Text Risk Not Pass".equals(result.getMessage())) {
                                        showToast("文本检测未通过！");
                                    } else {
                                        showToast(result.getMessage());
                                    }
                                }
                            });
                        }
                    });
                }
            });

        } else {
            showToast("请上传参考图！");
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        LogUtils.i("requestCode = " + requestCode + ";resultCode = " + resultCode);
        // 选择图片回调
        if (requestCode == 900) {

            // Only a non-empty picker result replaces selectedImages. An empty result leaves the
            // previous pick in place, and that pick is encoded and checked again.
            if (data != null) {
                ArrayList<Media> list = data.getParcelableArrayListExtra("select_result");
                if (list != null && !list.isEmpty()) {
                    selectedImages = list;
                }

                if (selectedImages != null && !selectedImages.isEmpty()) {
                    String image_base64 = encodeImageToUrl(selectedImages.get(0).path);
                    if (image_base64 == null) {
                        // An unreadable picture restores the last passed pick without starting a
                        // check.
                        selectedImages = lastValidImages;
                        showToast("图片读取失败,请重新上传!");
                    } else {
                        checkImageCensor(image_base64);
                    }
                }

            }

        } else if (requestCode == 1000) {
            // On returning under request code 1000, the picker opens only if the storage
            // permission is now granted.
            if (PermissionUtils.checkPermission(requireActivity(), Manifest.permission.MANAGE_EXTERNAL_STORAGE)) {
                openImagePicker();
            } else {
                showToast("本功能需要SD卡写入读取权限");
            }
        } else if (requestCode == 1 && resultCode == 1) {

            // Request code 1 comes from the expand button; a result code of 1 carries the expanded
            // prompt in "TEXT".
            if (data != null) {

                String text = data.getStringExtra("TEXT");
                mInputEt.setText(text);
            }

        }

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_ai_draw_image_to_image, null);
        // Views must be bound before initViews, which uses every bound field.
        ButterKnife.bind(this, view);
        // Registers for the "refresh" subscription; onDestroy unregisters it.
        RxBus.get().register(this);
        initViews();
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the register call in onCreateView.
        RxBus.get().unregister(this);
        removeAllCallbacks();
    }

    /**
     * Receives "refresh" events on the main thread and reads the draft's description.
     */
    @Subscribe(tags = {@Tag("refresh")}, thread = EventThread.MAIN_THREAD)
    public void onRefresh(WorkDraft draft) {
        String content = draft.getDescription();
    }

    @OnClick({R.id.up_image_iv, R.id.m_create_tv, R.id.clear_tv, R.id.ai_expand_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.m_create_tv:
                String inTx = mInputEt.getText().toString();
                // Checks run in order: empty text, TextValidator, session, VIP, then visitor
                // login. The first check that fails stops the tap.
                if (inTx.isEmpty()) {
                    showToast("请输入提示词");
                    return;
                }

                if (!TextValidator.isValid(inTx)) {
                    showToast("请输入正确的提示词");
                    return;
                }

                if (UserInfo.getInstance().isSessionValid()) {
                    VipManager vipManager = VipManager.getInstance(requireActivity());
                    if (!vipManager.isVip()) {
                        showToast("请开通会员再使用!");
                        Utils.goVipCenter(requireActivity(), 0);
                        return;
                    }

                    // A true return from tryVisitorLogin ends the tap without generating.
                    if (VisitorLoginManager.getInstance().tryVisitorLogin(requireActivity())) {
                        return;
                    }

                    // The usage event is recorded before startGenerate, which may still refuse for
                    // a missing picture or style.
                    UmengUtil.useEvent("", "AI绘画,图生图-生成作品");
                    startGenerate(inTx);

                } else {
                    Utils.goLogin(getActivity());
                }
                break;

            case R.id.up_image_iv:
                // Without the storage permission, Utils.goPermission is given the rationale text
                // and the permission name; with it, the picker opens directly.
                if (!PermissionUtils.checkPermission(getActivity(), Manifest.permission.MANAGE_EXTERNAL_STORAGE)) {
                    ArrayList<String> permission = new ArrayList<>();
                    permission.add("存储权限用于获取图片及存储临时照片等，请同意授予权限!");
                    ArrayList<String> tag = new ArrayList<>();
                    tag.add(Manifest.permission.MANAGE_EXTERNAL_STORAGE);
                    Utils.goPermission(getActivity(), permission, tag);
                } else {
                    openImagePicker();
                }
                break;

            case R.id.clear_tv:
                // Clearing the text also runs the watcher, which resets the counter to "0/500字".
                mInputEt.setText("");
                break;

            case R.id.ai_expand_tv:
                // Sends the current prompt under "key" with index 0; the expanded text comes back
                // under request code 1.
                Intent intent = new Intent(requireActivity(), ExpandAbbActivity.class);
                intent.putExtra("index", 0);
                intent.putExtra("key", mInputEt.getText().toString());
                startActivityForResult(intent, 1);
                break;
        }
    }

}
