/*
 * Shows a two-pane catalogue of AI tools that open a chat screen, plus a search list that replaces
 * the catalogue while text is entered. Category data for the left pane and tool data for the right
 * pane both come from request 1018. Each is cached in SPUtils together with the remote tools-page
 * version and is fetched again only when that version changes or the cache is empty. Tool data is
 * loaded only after the left pane has been shown, and the right pane is built from allTools,
 * filtered by the selected category's id. Search copies allTools into its own list on first use
 * and filters it as the user types, and tapping a tool in either list starts ChatActivity with the
 * tool's name and opening prompt.
 */
package com.om.xzy.ui.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.gravity.android.aop.FragmentTrackHelper;

import com.google.gson.reflect.TypeToken;
import com.hwangjr.rxbus.RxBus;
import com.om.app.R;
import com.om.xzy.callback.callback;
import com.app.manager.RemoteConfigManager;
import com.om.aifish.requests.ApiRequests;
import com.om.xzy.requests.bean.ChatTextBean;
import com.om.xzy.requests.bean.ToolsBean;
import com.om.xzy.requests.bean.ToolsTypeBean;
import com.om.xzy.ui.activity.tools.ChatActivity;
import com.om.xzy.ui.adapter.recyclerview.ToolCategoryAdapter;
import com.om.xzy.ui.adapter.recyclerview.ToolsAdapter;
import com.om.xzy.utils.GsonUtils;
import com.om.xzy.utils.SPUtils;
import com.om.xzy.utils.StringUtil;
import com.om.xzy.utils.UmengUtil;
import com.om.xzy.utils.Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * ai 对话
 */
public class ToolsFragment extends Fragment {

    @BindView(R.id.m_root_ll)
    LinearLayout mRootLl;

    @BindView(R.id.left_rv)
    RecyclerView mLeftRv;

    @BindView(R.id.right_rv)
    RecyclerView mRightRv;

    @BindView(R.id.search_sort_rv)
    RecyclerView mSearchSortRv;

    @BindView(R.id.search_et)
    EditText mSearchEt;

    @BindView(R.id.content_ll)
    LinearLayout mContentLl;

    /**
     * Upper bound for the retry budget held in retryCount; loadSecondCategory shows how many
     * requests it allows.
     */
    private static final int MAX_RETRY = 3;
    /**
     * Retry budget shared by every tool-data load of this fragment instance; each failed request
     * decrements it, and nothing in this class resets it.
     */
    private int retryCount = MAX_RETRY;
    private ToolCategoryAdapter leftAdapter;
    private ToolsAdapter rightAdapter;
    private ToolsAdapter searchAdapter;
    /**
     * Every tool parsed from the tool data, in map iteration order; it is the source for both the
     * category filter and the search list.
     */
    private final List<ToolsBean> allTools = new ArrayList<>();
    /**
     * Copy of allTools handed to the search adapter; it is filled only while empty and cleared in
     * onDestroyView, so a recreated view rebuilds it.
     */
    private final List<ToolsBean> searchResults = new ArrayList<>();
    /**
     * Tools whose type equals the selected category id; filterRightList refills it on each
     * selection.
     */
    private final List<ToolsBean> currentTools = new ArrayList<>();

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflates without a parent and binds views before initViews touches them; the RxBus
        // registration here is paired with the unregister in onDestroyView.
        View view = inflater.inflate(R.layout.fragment_tools, null);
        ButterKnife.bind(this, view);
        RxBus.get().register(this);
        initViews();
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // These overrides only forward lifecycle and visibility changes to FragmentTrackHelper
        // after the superclass call.
        FragmentTrackHelper.onFragmentViewCreated(this, view, savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        FragmentTrackHelper.trackFragmentResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        FragmentTrackHelper.trackFragmentPause(this);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        FragmentTrackHelper.trackOnHiddenChanged(this, hidden);
    }

    @Override
    public void onDestroyView() {
        RxBus.get().unregister(this);
        searchResults.clear();
        super.onDestroyView();
    }

    private void initViews() {
        Utils.setStatusBar(getActivity(), mRootLl);
        // Cached categories are reused only while the stored version matches the current one
        int leftVersion = (int) SPUtils.get("TOOLS_LEFT_PAGE_DATA_VERSION", -1);
        // A missing stored version reads as -1; a version mismatch or an empty cached string sends
        // the code to loadFirstCategory instead of the cache.
        int version = RemoteConfigManager.getInstance(requireContext()).getToolsPageVersion();
        String data = (String) SPUtils.get("TOOLS_LEFT_PAGE_DATA_KEY", "");
        if (leftVersion != version || StringUtil.isEmpty(data)) {
            loadFirstCategory();
        } else {
            showFirstCategories(data);
        }

        // Only letters, digits, '_' and '-' may be typed into the search box
        mSearchEt.setFilters(new InputFilter[]{(charSequence, start, end, spanned, i2, i3) -> {
            // Returning "" drops the whole inserted chunk if any character fails, while null keeps
            // it as typed: pasting "ab-1" is accepted, but "ab c" is rejected entirely because of
            // the space. isLetterOrDigit is Unicode-aware, so non-Latin letters also pass.
            for (int index = start; index < end; index++) {
                if (!Character.isLetterOrDigit(charSequence.charAt(index))) {
                    if (!Character.toString(charSequence.charAt(index)).equals("_")) {
                        if (!Character.toString(charSequence.charAt(index)).equals("-")) {
                            return "";
                        }
                    }
                }
            }
            return null;
        }});

        mSearchEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Every edit, including a deletion down to empty text, re-runs the search so the
                // visible pane follows the current text.
                updateSearch();

            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

    }

    private void loadFirstCategory() {
        Map<String, String> map = new HashMap<>();
        map.put("content", "firstCategory");
        ApiRequests.retrySendRequest(requireActivity(), "1018", GsonUtils.beanToJson(map), 0, new callback() {

            @Override
            public void onSuccess(String response) {
                // The cache is written before rendering, so a later view with the same remote
                // version reads this response instead of requesting it again.
                SPUtils.put("TOOLS_LEFT_PAGE_DATA_VERSION", RemoteConfigManager.getInstance(requireContext()).getToolsPageVersion());
                SPUtils.put("TOOLS_LEFT_PAGE_DATA_KEY", response);
                showFirstCategories(response);
            }
        });
    }

    private void showFirstCategories(String response) {
        // An empty parse leaves the left pane unset and also skips loading tool data, because that
        // step only happens further down in this method.
        List<ToolsTypeBean> leftList = GsonUtils.jsonToList(response, ToolsTypeBean.class);
        if (leftList.isEmpty()) {
            return;
        }
        // The first category starts out marked as selected for the adapter.
        leftList.get(0).selected = true;
        leftAdapter = new ToolCategoryAdapter(requireContext());
        leftAdapter.setData(leftList);
        leftAdapter.setOnItemClickListener((parent, view, position) -> onLeftCategoryClick(parent, view, position));
        mLeftRv.setLayoutManager(new LinearLayoutManager(requireContext()));
        mLeftRv.setAdapter(leftAdapter);

        int rightVersion = (int) SPUtils.get("TOOLS_RIGHT_PAGE_DATA_VERSION", -1);
        int version = RemoteConfigManager.getInstance(requireContext()).getToolsPageVersion();
        String data = (String) SPUtils.get("TOOLS_RIGHT_PAGE_DATA_KEY", "");
        if (rightVersion != version || StringUtil.isEmpty(data)) {
            // Starts the retry chain with whatever budget remains in retryCount.
            loadSecondCategory(retryCount);
        } else {
            showSecondCategories(data);
        }
    }

    private void onLeftCategoryClick(RecyclerView parent, View view, int position) {
        // Marks the tapped row as selected, then shows only the tools whose type equals that
        // category's id.
        leftAdapter.setSelectedPosition(position);
        ToolsTypeBean bean = leftAdapter.getData().get(position);
        int typeId = bean.id;
        filterRightList(typeId);
    }

    private void loadSecondCategory(int count) {
        Map<String, String> map = new HashMap<>();
        map.put("content", "secondCategory");
        ApiRequests.retrySendRequest(requireActivity(), "1018", GsonUtils.beanToJson(map), 0, new callback() {

            @Override
            public void onSuccess(String response) {
                SPUtils.put("TOOLS_RIGHT_PAGE_DATA_VERSION", RemoteConfigManager.getInstance(requireContext()).getToolsPageVersion());
                SPUtils.put("TOOLS_RIGHT_PAGE_DATA_KEY", response);
                showSecondCategories(response);
            }

            @Override
            public void onFailed(String message, String status) {
                // Trace with a budget of 3: the calls receive 3, 2, 1 and then 0, and a failure of
                // the call given 0 stops the chain, so at most four requests are sent.
                if (count <= 0) {
                    return;
                }
                retryCount--;
                loadSecondCategory(retryCount);
            }
        });
    }

    private void showSecondCategories(String response) {
        allTools.clear();
        // The response is a JSON object that maps id strings to arrays of tools; the TypeToken
        // lets Gson keep the generic map type.
        Map<String, List<ToolsBean>> secondMap = GsonUtils.buildGson().fromJson(response, new TypeToken<HashMap<String, List<ToolsBean>>>() {
        }.getType());
        Set<String> ids = secondMap.keySet();
        for (String id : ids) {
            // Tools under the key -1 get their type overwritten with -1, the id that the first
            // render filters on; tools under other keys keep the type from the JSON.
            if ("-1".equals(id)) {
                List<ToolsBean> tools = secondMap.get(id);
                for (int i = 0; i < tools.size(); i++) {
                    ToolsBean tool = tools.get(i);
                    tool.type = -1;
                    allTools.add(tool);
                }
            } else {
                allTools.addAll(secondMap.get(id));
            }
        }
        // A new adapter is created on every render, so the empty-data check in filterRightList
        // hands currentTools to it once.
        rightAdapter = new ToolsAdapter(requireContext());
        rightAdapter.setOnItemClickListener((parent, view, position) -> onRightItemClick(parent, view, position));
        mRightRv.setLayoutManager(new LinearLayoutManager(requireContext()));
        mRightRv.setAdapter(rightAdapter);
        // The first render shows the tools of type -1, not those of the first category.
        filterRightList(-1);
    }

    private void onRightItemClick(RecyclerView parent, View view, int position) {
        // The position indexes the adapter's current list, which is the filtered category list.
        ToolsBean toolsBean = rightAdapter.getItem(position);
        ChatTextBean textBean = new ChatTextBean();
        textBean.firstAsk = toolsBean.firstContent;
        // The chat opens with the tool's prompt as the first question and a fixed greeting as the
        // first answer; ChatActivity receives these under TEXT and the tool name under TITLE.
        textBean.firstContent = "好的请开始你的提问";
        Intent intent = new Intent(requireActivity(), ChatActivity.class);
        intent.putExtra("TITLE", toolsBean.getName());
        intent.putExtra("TEXT", textBean);
        startActivity(intent);
    }

    @SuppressLint("NotifyDataSetChanged")
    private void filterRightList(int typeId) {
        // Category clicks that arrive before the tool data is rendered do nothing.
        if (rightAdapter == null) {
            return;
        }
        currentTools.clear();
        for (ToolsBean tool : allTools) {
            if (tool.type == typeId) {
                currentTools.add(tool);
            }
        }
        // setData runs only while the adapter has no data; later calls only refill currentTools
        // and then refresh the adapter.
        if (rightAdapter.getData() == null || rightAdapter.getData().isEmpty()) {
            rightAdapter.setData(currentTools);
        }
        rightAdapter.notifyDataSetChanged();
    }

    private void updateSearch() {
        String text = mSearchEt.getText().toString();
        // Non-empty text shows the search list and hides the catalogue; empty text brings the
        // catalogue back and leaves the search list as it is.
        if (!StringUtil.isEmpty(text)) {
            // The search adapter is built lazily on the first non-empty text; if allTools is still
            // empty at that point, searchResults stays empty and this block runs again on the next
            // edit.
            if (searchResults.isEmpty()) {
                searchResults.addAll(allTools);
                searchAdapter = new ToolsAdapter(requireActivity(), R.layout.item_tools_search);
                searchAdapter.setOnItemClickListener((parent, view, position) -> onSearchResultClick(parent, view, position));
                searchAdapter.setOnItemLongClickListener((parent, view, position) -> false);
                searchAdapter.setData(searchResults);
                mSearchSortRv.setAdapter(searchAdapter);
            }
            searchAdapter.filter(text);
            mSearchSortRv.setVisibility(View.VISIBLE);
            mContentLl.setVisibility(View.GONE);
        } else {
            mSearchSortRv.setVisibility(View.GONE);
            mContentLl.setVisibility(View.VISIBLE);
        }
    }

    private void onSearchResultClick(RecyclerView parent, View view, int position) {
        // Launches the chat the same way as onRightItemClick, but the item comes from the search
        // adapter's list, and an analytics event with the tool name is sent afterwards.
        ToolsBean toolsBean = searchAdapter.getItem(position);
        ChatTextBean textBean = new ChatTextBean();
        textBean.firstAsk = toolsBean.firstContent;
        textBean.firstContent = "好的请开始你的提问";
        Intent intent = new Intent(requireActivity(), ChatActivity.class);
        intent.putExtra("TITLE", toolsBean.getName());
        intent.putExtra("TEXT", textBean);
        startActivity(intent);

        UmengUtil.exportEvent("AI工具", toolsBean.getName());
    }
}
