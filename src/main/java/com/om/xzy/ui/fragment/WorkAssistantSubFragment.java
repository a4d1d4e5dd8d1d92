/*
 * Shows a two-column grid of assistant entries for one category and opens a creation screen for
 * the tapped entry. The category index comes in through newInstance's arguments and is read in
 * onCreate. onActivityCreated then loads the entries from the assistant JSON, filters them and
 * hands the list to the adapter. A tap indexes into that same list to fill the extras for
 * Create2Activity and to report the event.
 */
package com.om.xzy.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.om.app.R;
import com.om.xzy.requests.bean.SortInfo;
import com.om.xzy.ui.BaseFragment;
import com.om.xzy.ui.activity.create.Create2Activity;
import com.om.xzy.ui.adapter.recyclerview.WorkAssistantAdapter;
import com.om.xzy.utils.FileUtil;
import com.om.xzy.utils.GsonUtils;
import com.om.xzy.utils.UmengUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * A simple {@link Fragment} subclass.
 */
public class WorkAssistantSubFragment extends BaseFragment {
    // the fragment initialization parameters, e.g. ARG_ITEM_NUMBER
    private static final String ARG_PARAM2 = "param2";
    private static final String ARG_PARAM1 = "param1";
    @BindView(R.id.rv_work_ass)
    RecyclerView rvWorkAss;
    /**
     * Category index from the arguments; 0 means every entry.
     */
    private int mParam1;
    private String mParam2;
    private WorkAssistantAdapter adapter;
    /**
     * Must be the same list the adapter shows, because click positions index into it;
     * loadSortInfos therefore runs before initRecyclerView.
     */
    private List<SortInfo> sortInfos = new ArrayList<>();

    private void loadSortInfos() {
        sortInfos = loadSortInfosByType(mParam1);
    }

    private void onItemClick(RecyclerView parent, View child, int position) {
        startCreateActivity(position);
    }

    /**
     * Reads and parses the whole assistant JSON on every call, so each tab parses its own copy.
     */
    private List<SortInfo> loadSortInfosByType(int type) {
        List<SortInfo> list = new ArrayList<>();
        String json_str = FileUtil.readAssistantJson(getActivity());
        SortInfo infos = GsonUtils.jsonToBean(json_str, SortInfo.class);
        // Category 0 takes every entry. Any other category keeps entries in file order for which
        // isType of the index as text is true; for example, type 4 tests "4".
        if (type == 0) {
            list.addAll(infos.sorts);
        } else {
            for (int i = 0; i < infos.sorts.size(); i++) {
                if (infos.sorts.get(i).isType(type + "")) {
                    list.add(infos.sorts.get(i));
                }
            }
        }
        return list;
    }

    public WorkAssistantSubFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment WorkAssistantSubFragment.
     */
    public static WorkAssistantSubFragment newInstance(int param1, String param2) {
        WorkAssistantSubFragment fragment = new WorkAssistantSubFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    private void startCreateActivity(int position) {
        Intent intent = new Intent(getActivity(), Create2Activity.class);
        // position comes from the adapter and matches the index in sortInfos, since both use the
        // same list.
        intent.putExtra("title", sortInfos.get(position).title);
        intent.putExtra("promptId", sortInfos.get(position).promptId);
        // The cast selects the Serializable overload of putExtra; it fails at runtime if creaters
        // is not Serializable.
        intent.putExtra("creaters", (Serializable) sortInfos.get(position).creaters);
        // The tap is reported with the entry title before the screen opens.
        UmengUtil.exportEvent("办公助手", sortInfos.get(position).title);
        startActivity(intent);
    }

    private void initRecyclerView() {


        adapter = new WorkAssistantAdapter(getActivity());
        adapter.setData(sortInfos);
        adapter.setOnItemClickListener((parent, child, position) -> onItemClick(parent, child, position));
        rvWorkAss.setAdapter(adapter);
        // Two spans give two cards per row.
        rvWorkAss.setLayoutManager(new GridLayoutManager(getContext(), 2));
    }


    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The list must be loaded before the adapter is created, or the grid starts empty.
        loadSortInfos();
        initRecyclerView();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // getInt returns 0 when the key is missing, which selects every entry.
            mParam1 = getArguments().getInt(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View root = inflater.inflate(R.layout.fragment_work_sub_assistant, container, false);

        // Binding fills rvWorkAss before onActivityCreated uses it.
        ButterKnife.bind(this, root);


        return root;
    }
}
