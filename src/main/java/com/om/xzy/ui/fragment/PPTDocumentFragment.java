/*
 * Lets the user pick a document and turn it into a PPT outline, beside a two-column grid of PPT
 * templates that open a preview. onCreateView binds views through ButterKnife, registers on RxBus,
 * builds the grid and requests up to 100 templates. The chosen document arrives only as a
 * "refresh" RxBus event, which sets selectedFile and fileUploaded and updates the upload area. The
 * create button needs both, plus a valid login, before it requests an outline with the file URL
 * and a random UUID. The other button checks storage permission and opens the document search
 * screen.
 */
package com.om.xzy.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.om.xzy.utils.LogUtils;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.reflect.TypeToken;
import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.hwangjr.rxbus.thread.EventThread;
import com.om.baseutils.text.ToastUtil;
import com.om.app.R;
import com.om.xzy.callback.ResultCallback;
import com.om.xzy.db.UserInfo;
import com.om.xzy.event.WorkDraft;
import com.app.manager.AiRequestManager;
import com.app.manager.RemoteConfigManager;
import com.om.aifish.requests.PptRequests;
import com.om.xzy.requests.bean.BaseNetListBean;
import com.om.xzy.requests.bean.ListPptTemplateItemBean;
import com.om.xzy.requests.bean.Mp3Info;
import com.om.xzy.ui.BaseFragment;
import com.om.xzy.ui.activity.create.PPTOutlineStreamActivity;
import com.om.xzy.ui.activity.create.PPTPreviewActivity;
import com.om.xzy.ui.activity.home.TextWordActivity;
import com.om.xzy.ui.adapter.recyclerview.PptTemplateAdapter;
import com.om.xzy.utils.FileUtil;
import com.om.xzy.utils.GsonUtils;
import com.om.xzy.utils.PermissionUtils;
import com.om.xzy.utils.SPUtils;
import com.om.xzy.utils.UmengUtil;
import com.om.xzy.utils.Utils;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.UUID;

public class PPTDocumentFragment extends BaseFragment {

    @BindView(R.id.doc_name)
    TextView docName;
    @BindView(R.id.doc_ppt_btn_tv)
    TextView docPptBtnTv;
    @BindView(R.id.doc_to_ppt_upload_iv)
    ImageView docToPptUploadIv;
    @BindView(R.id.template_rv)
    RecyclerView mTemplateRv;

    /**
     * Built in setupTemplateList over the templates list, which loadTemplates later refills.
     */
    PptTemplateAdapter templateAdapter;
    /**
     * Handed to the adapter by setNewInstance; loadTemplates changes this list in place and then
     * notifies the adapter.
     */
    private List<ListPptTemplateItemBean> templates= new ArrayList<>();
    /**
     * Gate for the create button; only onRefresh sets it true, and nothing in this class sets it
     * back.
     */
    private boolean fileUploaded = false; // 标记文件是否已上传

    /**
     * Null until a "refresh" event of type "update_audio" with the description "txt" arrives.
     */
    private Mp3Info selectedFile;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_ppt_document, null);
        // 注入数据
        ButterKnife.bind(this, view);

        // Paired with the unregister in onDestroy rather than onDestroyView.
        RxBus.get().register(this);
        setupTemplateList();
        // Runs after setupTemplateList so templateAdapter exists when the response is applied.
        loadTemplates();

        NestedScrollView nestedScrollView = view.findViewById(R.id.nested_scroll_view);
        // The scroll view takes focus ahead of its children, the template RecyclerView included.
        nestedScrollView.setDescendantFocusability(ViewGroup.FOCUS_BEFORE_DESCENDANTS);
        nestedScrollView.setFocusable(true);
        nestedScrollView.setFocusableInTouchMode(true);

        return view;
    }

    /**
     * Asks for page 1 with up to 100 templates in a single call; no later pages are requested.
     */
    private void loadTemplates() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("pageNo", 1);
        map.put("pageSize", 100);

        // using the network client to fetch PPT templates
        new PptRequests(requireContext()).listPptTemplates(map, new ResultCallback() {
            @Override
            public void onSuccess(String response) {
                // parse the response and populate the templates list
                Type type = new TypeToken<BaseNetListBean<ListPptTemplateItemBean>>() {
                }.getType();
                BaseNetListBean<ListPptTemplateItemBean> result = GsonUtils.buildGson().fromJson(response, type);
                // Cleared before the check, so a response with no records leaves the grid empty
                // rather than showing old entries.
                templates.clear();
                if (result != null && null != result.getData() &&
                        null != result.getData().getRecord() &&
                        !result.getData().getRecord().isEmpty()) {
                    // The prefix URL from the response is saved under PPT_LINK in SPUtils.
                    SPUtils.put("PPT_LINK", result.getData().getPrefixUrl());
                    LogUtils.d("PPT_LINK " + result.getData().getPrefixUrl());
                    // position is always 0 because the list was just cleared; with 12 records this
                    // notifies items 0 through 11.
                    int position = templates.size();
                    templates.addAll(result.getData().getRecord());
                    templateAdapter.notifyItemRangeChanged(position, templates.size());
                }
            }

            // Both failure callbacks leave templates as they were.
            @Override
            public void onFailed(String error, String request) {
            }

            @Override
            public void onFailed(String error) {

            }
        });
    }

    /**
     * Passes the template's file name, id, cover, status and file link as extras, and the preview
     * URL gets 0 appended.
     */
    private void openPreview(BaseQuickAdapter adapter, View view, int position) {
        ListPptTemplateItemBean item = templateAdapter.getItem(position);
        // Handle item click
        Intent intent = new Intent(requireActivity(), PPTPreviewActivity.class);
        intent.putExtra("PPTUrl", RemoteConfigManager.getInstance().getPptPreviewUrl() + "0");
        intent.putExtra("MainIdea", item.getFileName());
        intent.putExtra("TemplateId", item.getId());
        intent.putExtra("TemplateCover", item.getCover());
        intent.putExtra("Status", item.getStatus());
        intent.putExtra("downloadLink", item.getFileLink());
        startActivity(intent);
    }

    /**
     * Without MANAGE_EXTERNAL_STORAGE it starts the permission flow and returns, so the user must
     * tap again after granting.
     */
    private void openSearch() {
        if (!PermissionUtils.checkPermission(getActivity(), "android.permission.MANAGE_EXTERNAL_STORAGE")) {
            ArrayList<String> msgList = new ArrayList<>();
            msgList.add("存储权限用于获取SD卡中的文件,视频等!");
            ArrayList<String> permissionsList = new ArrayList<>();
            permissionsList.add("android.permission.MANAGE_EXTERNAL_STORAGE");
            Utils.goPermission(getActivity(), msgList, permissionsList);

            return;
        }

        // 跳转到搜索页面
        Intent intent = new Intent(getActivity(), TextWordActivity.class);
        intent.putExtra("key", RemoteConfigManager.getInstance().getDocumentSearchKey());
        intent.putExtra("TYPE", "search_all");
        startActivity(intent);
    }

    /**
     * Item clicks route to openPreview, and the grid shows two templates per row.
     */
    private void setupTemplateList() {
        templateAdapter = new PptTemplateAdapter();
        templateAdapter.setNewInstance(templates);
        templateAdapter.setOnItemClickListener((adapter, view, position) -> {
            openPreview(adapter, view, position);
        });

        mTemplateRv.setAdapter(templateAdapter);
        mTemplateRv.setLayoutManager(new GridLayoutManager(requireContext(), 2));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the register in onCreateView.
        RxBus.get().unregister(this);
    }

    @OnClick({R.id.m_create_tv, R.id.doc_ppt_btn_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.m_create_tv:
                // Checks run in order, an uploaded file first and then a valid session; either
                // failure returns before any request.
                if (!fileUploaded) {
                    ToastUtil.show(requireContext(), "请先上传文件!");
                    return;
                }
                //判断是否为登录状态
                if (!UserInfo.getInstance().isSessionValid()) {
                    Utils.goLogin(requireActivity());
                    return;
                }
                // A fresh UUID per tap is sent along with the file URL to requestPptOutline.
                UUID uuid = UUID.randomUUID();
                AiRequestManager.getInstance(requireActivity()).requestPptOutline(requireActivity(), selectedFile.getUrl(), uuid.toString(), new ResultCallback() {
                    @Override
                    public void onSuccess(String result) {
                        // A fragment left before the outline came has no activity to open it from.
                        if (!isAdded()) {
                            return;
                        }
                        //打开新的页面
                        Intent intent = new Intent(requireActivity(), PPTOutlineStreamActivity.class);
                        intent.putExtra("key", result);
                        startActivity(intent);
                        // Loading is hidden after startActivity on success, and after the toast on
                        // failure.
                        hideLoading();
                        UmengUtil.useEvent("", "AIPPT,文档生成");
                    }

                    @Override
                    public void onFailed(String msg) {
                        LogUtils.d(msg);
                        showToast(msg);
                        hideLoading();
                    }
                });

                break;
            case R.id.doc_ppt_btn_tv:
                openSearch();
                break;
        }
    }

    @Subscribe(tags = {
            @Tag("refresh")
    }, thread = EventThread.MAIN_THREAD)
    public void onRefresh(WorkDraft workDraft) {
        // type must be non-null because equals is called on it; events of other types are ignored.
        if (workDraft.type.equals("update_audio")) {
            // 更新文件状态
            if ("txt".equals(workDraft.getDescription())) {
                selectedFile = workDraft.getMp3Info();
                fileUploaded = true;
                docName.setVisibility(View.VISIBLE);
                docPptBtnTv.setText("重新上传");
                // 显示已选文件名
                docName.setText(selectedFile.getFileName());
                // 更新上传区域图标
                String extension = FileUtil.getExtensionName(selectedFile.getUrl());
                // Extensions other than pdf, doc, docx and txt leave the icon unchanged;
                // getExtensionName must not return null, since switching on a null string throws
                // NullPointerException.
                switch (extension) {
                    case "pdf":
                        docToPptUploadIv.setImageResource(R.mipmap.ic_add_pdf);
                        break;
                    case "doc":
                    case "docx":
                        docToPptUploadIv.setImageResource(R.mipmap.ic_add_word);
                        break;
                    case "txt":
                        docToPptUploadIv.setImageResource(R.mipmap.ic_add_txt);
                        break;
                }
            }
        }
    }
}
