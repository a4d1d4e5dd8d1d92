/*
 * Shows the signed-in user's PPT works as a paged list with pull-to-refresh and load-more, and
 * lets a row be opened, renamed or deleted. initContent sets up the title bar and calls initList,
 * which wires the adapter and refresh listeners and then starts an automatic refresh. Each refresh
 * or load-more goes through loadWorks, which appends server records to workItems, the list the
 * adapter shows. Tapping a row's child view records selectedPosition and opens a bottom menu;
 * rename and delete both end in updateWork, whose success handler edits or removes the row at
 * selectedPosition. pageNo is shared by the refresh paths and is rolled back when a later page
 * fails.
 */
package com.om.xzy.ui.activity.create;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.gyf.immersionbar.ImmersionBar;
import com.hwangjr.rxbus.RxBus;
import com.om.baseutils.text.TextValidator;
import com.om.baseutils.widget.ClearEditText;
import com.om.app.R;
import com.om.xzy.callback.ResponseCallback;
import com.om.xzy.db.UserInfo;
import com.app.manager.RemoteConfigManager;
import com.om.aifish.requests.PptRequests;
import com.om.xzy.requests.bean.BaseNetListBean;
import com.om.xzy.requests.bean.IllegalBean;
import com.om.xzy.requests.bean.PPTWorkItemBean;
import com.om.xzy.ui.BaseActivity;
import com.om.xzy.ui.adapter.recyclerview.PptWorksAdapter;
import com.om.xzy.ui.dialog.CommonDialog;
import com.om.xzy.utils.GsonUtils;
import com.om.xzy.utils.SPUtils;
import com.om.xzy.utils.StringUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

/**
 * ppt作品
 */
public class PPTWorksActivity extends BaseActivity {


    @BindView(R.id.m_root_ll)
    LinearLayout mRootLl;
    @BindView(R.id.m_title_tv)
    TextView mTitleTv;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout mSmartRefreshLayout;

    /**
     * Shows workItems; row clicks open the preview or a status toast, and child-view clicks open
     * the work menu.
     */
    PptWorksAdapter workAdapter;


    /**
     * Backing list for workAdapter. loadWorks clears it and appends to it in place, then only
     * notifies the adapter, so it must stay the same object that initList hands to the adapter.
     */
    private List<PPTWorkItemBean> workItems = new ArrayList<>();
    /**
     * Sent as the status query parameter only when it isn't -1; with -1 the request carries no
     * status at all.
     */
    private int statusFilter = -1;   // -1=全部 0=生成中 2=生成失败
    /**
     * Page most recently requested. onRefresh resets it to 1 and onLoadMore increments it before
     * loading. A failed later page steps it back, so the next load-more asks for that same page
     * again.
     */
    private int pageNo = 1;

    /**
     * ppt指定位置  作品弹窗
     */
    private int selectedPosition = 0;


    /**
     * Bottom sheet with cancel, delete and rename. Delete acts on the item passed in, while rename
     * later reads the row at selectedPosition, which the child-click listener sets just before
     * calling this.
     */
    private void showWorkMenu(PPTWorkItemBean item) {
        CommonDialog.Builder builder = new CommonDialog.Builder(PPTWorksActivity.this);
        builder.setContentView(R.layout.dialog_work_menu)
                .setGravity(Gravity.BOTTOM)
                .setAnimStyle(R.style.BottomAnimStyle)
                .setCancelable(true)
                .setCanceledOnTouchOutside(true)
                .setOnClickListener(R.id.cancel_tv, (dialog, view) -> {
                    if (dialog != null) dialog.dismiss();
                })
                .setOnClickListener(R.id.delete_tv, (dialog, view) -> deleteWork(item,dialog, view))
                .setOnClickListener(R.id.rename_tv, (dialog, view) -> onRenameClick(dialog, view));

        builder.show();
    }
    /**
     * Advances pageNo before the request, and loadWorks undoes this if the page can't be loaded:
     * pageNo 3 fails and drops back to 2, so the next pull asks for 3 again.
     */
    private void onLoadMore(RefreshLayout refreshLayout) {
        pageNo++;
        loadWorks(pageNo);
    }

    /**
     * Reads the name typed into the rename dialog through the same builder that inflated it. Empty
     * input or input that TextValidator rejects shows a toast and leaves the dialog open. Only a
     * valid name closes the dialog and is sent with delFlag "-1", which updateWork treats as "send
     * no delete flag".
     */
    private void submitRename(CommonDialog.Builder builder,CommonDialog dialog, View view) {
        ClearEditText cetName = (ClearEditText) builder.findViewById(R.id.input_cet);
        String mainIdea = cetName.getText().toString();
        if (StringUtil.isEmpty(mainIdea)) {
            showCenterToast("请输入ppt主题");
            return;
        }
        if (!TextValidator.isValid(mainIdea)) {
            showCenterToast("请输入正确的ppt主题");
            return;
        }
        if (dialog != null) dialog.dismiss();
        updateWork(workAdapter.getItem(selectedPosition), mainIdea,"-1");
    }

    /**
     * Sends one edit request for a work and applies the answer to the row at selectedPosition. A
     * rename builds {id, pptName}. A delete passes a null name and "1", building {id,
     * delFlag:"1"}. The loading dialog is closed on both success and failure.
     */
    private void updateWork(PPTWorkItemBean item, String mainIdea,String delFlag) {
        showLoadingDialog("请稍后");
        HashMap<String, Object> params = new HashMap<>();
        params.put("id", item.getId());  // PPT记录ID
        if (!StringUtil.isEmpty(mainIdea)) params.put("pptName", mainIdea); // PPT主题(选填)
        if (!"-1".equals(delFlag)) params.put("delFlag", delFlag); // 删除标记
        PptRequests requests = new PptRequests(PPTWorksActivity.this);
        requests.editPptInfo(params, new ResponseCallback() {
            @Override
            public void onFailed(String msg) {
                showCenterToast("操作失败");
                dismissLoadingDialog();
            }

            @Override
            public void onSuccess(String result) {
                dismissLoadingDialog();
                try {
                    // The list only changes after the response parses as JSON and has a message
                    // field. A missing field or malformed JSON throws here, is printed by the
                    // catch, and leaves the row untouched.
                    JSONObject jsonObject = new JSONObject(result);
                    String message = jsonObject.getString("message");

                    // When the message mentions illegalTexts, the message itself is parsed as an
                    // IllegalBean, its result and flagged words are shown, and the list is left as
                    // it was.
                    if (message != null && message.contains("illegalTexts")) {

                        Gson buildGson = GsonUtils.buildGson();
                        Type listType = new TypeToken<IllegalBean>() {
                        }.getType();
                        IllegalBean baseNetListBean = buildGson.fromJson(message, listType);
                        showCenterToast(baseNetListBean.getResult() + "敏感词：" + baseNetListBean.getIllegalTexts());
                    } else if("1".equals(delFlag)){
                        workAdapter.removeAt(selectedPosition);
                    }else {

                        workAdapter.getItem(selectedPosition).setPptName(mainIdea);
                        workAdapter.notifyItemChanged(selectedPosition);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });
    }

    /**
     * Closes the menu before opening the rename dialog, so only one dialog is on screen.
     */
    private void onRenameClick(CommonDialog dialog, View view) {
        if (dialog != null) dialog.dismiss();
        showRenameDialog();
    }

    private void deleteWork(PPTWorkItemBean item,CommonDialog dialog, View view) {
        if (dialog != null) dialog.dismiss();
        updateWork(item,null,"1");
    }

    /**
     * Restarts paging from page 1; the page-1 success path in loadWorks clears the old rows before
     * adding new ones.
     */
    private void onRefresh(RefreshLayout refreshLayout) {
        pageNo = 1;
        loadWorks(pageNo);
    }

    private void initList() {

        workAdapter = new PptWorksAdapter();
        // The row index is stored first because the rename dialog, its submit and updateWork's
        // success handler all find the row through selectedPosition.
        workAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            // 弹出作品菜单
            selectedPosition = position;
            showWorkMenu(workAdapter.getItem(position));
        });
        workAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {

                PPTWorkItemBean bean = workAdapter.getItem(position);
                // Status 2 and status 0 only show a toast. Any other status opens the preview with
                // the work's name, outline id, record id and task id.
                if (bean.getStatus() == 2) {
                    showCenterToast("生成失败");
                } else if (bean.getStatus() == 0) {
                    showCenterToast("正在生成中");
                } else {
                    Intent intent = new Intent(PPTWorksActivity.this, PPTPreviewActivity.class);
                    intent.putExtra("MainIdea", bean.getPptName());
                    // The preview URL is the remotely configured PPT URL with "2" appended.
                    intent.putExtra("PPTUrl", RemoteConfigManager.getInstance().getPptUrl() + "2");
                    intent.putExtra("OutlineId", bean.getOutlineId());
                    intent.putExtra("RecordId", bean.getId());
                    intent.putExtra("mTaskId", bean.getTaskId());
                    startActivity(intent);
                }

            }
        });

        workAdapter.setNewInstance(workItems);
        mRecyclerView.setAdapter(workAdapter);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));

        // The empty layout appears whenever workItems has no rows, including after a page-1
        // refresh that returned none.
        workAdapter.setEmptyView(R.layout.item_empty_work);
        workAdapter.setUseEmpty(true);

        mSmartRefreshLayout.setOnRefreshListener(refreshLayout -> onRefresh(refreshLayout));
        // 加载更多监听
        mSmartRefreshLayout.setOnLoadMoreListener(refreshLayout -> onLoadMore(refreshLayout));
        // Both listeners are set before this, so the refresh it starts reaches onRefresh and loads
        // page 1.
        mSmartRefreshLayout.autoRefresh();
    }

    private void showRenameDialog() {
        CommonDialog.Builder builder = new CommonDialog.Builder(PPTWorksActivity.this);
        builder.setContentView(R.layout.dialog_rename)
                .setGravity(Gravity.CENTER)
                .setAnimStyle(R.style.IOSAnimStyle)
                .setCancelable(true)
                .setCanceledOnTouchOutside(true)
                .setOnClickListener(R.id.cancel_tv, (dialog, view) -> {
                    if (dialog != null) dialog.dismiss();
                })
                .setOnClickListener(R.id.submit_tv, (dialog, view) -> submitRename(builder,dialog, view));

        ClearEditText cetName = (ClearEditText) builder.findViewById(R.id.input_cet);
        // Pre-fills the input with the current name of the row at selectedPosition, so that index
        // must already point at the chosen work.
        cetName.setText(workAdapter.getItem(selectedPosition).getPptName());

        builder.show();
    }

    @OnClick({R.id.m_back_iv})
    @SuppressLint("NonConstantResourceId")
    public void onViewClicked(View view) {
        if (view.getId() == R.id.m_back_iv) {
            finish();
        }
    }

    /**
     * Requests one page of 20 works. Without a valid session nothing is sent: a later page rolls
     * pageNo back, and the matching refresh or load-more indicator is finished as failed so it
     * doesn't keep spinning.
     */
    private void loadWorks(int page) {
        if (!UserInfo.getInstance().isSessionValid()) {
            if (page != 1 && pageNo == page) pageNo--;
            if (page == 1) mSmartRefreshLayout.finishRefresh(false);
            else mSmartRefreshLayout.finishLoadMore(false);
            return;
        }
        HashMap<String, Object> params = new HashMap<>();
        params.put("pageNo", page);
        params.put("pageSize", 20);
        params.put("taskId", null);
        if (statusFilter != -1) params.put("status", statusFilter);
        // Each request also carries the current time in milliseconds alongside the paging fields.
        params.put("time", System.currentTimeMillis());
        PptRequests requests = new PptRequests(PPTWorksActivity.this);
        requests.generatePptFile(params, new ResponseCallback() {
            @Override
            public void onFailed(String msg) {
                // The pageNo == page check leaves pageNo alone if a refresh has reset it to 1
                // while this later page was still pending.
                if (page != 1 && pageNo == page) pageNo--;
                if (mSmartRefreshLayout != null) {
                    if (page == 1) mSmartRefreshLayout.finishRefresh(false);
                    else mSmartRefreshLayout.finishLoadMore(false);
                }
            }

            @SuppressLint("NotifyDataSetChanged")
            @Override
            public void onSuccess(String result) {
                // A null layout means the views are no longer bound, so a late response is
                // dropped.
                if (mSmartRefreshLayout == null) return;

                Gson buildGson = GsonUtils.buildGson();
                Type listType = new TypeToken<BaseNetListBean<PPTWorkItemBean>>() {
                }.getType();
                BaseNetListBean<PPTWorkItemBean> baseNetListBean = buildGson.fromJson(result, listType);
                // Page 1 clears the old rows and saves the response's URL prefix under
                // PPT_LINK_WORK before any new rows are added.
                if (page == 1) {
                    workItems.clear();
                    workAdapter.notifyDataSetChanged();
                    mSmartRefreshLayout.finishRefresh(true);
                    if (baseNetListBean != null && baseNetListBean.getData() != null) {
                        SPUtils.put("PPT_LINK_WORK", baseNetListBean.getData().getPrefixUrl());
                    }

                } else {
                    mSmartRefreshLayout.finishLoadMore(true);
                }
                // Missing or empty records on a later page call finishLoadMoreWithNoMoreData. On page 1 the list simply
                // stays empty after the clear above. With 45 works, pages 1 and 2 add 20 each,
                // page 3 adds 5, and page 4 is empty.
                if (baseNetListBean != null && baseNetListBean.getData() != null &&
                        baseNetListBean.getData().getRecord() != null && !baseNetListBean.getData().getRecord().isEmpty()) {
                    // Only the appended range is announced. For example, 20 existing rows plus 20
                    // new ones notify positions 20 through 39.
                    int oldSize = workItems.size();
                    workItems.addAll(baseNetListBean.getData().getRecord());
                    workAdapter.notifyItemRangeInserted(oldSize, workItems.size() - oldSize);
                } else {
                    if (page != 1) {
                        mSmartRefreshLayout.finishLoadMoreWithNoMoreData();
                    }
                }
            }

            @Override
            public void onFailed(String errorCode, String errorMsg) {
                // Rolls pageNo back and finishes the indicator in the same way as the other
                // failure callback.
                if (page != 1 && pageNo == page) pageNo--;
                if (mSmartRefreshLayout != null) {
                    if (page == 1) mSmartRefreshLayout.finishRefresh(false);
                    else mSmartRefreshLayout.finishLoadMore(false);
                }
            }
        });
    }


    @Override
    protected void initContent() {
        // Registers this activity on RxBus. The title layout is then fitted under the status bar
        // with dark status-bar and navigation icons, before the title is set and the list is
        // built.
        RxBus.get().register(this);
        ImmersionBar.with(this)
                .titleBar(mRootLl)
                .statusBarDarkFont(true)
                .navigationBarDarkIcon(true)
                .keyboardEnable(true)
                .keyboardMode(16)
                .init();

        mTitleTv.setText("作品");
        initList();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_ppt_works;
    }


    @Override
    protected void onDestroy() {
        // Runs the base class teardown first, then removeAllCallbacks.
        super.onDestroy();
        removeAllCallbacks();
    }
}
