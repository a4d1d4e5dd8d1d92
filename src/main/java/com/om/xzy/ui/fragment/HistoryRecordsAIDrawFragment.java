/*
 * Shows a two-column grid of past drawing records for one function type, fetched ten at a time
 * through AiDrawRequests.getDrawRecord and kept in the records list that backs
 * HistoryAiDrawAdapter. onCreateView binds the views, registers on RxBus and then runs initView,
 * which has to come after binding because it uses the bound RecyclerView and refresh layout.
 * Pull-to-refresh, load-more and a "refresh" bus event all lead into loadRecords through the
 * shared currentPage counter. The response callback uses the requested page number to decide
 * whether to replace or append rows and which refresh-layout state to close.
 */
package com.om.xzy.ui.fragment;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.hwangjr.rxbus.thread.EventThread;
import com.om.app.R;
import com.om.xzy.callback.ResultCallback;
import com.om.xzy.event.WorkDraft;
import com.om.aifish.requests.AiDrawRequests;
import com.om.xzy.requests.bean.RecordAIDrawResult2;
import com.om.xzy.ui.BaseFragment;
import com.om.xzy.ui.activity.home.AIDrawResultActivity;
import com.om.xzy.ui.adapter.recyclerview.HistoryAiDrawAdapter;
import com.om.xzy.utils.GsonUtils;
import com.om.xzy.utils.Utils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import com.om.xzy.utils.LogUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class HistoryRecordsAIDrawFragment extends BaseFragment {
	@BindView(R.id.ai_draw_rv)
	RecyclerView mAiDrawRv;
	@BindView(R.id.draw_list_refresh_layout)
	SmartRefreshLayout mRefreshLayout;
	@BindView(R.id.empty_iv)
	ImageView mEmptyIv;
	private HistoryAiDrawAdapter adapter;
	/**
	 * One list instance is handed to the adapter with setNewInstance, then changed in place and
	 * followed by explicit notify calls, so the adapter and this field always share it.
	 */
	private final List<RecordAIDrawResult2.DataDTO> records = new ArrayList<>();
	/**
	 * Function type sent with every request. It stays "0" when the fragment has no arguments; if
	 * arguments exist but lack "key", initView sets it to "1".
	 */
	private String funcType = "0";

	/**
	 * Stores funcType in the arguments under "key", which initView reads back when the view is
	 * created.
	 */
	public static HistoryRecordsAIDrawFragment newInstance(String funcType) {
		HistoryRecordsAIDrawFragment historyRecordsAIDrawFragment = new HistoryRecordsAIDrawFragment();

		Bundle bundle = new Bundle();
		bundle.putString("key", funcType);
		historyRecordsAIDrawFragment.setArguments(bundle);
		return historyRecordsAIDrawFragment;
	}

	@Nullable
	@Override
	public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_history_records_ai_draw_list, null);
		ButterKnife.bind(this, view);
		// Registered here and unregistered in onDestroy, so onRefresh receives bus events from
		// view creation until the fragment is destroyed.
		RxBus.get().register(this);
		initView();
		return view;
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		RxBus.get().unregister(this);
	}

	/**
	 * Last page requested. Refresh and the bus event reset it to 1, load-more increments it before
	 * requesting, and onFailed rolls a failed load-more back.
	 */
	int currentPage = 1;

	protected void initView() {
		Bundle fragmentArguments = this.getArguments();
		if (null != fragmentArguments) {
			funcType = fragmentArguments.getString("key", "1");
		}
		adapter = new HistoryAiDrawAdapter();
		adapter.setNewInstance(records);
		adapter.setOnItemClickListener(new OnItemClickListener() {
			@Override
			public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
				Intent intent = new Intent(requireActivity(), AIDrawResultActivity.class);
				// The extras carry the tapped record: picture URL under "TITLE", prompt under
				// "TEXT" and id under "key". The outer adapter field is named explicitly because
				// the listener parameter shadows it.
				intent.putExtra("TITLE", HistoryRecordsAIDrawFragment.this.adapter.getItem(position).getPicUrl());
				intent.putExtra("TEXT", HistoryRecordsAIDrawFragment.this.adapter.getItem(position)
						.getPrompt());
				intent.putExtra("key", HistoryRecordsAIDrawFragment.this.adapter.getItem(position).getId());
				startActivity(intent);
			}
		});
		mAiDrawRv.setAdapter(adapter);
		// No item animations run when rows are cleared or inserted.
		mAiDrawRv.setItemAnimator(null);
		GridLayoutManager gridLayoutManager = new GridLayoutManager(requireContext(), 2);
		mAiDrawRv.setLayoutManager(gridLayoutManager);
		mAiDrawRv.addItemDecoration(
				new RecyclerView.ItemDecoration() {
					@Override
					public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
						super.getItemOffsets(outRect, view, parent, state);
						// Each cell gets 9dp of space on its right and bottom edges, converted to
						// pixels for the current density.
						outRect.set(0, 0, Utils.dip2px(requireContext(), 9.0F), Utils.dip2px(requireContext(), 9.0F));
					}
				}
		);

		// The first page is requested before the refresh listeners are attached.
		loadRecords(currentPage);

		mRefreshLayout.setOnRefreshListener(this::refreshFirstPage);
		mRefreshLayout.setOnLoadMoreListener(this::loadNextPage);
	}

	private void refreshFirstPage(com.scwang.smartrefresh.layout.api.RefreshLayout refreshLayout) {
		currentPage = 1;

		loadRecords(currentPage);
	}

	/**
	 * Increments before requesting; if the request fails, onFailed decrements it again, so the
	 * next load-more asks for the same page. Example: currentPage 2 becomes 3, page 3 fails, and
	 * currentPage returns to 2.
	 */
	private void loadNextPage(com.scwang.smartrefresh.layout.api.RefreshLayout refreshLayout) {
		currentPage++;

		loadRecords(currentPage);
	}

	/**
	 * Each call sends funcType, the given page number and a fixed page size of 10. The callback
	 * captures pageNo, so a response is handled by the page it asked for, not by currentPage at
	 * response time.
	 */
	private void loadRecords(int pageNo) {
		HashMap<String, Object> hashMap = new HashMap<>();
		hashMap.put("funcType", funcType);
		hashMap.put("pageNo", pageNo);
		hashMap.put("pageSize", 10);
		new AiDrawRequests().getDrawRecord(hashMap, new ResultCallback() {
			@Override
			public void onSuccess(String json) {
				LogUtils.d(funcType + json);
				try {
					JSONObject jsonObject = new JSONObject(json);
					RecordAIDrawResult2 recordAIDrawResult2 = GsonUtils.jsonToBean(jsonObject.getString("data"),
							RecordAIDrawResult2.class);
					// Page 1 replaces the list: records are cleared and the adapter is told before
					// any new rows are inserted, and the refresh animation is closed. Other pages
					// close the load-more footer instead.
					if (pageNo == 1) {
						records.clear();
						adapter.notifyDataSetChanged();
						mRefreshLayout.finishRefresh(true);
					} else {
						mRefreshLayout.finishLoadMore(true);
					}
					// Empty results on a later page call finishLoadMoreWithNoMoreData. On page 1 the list has just been
					// cleared, so the empty image is shown.
					if (!recordAIDrawResult2.getResults().isEmpty()) {
						// Rows are appended at the old size. Example: with 10 records and a page
						// of 10 results, index is 10 and notifyItemRangeInserted(10, 10) is sent.
						int index = records.size();
						records.addAll(recordAIDrawResult2.getResults());
						adapter.notifyItemRangeInserted(index, records.size() - index);
						showEmptyState(false);
					} else {
						if (pageNo != 1) {
							mRefreshLayout.finishLoadMoreWithNoMoreData();
						} else {
							if (!records.isEmpty()) {
								showEmptyState(false);
							} else {
								showEmptyState(true);
							}
						}
					}
				} catch (JSONException e) {
					// A response that is not JSON or lacks "data" lands here. The list is left as
					// it was, and the matching refresh or load-more state is closed as failed.
					e.printStackTrace();
					if (pageNo == 1) {
						mRefreshLayout.finishRefresh(false);
					} else {
						mRefreshLayout.finishLoadMore(false);
					}
				}
			}

			@Override
			public void onFailed(String message) {
				dismissLoadingDialog();
				LogUtils.d(funcType + message);
				if (pageNo == 1) {
					mRefreshLayout.finishRefresh(false);
				} else {
					// Rolls back only when no refresh has reset currentPage since this request; if
					// the user refreshed meanwhile, currentPage is already 1 and is left alone.
					if (currentPage == pageNo) {
						currentPage--;
					}
					mRefreshLayout.finishLoadMore(false);
				}
			}
		}, requireActivity());
	}

	/**
	 * Switches between the empty image and the grid, so after each call exactly one of the two is
	 * visible.
	 */
	private void showEmptyState(boolean isEmpty) {
		if (isEmpty) {
			mEmptyIv.setVisibility(View.VISIBLE);
			mAiDrawRv.setVisibility(View.GONE);
		} else {
			mEmptyIv.setVisibility(View.GONE);
			mAiDrawRv.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * Resets currentPage to 1 and re-requests it, so the list is replaced.
	 */
	@Subscribe(tags = {@Tag("refresh")}, thread = EventThread.MAIN_THREAD)
	public void onRefresh(WorkDraft WorkDraft) {
		// Only the "refresh_drawing_record" type triggers a reload; other WorkDraft events on this
		// tag are ignored.
		String action = WorkDraft.type;
		if (action.equals("refresh_drawing_record")) {
			currentPage = 1;
			loadRecords(currentPage);
		}
	}
}
