/*
 * Lets a signed-in member pick or shoot a photo, checks it, and submits it with a chosen outfit to
 * generate a new picture, then opens the works list. initPage reads an optional picture URL from
 * the launching intent, loads outfit categories into a tab indicator, and fills a horizontal
 * outfit list from the selected tab. The shared picUrl field drives the screen: updateUiForPicture
 * switches between the add-picture state and the preview state, and the submit button's label
 * decides whether a tap starts selection or generation. Picker and camera results arrive in
 * onActivityResult and must pass a picture check before they set picUrl. Local files are uploaded
 * before generation, while http URLs are sent directly.
 */
package com.om.xzy.ui.activity.draw;

import io.reactivex.rxjava3.disposables.Disposable;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.CompoundButton;

import androidx.recyclerview.widget.LinearLayoutManager;

import cn.gravity.android.aop.GravityEngineAutoTrackHelper;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dmcbig.mediapicker.entity.Media;
import com.hjq.toast.ToastUtils;
import com.kongzue.dialogx.dialogs.PopMenu;
import com.kongzue.dialogx.interfaces.OnBindView;
import com.om.app.OmiApplication;
import com.om.app.R;
import com.om.xzy.binding.IdCardReplacementBinding;
import com.om.xzy.callback.OnItemsClickListener;
import com.om.xzy.callback.ResultCallback;
import com.app.manager.DataManager;
import com.app.manager.AiRequestManager;
import com.app.manager.VipManager;
import com.app.manager.VisitorLoginManager;
import com.om.xzy.oss.OssUploader;
import com.om.aifish.requests.ApiPath;
import com.om.aifish.requests.ApiRequests2;
import com.om.xzy.requests.bean.IDCardReplacementBean;
import com.om.xzy.requests.interfaces.DataCallback;
import com.om.xzy.ui.activity.AllWorkActivity;
import com.om.xzy.ui.activity.BaseVBActivity;
import com.om.xzy.ui.activity.mine.ChargeActivity;
import com.app.ui.adapter.DrawCaseIndicatorAdapter;
import com.app.ui.adapter.IdCardReplacementAdapter;
import com.om.xzy.utils.CustomDialogUtils;
import com.om.xzy.utils.DisplayUtil;
import com.om.xzy.utils.GsonUtils;
import com.om.xzy.utils.PicCheckUtils;
import com.om.xzy.utils.PictureSelectorUtils;
import com.om.xzy.utils.SPUtils;
import com.om.xzy.utils.Utils;
import com.om.xzy.widget.MyCommonNavigator;
import com.cyranor.camera.widget.SpaceItemDecoration;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.UUID;

import kotlin.Unit;

import com.om.xzy.utils.LogUtils;

public class IDCardsReplacementActivity extends BaseVBActivity<IdCardReplacementBinding> {

    /**
     * Intent extra key for an initial picture URL or path; start() writes it and initData reads it
     * back.
     */
    public static final String PIC_URL_KEY = "picUrl";
    private final List<String> categoryNames = new ArrayList<>();
    private Disposable requestHandle;
    private String picUrl;
    private DrawCaseIndicatorAdapter tabAdapter;
    /**
     * Outfits of the currently selected category. It is replaced by the first category's list when
     * categories load and by the tapped tab's list afterwards, and is handed to clothesAdapter
     * once that adapter exists.
     */
    private List<IDCardReplacementBean.Item> items = new ArrayList<>();
    private IdCardReplacementAdapter clothesAdapter;

    /**
     * Kept from the picker result so onPicCheckedAi can read the first entry's path once the
     * asynchronous check returns.
     */
    private ArrayList<Media> selectedMedia;
    private boolean isProcessing = false;

    /**
     * picUrl may be null, in which case the screen opens in its add-picture state.
     */
    public static void start(Activity activity, String picUrl) {
        Intent intent = new Intent(activity, IDCardsReplacementActivity.class);
        intent.putExtra(PIC_URL_KEY, picUrl);
        activity.startActivity(intent);
    }

    /**
     * Detection callback for camera shots. The loading dialog shown before detection is closed
     * whatever the result, and picUrl changes only when the check passes, so a rejected photo
     * leaves any earlier picture in place. It returns null because the Kotlin callback type
     * expects a Unit return.
     */
    private Unit onCameraPhotoChecked(String filePath, Boolean imageRes) {
        dismissLoading(); // 收到结果后隐藏弹窗
        if (imageRes) {
            picUrl = filePath;
            updateUiForPicture();

        }
        return null;
    }

    /**
     * Same flow as onCameraPhotoChecked, but for picker results, taking the path from the first
     * stored media entry.
     */
    private Unit onPicCheckedAi(Boolean imageRes) {
        dismissLoading(); // 收到结果后隐藏弹窗
        if (imageRes) {
            picUrl = selectedMedia.get(0).path;
            updateUiForPicture();
        }
        return null;
    }

    @Override
    protected void initPage() {
        setupImmersionBarFor(getBinding().titleBar.titleBar);
        setMarqueeTitle("\u8bc1\u4ef6\u7167\u6362\u88c5");
        initData();
        initListeners();
    }

    /**
     * 初始化数据
     */
    private void initData() {
        if (getIntent() != null) {
            picUrl = getIntent().getStringExtra(PIC_URL_KEY);
        }
        // Sets the submit label before any tap can happen, since onPicActionClick branches on that
        // label.
        updateUiForPicture();
        // Categories are requested before the adapter is created. The callback null-checks
        // clothesAdapter, and initRecyclerView hands over whatever items already holds, so the
        // list is filled whichever finishes first.
        loadCategories();
        initRecyclerView();
    }

    @SuppressLint("NotifyDataSetChanged")
    private void loadCategories() {
        DataManager.getInstance().fetchIdCardCategories(new DataCallback<List<IDCardReplacementBean.Category>>() {
            @Override
            public void onSuccess(List<IDCardReplacementBean.Category> data) {
                LogUtils.d(GsonUtils.beanToJson(data));
                // Clearing first keeps a repeated load from appending duplicate tab names.
                categoryNames.clear();
                // A null or empty response leaves the indicator unset and the outfit list
                // unchanged.
                if (data != null && !data.isEmpty()) {
                    for (IDCardReplacementBean.Category category : data) {
                        categoryNames.add(category.getName());
                    }
                    MyCommonNavigator navigator = new MyCommonNavigator(IDCardsReplacementActivity.this);
                    navigator.setAdjustMode(true);
                    navigator.setSkimOver(true);
                    tabAdapter = new DrawCaseIndicatorAdapter();
                    tabAdapter.setTitles(categoryNames);
                    // The first category is shown by default; for example, with three categories
                    // the list starts with data.get(0)'s outfits.
                    items = data.get(0).getList();
                    if (clothesAdapter != null) clothesAdapter.setList(items);
                    // The listener captures this response's data, so tab index i maps to
                    // data.get(i).
                    tabAdapter.setOnTabSelectListener(index -> {
                        LogUtils.d("\u70b9\u51fb\u4e86\uff1a" + index);
                        items = data.get(index).getList();
                        if (clothesAdapter != null) clothesAdapter.setList(items);
                    });
                    navigator.setAdapter(tabAdapter);
                    getBinding().magicIndicator.setNavigator(navigator);
                }
            }

            @Override
            public void onFailed(String error) {
                // On failure only a message is shown; the tabs and outfit list stay as they were.
                showToast(error);
            }
        });
    }

    /**
     * 初始化监听器
     */
    private void initListeners() {
        // 点击添加图片区域
        getBinding().addImageLl.setOnClickListener(this::onSelectClick);

        // The submit button has two roles decided by its current label; see onPicActionClick.
        getBinding().submitTv.setOnClickListener(this::onPicActionClick);

        // 初始化AI LOGO开关
        boolean isChecked = (Boolean) SPUtils.get("ID_CARD_AI_LOGO_CHECKED", false);
        // State is restored before the listener is attached, so restoring it neither shows the tip
        // dialog nor records a click.
        getBinding().switchBtn.setChecked(isChecked);
        getBinding().switchBtn.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // The stored flag records that the tip was already shown. A value of false means
                // it was never shown, so the dialog appears only on the first switch to on.
                boolean isFirstOpen = (boolean) SPUtils.get("AI_LOGO_FIRST_OPEN", false);
                if (isChecked && !isFirstOpen) {
                    // 首次开启弹出弹窗
                    SPUtils.put("AI_LOGO_FIRST_OPEN", true);
                    // The tip layout is shown centred, and its close icon dismisses it; the binder
                    // returns null for the Kotlin Unit result.
                    CustomDialogUtils.INSTANCE.show(
                            R.layout.dialog_ai_logo_tip,
                            true,
                            com.kongzue.dialogx.dialogs.CustomDialog.ALIGN.CENTER,
                            (dialog, rootView) -> {
                                rootView.findViewById(R.id.ivClose).setOnClickListener(
                                        v -> {
                                            dialog.dismiss();
                                            GravityEngineAutoTrackHelper.trackViewOnClick(v);
                                        }
                                );
                                return null;
                            }
                    );
                }
                // 无论是否首次，都更新开关状态
                SPUtils.put("ID_CARD_AI_LOGO_CHECKED", isChecked);

                GravityEngineAutoTrackHelper.trackViewOnClick(buttonView, "");
            }
        });

        getBinding().logoTipIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Anchors a 200 by 96 dp popup to the tip icon with Gravity.TOP alignment. The
                // empty menu list leaves only the custom layout, whose binder does nothing.
                PopMenu.build()
                        .setOverlayBaseView(false)
                        .setWidth(DisplayUtil.dp2px(200))
                        .setHeight(DisplayUtil.dp2px(96))
                        .setBaseView(getBinding().logoTipIv)
                        .setAlignGravity(Gravity.TOP)
                        .setCustomView(new OnBindView<PopMenu>(R.layout.pop_ai_logo_tip) {
                            @Override
                            public void onBind(PopMenu dialog, View v) {

                            }
                        })
                        .setMenuList(new String[0])
                        .show();
                GravityEngineAutoTrackHelper.trackViewOnClick(v, "");
            }
        });

    }


    /**
     * Tapping the add-picture area follows the same eligibility path as the submit button in its
     * select state.
     */
    private void onSelectClick(View view) {
        selectPictureIfEligible();
        GravityEngineAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * 条件检查 + 图片选择
     */
    private void selectPictureIfEligible() {
        // Checks run in a fixed order, and each failure ends the flow: login, membership, visitor
        // login, network, then consent.
        if (isFinishing() || isDestroyed()) return;

        if (!com.om.xzy.db.UserInfo.getInstance().isSessionValid()) {
            Utils.goLogin(this);
            return;
        }

        // Non-members get a toast and are sent to ChargeActivity.
        if (!VipManager.getInstance(this).isVip()) {
            showToast("\u5f53\u524d\u529f\u80fd\u9700\u8981\u5f00\u901a\u4f1a\u5458\u4f7f\u7528");
            if (!isFinishing() && !isDestroyed()) {
                startActivity(new Intent(this, ChargeActivity.class));
            }
            return;
        }

        // When tryVisitorLogin returns true it has taken over the flow, so selection stops here.
        if (VisitorLoginManager.getInstance().tryVisitorLogin(this)) return;

        if (!Utils.isHasNet(OmiApplication.getInstance())) {
            ToastUtils.show("\u8bf7\u68c0\u67e5\u7f51\u7edc");
            return;
        }

        Utils.showTip(
                this,
                "\u8bf7\u4e0a\u4f20\u8138\u90e8\u6e05\u6670\u7167\u7247\uff0c\u5e76\u786e\u4fdd\u7167\u7247\u5df2\u83b7\u5f97\u672c\u4eba\u6388\u6743\u540c\u610f\uff01",
                "\u62d2\u7edd",
                "\u540c\u610f",
                new OnItemsClickListener() {
                    @Override
                    public void onItemsClick(int position) {
                        // Only position 1 proceeds. Session and membership are checked again at
                        // consent time, and a non-member here goes to the VIP centre rather than
                        // ChargeActivity.
                        if (position == 1) {
                            if (com.om.xzy.db.UserInfo.getInstance().isSessionValid()) {
                                if (VipManager.getInstance(IDCardsReplacementActivity.this).isVip()) {
                                    // The picker's result comes back through onActivityResult.
                                    PictureSelectorUtils.INSTANCE.choiceUpload(IDCardsReplacementActivity.this, true);
                                } else {
                                    showToast("\u8be5\u529f\u80fd\u9700\u5148\u8d2d\u4e70\u4f1a\u5458");
                                    Utils.goVipCenter(IDCardsReplacementActivity.this, 0);
                                }
                            } else {
                                Utils.goLogin(IDCardsReplacementActivity.this);
                            }
                        }

                    }
                }
        );
    }

    /**
     * 图片上传按钮点击处理
     */
    private void onPicActionClick(View view) {
        // The label acts as the state flag: updateUiForPicture sets the select label exactly when
        // picUrl is empty, and the other label otherwise.
        final String text = getBinding().submitTv.getText().toString();
        if ("\u9009\u62e9\u56fe\u7247".equals(text)) {
            selectPictureIfEligible();
        } else {
            // An empty picUrl still stops here, records the click and returns without any request.
            if (TextUtils.isEmpty(picUrl)) {
                showToast("\u8bf7\u5148\u4e0a\u4f20\u7167\u7247\uff01");
                GravityEngineAutoTrackHelper.trackViewOnClick(view);
                return;
            }
            // Any http or https URL is treated as already hosted. A local path such as a gallery
            // file goes through uploadPicture first, and generation then receives the uploaded
            // URL.
            if (picUrl.startsWith("http")) {
                // http 链接直接生成
                generateClothesImage(picUrl);
            } else {
                // 其他情况（本地路径）先上传
                uploadPicture(picUrl);
            }
        }
        GravityEngineAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * 初始化RecyclerView
     */
    private void initRecyclerView() {
        clothesAdapter = new IdCardReplacementAdapter();
        clothesAdapter.setList(items);
        // Tapping an outfit only moves the selection; generateClothesImage later reads
        // clothesAdapter.getSelectedItem().
        clothesAdapter.setOnItemClickListener(this::onClothesItemClick);
        getBinding().replacementRv.setAdapter(clothesAdapter);
        // 5 dp of spacing, converted to pixels for the current display.
        getBinding().replacementRv.addItemDecoration(new SpaceItemDecoration(Utils.dip2px(this, 5.0F)));
        getBinding().replacementRv.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
    }

    /**
     * 点击衣服类型
     */
    private void onClothesItemClick(BaseQuickAdapter adapter, View view, int position) {
        clothesAdapter.setSelectedPosition(position);
    }

    /**
     * 更新UI显示
     */
    private void updateUiForPicture() {
        // A null or empty picUrl selects the add state; the else branch does not reset the card
        // background set here.
        if (!TextUtils.isEmpty(picUrl)) {
            getBinding().addImageLl.setVisibility(View.GONE);
            getBinding().cardIv.setVisibility(View.VISIBLE);
            getBinding().submitTv.setText("\u7acb\u5373\u6362\u88c5");
            setButtonBackground(getResources().getColor(R.color.white));
            // Glide takes either a URL or a local path, and the default image is shown while
            // loading and on failure.
            Glide.with(this).load(picUrl).error(R.mipmap.icon_default_draw_pic).placeholder(R.mipmap.icon_default_draw_pic).into(getBinding().cardIv);
        } else {
            getBinding().addImageLl.setVisibility(View.VISIBLE);
            getBinding().cardIv.setVisibility(View.GONE);
            getBinding().submitTv.setText("\u9009\u62e9\u56fe\u7247");
        }
    }

    /**
     * 设置背景颜色
     */
    private void setButtonBackground(int color) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(color);
        // The radius is 10 dp in pixels; for example, a density of 3.0 gives 30 px.
        drawable.setCornerRadius(10 * getResources().getDisplayMetrics().density);
        drawable.setShape(GradientDrawable.RECTANGLE);
        getBinding().cardLl.setBackground(drawable);
    }

    /**
     * A fresh random UUID string is passed for every upload. On failure the error is logged and
     * shown and the screen stays open, and on success the hosted URL goes straight to generation.
     */
    private void uploadPicture(String filePath) {
        UUID uuid = UUID.randomUUID();
        // No loading dialog is shown during the upload; it appears only when generateClothesImage
        // starts.
        AiRequestManager.getInstance(this)
                .uploadImageForAi(this, filePath, uuid.toString(), new ResultCallback() {
                    @Override
                    public void onFailed(String error) {
                        LogUtils.d(error);
                        showToast(error);
                    }

                    @Override
                    public void onSuccess(String url) {
                        LogUtils.d(url);
                        generateClothesImage(url);
                    }
                });
    }

    private void generateClothesImage(String url) {
        // Loading stays up until the post call reports back; both the success and failure
        // callbacks dismiss it.
        showLoading("\u7167\u7247\u5236\u4f5c\u4e2d...");
        HashMap<String, Object> data = new HashMap<>();
        data.put("imageurl", url);
        data.put("fcode", "fimg0002");
        // Sends the adapter's current selection, so the outfit last tapped in onClothesItemClick
        // is the one used.
        data.put("clothesurl", clothesAdapter.getSelectedItem().getCove_url());
        // Sends the stored switch value as is, which is false when the switch has never been
        // changed.
        data.put("addailogo", SPUtils.get("ID_CARD_AI_LOGO_CHECKED", false));
        LogUtils.d(GsonUtils.beanToJson(data));

        ApiRequests2.postTweet(this, ApiPath.TUI_WEN_TTS.getPath(), "13069", data, new ResultCallback() {
            @Override
            public void onFailed(String error) {
                dismissLoading();
                showToast(error);
            }

            @Override
            public void onSuccess(String workId) {
                dismissLoading();
                // The returned workId is not used; success opens AllWorkActivity with argument 1.
                AllWorkActivity.start(IDCardsReplacementActivity.this, 1);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A null result intent ends handling for both request codes.
        if (data == null) return;

        try {
            // Request 900 carries a media list under select_result; only its first entry is
            // checked and used.
            if (requestCode == 900) {
                selectedMedia = data.getParcelableArrayListExtra("select_result");
                if (selectedMedia == null || selectedMedia.isEmpty() || selectedMedia.get(0) == null)
                    return;

                // 显示加载中弹窗
                LogUtils.d(selectedMedia.get(0).path);
                if (selectedMedia.size() > 0)
                    showLoading("\u7167\u7247\u68c0\u6d4b\u4e2d....");
                // Detection is asynchronous; onPicCheckedAi dismisses the loading dialog and reads
                // the stored selectedMedia.
                PicCheckUtils.INSTANCE.detectPicture(this, selectedMedia.get(0).path, this::onPicCheckedAi);
            } else if (requestCode == 10001) {
                //拍照
                File cameraFile = PictureSelectorUtils.INSTANCE.getCameraIntent(this, data);
                // A null or missing camera file shows an error instead of running detection.
                if (cameraFile != null && cameraFile.exists()) {
                    //检测照片
                    String filePath = cameraFile.getAbsolutePath();
                    showLoading("\u7167\u7247\u68c0\u6d4b\u4e2d....");
                    // The lambda captures filePath so the callback can store it once the check
                    // passes.
                    PicCheckUtils.INSTANCE.detectPicture(this, filePath, res -> onCameraPhotoChecked(filePath, res));
                } else {
                    String errorMsg = "\u83b7\u53d6\u62cd\u7167\u6587\u4ef6\u5931\u8d25";
                    LogUtils.e(errorMsg);
                    showToast(errorMsg);
                }
            }
        } catch (Exception e) {
            // 捕获所有异常，避免崩溃
            showToast("\u5904\u7406\u7ed3\u679c\u65f6\u53d1\u751f\u9519\u8bef");
            // Any exception here is shown and logged instead of being thrown out of
            // onActivityResult.
            LogUtils.e("onActivityResult error: " + e.getMessage());
        }
    }

    @Override
    protected void onDestroy() {

        // Each cleanup step has its own try, so a failure in one still lets the other run and
        // super.onDestroy() is always reached.
        try {
            OssUploader.getInstance().cancel();
        } catch (Exception e) {
            LogUtils.e("cancel OSS service error: " + e.getMessage());
        }

        try {
            dismissLoading();
        } catch (Exception e) {
            LogUtils.e("dismissDialog error: " + e.getMessage());
        }

        super.onDestroy();
    }

}
