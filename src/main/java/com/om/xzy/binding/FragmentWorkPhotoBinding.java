/*
 * Binds the fragment_work_photo layout, whose RelativeLayout root has eight required child views
 * plus an included title bar. The child views are two image views, a FrameLayout, a
 * ConstraintLayout, a DraggableImageView, a SmartRefreshLayout, a text view and a RecyclerView;
 * the title bar is wrapped in its own binding. bind resolves them in field order and throws naming
 * the first missing ID. The title bar is bound only after its view is found, so a missing
 * includeTitleView stops before TitleBarBinding.bind runs.
 */
package com.om.xzy.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.om.app.R;
import com.om.xzy.widget.DraggableImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class FragmentWorkPhotoBinding implements ViewBinding {

	@androidx.annotation.NonNull
	private final RelativeLayout rootView;

	@androidx.annotation.NonNull
	public final ImageView bgIv;

	@androidx.annotation.NonNull
	public final FrameLayout flTitle;

	@androidx.annotation.NonNull
	public final ImageView icEmptyAdvancedOriginal;

	/**
	 * Holds TitleBarBinding.bind applied to the view under R.id.includeTitleView. That ID differs
	 * from the include_title used by ActivityUserImageBinding.
	 */
	@androidx.annotation.NonNull
	public final TitleBarBinding includeTitle;

	@androidx.annotation.NonNull
	public final ConstraintLayout mEmptyCl;

	/**
	 * Typed as the app's DraggableImageView, so the view under R.id.refresh_iv must be of that
	 * class, or the assignment in bind throws ClassCastException.
	 */
	@androidx.annotation.NonNull
	public final DraggableImageView refreshIv;

	@androidx.annotation.NonNull
	public final SmartRefreshLayout smartRefreshLayout;

	@androidx.annotation.NonNull
	public final TextView tvTip;

	@androidx.annotation.NonNull
	public final RecyclerView workRv;

	private FragmentWorkPhotoBinding(@androidx.annotation.NonNull RelativeLayout rootView, @androidx.annotation.NonNull ImageView bgIv, @androidx.annotation.NonNull FrameLayout flTitle, @androidx.annotation.NonNull ImageView icEmptyAdvancedOriginal, @androidx.annotation.NonNull TitleBarBinding includeTitle, @androidx.annotation.NonNull ConstraintLayout mEmptyCl, @androidx.annotation.NonNull DraggableImageView refreshIv, @androidx.annotation.NonNull SmartRefreshLayout smartRefreshLayout, @androidx.annotation.NonNull TextView tvTip, @androidx.annotation.NonNull RecyclerView workRv) {
		this.rootView = rootView;
		this.bgIv = bgIv;
		this.flTitle = flTitle;
		this.icEmptyAdvancedOriginal = icEmptyAdvancedOriginal;
		this.includeTitle = includeTitle;
		this.mEmptyCl = mEmptyCl;
		this.refreshIv = refreshIv;
		this.smartRefreshLayout = smartRefreshLayout;
		this.tvTip = tvTip;
		this.workRv = workRv;
	}

	@Override
	@androidx.annotation.NonNull
	public RelativeLayout getRoot() {
		return this.rootView;
	}

	@androidx.annotation.NonNull
	public static FragmentWorkPhotoBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}

	@androidx.annotation.NonNull
	public static FragmentWorkPhotoBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
		// The inflater is told not to attach, so it returns the layout root. When attachToParent
		// is true, parent must be non-null for addView.
		View root = inflater.inflate(R.layout.fragment_work_photo, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	@androidx.annotation.NonNull
	public static FragmentWorkPhotoBinding bind(@androidx.annotation.NonNull View rootView) {
		int id;
		missingId: {
			id = R.id.bg_iv;
			ImageView bgIv = rootView.findViewById(id);
			if (bgIv != null) {
				id = R.id.flTitle;
				FrameLayout flTitle = rootView.findViewById(id);
				if (flTitle != null) {
					id = R.id.ic_empty_advanced_original;
					ImageView icEmptyAdvancedOriginal = rootView.findViewById(id);
					if (icEmptyAdvancedOriginal != null) {
						// This lookup yields a View that is handed to TitleBarBinding.bind before
						// m_empty_cl is looked up. Anything that call throws therefore surfaces
						// ahead of any later missing IDs.
						id = R.id.includeTitleView;
						View includeTitle = rootView.findViewById(id);
						if (includeTitle != null) {
							TitleBarBinding binding_includeTitle = TitleBarBinding.bind(includeTitle);
							id = R.id.m_empty_cl;
							ConstraintLayout mEmptyCl = rootView.findViewById(id);
							if (mEmptyCl != null) {
								id = R.id.refresh_iv;
								DraggableImageView refreshIv = rootView.findViewById(id);
								if (refreshIv != null) {
									id = R.id.smartRefreshLayout;
									SmartRefreshLayout smartRefreshLayout = rootView.findViewById(id);
									if (smartRefreshLayout != null) {
										id = R.id.tv_tip;
										TextView tvTip = rootView.findViewById(id);
										if (tvTip != null) {
											id = R.id.work_rv;
											RecyclerView workRv = rootView.findViewById(id);
											if (workRv != null) {
												// The cast requires a RelativeLayout root. The
												// argument order mirrors the constructor, where the
												// two ImageView parameters, bgIv and
												// icEmptyAdvancedOriginal, would still compile if
												// swapped.
												return new FragmentWorkPhotoBinding((RelativeLayout) rootView, bgIv, flTitle, icEmptyAdvancedOriginal, binding_includeTitle, mEmptyCl, refreshIv, smartRefreshLayout, tvTip, workRv);
											}
											break missingId;
										}
										break missingId;
									}
									break missingId;
								}
								break missingId;
							}
							break missingId;
						}
						break missingId;
					}
					break missingId;
				}
				break missingId;
			}
			break missingId;
		}
		// Resolves the missing ID to its resource name. For example, if only work_rv is absent,
		// every earlier lookup passes and the message ends with the work_rv entry.
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
