/*
 * Shows a grid of SortInfo entries chosen by the "index" argument and opens a screen for whichever
 * entry is tapped. loadSorts runs from onCreateView after ButterKnife binds the views. It reads
 * index from the arguments and fills sortInfos from one of two sources: the COLLECT_DATA
 * preference JSON when index is 99, or the bundled creator JSON filtered by type. It then hands
 * the list to a SortAdapter2. The fragment stays registered on RxBus from onCreate to onDestroy,
 * so onRefresh can reload the collected list when a "refresh" event arrives.
 */
package com.om.xzy.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnItemClick;

import cn.gravity.android.aop.FragmentTrackHelper;

import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.hwangjr.rxbus.thread.EventThread;
import com.om.baseutils.widget.GridViewForScrollView;
import com.om.app.R;
import com.om.xzy.db.UserInfo;
import com.om.xzy.event.WorkDraft;
import com.om.xzy.listener.HandlerHelper;
import com.om.xzy.requests.bean.SortInfo;
import com.om.xzy.ui.activity.CameraActivity3;
import com.om.xzy.ui.activity.create.Create2Activity;
import com.om.xzy.ui.activity.draw.AIDrawActivity;
import com.om.xzy.ui.activity.home.AIContinueActivity;
import com.om.xzy.ui.activity.home.CompareActivity;
import com.om.xzy.ui.activity.home.ExpandAbbActivity;
import com.om.xzy.ui.activity.home.SummaryActivity;
import com.app.ui.adapter.SortAdapter2;
import com.om.xzy.utils.FileUtil;
import com.om.xzy.utils.GsonUtils;
import com.om.xzy.utils.SPUtils;
import com.om.xzy.utils.UmengUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class SortFragment extends Fragment implements HandlerHelper {

    @BindView(R.id.m_sort_gv)
    GridViewForScrollView mSortGv;
    @BindView(R.id.empty_ll)
    LinearLayout mEmptyLl;

    /**
     * Index value that makes loadSorts and onRefresh use the collected entries stored in
     * preferences instead of the creator JSON.
     */
    public static final int COLLECT_INDEX = 99;
    /**
     * Preference key holding the collected entries as a JSON array; onRefresh also compares
     * WorkDraft.type against this string.
     */
    public static final String COLLECT_DATA_KEY = "COLLECT_DATA";

    /**
     * Set from the arguments in loadSorts: 0 lists every entry, 99 lists collected entries, and
     * any other value is matched against each entry's type as text.
     */
    int index;


    SortAdapter2 adapter;
    /**
     * The adapter receives this same list object in loadSorts, so onRefresh edits it in place and
     * then only calls notifyDataSetChanged.
     */
    List<SortInfo> sortInfos = new ArrayList<>();

    private void loadSorts() {
        if (getArguments() != null) {
            index = getArguments().getInt("index");
        }
        // A fresh list on each load, but the index 0 branch replaces it with list.sorts itself, so
        // the adapter then shares that list object.
        sortInfos = new ArrayList<>();
        if (index == COLLECT_INDEX) {
            // The "[]" default gives an empty JSON array when nothing has been collected yet.
            String collectData = (String) SPUtils.get(COLLECT_DATA_KEY, "[]");
            List<SortInfo> sortInfoList = GsonUtils.jsonToList(collectData, SortInfo.class);
            sortInfos.addAll(sortInfoList);
        } else {
            SortInfo list = GsonUtils.jsonToBean(FileUtil.readCreaterJson(getActivity()), SortInfo.class);
            if (index == 0) {//全部
                sortInfos = list.sorts;
            } else {//分类
                for (int i = 0; i < list.sorts.size(); i++) {
                    SortInfo sortInfo = list.sorts.get(i);
                    // The type is compared as a string, so index 3 checks isType("3").
                    if (sortInfo.isType("" + index)) {
                        sortInfos.add(list.sorts.get(i));
                    }
                }
            }
        }
        // sortInfos can be null here only when the index 0 branch took a null list.sorts; that
        // case also shows the empty view.
        if (sortInfos == null || sortInfos.isEmpty()) {
            mEmptyLl.setVisibility(View.VISIBLE);
        } else {
            mEmptyLl.setVisibility(View.GONE);
        }
        // A new adapter is built on each load, and loadSorts runs on every onCreateView, so a
        // recreated view is bound to the current list.
        adapter = new SortAdapter2(getActivity());
        adapter.setData(sortInfos);

        mSortGv.setAdapter(adapter);
    }


    /**
     * The index travels in the arguments bundle so that it is still there when the fragment is
     * recreated and loadSorts reads it back.
     */
    public static SortFragment newInstance(int index) {
        SortFragment fragment = new SortFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("index", index);
        fragment.setArguments(bundle);

        return fragment;
    }

    /**
     * Called through the generated binding's item listener; position indexes sortInfos, the
     * adapter's data. Each of the special promptIds "-10000", "-2", "-3", "-4" and "-5" opens its
     * own screen, logs its own event and returns early. "-1" opens AIDrawActivity, and any other
     * id opens Create2Activity with the entry's title, promptId and creaters.
     */
    @OnItemClick(R.id.m_sort_gv)
    public void OnItemClick(int position) {
        Intent intent = new Intent();
        SortInfo sortInfo = sortInfos.get(position);
        if ("-10000".equals(sortInfo.promptId)) {
            intent.setClass(getActivity(), ExpandAbbActivity.class);
            startActivity(intent);
            UmengUtil.exportEvent("创作", "扩写/缩写");
            return;
        }
        if ("-2".equals(sortInfo.promptId)) {
            intent.setClass(requireActivity(), CameraActivity3.class);
            startActivity(intent);
            UmengUtil.enterEvent("首页", "作文批改");
            return;
        }

        if ("-3".equals(sortInfo.promptId)) {
            intent.setClass(getActivity(), AIContinueActivity.class);
            startActivity(intent);
            UmengUtil.enterEvent("首页", "文本续写");
            return;
        }

        if ("-4".equals(sortInfo.promptId)) {
            intent.setClass(getActivity(), CompareActivity.class);
            startActivity(intent);
            UmengUtil.enterEvent("首页", "文本比较");
            return;
        }

        if ("-5".equals(sortInfo.promptId)) {
            intent.setClass(requireActivity(), SummaryActivity.class);
            startActivity(intent);
            UmengUtil.enterEvent("首页", "摘要生成");
            return;
        }

        if (!"-1".equals(sortInfo.promptId)) {
            intent.setClass(getActivity(), Create2Activity.class);
            intent.putExtra("title", sortInfo.title);
            intent.putExtra("promptId", sortInfo.promptId);
            // The cast lets the list go into the Intent extras; it throws ClassCastException if
            // the runtime list type is not Serializable.
            intent.putExtra("creaters", (Serializable) sortInfo.creaters);
            UmengUtil.exportEvent("创作", sortInfo.title);
        } else {
            intent.setClass(getActivity(), AIDrawActivity.class);
            UmengUtil.exportEvent("创作", "AI智能绘画");
        }
        startActivity(intent);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with the unregister in onDestroy, so events are received for the fragment's whole
        // lifetime, not just while its view exists.
        RxBus.get().register(this);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated without a parent and bound immediately, so mSortGv and mEmptyLl are set before
        // loadSorts uses them.
        View view = inflater.inflate(R.layout.fragment_sort, null);
        ButterKnife.bind(this, view);

        loadSorts();
        return view;
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        RxBus.get().unregister(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * Runs on the main thread for "refresh" events. A COLLECT_DATA type reloads the collected list
     * from preferences, but only on the collected tab. A "userinfo" type reloads that list when
     * the session is valid and clears it otherwise. Every other tab only re-notifies the adapter
     * and recomputes the empty view, and any other type is ignored.
     */
    @Subscribe(tags = {
            @Tag(value = "refresh")
    }, thread = EventThread.MAIN_THREAD)
    public void onRefresh(WorkDraft workDraft) {
        String type = workDraft.type;
        if (type.equals(COLLECT_DATA_KEY)) {
            if (index == COLLECT_INDEX) {
                // The list is cleared in place rather than reassigned, because the adapter holds
                // this same list object.
                sortInfos.clear();
                String collectData = (String) SPUtils.get(COLLECT_DATA_KEY, "[]");
                List<SortInfo> sortInfoList = GsonUtils.jsonToList(collectData, SortInfo.class);
                sortInfos.addAll(sortInfoList);
            }
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
            if (sortInfos == null || sortInfos.isEmpty()) {
                mEmptyLl.setVisibility(View.VISIBLE);
            } else {
                mEmptyLl.setVisibility(View.GONE);
            }
        } else if (type.equals("userinfo")) {
            UserInfo userInfo = UserInfo.getInstance();

            if (userInfo != null && userInfo.isSessionValid()) {
                if (index == COLLECT_INDEX) {
                    sortInfos.clear();
                    String collectData = (String) SPUtils.get(COLLECT_DATA_KEY, "[]");
                    List<SortInfo> sortInfoList = GsonUtils.jsonToList(collectData, SortInfo.class);
                    sortInfos.addAll(sortInfoList);
                }
            } else {
                if (index == COLLECT_INDEX) {
                    sortInfos.clear();
                }
            }
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
            if (sortInfos == null || sortInfos.isEmpty()) {
                mEmptyLl.setVisibility(View.VISIBLE);
            } else {
                mEmptyLl.setVisibility(View.GONE);
            }
        }
    }

    /**
     * These lifecycle overrides call super first and then report the change to the tracking
     * helper.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        FragmentTrackHelper.trackOnHiddenChanged(this, hidden);
    }

    @Override
    public void onPause() {
        super.onPause();
        FragmentTrackHelper.trackFragmentPause(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        FragmentTrackHelper.trackFragmentResume(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        FragmentTrackHelper.onFragmentViewCreated(this, view, savedInstanceState);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser);
    }

}
