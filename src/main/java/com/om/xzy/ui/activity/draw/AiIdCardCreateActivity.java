/*
 * Shows one cached ID-photo template, runs consent and account checks before a photo is chosen,
 * and forwards that photo to AIPortraitResultActivity. initContent reads the template and the key2
 * mode and fills the views. The create button leads through a consent tip, then login, membership
 * and visitor checks, and then to the picture chooser. onActivityResult turns each of three
 * request codes into one image path and starts the result screen with the same template extras. A
 * switch keeps its state in SPUtils and shows a tip dialog the first time it is turned on.
 */
package com.om.xzy.ui.activity.draw;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.gravity.android.aop.GravityEngineAutoTrackHelper;

import com.bumptech.glide.Glide;
import com.dmcbig.mediapicker.entity.Media;
import com.kongzue.dialogx.interfaces.OnBindView;
import com.kongzue.dialogx.dialogs.PopMenu;
import com.om.baseutils.widget.GradientView;
import com.om.baseutils.widget.RoundImageView;
import com.om.app.R;
import com.om.xzy.callback.ItemsCallback;
import com.om.xzy.db.UserInfo;
import com.app.manager.DataCacheManager;
import com.app.manager.VipManager;
import com.app.manager.VisitorLoginManager;
import com.om.xzy.requests.bean.PortraitAndIDCardsItem;
import com.om.xzy.requests.bean.PortraitAndIDCardsItemChild;
import com.om.xzy.ui.BaseActivity;
import com.om.xzy.utils.CustomDialogUtils;
import com.om.xzy.utils.DisplayUtil;
import com.om.xzy.utils.PictureSelectorUtils;
import com.om.xzy.utils.SPUtils;
import com.om.xzy.utils.Utils;
import com.om.xzy.widget.SwitchButton;

import com.om.xzy.utils.LogUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Screen for making an ID photo from one template. The template is read from DataCacheManager, not
 * from the intent, so the cache must be filled before this activity starts. onDestroy empties the
 * cache again.
 */
public class AiIdCardCreateActivity extends BaseActivity {
    /**
     * Preference flag for whether the tip dialog has already been shown; it is set on the first
     * switch-on and never cleared in this class.
     */
    public final static String LOGO_FIRST_OPEN_KEY = "AI_LOGO_FIRST_OPEN";
    /**
     * Preference holding the switch state; it is read in initContent and written on every toggle.
     */
    public final static String CARD_AI_LOGO_CHECKED_KEY = "ID_CARD_AI_LOGO_CHECKED";
    @BindView(R.id.flTitle)
    View mRootLl;
    @BindView(R.id.m_title_tv)
    TextView mTitleTv;
    @BindView(R.id.m_portrait_ri)
    RoundImageView m_PortraitRi;
    @BindView(R.id.m_switch_iv)
    SwitchButton mSwitchButton;
    @BindView(R.id.m_create_tv)
    GradientView mCreateTv;
    /**
     * Set from the cache in initContent; every result intent takes its name and cover URL from it.
     */
    private PortraitAndIDCardsItem portraitItem;
    /**
     * Read from the key2 extra with default 0; it leaves this screen's texts unchanged and only
     * steers the title and type sent onward.
     */
    int mode;
    List<PortraitAndIDCardsItemChild> childItems;
    /**
     * Gets the template's own id from initContent, and the whole list is sent to the result
     * screen.
     */
    private ArrayList<String> templateIds = new ArrayList<>();
    ArrayList<Media> selectedMedia;


    private void addTemplateId() {
        templateIds.add(portraitItem.getTemplate_id());
    }

    @Override
    protected void initContent() {
        setBarForView(mRootLl);
        // Must run before the Glide call and addTemplateId below, which both read portraitItem.
        portraitItem = DataCacheManager.getPortraitAndIDCardsItem();
        mode = getIntent().getIntExtra("key2", 0);
        mTitleTv.setText("AI证件照");
        mCreateTv.setText("上传一张人像照，生成AI证件照");
        Glide.with(this)
                .load(portraitItem.getCove_url())
                .placeholder(R.mipmap.default_portrait_image)
                .into(m_PortraitRi);
        addTemplateId();

        // The stored state is applied before the listener is attached, so restoring it neither
        // shows the dialog nor writes the preference back.
        Boolean checked = (Boolean) SPUtils.get(CARD_AI_LOGO_CHECKED_KEY, false);
        mSwitchButton.setChecked(checked);
        mSwitchButton.setOnCheckedChangeListener((button, isChecked) -> {
            Boolean isFirstOpen = (Boolean) SPUtils.get(LOGO_FIRST_OPEN_KEY, false);
            if (isChecked && !isFirstOpen) {
                // The flag is written before the dialog opens, so the tip shows once however the
                // dialog is then closed.
                SPUtils.put(LOGO_FIRST_OPEN_KEY, true);
                CustomDialogUtils.INSTANCE.show(R.layout.dialog_ai_logo_tip, true,
                        com.kongzue.dialogx.dialogs.CustomDialog.ALIGN.CENTER, (dialogs, v) -> {
                            v.findViewById(R.id.ivClose).setOnClickListener(vv -> {
                                dialogs.dismiss();
                                GravityEngineAutoTrackHelper.trackViewOnClick(vv);
                            });
                            return null;
                        });
            }
            // Saved on every change, on or off, whether or not the dialog was shown.
            SPUtils.put(CARD_AI_LOGO_CHECKED_KEY, isChecked);
            GravityEngineAutoTrackHelper.trackViewOnClick(button, "");
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // With no data intent nothing happens, whatever the request code.
        if (data != null) {
            if (requestCode == 900) {
                // Code 900 returns a media list; only the first entry's path is forwarded, and an
                // empty list starts nothing.
                selectedMedia = data.getParcelableArrayListExtra("select_result");
                if (selectedMedia.size() > 0) {
                    Intent intent = new Intent(AiIdCardCreateActivity.this, AIPortraitResultActivity.class);
                    // MODE_PORTRAIT sends the template name and MODE_PORTRAIT; any other mode,
                    // including the default 0, sends the fixed ID-photo title and MODE_ID_CARD.
                    // The three branches differ only in where the path comes from.
                    intent.putExtra("title", mode == AIPortraitResultActivity.MODE_PORTRAIT ? portraitItem.getName() : "AI证件照");
                    intent.putExtra("type", mode == AIPortraitResultActivity.MODE_PORTRAIT ? AIPortraitResultActivity.MODE_PORTRAIT : AIPortraitResultActivity.MODE_ID_CARD);
                    intent.putExtra("path", selectedMedia.get(0).path);
                    intent.putExtra("templatePic", portraitItem.getCove_url());
                    intent.putStringArrayListExtra("templateIds", templateIds);
                    startActivity(intent);
                }
            } else if (requestCode == 1000) {
                // Code 1000 carries the path directly in the imagePath extra, and it is forwarded
                // as given.
                Intent intent = new Intent(AiIdCardCreateActivity.this, AIPortraitResultActivity.class);
                intent.putExtra("title", mode == AIPortraitResultActivity.MODE_PORTRAIT ? portraitItem.getName() : "AI证件照");
                intent.putExtra("type", mode == AIPortraitResultActivity.MODE_PORTRAIT ? AIPortraitResultActivity.MODE_PORTRAIT : AIPortraitResultActivity.MODE_ID_CARD);
                intent.putExtra("path", data.getStringExtra("imagePath"));
                intent.putExtra("templatePic", portraitItem.getCove_url());
                intent.putStringArrayListExtra("templateIds", templateIds);

                startActivity(intent);
            } else if (requestCode == 10001) {
                //获取相机返回结果
                File mediaFile = PictureSelectorUtils.INSTANCE.getCameraIntent(AiIdCardCreateActivity.this, data);
                // Only an existing file is forwarded; otherwise the failure is logged and shown,
                // and no screen starts.
                if (mediaFile != null && mediaFile.exists()) {
                    Intent cutIntent = new Intent(AiIdCardCreateActivity.this, AIPortraitResultActivity.class);
                    cutIntent.putExtra("title", mode == AIPortraitResultActivity.MODE_PORTRAIT ? portraitItem.getName() : "AI证件照");
                    cutIntent.putExtra("type", mode == AIPortraitResultActivity.MODE_PORTRAIT ? AIPortraitResultActivity.MODE_PORTRAIT : AIPortraitResultActivity.MODE_ID_CARD);
                    cutIntent.putExtra("path", mediaFile.getAbsolutePath());
                    cutIntent.putExtra("templatePic", portraitItem.getCove_url());
                    cutIntent.putStringArrayListExtra("templateIds", templateIds);
                    startActivity(cutIntent);
                } else {
                    LogUtils.i("获取拍照文件失败");
                    showMessage("获取拍照文件失败");
                }

            }
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_ai_id_card_create;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Runs after super.onDestroy. It drops the shared item, so the next create screen sees
        // only what its caller puts into the cache; a screen recreated for a configuration change
        // still reads it.
        if (!isChangingConfigurations()) {
            DataCacheManager.setPortraitAndIDCardsItem(null);
        }
    }

    /**
     * Both ids reach this method through the binding's debounced listeners.
     */
    @OnClick({R.id.m_create_tv, R.id.ivLogoTip})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivLogoTip:
                // Opens a popup anchored to the tip icon, 200 by 96 dp, whose only content is the
                // tip layout; the empty menu list adds no rows.
                PopMenu.build()
                        .setOverlayBaseView(false)
                        .setWidth(DisplayUtil.dp2px(200))
                        .setHeight(DisplayUtil.dp2px(96))
                        .setBaseView(findViewById(R.id.ivLogoTip))
                        .setAlignGravity(48)
                        .setCustomView(new OnBindView<PopMenu>(R.layout.pop_ai_logo_tip) {
                            // Nothing to bind, so the tip layout shows exactly as inflated.
                            @Override
                            public void onBind(PopMenu dialog, View v) {
                            }
                        })
                        .setMenuList(new String[0])
                        .show();
                break;
            case R.id.m_create_tv:
                // Index 1 is the second button, the agree label; the first button or any other
                // index does nothing.
                Utils.showTip(this, "请上传脸部清晰照片，并确保照片已获得本人授权同意！", "拒绝", "同意", new ItemsCallback() {
                    @Override
                    public void onItemsClick(int index) {
                        if (index == 1) {
                            // Checks run in order: valid session, then membership, then the
                            // visitor check; the first one that fails decides where the user goes.
                            if (UserInfo.getInstance().isSessionValid()) {
                                if (VipManager.getInstance(AiIdCardCreateActivity.this).isVip()) {
                                    // A true return means the visitor flow has taken over, so the
                                    // chooser is not opened.
                                    if (VisitorLoginManager.getInstance().tryVisitorLogin(AiIdCardCreateActivity.this))
                                        return;
                                    // Reached only after all three checks pass.
                                    PictureSelectorUtils.INSTANCE.choiceUpload(AiIdCardCreateActivity.this, true);
                                } else {
                                    // Non-members get a message and are sent to the membership
                                    // screen with argument 0.
                                    showMessage("该功能需先购买会员");
                                    Utils.goVipCenter(AiIdCardCreateActivity.this,0);
                                }
                            } else {
                                Utils.goLogin(AiIdCardCreateActivity.this);
                            }
                        }
                    }
                });
                break;
            default:
                break;
        }
    }


}
