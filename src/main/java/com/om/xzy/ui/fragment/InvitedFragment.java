/*
 * Shows the signed-in user's invitation history in a RecyclerView, or an empty-state layout with a
 * "no invitations" hint when there is nothing to show. onCreateView must run first, because it
 * inflates the layout and fills rootView, recyclerView and emptyLayout, which every other method
 * reads. Data arrives either through the public showHistory(list) or through a Bills object posted
 * to the main-thread handler. Both paths switch between the list and the empty layout themselves.
 * The lifecycle overrides forward visibility and pause/resume events to FragmentTrackHelper.
 */
package com.om.xzy.ui.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.gravity.android.aop.FragmentTrackHelper;

import com.om.app.R;
import com.om.xzy.db.UserInfo;
import com.om.aifish.requests.BillRequest;
import com.om.xzy.requests.bean.Bills;
import com.app.ui.adapter.InvitedAdapter;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.Nullable;

public class InvitedFragment extends Fragment {
    /**
     * Message codes read from msg.what in the handler.
     */
    private static final int MSG_SHOW_HISTORY = 1;
    private static final int MSG_SHOW_EMPTY = 2;
    private static final int MSG_RETRY = 3;
    InvitedAdapter invitedAdapter;
    RecyclerView recyclerView;
    ConstraintLayout emptyLayout;
    View rootView;
    BillRequest invitedApi;
    /**
     * Backing list handed to the adapter in showHistory; it is refilled in place so the adapter
     * keeps pointing at the same list object.
     */
    private List<Bills.HistoryBean> historyList = new ArrayList<>();

    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_SHOW_HISTORY:
                    recyclerView.setVisibility(View.VISIBLE);
                    emptyLayout.setVisibility(View.GONE);
                    // MSG_SHOW_HISTORY expects msg.obj to be a Bills instance; any other type
                    // fails this cast with ClassCastException.
                    Bills invitedBean = (Bills) msg.obj;
                    List<Bills.HistoryBean> historyBeans = invitedBean.getHistory();
                    // A null or empty history falls back to the empty hint, even though the list
                    // was made visible just above.
                    if (historyBeans != null && !historyBeans.isEmpty()) {
                        // This path gives the adapter the Bills list directly rather than copying
                        // it into historyList as showHistory does.
                        invitedAdapter.setItems(historyBeans);
                        recyclerView.setAdapter(invitedAdapter);
                        invitedAdapter.notifyDataSetChanged();
                    } else {
                        showEmptyHint();
                    }
                    break;
                case MSG_SHOW_EMPTY:
                    showEmptyHint();
                    break;
            }
        }
    };

    /**
     * Acts only when the user session is invalid; with a valid session, visibility is left as the
     * inflated layout defines it.
     */
    private void checkEmptyState() {
        //处理空数据
        if (!UserInfo.getInstance().isSessionValid()) {
            emptyLayout.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
            TextView hintTextView = rootView.findViewById(R.id.hint);
            hintTextView.setText("您还没有邀请~");
        }
    }

    /**
     * Hides the list, shows the empty layout and sets the hint text; the hint TextView is looked
     * up under rootView on each call.
     */
    private void showEmptyHint() {
        emptyLayout.setVisibility(View.VISIBLE);
        recyclerView.setVisibility(View.GONE);
        TextView hintTextView = rootView.findViewById(R.id.hint);
        hintTextView.setText("您还没有邀请~");
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_invited, null);
        recyclerView = rootView.findViewById(R.id.recycler_view);
        emptyLayout = rootView.findViewById(R.id.empty_layout);
        // Checked once at creation, so a logged-out user sees the empty hint before any data
        // arrives.
        checkEmptyState();
        return rootView;
    }

    /**
     * Null or empty input shows the empty hint and returns without touching historyList or the
     * adapter.
     */
    public void showHistory(List<Bills.HistoryBean> beans) {
        if (beans == null || beans.isEmpty()) {
            emptyLayout.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
            TextView hintTextView = rootView.findViewById(R.id.hint);
            hintTextView.setText("您还没有邀请~");
            return;
        }

        recyclerView.setVisibility(View.VISIBLE);
        emptyLayout.setVisibility(View.GONE);
        // Clears and refills the shared list, so repeated calls replace the rows instead of
        // appending to them.
        historyList.clear();
        historyList.addAll(beans);
        // The adapter and layout manager are created only on the first non-empty call; later calls
        // just notify. requireActivity throws if the fragment is not attached.
        if (invitedAdapter == null) {
            invitedAdapter = new InvitedAdapter(requireActivity());
            invitedAdapter.setItems(historyList);
            recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
            recyclerView.setAdapter(invitedAdapter);
        }
        invitedAdapter.notifyDataSetChanged();
    }

    /**
     * Each override calls super first, then reports the event to FragmentTrackHelper.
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
