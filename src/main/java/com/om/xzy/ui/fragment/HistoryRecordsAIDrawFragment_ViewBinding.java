/*
 * Binds the three views of HistoryRecordsAIDrawFragment by id from a source view and clears them
 * again in unbind. findRequiredViewAsType fails when a view is missing or has another type.
 */
package com.om.xzy.ui.fragment;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.om.app.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class HistoryRecordsAIDrawFragment_ViewBinding implements Unbinder {
	private HistoryRecordsAIDrawFragment target;

	@UiThread
	public HistoryRecordsAIDrawFragment_ViewBinding(HistoryRecordsAIDrawFragment target, View source) {
		this.target = target;

		target.mAiDrawRv = Utils.findRequiredViewAsType(source, R.id.ai_draw_rv,
				"field 'mAiDrawRv'", RecyclerView.class);
		target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.draw_list_refresh_layout,
				"field 'mRefreshLayout'", SmartRefreshLayout.class);
		target.mEmptyIv = Utils.findRequiredViewAsType(source, R.id.empty_iv,
				"field 'mEmptyIv'", ImageView.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		HistoryRecordsAIDrawFragment target = this.target;
		// unbind may run only once; a second call finds target already null and throws.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.mAiDrawRv = null;
		target.mRefreshLayout = null;
		target.mEmptyIv = null;
	}
}
