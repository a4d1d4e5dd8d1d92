/*
 * Filters locally stored entries as the user types and routes picks to other screens. Each text
 * change runs performSearch, which filters the creation grid and the assistant list, parsing their
 * JSON once on the first non-empty query. It then switches between the hot-word list and the
 * result scroll view depending on whether either section matched. Tapping a hot word fills the
 * search box, which triggers the same search through the text watcher. A tools section can be
 * filled from cached or fetched data and filtered the same way, and picks from any list open a
 * creation, chat or dedicated screen with extras and record an analytics event.
 */
package com.om.xzy.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnItemClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.om.baseutils.widget.GradientView;
import com.om.app.R;
import com.om.xzy.callback.RequestCallback;
import com.app.manager.RemoteConfigManager;
import com.om.aifish.requests.ApiRequests;
import com.om.xzy.requests.bean.ChatTextBean;
import com.om.xzy.requests.bean.SortInfo;
import com.om.xzy.requests.bean.TextBean;
import com.om.xzy.requests.bean.ToolsBean;
import com.om.xzy.ui.activity.create.Create2Activity;
import com.om.xzy.ui.activity.draw.AIDrawActivity;
import com.om.xzy.ui.activity.home.AIContinueActivity;
import com.om.xzy.ui.activity.home.BaseAILoadActivity;
import com.om.xzy.ui.activity.home.CompareActivity;
import com.om.xzy.ui.activity.home.ExpandAbbActivity;
import com.om.xzy.ui.activity.home.SummaryActivity;
import com.om.xzy.ui.activity.tools.ChatActivity;
import com.app.ui.adapter.SortAdapter2;
import com.om.xzy.ui.adapter.recyclerview.HotSearchAdapter;
import com.om.xzy.ui.adapter.recyclerview.ToolsAdapter;
import com.om.xzy.ui.adapter.recyclerview.WorkAssistantAdapter;
import com.om.xzy.utils.FileUtil;
import com.om.xzy.utils.GsonUtils;
import com.om.xzy.utils.SPUtils;
import com.om.xzy.utils.StringUtil;
import com.om.xzy.utils.UmengUtil;

import com.om.xzy.utils.LogUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

/**
 * 内容搜索
 */
public class AggregateSearchActivity extends BaseAILoadActivity {

    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.gv_search)
    GradientView gvSearch;
    @BindView(R.id.tv_hot_search)
    TextView tvHotSearch;
    @BindView(R.id.rv_hot_search)
    RecyclerView rvHotSearch;
    @BindView(R.id.sv_search_result)
    NestedScrollView svSearchResult;
    @BindView(R.id.tv_create)
    TextView tvCreate;
    @BindView(R.id.gv_create)
    GridView gvCreate;
    @BindView(R.id.tv_work)
    TextView tvWork;
    @BindView(R.id.rv_work)
    RecyclerView rvWork;
    @BindView(R.id.tv_tool)
    TextView tvTool;
    @BindView(R.id.rv_tool)
    RecyclerView rvTool;
    private HotSearchAdapter hotSearchAdapter;
    private  WorkAssistantAdapter workAdapter;
    /**
     * Holds a growable copy of the hot-word resource array; this same list object is handed to the
     * hot-search adapter.
     */
    private List<String> hotSearchWords = new ArrayList<>();
    private SortAdapter2 sortAdapter;
    private ToolsAdapter toolsAdapter;
    /**
     * createSorts and assistantSorts start empty, and that emptiness is what triggers their
     * one-time JSON load and adapter creation in the update methods; each field is then replaced
     * by the parsed list.
     */
    private List<SortInfo> createSorts = new ArrayList<>();
    /**
     * Filled by loadToolsData from cache or by the request's success callback; updateToolResults
     * reads whatever it holds at call time.
     */
    private List<ToolsBean> toolsList = new ArrayList<>();
    private List<SortInfo> assistantSorts = new ArrayList<>();
    private List<TextBean> textBeans = new ArrayList<>();
    /**
     * The hot-word section and the result scroll view are shown as alternatives: true shows the
     * hot words and hides the results, and false does the reverse.
     */
    private void showHotSearch(boolean show) {
        if (show) {
            tvHotSearch.setVisibility(View.VISIBLE);
            rvHotSearch.setVisibility(View.VISIBLE);
            svSearchResult.setVisibility(View.GONE);
        } else {
            tvHotSearch.setVisibility(View.GONE);
            rvHotSearch.setVisibility(View.GONE);
            svSearchResult.setVisibility(View.VISIBLE);
        }
    }
    @Override
    protected int getLayoutId() {
        return R.layout.activity_aggregate_search;
    }

    @Override
    protected void initContent() {
        setBarForView(findViewById(R.id.m_root_ll));
        setTitleText("内容搜索");
        // Loaded before setupHotSearch so that the adapter is created over an already filled list.
        hotSearchWords.addAll(loadHotSearchWords());
        setupHotSearch();
        // Every edit, including a programmatic setText, runs a full search, so the results follow
        // the box content without a separate submit step.
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // On an empty box, performSearch also ends in showHotSearch(true) without a toast,
                // because both update methods return false for empty text.
                if (s.length() < 1) {
                    showHotSearch(true);
                }
                performSearch();
            }
            @Override
            public void afterTextChanged(Editable editable) {
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @OnClick({R.id.gv_search})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.gv_search) {
            performSearch();
        }
    }

    /**
     * Reads title, promptId and creaters from assistantSorts at the given position; creaters is
     * cast to Serializable, so a list type that is not serializable throws ClassCastException
     * here.
     */
    private void onWorkItemClick(RecyclerView parent, View itemView, int position) {
        Intent i = new Intent(this, Create2Activity.class);
        i.putExtra("title", assistantSorts.get(position).title);
        i.putExtra("promptId", assistantSorts.get(position).promptId);
        i.putExtra("creaters", (Serializable) assistantSorts.get(position).creaters);
        UmengUtil.exportEvent("办公助手", assistantSorts.get(position).title);
        startActivity(i);
    }

    private void onHotSearchItemClick(RecyclerView parent, View itemView, int position) {
        // With a null data list there is nothing to pick, so the tap is ignored.
        if (hotSearchAdapter.getData() != null) {
            // setText fires the text watcher, which runs a search before the lines below. The
            // cursor is moved to the end so typing continues the chosen word. The final
            // showHotSearch call keeps the hot words shown when no result section matched.
            etSearch.setText(hotSearchAdapter.getItem(position));
            int end = etSearch.getText().toString().length();
            etSearch.setSelection(end);
            showHotSearch(gvCreate.getVisibility() != View.VISIBLE && rvWork.getVisibility() != View.VISIBLE);
        }
    }

    /**
     * Routes a grid pick by promptId. Each listed sentinel id opens its own screen, records an
     * event and returns early; -1 opens AIDrawActivity with no extras; any other id opens
     * Create2Activity with title, promptId and creaters. For example, promptId "-4" opens
     * CompareActivity and returns before the shared startActivity at the end.
     */
    @OnItemClick(R.id.gv_create)
    public void OnItemClick(int position) {
        Intent intent = new Intent();
        SortInfo sortInfo = createSorts.get(position);
        // Calling equals on the constant tolerates a null promptId, which falls through every
        // check to the Create2Activity branch.
        if ("-10000".equals(sortInfo.promptId)) {
            intent.setClass(this, ExpandAbbActivity.class);
            startActivity(intent);
            UmengUtil.exportEvent("创作", "扩写/缩写");
            return;
        }
        if ("-2".equals(sortInfo.promptId)) {
            intent.setClass(this, CameraActivity3.class);
            startActivity(intent);
            UmengUtil.enterEvent("首页", "作文批改");
            return;
        }
        if ("-3".equals(sortInfo.promptId)) {
            intent.setClass(this, AIContinueActivity.class);
            startActivity(intent);
            UmengUtil.enterEvent("首页", "文本续写");
            return;
        }
        if ("-4".equals(sortInfo.promptId)) {
            intent.setClass(this, CompareActivity.class);
            startActivity(intent);
            UmengUtil.enterEvent("首页", "文本比较");
            return;
        }
        if ("-5".equals(sortInfo.promptId)) {
            intent.setClass(this, SummaryActivity.class);
            startActivity(intent);
            UmengUtil.enterEvent("首页", "摘要生成");
            return;
        }
        // Unlike the ids above, this case shares the final startActivity call with the default
        // branch.
        if ("-1".equals(sortInfo.promptId)) {
            intent.setClass(this, AIDrawActivity.class);
            UmengUtil.exportEvent("创作", "AI智能绘画");
        } else {
            intent.setClass(this, Create2Activity.class);
            intent.putExtra("title", sortInfo.title);
            intent.putExtra("promptId", sortInfo.promptId);
            intent.putExtra("creaters", (Serializable) sortInfo.creaters);
            UmengUtil.exportEvent("创作", sortInfo.title);

        }
        startActivity(intent);
    }

    /**
     * Opens the chat screen with the tool's firstContent as the first question and a fixed first
     * answer, wrapped in a ChatTextBean passed under the TEXT key.
     */
    private void onToolItemClick(RecyclerView parent, View itemView, int position) {
        ToolsBean textBean = toolsAdapter.getItem(position);
        ChatTextBean chatTextBean = new ChatTextBean();
        chatTextBean.firstAsk = textBean.firstContent;
        chatTextBean.firstContent = "好的请开始你的提问";
        Intent intent = new Intent(this, ChatActivity.class);
        intent.putExtra("TITLE", textBean.getName());
        intent.putExtra("TEXT", chatTextBean);
        startActivity(intent);
        UmengUtil.exportEvent("AI工具",textBean.getName());
    }
    /**
     * Returns true only when the query is non-empty and the create adapter still has entries after
     * filtering; every other path hides the create heading and grid. The first non-empty query
     * reads and parses the creater JSON and installs the adapter, and later queries reuse that
     * adapter and only refilter it.
     */
    private boolean updateCreateResults() {
        String searchString = etSearch.getText().toString();
        if (!StringUtil.isEmpty(searchString)) {
            if (createSorts.isEmpty()) {
                String json = FileUtil.readCreaterJson(this);
                Gson gson = new Gson();

                SortInfo sortBase = gson.fromJson(json, SortInfo.class);
                createSorts = sortBase.sorts;
                sortAdapter = new SortAdapter2(this);
                sortAdapter.setData(createSorts);
                gvCreate.setAdapter(sortAdapter);
            }
            sortAdapter.filter(searchString);

            if (sortAdapter.getCount() > 0) {
                gvCreate.setVisibility(View.VISIBLE);
                tvCreate.setVisibility(View.VISIBLE);
                return true;
            } else {
                gvCreate.setVisibility(View.GONE);
                tvCreate.setVisibility(View.GONE);
            }
        } else {
            gvCreate.setVisibility(View.GONE);
            tvCreate.setVisibility(View.GONE);
        }
        return false;
    }
    /**
     * Unlike the create and work sections, a new ToolsAdapter is built over toolsList on every
     * non-empty query, with its click listener attached again, so each query starts from a fresh
     * adapter over the current list.
     */
    private boolean updateToolResults() {
        String searchString = etSearch.getText().toString();
        if (!StringUtil.isEmpty(searchString)) {
            toolsAdapter = new ToolsAdapter(this, R.layout.item_tools_search);
            toolsAdapter.setOnItemClickListener((parent, itemView, position) -> onToolItemClick(parent, itemView, position));
            toolsAdapter.setData(toolsList);
            rvTool.setAdapter(toolsAdapter);
            toolsAdapter.filter(searchString);

            // getDataSize after filter gives the matched count; zero hides the tools heading and
            // list and returns false.
            if (toolsAdapter.getDataSize() > 0) {
                tvTool.setVisibility(View.VISIBLE);
                rvTool.setVisibility(View.VISIBLE);
                return true;
            } else {
                tvTool.setVisibility(View.GONE);
                rvTool.setVisibility(View.GONE);
            }
        } else {
            tvTool.setVisibility(View.GONE);
            rvTool.setVisibility(View.GONE);
        }
        return false;
    }
    /**
     * Follows the same pattern as updateCreateResults for the assistant list: parse once on the
     * first non-empty query, attach an adapter and a two-column grid layout, then filter and show
     * or hide the section by match count.
     */
    private boolean updateWorkResults() {
        String searchString = etSearch.getText().toString();
        if (!StringUtil.isEmpty(searchString)) {
            if (assistantSorts.isEmpty()) {
                String json = FileUtil.readAssistantJson(this);
                Gson gson = new Gson();
                SortInfo sortBase = gson.fromJson(json, SortInfo.class);
                assistantSorts = sortBase.sorts;
                LogUtils.d("workAssistantList===" + assistantSorts.size());
                LogUtils.d("textBeanList===" + assistantSorts.size());
                workAdapter = new WorkAssistantAdapter(this);
                workAdapter.setOnItemClickListener((parent, itemView, position) -> onWorkItemClick(parent, itemView, position));
                workAdapter.setData(assistantSorts);
                rvWork.setAdapter(workAdapter);
                rvWork.setLayoutManager(new GridLayoutManager(this, 2));
            }
            workAdapter.filter(searchString);

            if (workAdapter.getDataSize() > 0) {
                tvWork.setVisibility(View.VISIBLE);
                rvWork.setVisibility(View.VISIBLE);
                return true;
            } else {
                tvWork.setVisibility(View.GONE);
                rvWork.setVisibility(View.GONE);
            }
        } else {
            tvWork.setVisibility(View.GONE);
            rvWork.setVisibility(View.GONE);
        }
        return false;
    }

    /**
     * Shared by every retry and only decremented in this class, so the number of attempts left
     * carries over between loads.
     */
    private int retryCount = 3;

    /**
     * Rebuilds toolsList from scratch, and clearing first keeps repeated loads from duplicating
     * entries. On a cache hit the list is filled at once; otherwise it stays empty until a request
     * succeeds.
     */
    private void loadToolsData() {
        toolsList.clear();
        // -1 is returned when no version has been saved, so a first run goes to the network unless
        // the remote version is also -1.
        int version = (int) SPUtils.get("TOOLS_RIGHT_PAGE_DATA_VERSION", -1);
        int ver = RemoteConfigManager.getInstance(this).getToolsPageVersion();
        String content = (String) SPUtils.get("TOOLS_RIGHT_PAGE_DATA_KEY", "");
        // use the cached tools data only while it matches the current version
        if (version == ver && !StringUtil.isEmpty(content)) {
            HashMap<String, List<ToolsBean>> map = GsonUtils.buildGson().fromJson(content, new TypeToken<HashMap<String, List<ToolsBean>>>() {
            }.getType());
            // Values are concatenated in HashMap iteration order, which gives no defined order of
            // keys.
            for (String key : map.keySet()) {
                toolsList.addAll(map.get(key));
            }
        } else {
            requestToolsData(retryCount);
        }
    }
    /**
     * Sends request 1018 with content=secondCategory. A failure retries while the passed count is
     * above zero, decrementing retryCount first: starting from 3, the calls receive 3, 2, 1 and 0,
     * so at most four requests are sent before a failure is dropped without notice.
     */
    private void requestToolsData(final int retries) {
        HashMap<String, String> params = new HashMap<>();
        params.put("content", "secondCategory");
        ApiRequests.retrySendRequest(this, "1018", GsonUtils.beanToJson(params), 0, new RequestCallback() {
            @Override
            public void onFailed(String code, String msg) {
                if (retries <= 0) {
                    return;
                }
                retryCount--;
                requestToolsData(retryCount);
            }

            @Override
            public void onSuccess(String content) {
                // Saving the current remote version together with the raw response lets the next
                // loadToolsData take the cache path while that version holds.
                SPUtils.put("TOOLS_RIGHT_PAGE_DATA_VERSION", RemoteConfigManager.getInstance(AggregateSearchActivity.this).getToolsPageVersion());
                SPUtils.put("TOOLS_RIGHT_PAGE_DATA_KEY", content);
                HashMap<String, List<ToolsBean>> map = GsonUtils.buildGson().fromJson(content, new TypeToken<HashMap<String, List<ToolsBean>>>() {
                }.getType());
                // Appends without clearing, relying on the clear done in loadToolsData before the
                // request was sent.
                for (String key : map.keySet()) {
                    toolsList.addAll(map.get(key));
                }
            }
        });
    }

    /**
     * Both update methods run before the check, so each section's visibility is refreshed even
     * when the other already matched. Only the create and work sections decide between results and
     * hot words; when both miss on a non-empty query, the hot words return and a centred toast is
     * shown.
     */
    private void performSearch() {
        boolean hasCreateResults = updateCreateResults();
        boolean hasWorkResult = updateWorkResults();
        if (hasCreateResults || hasWorkResult) {
            showHotSearch(false);
        } else {
            showHotSearch(true);
            if (!StringUtil.isEmpty(etSearch.getText().toString())) {
                showCenterToast("结果为空");
            }
        }
    }
    private void setupHotSearch() {
        hotSearchAdapter = new HotSearchAdapter(this);
        hotSearchAdapter.setData(hotSearchWords);
        // Taps are routed to onHotSearchItemClick, which writes the word into the search box.
        hotSearchAdapter.setOnItemClickListener((parent, itemView, position) -> onHotSearchItemClick(parent, itemView, position));
        rvHotSearch.setAdapter(hotSearchAdapter);
        rvHotSearch.setLayoutManager(new LinearLayoutManager(this));
    }

    private List<String> loadHotSearchWords() {
        // Arrays.asList returns a fixed-size list backed by the array; initContent copies it into
        // the growable hotSearchWords.
        String[] words = getResources().getStringArray(R.array.hot_search);
        return Arrays.asList(words);
    }
}
