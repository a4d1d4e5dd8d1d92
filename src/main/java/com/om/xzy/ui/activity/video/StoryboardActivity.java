/*
 * Shows an editable list of storyboard scenes passed in by start(), lets the user attach local
 * images to them, reorder, insert or delete them, and submits the result as a video synthesis
 * task. initContent() reads the intent extras into storyboardList, paintingStyle, subject and
 * workType, binds the list to StoryboardRVAdapter and registers the image picker launcher. Scene
 * taps flow through onItemChildClick(), and menu buttons flow through onViewClicked(); both rely
 * on the adapter's selected position. Tapping the make button calls submitGeneration(), which
 * validates the scenes, runs a sensitivity check on the joined text and then sends a request built
 * from CommonSetting, AnchorManager and FontConfigManager values.
 */
package com.om.xzy.ui.activity.video;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dmcbig.mediapicker.PickerActivity;
import com.dmcbig.mediapicker.entity.Media;
import com.om.app.R;
import com.om.xzy.callback.ResultCallback;
import com.om.xzy.db.UserInfo;
import com.app.manager.DataManager;
import com.app.manager.FontConfigManager;
import com.om.aifish.requests.ApiRequests;
import com.om.xzy.requests.bean.PaintingStyleBean;
import com.om.xzy.requests.bean.StoryboardBean;
import com.om.xzy.requests.bean.TextBean;
import com.om.xzy.tts.AnchorManager;
import com.om.xzy.tts.BaseSynthesizer;
import com.om.xzy.ui.BaseActivity;
import com.om.xzy.ui.activity.AllWorkActivity;
import com.om.xzy.ui.adapter.recyclerview.StoryboardRVAdapter;
import com.om.xzy.utils.CommonSetting;
import com.om.xzy.utils.GsonUtils;
import com.om.xzy.utils.PermissionUtils;
import com.om.xzy.utils.SensitivityCheckUtils;
import com.om.xzy.utils.StringUtil;
import com.om.xzy.utils.UmengUtil;
import com.om.xzy.utils.Utils;

import com.om.xzy.utils.LogUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 分镜脚本
 */
public class StoryboardActivity extends BaseActivity {
    /**
     * Task type compared with workType; when they match, submitGeneration() forces synthesis type
     * 3 and adds an fcode to the request.
     */
    public static final String NOVEL_COMIC_TYPE = "小说漫画-制作";
    /**
     * Fallback task type that initContent() assigns when the intent carries no "key_index" extra.
     */
    private final String NOVEL_PROMO_TYPE = "小说推文-制作";
    @BindView(R.id.m_root_ll)
    LinearLayout mRootLl;
    @BindView(R.id.m_title_tv)
    TextView mTitleTv;
    @BindView(R.id.rv)
    RecyclerView mRv;
    //标题
    private String subject;
    //荐文分镜
    private List<StoryboardBean> storyboardList;
    //绘画风格
    private PaintingStyleBean paintingStyle;
    private StoryboardRVAdapter adapter;
    private String workType = null;//任务类型
    //布局管理器
    private LinearLayoutManager layoutManager;
    @BindView(R.id.ll_menu)
    LinearLayout mMenuLl;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_storyboard;
    }


    /**
     * Dispatches taps on views inside a row by view id, and uses the row position given by the
     * adapter.
     */
    private void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        if (view.getId() == R.id.del_iv) {
            StoryboardBean storyboardBean = this.adapter.getItem(position);
            // Clearing to an empty string makes submitGeneration() skip this scene when it joins
            // picture URLs, because it checks with isNotEmpty.
            storyboardBean.setPicUrl("");
            LogUtils.d("del");
            this.adapter.notifyItemChanged(position);
        } else if (view.getId() == R.id.image_iv) {
            LogUtils.d("add");
            // Remembers the tapped row so the picker result callback and the max_select_count
            // limit in pickImages() both start counting from this row.
            clickedPosition = position;
            pickImages();
        } else if (view.getId() == R.id.iv) {
            LogUtils.d("iv");
            // The selected position is what the add, move and delete menu actions in
            // onViewClicked() act on.
            this.adapter.setSelectedPosition(position);
        }
    }

    /**
     * @param storyboardList    分镜脚本
     * @param paintingStyleBean 绘画风格
     * @param workType          任务类型
     */
    public static void start(Context context, String subject, ArrayList<StoryboardBean> storyboardList, PaintingStyleBean paintingStyleBean, String workType) {
        // The extra keys "key", "key2", "key3" and "key_index" must match the keys initContent()
        // reads, or those fields arrive as null.
        Intent starter = new Intent(context, StoryboardActivity.class);
        starter.putParcelableArrayListExtra("key", storyboardList);
        Bundle bundle = new Bundle();
        bundle.putParcelable("key2", paintingStyleBean);
        bundle.putString("key3", subject);
        bundle.putString("key_index", workType);
        starter.putExtras(bundle);
        context.startActivity(starter);
    }

    /**
     * 组装为合成对象
     */
    private List<StoryboardBean> collectValidScripts() {
        // Keeps only scenes with non-empty screen words, in list order; for example, three scenes
        // whose middle one is blank yield a list of two.
        List<StoryboardBean> result = new ArrayList<>();
        String scriptWord;
        for (int i = 0; i < storyboardList.size(); i++) {
            StoryboardBean storyboardBean = storyboardList.get(i);
            scriptWord = storyboardBean.getScreenWords();
            if (StringUtil.isNotEmpty(scriptWord)) {
                // Rewrites the prompt, screen words and role description on the same bean objects
                // through BaseSynthesizer.getSynText, so storyboardList itself is changed, not a
                // copy.
                storyboardBean.setScreenPrompt(BaseSynthesizer.getSynText(storyboardBean.getScreenPrompt()));//屏词提示词
                storyboardBean.setScreenWords(BaseSynthesizer.getSynText(storyboardBean.getScreenWords()));//屏词
                storyboardBean.setRoleDesc(BaseSynthesizer.getSynText(storyboardBean.getRoleDesc()));//角色描述
                storyboardBean.setRoleDesclist(storyboardBean.getRoleDesclist());//人物描述
                result.add(storyboardBean);
            }
        }
        return result;
    }

    /*选择多张图片*/
    private void pickImages() {
        // Without the storage permission the method hands off to the permission flow and returns,
        // so the picker only opens on a later tap once the permission is granted.
        if (!PermissionUtils.checkPermission(this, Manifest.permission.MANAGE_EXTERNAL_STORAGE)) {
            ArrayList<String> permissions = new ArrayList<>();
            permissions.add(Manifest.permission.MANAGE_EXTERNAL_STORAGE);
            ArrayList<String> refusePermissions = new ArrayList<>();
            refusePermissions.add("存储权限用于选择图片素材");
            Utils.goPermission(this, refusePermissions, permissions);
            return;
        }
        Intent intent = new Intent();
        intent.setClass(this, PickerActivity.class);
        intent.putExtra("EXTRA_SHOW_GIF", false);
        intent.putExtra("select_mode", 100);
        // Caps the selection so every picked image lands on an existing row; with 5 scenes and row
        // 2 tapped, at most 3 images fill rows 2, 3 and 4.
        intent.putExtra("max_select_count", storyboardList.size() - clickedPosition);
        pickerLauncher.launch(intent);
    }

    /**
     * Start row for the images returned by the picker; written by onItemChildClick() before
     * pickImages() runs.
     */
    private int clickedPosition = 0;
    /**
     * Set in initContent(), so pickImages() needs initContent() to have run first.
     */
    private ActivityResultLauncher<Intent> pickerLauncher;


    /**
     * 生成视频
     *
     * @param synthesize 合成方式 1接口合成，2本地合成
     */
    private void submitGeneration(int synthesize) {
        // The override runs before any check, so comic tasks never reach the image check in branch
        // 1 and send type 3 unless the painting style type is "3".
        if (NOVEL_COMIC_TYPE.equals(workType)) {
            synthesize = 3;//小说漫画固定使用类型3
        }
        //判断合成方式
        if (1 == synthesize) {
            //图片url
            String imageUrl;
            // Reused builder, so it is reset first; otherwise URLs left from an earlier submit
            // attempt would remain.
            picUrlBuilder.setLength(0);
            //循环添加图片
            for (int i = 0; i < storyboardList.size(); i++) {
                imageUrl = storyboardList.get(i).getPicUrl();
                if (StringUtil.isNotEmpty(imageUrl)) {
                    picUrlBuilder.append(imageUrl).append(",");
                }
            }
            //没有图片时提示，否则移除最后一个,
            if (picUrlBuilder.length() < 1) {
                showCenterToast("请上传图片");
                return;
            } else {
                // Removes the trailing comma; for example, URLs "a", "" and "b" produce "a,b,",
                // which becomes "a,b".
                picUrlBuilder.deleteCharAt(picUrlBuilder.length() - 1);
            }
        }
        //组装数据
        List<StoryboardBean> contentList = collectValidScripts();
        if (contentList.isEmpty()) {
            showCenterToast("文案不能为空");
            return;
        }

        //检查每个分镜的内容
        if (null != adapter) {
            // Any blank row, such as one inserted by the add buttons and never filled in, blocks
            // the whole submission even if other scenes have text.
            for (StoryboardBean item : adapter.getData()) {
                if (TextUtils.isEmpty(item.getScreenWords())) {
                    showCenterToast("分镜内容不能为空");
                    return;
                }
            }
        }

        showLoadingDialog("正在生成");
        //拼 text
        StringBuilder textBuilder = new StringBuilder();
        // Screen words are joined with no separator; the same string is sent both to the
        // sensitivity check and as the request text.
        for (int i = 0; i < contentList.size(); i++) {
            textBuilder.append(contentList.get(i).getScreenWords());
        }
        String text = textBuilder.toString();
        // Final copy of the possibly overridden synthesis type, so the anonymous callback below
        // can read it.
        final int hedanType = synthesize;
        // The request is only built and sent after the check succeeds; the third argument is true
        // only for synthesis type 3.
        SensitivityCheckUtils.tweetSensitivityCheck(this, text, synthesize == 3, new ResultCallback() {
            @Override
            public void onSuccess(String message) {
                Map<String, Object> params = new HashMap<>();
                Map<String, Object> synthRequest = new HashMap<>();
                Map<String, Object> advance = new HashMap<>();
                Map<String, Object> fontParams = new HashMap<>();
                if (CommonSetting.instance().getIsBackgroundMusic()) {
                    synthRequest.put("bgMusic", CommonSetting.instance().getBackgroundMusicUrl());
                }
                // Reads the id through a chain of getters on the current anchor, so an anchor must
                // already be selected before submitting.
                synthRequest.put("anchor", AnchorManager.instance().getCurrentAnchor().getDetail().getAnchor().getId());
                synthRequest.put("isEmotion", "0");
                synthRequest.put("degree", "0");
                synthRequest.put("style", "0");
                //播音
                synthRequest.put("speed", AnchorManager.instance().getAnchorSpeed() + "");
                synthRequest.put("isNewText", "1");
                synthRequest.put("anchorVolume", AnchorManager.instance().getAnchorVolume() + "");
                synthRequest.put("isSrt", "1");
                synthRequest.put("text", textBuilder.toString());
                // 设置默认的高级参数
                advance.put("textInterval", "3");
                advance.put("musicStartTime", "0");
                advance.put("musicVolumeRatio", CommonSetting.instance().getBackgroundMusicVolumeBackstage());
                advance.put("textVolumeRatio", "1");
                advance.put("musicEndTime", "-1");
                advance.put("afterTextTime", "0");
                advance.put("beforeTextTime", "2");
                advance.put("loopTime", "1");
                // 设置默认的字体参数
                int subtitleType = CommonSetting.instance().getSubTitlesAnim();
                // Subtitle types 0 and 1 are sent without a highlight colour; any other value also
                // sends the configured highlight colour.
                if (subtitleType != 0 && subtitleType != 1) {  // 字幕类型不是0和1时，设置高亮颜色
                    fontParams.put("highlightColor", CommonSetting.instance().getHighlightingColor());
                }
                //字幕类型
                fontParams.put("subtitleType", subtitleType);
                //字体大小
                fontParams.put("fontSize", CommonSetting.instance().getSrtSize());
                // 字体颜色
                fontParams.put("fontColor", CommonSetting.instance().getSrtColor());
                // 字体名称
                fontParams.put("fontName", FontConfigManager.getInstance().getFontName());
                //字体编码
                fontParams.put("fontCode", FontConfigManager.getInstance().getFontCode());
                // 字体位置
                fontParams.put("fontPosition", "25");
                // 阴影
                fontParams.put("shadow", "false");
                fontParams.put("box", "true");
                synthRequest.put("advance", advance);
                params.put("synthRequest", synthRequest);
                params.put("fontParam", fontParams);

                // Painting style type "3" always sends request type "5"; otherwise the request
                // type is the synthesis type 1, 2 or 3, as an integer.
                if (TextUtils.equals(paintingStyle.getStyleType(), "3")) {
                    params.put("type", "5");
                    if (NOVEL_COMIC_TYPE.equals(workType)) {
                        params.put("fcode", "fvid0011");
                    }

                } else {
                    params.put("type", hedanType);
                    if (NOVEL_COMIC_TYPE.equals(workType)) {
                        params.put("fcode", "fvid0012");
                    }
                }
                params.put("style", paintingStyle);
                // The saved position indexes the ratio options list in DataManager, and the id of
                // that option is sent.
                params.put("ratio", DataManager.getInstance().getRatioOptions().get(CommonSetting.instance().getVideoRadioPosition()).id);
                params.put("contentList", contentList);
                params.put("enableSrt", CommonSetting.instance().getIsSrt());
                // Request code "13011" selects the server action; on success the user is taken to
                // the work list.
                ApiRequests.sendTtsRequest(StoryboardActivity.this, "13011", params, new ResultCallback() {
                    @Override
                    public void onSuccess(String message) {
                        //友盟埋点生产参数
                        UmengUtil.useEventMapUserUse(UserInfo.userId, "成功", workType);
                        dismissLoadingDialog();
                        AllWorkActivity.start(StoryboardActivity.this);
                        showCenterToast("任务创建完成");
                    }

                    @Override
                    public void onFailed(String message, List<String> data) {
                        dismissLoadingDialog();
                        // Shows the first item of the returned list as the flagged word.
                        showCenterToast("注意敏感词：" + data.get(0));
                        UmengUtil.useEventMapUserUse("-1", UserInfo.userId, "敏感词" + data.get(0), workType);
                    }

                    @Override
                    public void onFailed(String message) {
                        dismissLoadingDialog();
                        // This server message is replaced by a local toast about the 100-character
                        // limit; any other message is shown as it is.
                        if (TextUtils.equals("输入文件超过限制", message)) {
                            showCenterToast("输入字数超出100字");
                        } else {
                            showCenterToast(message);
                        }
                        UmengUtil.useEventMapUserUse("-1", UserInfo.userId, message, workType);//友盟埋点失败参数
                    }
                });

            }

            @Override
            public void onFailed(String message, List<String> data) {
                dismissLoadingDialog();
                try {
                    // Only shows a flagged word when the list has items; in every failure case the
                    // loading dialog is dismissed first.
                    if (data != null && !data.isEmpty()) {
                        showCenterToast("敏感词：" + data.get(0));
                        UmengUtil.useEventMapUserUse("-1", UserInfo.userId, "敏感词" + data.get(0), workType);//友盟埋点失败参数
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailed(String message) {
                dismissLoadingDialog();
            }
        });
    }


    /**
     * Read once in initContent(); true makes the make button submit with synthesis type 2, false
     * with type 1.
     */
    private boolean isLocalSettings;
    /**
     * Holds the comma-joined picture URLs built by branch 1 of submitGeneration().
     */
    private StringBuilder picUrlBuilder = new StringBuilder();

    @Override
    protected void initContent() {
        setBarForView(mRootLl);
        mTitleTv.setText("分镜脚本");
        // Reads the same extra keys that start() writes.
        Intent intent = getIntent();
        //分镜脚本列表
        storyboardList = intent.getParcelableArrayListExtra("key");
        //绘画风格
        paintingStyle = intent.getParcelableExtra("key2");
        //获取标题
        subject = intent.getStringExtra("key3");
        workType = intent.getStringExtra("key_index");
        if (paintingStyle != null) {
            LogUtils.d(GsonUtils.beanToJson(paintingStyle));
        } else {
            LogUtils.d("mPaintingStyleBean is null");
        }
        // Missing task type falls back to the promo type, so later equals checks against the comic
        // type fail.
        if (workType == null) {
            workType = NOVEL_PROMO_TYPE;//荐文
        }
        //初始化适配器
        adapter = new StoryboardRVAdapter();
        //设置数据源
        adapter.setNewData(storyboardList);
        // Forwards row child taps to onItemChildClick(), which reads this.adapter rather than the
        // adapter parameter.
        adapter.setOnItemChildClickListener((adapter1, view, position) -> onItemChildClick(adapter1, view, position));
        mRv.setAdapter(adapter);
        layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        mRv.setLayoutManager(layoutManager);
        // The picker callback writes each returned media path into consecutive rows starting at
        // clickedPosition.
        pickerLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
            @Override
            public void onActivityResult(ActivityResult result) {
                // Results are only applied when the result code equals this value; any other code,
                // cancel included, changes nothing.
                if (result.getResultCode() == 19901026) {
                    Intent data = result.getData();
                    ArrayList<Media> mediaList = data.getParcelableArrayListExtra("select_result");
                    if (mediaList != null && !mediaList.isEmpty()) {
                        for (int i = 0; i < mediaList.size(); i++) {
                            Media media = mediaList.get(i);
                            String path = media.path;
                            // Image i goes to row clickedPosition + i; the max_select_count cap
                            // set in pickImages() keeps this inside the list.
                            StoryboardBean bean = adapter.getItem(clickedPosition + i);
                            bean.setPicUrl(path);
                        }
                        // Refreshes only the rows that got new paths; for example, 3 images from
                        // row 2 refresh rows 2 to 4.
                        adapter.notifyItemRangeChanged(clickedPosition, mediaList.size());
                    }
                }
            }
        });
        //获取本地配置
        isLocalSettings = CommonSetting.instance().getIsPaintingSettingsLocal();
    }

    @OnClick({R.id.add_up_tv, R.id.add_down_tv, R.id.tv_edit, R.id.make_up_tv, R.id.make_down_tv, R.id.make_del_tv})
    public void onViewClicked(View view) {
        // Every action except make needs a selected row, meaning the adapter's selected position
        // is not -1.
        switch (view.getId()) {
            case R.id.add_up_tv://上方添加
                // Inserting at the selected index puts the new blank scene above the selected one
                // and pushes that one down.
                int upImageIndex = adapter.getSelectedPosition();
                if (upImageIndex < 0) {
                    showCenterToast("请选择分镜");
                    return;
                } else {
                    List<StoryboardBean> projectBeanList = adapter.getData();
                    StoryboardBean bean = new StoryboardBean();
                    projectBeanList.add(upImageIndex, bean);
                    // Refreshes from the insertion point to the end; for example, with 5 items
                    // after inserting at 1, rows 1 to 4 are rebound.
                    adapter.notifyItemRangeChanged(upImageIndex, adapter.getItemCount() - upImageIndex);
                    layoutManager.smoothScrollToPosition(mRv, null, upImageIndex);//让列表滚动到指定位置。
                }
                break;
            case R.id.add_down_tv://下方添加
                int downImageIndex = adapter.getSelectedPosition();
                if (downImageIndex < 0 || downImageIndex >= adapter.getItemCount()) {
                    showCenterToast("请选择分镜");
                    return;
                } else {
                    // Inserts after the selected row; for example, selected 1 puts the new scene
                    // at index 2.
                    downImageIndex = downImageIndex + 1;
                    List<StoryboardBean> projectBeanList = adapter.getData();
                    StoryboardBean bean = new StoryboardBean();
                    projectBeanList.add(downImageIndex, bean);
                    adapter.notifyItemInserted(downImageIndex);
                    // With 5 items after inserting at 2, rows 2 to 4 are rebound.
                    adapter.notifyItemRangeChanged(downImageIndex, adapter.getItemCount() - downImageIndex);
                    layoutManager.smoothScrollToPosition(mRv, null, downImageIndex);//让列表滚动到指定位置。
                }
                break;
            case R.id.tv_edit://立即制作
                // Chooses local synthesis (2) or server synthesis (1) from the setting read in
                // initContent(); comic tasks are overridden to 3 inside submitGeneration().
                submitGeneration(isLocalSettings ? 2 : 1);
                break;

            case R.id.make_up_tv://上移
                // Moving up and down are left to the adapter; only a missing selection is checked
                // here.
                if (adapter.getSelectedPosition() == -1) {
                    showCenterToast("请选择分镜");
                    return;
                }
                adapter.moveUp(adapter.getSelectedPosition());
                break;
            case R.id.make_down_tv://下移
                if (adapter.getSelectedPosition() == -1) {
                    showCenterToast("请选择分镜");
                    return;
                }
                adapter.moveDown(adapter.getSelectedPosition());
                break;
            case R.id.make_del_tv://删除
                if (adapter.getSelectedPosition() == -1) {
                    showCenterToast("请选择分镜");
                    return;
                }
                adapter.removeItem(adapter.getSelectedPosition());
                // Clears the selection after deleting, so the next menu action requires picking a
                // scene again.
                adapter.setSelectedPosition(-1);
                break;
        }
    }

}
