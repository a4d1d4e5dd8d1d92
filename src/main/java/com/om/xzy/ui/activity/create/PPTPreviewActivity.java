/*
 * Screen that previews a generated presentation in a PPTWebViewFragment or starts generating one
 * from an outline and template, then offers template switching, a new-topic restart, a VIP export
 * and a count-limited download. Intent extras seed the state. If a URL is given the fragment shows
 * it; otherwise createPptTask builds an encrypted request that the fragment runs. Storage actions
 * pass through a permission screen, remembered in pendingPermissionAction and resumed in onResume.
 * The bottom bars switch between hidden, the mBottomLL bar and the download bar (mBottomLL2),
 * depending on pptUrl and downloadLink.
 */
package com.om.xzy.ui.activity.create;

import android.Manifest;
import android.content.Intent;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.gravity.android.aop.GravityEngineAutoTrackHelper;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.hwangjr.rxbus.thread.EventThread;
import com.om.app.DeviceInfo;
import com.om.app.OmiApplication;
import com.om.app.R;
import com.om.aifish.requests.PptRequests;
import com.om.baseutils.text.TextValidator;
import com.om.baseutils.widget.ClearEditText;
import com.om.xzy.callback.ItemsClickListener;
import com.om.xzy.callback.RequestCallback;
import com.om.xzy.db.UserInfo;
import com.om.xzy.requests.bean.BaseNetListBean;
import com.om.xzy.requests.bean.ListPptTemplateItemBean;
import com.om.xzy.requests.bean.ParamsInfos;
import com.om.xzy.ui.BaseActivity;
import com.om.xzy.ui.adapter.recyclerview.PptTemplateAdapter;
import com.om.xzy.ui.dialog.CommonDialog;
import com.om.xzy.ui.dialog.ConfirmDialog2;
import com.om.xzy.ui.fragment.PPTWebViewFragment;
import com.om.xzy.utils.Base64DES;
import com.om.xzy.utils.FileUtil;
import com.om.xzy.utils.GsonUtils;
import com.om.xzy.utils.PermissionUtils;
import com.om.xzy.utils.SPUtils;
import com.om.xzy.utils.StringUtil;
import com.om.xzy.utils.Utils;
import com.om.xzy.event.WorkDraft;
import com.app.manager.RemoteConfigManager;
import com.app.manager.VipManager;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import com.om.xzy.utils.LogUtils;
import me.jessyan.autosize.AutoSize;

public class PPTPreviewActivity extends BaseActivity {
    
    /**
     * May arrive relative; loadPptPreview and createPptTask both turn it into an absolute URL
     * before use.
     */
    private String pptUrl;
    private String templateId;
    private String templateCover;
    private String recordId;
    private String status;
    private String outlineId;
    private String taskId;
    /**
     * Read by updateBottomBar to choose the bar, and by ExportItemListener as the download source.
     */
    String downloadLink;
    String pptName;

    PPTWebViewFragment pptFragment;

    @BindView(R.id.m_right_tv)
    TextView tvRight;
    @BindView(R.id.loading_ll)
    LinearLayout mLoadingLl;
    @BindView(R.id.result_ll)
    LinearLayout mResultLl;
    @BindView(R.id.loading_tv)
    TextView mLoadingTv;
    /**
     * Messages cycled by showLoadingDialog, reloaded from a string array in initContent.
     */
    List<String> loadingTexts = new ArrayList<>();

    /**
     * Built lazily on first use and reused afterwards, together with templateAdapter.
     */
    CommonDialog.Builder<CommonDialog.Builder<?>> templateDialog;
    PptTemplateAdapter templateAdapter;
    private List<ListPptTemplateItemBean> templateList = new ArrayList<>();
    /**
     * Page last requested from the template list: reset to 1 on refresh and raised by load-more.
     */
    private int pageNo = 1;
    
    @BindView(R.id.bottom_ll)
    LinearLayout mBottomLL;
    @BindView(R.id.bottom_ll2)
    LinearLayout mBottomLL2;
    @BindView(R.id.m_root_ll)
    LinearLayout mRootLl;

    /**
     * -1 means nothing is pending. It is set just before sending the user to the permission
     * screen, so onResume knows which action to resume.
     */
    private int pendingPermissionAction = -1; // 0=export, 1=download

    @Override
    protected int getLayoutId() {
        return R.layout.activity_ppt_preview;
    }

    @Override
    public void showLoadingDialog(String content) {
        if (StringUtil.isEmpty(content)) {
            mResultLl.setVisibility(View.GONE);
            mLoadingLl.setVisibility(View.VISIBLE);
            // Clears any earlier rotation so two runnables never step through the texts at the
            // same time.
            removeAllCallbacks();
            postDelayed(new Runnable() {
                // Held by this runnable alone, so each call to showLoadingDialog starts again from
                // the first text.
                int index = 0;

                @Override
                public void run() {
                    if (mLoadingTv != null && index < loadingTexts.size()) {
                        mLoadingTv.setText(loadingTexts.get(index));
                        index++;
                        PPTPreviewActivity.this.postDelayed(this, 45000);
                    }
                }
            }, 45000);
        } else {
            super.showLoadingDialog(content);
        }
    }

    /**
     * Left empty; the back icon is handled through onViewClicked, which calls onBackPressed.
     */
    @Override
    protected void initBackButton() {
        
    }

    @Override
    protected void initContent() {
        // Registered before anything else so the "refresh" tag can reach onRefresh; onDestroy
        // unregisters it.
        RxBus.get().register(this);
        setBarForView(mRootLl);
        // Stays hidden until a SHOW_MY_WORK event arrives.
        tvRight.setVisibility(View.GONE);
        tvRight.setText("作品");
        tvRight.setHeight(28);
        tvRight.setTextColor(getResources().getColor(R.color.white));
        
        pptUrl = getIntent().getStringExtra("PPTUrl");
        templateId = getIntent().getStringExtra("TemplateId");
        templateCover = getIntent().getStringExtra("TemplateCover");
        pptName = getIntent().getStringExtra("MainIdea");
        outlineId = getIntent().getStringExtra("OutlineId");
        recordId = getIntent().getStringExtra("RecordId");
        status = getIntent().getStringExtra("Status");
        taskId = getIntent().getStringExtra("mTaskId");
        downloadLink = getIntent().getStringExtra("downloadLink");
        
        LogUtils.d("mPPTUrl = " + pptUrl);
        LogUtils.d("mPPTName = " + pptName);
        LogUtils.d("mTemplateId = " + templateId);
        LogUtils.d("mTemplateCover = " + templateCover);
        LogUtils.d("mOutlineId = " + outlineId);
        LogUtils.d("mRecordId = " + recordId);
        LogUtils.d("mTaskId = " + taskId);
        LogUtils.d("mStatus = " + status);

        // Cleared first so the list holds exactly the resource array, with no repeats.
        loadingTexts.clear();
        loadingTexts.addAll(Arrays.asList(getResources().getStringArray(R.array.generate_ppt_loading)));
        
        loadPptPreview();
    }

    /**
     * If a URL is present it shows the finished deck with its template and task ids; if not, it
     * starts generation when a template id exists. With neither, the result panel is shown empty.
     */
    private void loadPptPreview() {
        setTitleText(pptName);
        if (StringUtil.isNotEmpty(pptUrl)) {
            dismissLoadingDialog();
            // Any URL containing "http" counts as absolute; "/ppt/abc" becomes the remote base URL
            // followed by "/ppt/abc".
            if (!pptUrl.contains("http")) {
                pptUrl = RemoteConfigManager.getInstance().getPptBaseUrl() + pptUrl;
            }
            pptFragment = PPTWebViewFragment.newInstance(pptUrl, pptName, null, templateId, taskId, outlineId);
            getSupportFragmentManager().beginTransaction().replace(R.id.fl_container, pptFragment).commit();
        } else {
            dismissLoadingDialog();
            if (!StringUtil.isEmpty(templateId)) {
                createPptTask();
            }
        }
    }

    @Override
    public void dismissLoadingDialog() {
        super.dismissLoadingDialog();
        removeAllCallbacks();
        mResultLl.setVisibility(View.VISIBLE);
        mLoadingLl.setVisibility(View.GONE);
    }

    /**
     * Does nothing while pptUrl is empty. With a URL it shows the download bar when downloadLink
     * is set, and the mBottomLL bar when it is not.
     */
    public void updateBottomBar() {
        if (StringUtil.isNotEmpty(pptUrl)) {
            if (StringUtil.isEmpty(downloadLink)) {
                showBottomBar(1);
            } else {
                showBottomBar(2);
            }
        }
    }

    public void refreshBottomBar() {
        updateBottomBar();
    }

    /**
     * Each mode shows at most one bar; values other than 1, 2 and 3 leave both bars as they are.
     */
    private void showBottomBar(int mode) {
        Log.d("type", "showBottom: " + mode);
        switch (mode) {
            case 1:
                mBottomLL2.setVisibility(View.GONE);
                mBottomLL.setVisibility(View.VISIBLE);
                break;
            case 2:
                mBottomLL2.setVisibility(View.VISIBLE);
                mBottomLL.setVisibility(View.GONE);
                break;
            // Used while a task is generating, so no action bar is offered mid-generation.
            case 3:
                mBottomLL2.setVisibility(View.GONE);
                mBottomLL.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    public void onBackPressed() {
        if (pptFragment != null && pptFragment.getWebView().canGoBack()) {
            pptFragment.getWebView().goBack();
        } else if (pptFragment != null && pptFragment.getLoadState() == 0) {
            ConfirmDialog2.showExitDialog(this, (dialog, confirmView) -> finish());
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        RxBus.get().unregister(this);
        removeAllCallbacks();
    }

    @Subscribe(thread = EventThread.MAIN_THREAD, tags = {@Tag("refresh")})
    public void onRefresh(WorkDraft draft) {
        if (draft.type.equals("SHOW_MY_WORK")) {
            tvRight.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (pendingPermissionAction != -1) {
            if (PermissionUtils.checkPermission(this, Manifest.permission.MANAGE_EXTERNAL_STORAGE)) {
                // Both resumed actions reset pendingPermissionAction themselves; downloadPpt does
                // so only when the download limit allows it.
                if (pendingPermissionAction == 1) {
                    downloadPpt();
                } else {
                    exportPptIfVip();
                }
            }
        }
    }

    @OnClick({R.id.switch_tv, R.id.submit_tv, R.id.m_back_iv, R.id.m_right_tv, R.id.export_tv, R.id.bottom_ll2})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.switch_tv:
                // A load state of 3 blocks template switching.
                if (pptFragment != null && pptFragment.getLoadState() == 3) {
                    showCenterToast("请耐心等待");
                } else {
                    showTemplateDialog(true);
                }
                break;
            case R.id.submit_tv:
                // A user who is not logged in gets a tip whose second button (index 1) opens
                // login; the topic dialog is not shown.
                if (!UserInfo.getInstance().isSessionValid()) {
                    Utils.showTip(PPTPreviewActivity.this, "您尚未登录，请先登录!", "取消", "登录", new ItemsClickListener() {
                        @Override
                        public void onItemsClick(int which) {
                            if (which == 1) {
                                Utils.goLogin(PPTPreviewActivity.this);
                            }
                        }
                    });
                    return;
                }
                showThemeInputDialog();
                break;
            case R.id.m_back_iv:
                onBackPressed();
                break;
            case R.id.m_right_tv:
                startActivity(new Intent(this, PPTWorksActivity.class));
                break;
            case R.id.export_tv:
                // Export and download share the storage permission but record different pending
                // codes, 0 and 1.
                if (!PermissionUtils.checkPermission(this, Manifest.permission.MANAGE_EXTERNAL_STORAGE)) {
                    pendingPermissionAction = 0;
                    ArrayList<String> desc = new ArrayList<>();
                    desc.add("存储权限用于保存ppt文件到本地sd卡");
                    ArrayList<String> perms = new ArrayList<>();
                    perms.add(Manifest.permission.MANAGE_EXTERNAL_STORAGE);
                    Utils.goPermission(this, desc, perms);
                    return;
                }
                exportPptIfVip();
                break;
            case R.id.bottom_ll2:
                if (!PermissionUtils.checkPermission(this, Manifest.permission.MANAGE_EXTERNAL_STORAGE)) {
                    pendingPermissionAction = 1;
                    Utils.goPermission(this, new ArrayList<>(java.util.List.of("存储权限用于保存ppt文件到本地sd卡")),
                            new ArrayList<>(java.util.List.of(Manifest.permission.MANAGE_EXTERNAL_STORAGE)));
                    return;
                }
                downloadPpt();
                break;
        }
    }

    /**
     * Bottom dialog for a new topic. A valid topic opens the outline stream screen with the
     * current template and closes this one.
     */
    private void showThemeInputDialog() {
        CommonDialog.Builder themeDialog = new CommonDialog.Builder(this);
        themeDialog.setContentView(R.layout.dialog_menu_theme_input)
                .setGravity(Gravity.BOTTOM)
                .setAnimStyle(R.style.IOSAnimStyle)
                .setCancelable(true)
                .setCanceledOnTouchOutside(true)
                .setOnClickListener(R.id.submit_tv, (dialog, confirmView) -> {
                    String topic = ((ClearEditText) themeDialog.findViewById(R.id.input_cet)).getText().toString();
                    if (StringUtil.isEmpty(topic)) {
                        showCenterToast("请输入主题");
                    } else if (TextValidator.isValid(topic)) {
                        if (dialog != null) {
                            dialog.dismiss();
                        }
                        Intent intent = new Intent(PPTPreviewActivity.this, PPTOutlineStreamActivity.class);
                        intent.putExtra("MainIdea", topic);
                        intent.putExtra("TemplateId", templateId);
                        intent.putExtra("TemplateCover", templateCover);
                        startActivity(intent);
                        // Finishing here means going back does not return to the old preview.
                        finish();
                    } else {
                        showCenterToast("请输入正确的主题");
                    }
                });
        themeDialog.show();
    }

    /**
     * Starts a new generation: hides the bars, builds a nested ParamsInfos request (cmd, base
     * device and app fields, and outline, template and cover params), encrypts its JSON and hands
     * it to a new web fragment. That fragment gets no template or task id.
     */
    private void createPptTask() {
        if (StringUtil.isEmpty(templateId)) {
            showCenterToast("请选择模版");
            return;
        }
        showBottomBar(3);
        
        ParamsInfos params = new ParamsInfos();
        params.cmd = "pptTaskStream";
        ParamsInfos baseInfo = new ParamsInfos();
        baseInfo.sha1 = "d576d7cd54b69d30e84d03a36f6fbf268d8d0940";
        baseInfo.userid = UserInfo.userId;
        // A valid session supplies its own device id; otherwise the id comes from
        // Utils.getDeviceId.
        String deviceId = UserInfo.getInstance().isSessionValid() ? UserInfo.getInstance().deviceId : Utils.getDeviceId(this);
        baseInfo.deviceid = deviceId;
        baseInfo.sid = "";
        baseInfo.osid = "android";
        baseInfo.lg = "zh_hans";
        baseInfo.df = Utils.getAppChannel();
        baseInfo.version = Utils.getVersionName();
        baseInfo.ua = DeviceInfo.getInstance().userAgent;
        baseInfo.ap = "wifi";
        baseInfo.apiVersion = "2";
        baseInfo.appId = "aifish";
        baseInfo.pid = "mix";
        baseInfo.thirduid = OmiApplication.getGravityClientId();
        baseInfo.installfrom = OmiApplication.getInstallerPackageName();
        
        ParamsInfos paramInfo = new ParamsInfos();
        paramInfo.outlineId = outlineId;
        paramInfo.templateId = templateId;
        paramInfo.coverLink = templateCover;
        
        params.base = baseInfo;
        params.param = paramInfo;
        
        // The encrypted string goes to the fragment in place of a URL query.
        String encoded = Base64DES.encrypt2(new Gson().toJson(params), "1053");
        
        // pptUrl is non-empty after this, so a later updateBottomBar will show a bar.
        if (pptUrl == null || !pptUrl.contains("http")) {
            pptUrl = RemoteConfigManager.getInstance().getPptWebUrl() + "2";
        }
        
        // The old fragment's view teardown is called directly before it is replaced.
        if (pptFragment != null) {
            pptFragment.onDestroyView();
        }
        
        pptFragment = PPTWebViewFragment.newInstance(pptUrl, pptName, encoded, null, null, outlineId);
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_container, pptFragment).commit();
    }

    /**
     * Builds the dialog, adapter, grid and refresh listeners only once. The adapter wraps
     * templateList itself, so later changes to the list plus notify calls update the grid.
     */
    private void showTemplateDialog(boolean show) {
        if (templateDialog == null) {
            // Density is adjusted before the dialog layout is inflated.
            AutoSize.autoConvertDensityOfGlobal(this);
            templateAdapter = new PptTemplateAdapter();
            templateDialog = new CommonDialog.Builder(this);
            templateDialog.setContentView(R.layout.dialog_template)
                    .setGravity(Gravity.BOTTOM)
                    .setAnimStyle(R.style.BottomAnimStyle)
                    .setCancelable(true)
                    .setCanceledOnTouchOutside(true)
                    .setOnClickListener(R.id.ok_tv, (dialog, confirmView) -> onTemplateConfirm(dialog, confirmView))
                    .setOnClickListeners(closeView -> onDialogCloseClick(closeView), R.id.close_iv, R.id.cancel_tv);

            RecyclerView recyclerView = (RecyclerView) templateDialog.findViewById(R.id.recycler_view);
            SmartRefreshLayout refreshLayout = (SmartRefreshLayout) templateDialog.findViewById(R.id.smartRefreshLayout);
            
            templateAdapter.setNewInstance(templateList);
            templateAdapter.setOnItemClickListener((adapter, itemView, position) -> onTemplateItemChildClick(adapter, itemView, position));
            recyclerView.setAdapter(templateAdapter);
            recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
            
            refreshLayout.setOnRefreshListener(layout -> onTemplateRefresh(refreshLayout, layout));
            refreshLayout.setOnLoadMoreListener(layout -> onLoadMoreTemplates(refreshLayout, layout));
            // The first build loads page 1 right away through onTemplateRefresh.
            refreshLayout.autoRefresh();
        }
        
        if (show) {
            templateDialog.show();
        }
    }

    private void onDialogCloseClick(View view) {
        templateDialog.dismiss();
        GravityEngineAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * The dialog closes whether or not an item is selected; a selection replaces templateId and
     * templateCover and starts a new task.
     */
    private void onTemplateConfirm(CommonDialog dialog, View confirmView) {
        if (dialog != null) {
            dialog.dismiss();
        }
        ListPptTemplateItemBean selectedItem = templateAdapter.getSelectedItem();
        if (selectedItem != null) {
            templateId = selectedItem.getId();
            templateCover = selectedItem.getCoverLink();
            createPptTask();
        } else {
            showCenterToast("请选择模版");
        }
    }

    private void onTemplateItemChildClick(BaseQuickAdapter adapter, View itemView, int position) {
        templateAdapter.setSelectedPosition(position);
    }

    /**
     * pageNo rises before the request, so after a refresh the next load-more asks for page 2.
     */
    private void onLoadMoreTemplates(SmartRefreshLayout outerLayout, RefreshLayout layout) {
        pageNo++;
        loadTemplates(pageNo, outerLayout);
    }

    /**
     * Sets pageNo back to 1 to match the page being loaded.
     */
    private void onTemplateRefresh(SmartRefreshLayout outerLayout, RefreshLayout layout) {
        pageNo = 1;
        loadTemplates(1, outerLayout);
    }

    /**
     * Requests 20 templates per page. The page number picks which indicator (refresh or load-more)
     * is finished.
     */
    private void loadTemplates(int page, SmartRefreshLayout refreshLayout) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("pageNo", page);
        params.put("pageSize", 20);
        new PptRequests(this).listPptTemplates(params, new RequestCallback() {
            @Override
            public void onFailed(String error) {
                if (page == 1) {
                    refreshLayout.finishRefresh(false);
                } else {
                    refreshLayout.finishLoadMore(false);
                }
            }

            @Override
            public void onSuccess(String response) {
                Type type = new TypeToken<BaseNetListBean<ListPptTemplateItemBean>>() {}.getType();
                BaseNetListBean<ListPptTemplateItemBean> baseBean = GsonUtils.buildGson().fromJson(response, type);
                
                // Page 1 clears the list before appending, so a refresh replaces rather than
                // extends it.
                if (page == 1) {
                    templateList.clear();
                    templateAdapter.notifyDataSetChanged();
                    refreshLayout.finishRefresh(true);
                } else {
                    refreshLayout.finishLoadMore(true);
                }
                
                // New items are appended and only their range is announced: with 20 existing and
                // 20 new, notifyItemRangeInserted(20, 20).
                if (baseBean != null && baseBean.getData() != null && baseBean.getData().getRecord() != null && !baseBean.getData().getRecord().isEmpty()) {
                    int startPosition = templateList.size();
                    templateList.addAll(baseBean.getData().getRecord());
                    templateAdapter.notifyItemRangeInserted(startPosition, templateList.size() - startPosition);
                } else if (page != 1) {
                    refreshLayout.finishLoadMoreWithNoMoreData();
                }
            }
        });
    }

    /**
     * The stored count defaults to 0 and is checked against the remote limit. With a limit of 5, a
     * count of 5 is refused, while a count of 4 starts the export menu and a success stores 5.
     */
    private void downloadPpt() {
        Integer downloadCount = (Integer) SPUtils.get("template_downloads_limit", Integer.valueOf(0));
        if (RemoteConfigManager.getInstance().getTemplateDownCount() <= downloadCount) {
            showCenterToast("今日下载次数已达上限");
        } else {
            pendingPermissionAction = -1;
            // The snapshot count travels with the listener so the success handler can save count
            // plus one.
            FileUtil.exportPPT(this, new ExportItemListener(this, downloadCount));
        }
    }

    /**
     * Non-VIP users get a toast and the VIP center. VIP users trigger the fragment's
     * "export_wx_ppt" script action, which does nothing if no fragment exists.
     */
    private void exportPptIfVip() {
        pendingPermissionAction = -1;
        if (!VipManager.getInstance(this).isVip()) {
            pendingPermissionAction = -1;
            showCenterToast("使用此功能需要开通会员");
            Utils.goVipCenter(this, 0);
        } else if (pptFragment != null) {
            pptFragment.triggerJsAction("export_wx_ppt");
        }
    }
}
