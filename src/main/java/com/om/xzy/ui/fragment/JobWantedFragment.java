/*
 * Loads a list of job entries from the API and shows them as a two-column grid; tapping an entry
 * opens ChatActivity with that entry's name and description. onCreateView binds the views with
 * ButterKnife, registers with RxBus, attaches the click listener, sets up the grid and then starts
 * the request. The response callback replaces the adapter's data, so the list stays empty until
 * the request succeeds.
 */
package com.om.xzy.ui.fragment;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.hwangjr.rxbus.RxBus;
import com.om.xzy.callback.RequestCallback;
import com.om.app.R;
import com.om.aifish.requests.ApiRequests;
import com.om.xzy.requests.bean.ChatTextBean;
import com.om.xzy.requests.bean.JobWantedBean;
import com.om.xzy.ui.BaseFragment;
import com.om.xzy.ui.activity.tools.ChatActivity;
import com.om.xzy.ui.adapter.recyclerview.JobWantedAdapter;
import com.om.xzy.utils.GsonUtils;
import com.om.xzy.utils.UmengUtil;
import com.om.xzy.utils.Utils;

import java.util.HashMap;
import java.util.List;

public class JobWantedFragment extends BaseFragment {
    /**
     * Filled by ButterKnife.bind in onCreateView; it is null before that.
     */
    @BindView(R.id.job_wanted_list)
    RecyclerView jobWantedList;
    /**
     * A single adapter instance per fragment, attached once in initRecyclerView and refilled by
     * each response.
     */
    private final JobWantedAdapter jobAdapter = new JobWantedAdapter();

    /**
     * Builds a two-key map, serializes it to JSON with GsonUtils, and sends it through
     * ApiRequests.retrySendRequest with the code "1018" and the integer argument 0.
     */
    private void requestJobList() {
        HashMap<String, String> map = new HashMap<>();
        map.put("content", "jobSearch");
        map.put("appid", "YOUR_APP_ID");
        String jsonObj = GsonUtils.beanToJson(map);
        ApiRequests.retrySendRequest(requireActivity(), "1018", jsonObj, 0, new RequestCallback() {
            @Override
            public void onSuccess(String data) {
                // The response is parsed as a JSON array of JobWantedBean and passed to
                // jobAdapter.setNewInstance.
                List<JobWantedBean> jobWantedBeans = GsonUtils.jsonToList(data, JobWantedBean.class);
                jobAdapter.setNewInstance(jobWantedBeans);
            }
        });
    }

    private void loadData() {
        requestJobList();
    }

    public static JobWantedFragment newInstance() {
        return new JobWantedFragment();
    }

    /**
     * Puts the entry's description into ChatTextBean.firstContent and passes it under "TEXT", with
     * the entry's name under "TITLE". After starting the activity, it logs an "AI对话" event with
     * the name.
     */
    private void openChat(JobWantedBean jobWantedBean) {
        ChatTextBean bean = new ChatTextBean();
        bean.firstContent = jobWantedBean.getDesc();
        Intent intent = new Intent(requireActivity(), ChatActivity.class);
        intent.putExtra("TITLE", jobWantedBean.getName());
        intent.putExtra("TEXT", bean);
        startActivity(intent);
        UmengUtil.exportEvent("AI对话", jobWantedBean.getName());
    }

    private final OnItemClickListener itemClickListener = new OnItemClickListener() {
        @Override
        public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
            // The adapter argument is the one this listener is set on, so the cast to
            // JobWantedAdapter holds; the item at the clicked position is opened.
            JobWantedBean item = ((JobWantedAdapter) adapter).getItem(position);
            openChat(item);
        }
    };

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_job_wanted, null);
        // Binding must happen before initRecyclerView, which dereferences jobWantedList.
        ButterKnife.bind(this, view);
        RxBus.get().register(this);
        jobAdapter.setOnItemClickListener(itemClickListener);
        initRecyclerView();
        loadData();
        return view;
    }

    private void initRecyclerView() {
        jobWantedList.setAdapter(jobAdapter);
        jobWantedList.setLayoutManager(new GridLayoutManager(requireContext(), 2));
        // Gives every item a 10dp bottom gap, and a 10dp right gap to items in the left column.
        // Position 0: (0+1)%2 = 1, so it gets the right gap. Position 1: 2%2 = 0, so it gets the
        // bottom gap only. A detached view reports -1, and 0%2 = 0 treats it like the right
        // column.
        jobWantedList.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                int bottomRulerWidth = Utils.dip2px(requireContext(), 10);
                int mRightRulerWidth = Utils.dip2px(requireContext(), 10);
                int position = parent.getChildAdapterPosition(view);
                if ((position + 1) % 2 == 0) {
                    outRect.set(0, 0, 0, bottomRulerWidth);
                } else {
                    outRect.set(0, 0, mRightRulerWidth, bottomRulerWidth);
                }
            }
        });
    }
}
