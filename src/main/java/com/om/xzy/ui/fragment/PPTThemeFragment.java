/*
 * Lets the user type a presentation topic, pick one of the preset topics, or open one of the
 * templates fetched from the server. onCreateView binds the views, registers with RxBus, builds
 * both lists in initViews and then calls loadTemplates. The templates list and its adapter are
 * created in initViews and then reused by the network callback, so the two steps must run in that
 * order. The create button checks the typed topic, then checks the login session, and only then
 * opens the outline screen with the topic.
 */
package com.om.xzy.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.om.xzy.utils.LogUtils;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.reflect.TypeToken;
import com.hwangjr.rxbus.RxBus;
import com.om.baseutils.text.TextValidator;
import com.om.baseutils.text.ToastUtil;
import com.om.xzy.callback.OnItemsClickListener;
import com.om.xzy.callback.RequestCallback;
import com.om.app.R;
import com.om.xzy.db.UserInfo;
import com.app.manager.RemoteConfigManager;
import com.om.xzy.requests.bean.BaseNetListBean;
import com.om.xzy.requests.bean.ListPptTemplateItemBean;
import com.om.xzy.requests.bean.TextBean;
import com.om.aifish.requests.PptRequests;
import com.om.xzy.ui.BaseFragment;
import com.om.xzy.ui.activity.create.PPTOutlineStreamActivity;
import com.om.xzy.ui.activity.create.PPTPreviewActivity;
import com.om.xzy.ui.adapter.recyclerview.TextExampleAdapter2;
import com.om.xzy.ui.adapter.recyclerview.PptTemplateAdapter;
import com.om.xzy.utils.GsonUtils;
import com.om.xzy.utils.SPUtils;
import com.om.xzy.utils.StringUtil;
import com.om.xzy.utils.UmengUtil;
import com.om.xzy.utils.Utils;
import com.om.xzy.widget.ChineseNumberEditText;
import com.om.xzy.widget.FlowLayoutManager;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class PPTThemeFragment extends BaseFragment {

    /**
     * These view fields are assigned by PPTThemeFragment_ViewBinding when ButterKnife.bind runs,
     * and they are set back to null when it unbinds.
     */
    @BindView(R.id.m_size_tv)
    TextView mSizeTv;
    @BindView(R.id.m_input_et)
    ChineseNumberEditText mInputEt;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    TextExampleAdapter2 themeAdapter;
    @BindView(R.id.template_rv)
    RecyclerView mTemplateRv;
    PptTemplateAdapter templateAdapter;


    /**
     * Reads the tapped template by its adapter position and passes its fields as extras to the
     * preview screen. PPTUrl is the remote-config URL with the literal "0" appended.
     */
    private void openTemplatePreview(BaseQuickAdapter adapter, View view, int position){
        ListPptTemplateItemBean info=templateAdapter.getItem(position);
        Intent intent = new Intent(requireActivity(), PPTPreviewActivity.class);
        intent.putExtra("PPTUrl", RemoteConfigManager.getInstance().getPptUrl()+"0");
        intent.putExtra("MainIdea", info.getFileName());
        intent.putExtra("TemplateId", info.getId());
        intent.putExtra("TemplateCover", info.getCover());
        intent.putExtra("Status", info.getStatus());
        intent.putExtra("downloadLink", info.getFileLink());
        startActivity(intent);
    }

    private void initViews() {
        mInputEt.setOnEditListener(new ChineseNumberEditText.OnEditListener() {
            @Override
            public void onTextLengthChanged(int textLength) {
                // The counter shows the current length against a fixed 100; for example, 37
                // characters reads "37/100".
                mSizeTv.setText(textLength + "/" + 100);
            }
        });


        themeAdapter = new TextExampleAdapter2();
        // buildThemeList only fills themeList while it is empty, so calling initViews again does
        // not add the preset topics twice.
        themeAdapter.setList(buildThemeList(requireActivity()));
        themeAdapter.setOnItemClickListener((adapter, view, position) -> onThemeClick(adapter, view, position)
        );
        mRecyclerView.setLayoutManager(new FlowLayoutManager());
        mRecyclerView.setAdapter(themeAdapter);

        templateAdapter=new PptTemplateAdapter();
        // loadTemplates refreshes the grid by changing templateList in place and calling
        // notifyDataSetChanged. It never hands the adapter a new list, so templateList must stay
        // the same instance.
        templateAdapter.setNewInstance(templateList);

        templateAdapter.setOnItemClickListener((adapter, view, position) -> openTemplatePreview(adapter, view, position)
        );
        mTemplateRv.setAdapter(templateAdapter);
        // The templates are shown in a grid of two columns.
        mTemplateRv.setLayoutManager(new GridLayoutManager(requireContext(), 2));

    }


    /**
     * Asks once for page 1 with up to 100 templates; no later pages are requested.
     */
    private void loadTemplates(){
        HashMap<String, Object> params = new HashMap<>();
        params.put("pageNo", 1);
        params.put("pageSize", 100);
        new PptRequests(requireContext()).listPptTemplates(params, new RequestCallback() {
            @Override
            public void onSuccess(String result) {
                // A TypeToken is needed so that Gson keeps the generic item type when it parses
                // the list wrapper.
                Type type = new TypeToken<BaseNetListBean<ListPptTemplateItemBean>>() {}.getType();
                BaseNetListBean<ListPptTemplateItemBean> bean = GsonUtils.buildGson().fromJson(result, type);
                // The list is cleared before the response is checked. A null, empty or incomplete
                // response therefore leaves an empty grid instead of the old templates.
                templateList.clear();
                if (bean != null && bean.getData() != null && bean.getData().getRecord() != null && !bean.getData().getRecord().isEmpty()) {
                    // The prefix URL is saved under PPT_LINK only when the response has at least
                    // one record.
                    SPUtils.put("PPT_LINK", bean.getData().getPrefixUrl());
                    LogUtils.d("PPT_LINK " + bean.getData().getPrefixUrl());
                    int pst = templateList.size();
                    templateList.addAll(bean.getData().getRecord());
                }
                // The adapter is notified on every successful response, including an empty one, so
                // the cleared state is shown.
                templateAdapter.notifyDataSetChanged();
            }

            // A failed request leaves templateList and the grid as they were.
            @Override
            public void onFailed(String msg) {

            }

            @Override
            public void onFailed(String status_code, String msg) {

            }
        });
    }

    /**
     * 主题点击
     */
    private void onThemeClick(BaseQuickAdapter adapter, View view, int position) {
        // Copies the chosen topic into the input and puts the cursor after its last character; an
        // 8-character title gives selection 8.
        TextBean info = themeAdapter.getItem(position);
        LogUtils.d(info.title);
        mInputEt.setText(info.title);
        mInputEt.setSelection(info.title.length());
    }

    /**
     * themeList holds the preset topics. templateList is the one list shared by loadTemplates and
     * templateAdapter.
     */
    private List<TextBean> themeList = new ArrayList<>();
    private List<ListPptTemplateItemBean> templateList = new ArrayList<>();


    /**
     * Fills the list lazily and returns the same instance on every call; the activity argument is
     * not read.
     */
    public List<TextBean> buildThemeList(Activity activity) {
        if (themeList.isEmpty()) {
            themeList.add(new TextBean("大学生心理健康与压力管理", 0));
            themeList.add(new TextBean("建筑专业毕业答辩", 1));
            themeList.add(new TextBean("乡村振兴旅游建设", 2));
            themeList.add(new TextBean("自媒体时代的个人职业发展", 3));
        }
        return themeList;
    }

    @Override
    public @Nullable
    View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // ButterKnife.bind must run before initViews, because initViews uses the bound views.
        View view = inflater.inflate(R.layout.fragment_ppt_theme, null);
        ButterKnife.bind(this, view);

        RxBus.get().register(this);
        initViews();
        // Runs after initViews because its callback uses templateAdapter.
        loadTemplates();
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();


        // Matches the RxBus registration made in onCreateView.
        RxBus.get().unregister(this);

    }


    @OnClick({R.id.m_create_tv})
    public void onViewClicked(View view) {

        if (view.getId() == R.id.m_create_tv) {
            // Trimming makes an input of only spaces count as empty.
            String str = mInputEt.getText().toString().trim();


            // The checks run in this order: empty, invalid, not logged in. Each failure shows a
            // message and returns before any activity starts.
            if (StringUtil.isEmpty(str)) {
                ToastUtil.show(requireContext(), "请输入主题!");
                return;
            }

            if (!TextValidator.isValid(str)) {
                ToastUtil.show(requireContext(), "请输入正确的主题!");
                return;
            }


            if (!UserInfo.getInstance().isSessionValid()) {
                // Only the dialog choice at position 1 opens the login screen; any other position
                // does nothing here.
                Utils.showTip(requireActivity(), "您尚未登录，请先登录!", "取消", "登录", new OnItemsClickListener() {
                    @Override
                    public void onItemsClick(int position) {
                        if (position == 1) {
                            Utils.goLogin(requireActivity());
                        }
                    }
                });
                return;
            }

            // The analytics event is recorded before the outline activity is started.
            UmengUtil.useEvent("", "AIPPT,主题生成");
            Intent intent = new Intent(requireActivity(), PPTOutlineStreamActivity.class);
            intent.putExtra("MainIdea", str);
            startActivity(intent);
        }
    }
}
