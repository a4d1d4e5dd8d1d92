/*
 * Shows a cached template in one of two modes and forwards a chosen photo, with the template ids,
 * to AIPortraitResultActivity. In MODE_PORTRAIT it lists the template's children in a horizontal
 * list whose selection changes the preview, plus a style list whose choice is stored in
 * CommonSetting. In MODE_ID_CARD it hides that group and shows only the template cover. The create
 * button runs the same consent, login, membership and visitor checks as the ID-photo screen, and
 * onActivityResult builds the same result intent from three request codes.
 */
package com.om.xzy.ui.activity.draw;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.dmcbig.mediapicker.entity.Media;
import com.om.baseutils.widget.GradientView;
import com.om.baseutils.widget.RoundImageView;
import com.om.app.R;
import com.om.xzy.callback.ItemsCallback;
import com.om.xzy.db.UserInfo;
import com.app.manager.DataManager;
import com.app.manager.DataCacheManager;
import com.app.manager.VipManager;
import com.app.manager.VisitorLoginManager;
import com.om.xzy.requests.bean.PortraitAndIDCardsItem;
import com.om.xzy.requests.bean.PortraitAndIDCardsItemChild;
import com.om.xzy.requests.bean.TextBean;
import com.om.xzy.ui.BaseActivity;
import com.app.ui.adapter.SwapModelAdapter;
import com.om.xzy.ui.adapter.recyclerview.PortraitCaseAdapter;
import com.om.xzy.utils.CommonSetting;
import com.om.xzy.utils.PictureSelectorUtils;
import com.om.xzy.utils.Utils;

import com.om.xzy.utils.LogUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class AiPortraitCreateActivity extends BaseActivity {
    @BindView(R.id.flTitle)
    View mRootLl;
    @BindView(R.id.m_title_tv)
    TextView mTitleTv;
    @BindView(R.id.m_portrait_ri)
    RoundImageView m_PortraitRi;
    @BindView(R.id.m_portrait_rv)
    RecyclerView mPortraitRv;
    @BindView(R.id.m_create_tv)
    GradientView mCreateTv;
    @BindView(R.id.groupModel)
    Group groupModel;
    @BindView(R.id.rvSwapModelType)
    RecyclerView rvSwapModelType;
    /**
     * Read from DataCacheManager in initContent and used at once by both modes, so it must be
     * present.
     */
    private PortraitAndIDCardsItem portraitItem;
    PortraitCaseAdapter portraitAdapter;

    SwapModelAdapter swapModelAdapter;
    /**
     * Every child's id in MODE_PORTRAIT, the template's own id in MODE_ID_CARD, and none for any
     * other mode.
     */
    private ArrayList<String> templateIds = new ArrayList<>();
    /**
     * Set only in MODE_PORTRAIT, from the template's list.
     */
    List<PortraitAndIDCardsItemChild> childItems;
    ArrayList<Media> selectedMedia;
    /**
     * From the key2 extra with default 0; picks which setup branch initContent runs.
     */
    int mode;

    /**
     * Changes only the highlight and the preview; templateIds and the cover sent onward stay the
     * same, so the result screen gets identical extras whatever is picked.
     */
    private void onPortraitSelected(BaseQuickAdapter adapter, View view, int position) {
        portraitAdapter.setSelectedPosition(position);
        Glide.with(AiPortraitCreateActivity.this)
                .load(childItems.get(position).getCove_url())
                .placeholder(R.mipmap.default_portrait_image)
                .into(m_PortraitRi);
    }

    /**
     * Called only in MODE_ID_CARD.
     */
    private void addTemplateId() {
        templateIds.add(portraitItem.getTemplate_id());
    }
    private void setupAdapters() {
        swapModelAdapter = new SwapModelAdapter();
        List<TextBean> modelStyles = DataManager.getInstance().getModelStyles();
        // The first style is stored before any tap, so CommonSetting holds a value even if the
        // user never picks one; the style list must not be empty.
        CommonSetting.instance().setSwapModelType(modelStyles.get(0).id);
        rvSwapModelType.setAdapter(swapModelAdapter);
        swapModelAdapter.setNewInstance(modelStyles);
        swapModelAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // Stores the tapped style's id and redraws all rows so the previous highlight is
                // cleared.
                swapModelAdapter.setSelectedPosition(position);
                CommonSetting.instance().setSwapModelType(modelStyles.get(position).id);
                swapModelAdapter.notifyDataSetChanged();
            }
        });

        portraitAdapter = new PortraitCaseAdapter();
        // childItems must already be set, which initContent does just before calling this.
        portraitAdapter.setList(childItems);
        portraitAdapter.setOnItemClickListener((adapter, view, position) -> onPortraitSelected(adapter, view, position));
        mPortraitRv.setAdapter(portraitAdapter);
        mPortraitRv.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));

        // Adds every child's id in list order, so three children give three ids, not just the
        // selected one.
        for (int i = 0; i < childItems.size(); i++) {
            templateIds.add(childItems.get(i).getTemplate_id());
        }
    }

    @Override
    protected void initContent() {
        setBarForView(mRootLl);
        portraitItem = DataCacheManager.getPortraitAndIDCardsItem();
        mode = getIntent().getIntExtra("key2", 0);
        if (mode == AIPortraitResultActivity.MODE_PORTRAIT) {
            groupModel.setVisibility(View.VISIBLE);
            mTitleTv.setText(portraitItem.getName());
            mCreateTv.setText("上传一张人像照，生成写真");
            childItems = portraitItem.getList();
            // Previews the first child, so the template needs at least one child.
            Glide.with(this)
                    .load(childItems.get(0).getCove_url())
                    .placeholder(R.mipmap.default_portrait_image)
                    .into(m_PortraitRi);
            setupAdapters();
        } else if (mode == AIPortraitResultActivity.MODE_ID_CARD) {
            groupModel.setVisibility(View.GONE);
            mTitleTv.setText("AI证件照");
            mCreateTv.setText("上传一张人像照，生成AI证件照");
            Glide.with(this)
                    .load(portraitItem.getCove_url())
                    .placeholder(R.mipmap.default_portrait_image)
                    .into(m_PortraitRi);
            addTemplateId();
        }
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
                    Intent intent = new Intent(AiPortraitCreateActivity.this, AIPortraitResultActivity.class);
                    // MODE_PORTRAIT sends the template name and MODE_PORTRAIT; any other mode
                    // sends the fixed ID-photo title and MODE_ID_CARD.
                    intent.putExtra("title", mode == AIPortraitResultActivity.MODE_PORTRAIT? portraitItem.getName() : "AI证件照");
                    intent.putExtra("type", mode == AIPortraitResultActivity.MODE_PORTRAIT? AIPortraitResultActivity.MODE_PORTRAIT : AIPortraitResultActivity.MODE_ID_CARD);
                    intent.putExtra("path", selectedMedia.get(0).path);
                    // templatePic is the template's own cover even in MODE_PORTRAIT, not the
                    // selected child's.
                    intent.putExtra("templatePic", portraitItem.getCove_url());
                    intent.putStringArrayListExtra("templateIds", templateIds);
                    startActivity(intent);
                }
            }
            else if (requestCode == 1000) {
                // Code 1000 carries the path directly in the imagePath extra, and it is forwarded
                // as given.
                Intent intent = new Intent(AiPortraitCreateActivity.this, AIPortraitResultActivity.class);
                intent.putExtra("title", mode == AIPortraitResultActivity.MODE_PORTRAIT? portraitItem.getName() : "AI证件照");
                intent.putExtra("type", mode == AIPortraitResultActivity.MODE_PORTRAIT? AIPortraitResultActivity.MODE_PORTRAIT : AIPortraitResultActivity.MODE_ID_CARD);
                intent.putExtra("path", data.getStringExtra("imagePath"));
                intent.putExtra("templatePic", portraitItem.getCove_url());
                intent.putStringArrayListExtra("templateIds", templateIds);

                startActivity(intent);
            } else if (requestCode == 10001) {
                //获取相机返回结果
                File mediaFile = PictureSelectorUtils.INSTANCE.getCameraIntent(AiPortraitCreateActivity.this, data);
                // Only an existing file is forwarded; otherwise the failure is logged and shown,
                // and no screen starts.
                if (mediaFile != null && mediaFile.exists()) {
                    Intent cutIntent = new Intent(AiPortraitCreateActivity.this, AIPortraitResultActivity.class);
                    cutIntent.putExtra("title", mode == AIPortraitResultActivity.MODE_PORTRAIT? portraitItem.getName() : "AI证件照");
                    cutIntent.putExtra("type", mode == AIPortraitResultActivity.MODE_PORTRAIT? AIPortraitResultActivity.MODE_PORTRAIT : AIPortraitResultActivity.MODE_ID_CARD);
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
        return R.layout.activity_ai_portrait_create;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Runs after super.onDestroy. It drops the shared item, while this screen keeps its own
        // reference until it is gone; a screen recreated for a configuration change still reads it.
        if (!isChangingConfigurations()) {
            DataCacheManager.setPortraitAndIDCardsItem(null);
        }
    }

    /**
     * Only the create button is bound here; this layout has no tip icon handler.
     */
    @OnClick({R.id.m_create_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.m_create_tv:
                Utils.showTip(this, "请上传脸部清晰照片，并确保照片已获得本人授权同意！", "拒绝", "同意", new ItemsCallback() {
                    @Override
                    public void onItemsClick(int index) {
                        // Index 1 is the second button, the agree label; the first button or any
                        // other index does nothing.
                        if (index == 1) {
                            // Checks run in order: valid session, then membership, then the
                            // visitor check; the first one that fails decides where the user goes.
                            if (UserInfo.getInstance().isSessionValid()) {
                                if (VipManager.getInstance(AiPortraitCreateActivity.this).isVip()) {
                                    // A true return means the visitor flow has taken over, so the
                                    // chooser is not opened.
                                    if (VisitorLoginManager.getInstance().tryVisitorLogin(AiPortraitCreateActivity.this))
                                        return;
                                    PictureSelectorUtils.INSTANCE.choiceUpload(AiPortraitCreateActivity.this, true);
                                } else {
                                    // Non-members get a message and are sent to the membership
                                    // screen with argument 0.
                                    showMessage("该功能需先购买会员");
                                    Utils.goVipCenter(AiPortraitCreateActivity.this,0);
                                }
                            } else {
                                Utils.goLogin(AiPortraitCreateActivity.this);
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
