/*
 * Binds the fragment_sub_be_common_template layout, a ConstraintLayout root with a RecyclerView
 * and a SmartRefreshLayout. Both inflate overloads end in bind, which requires recycler_view and
 * then smartRefreshLayout. It throws naming whichever of the two is absent first.
 */
package com.om.xzy.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.om.app.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class FragmentSubBeCommonTemplateBinding implements ViewBinding {

	@androidx.annotation.NonNull
	private final ConstraintLayout rootView;

	/**
	 * Found by R.id.recycler_view, the same ID name DialogContentSettingBinding resolves. Each
	 * lookup is scoped to its own root view, so the two do not interfere.
	 */
	@androidx.annotation.NonNull
	public final RecyclerView recyclerView;

	@androidx.annotation.NonNull
	public final SmartRefreshLayout smartRefreshLayout;

	private FragmentSubBeCommonTemplateBinding(@androidx.annotation.NonNull ConstraintLayout rootView, @androidx.annotation.NonNull RecyclerView recyclerView, @androidx.annotation.NonNull SmartRefreshLayout smartRefreshLayout) {
		this.rootView = rootView;
		this.recyclerView = recyclerView;
		this.smartRefreshLayout = smartRefreshLayout;
	}

	@Override
	@androidx.annotation.NonNull
	public ConstraintLayout getRoot() {
		return this.rootView;
	}

	@androidx.annotation.NonNull
	public static FragmentSubBeCommonTemplateBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
		// Same as the three-argument overload with no parent and no attach, so the root's layout
		// parameters are not resolved against any parent.
		return inflate(inflater, null, false);
	}

	@androidx.annotation.NonNull
	public static FragmentSubBeCommonTemplateBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
		View root = inflater.inflate(R.layout.fragment_sub_be_common_template, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	@androidx.annotation.NonNull
	public static FragmentSubBeCommonTemplateBinding bind(@androidx.annotation.NonNull View rootView) {
		int id;
		missingId: {
			id = R.id.recycler_view;
			// findViewById searches the root and all its descendants, so the RecyclerView may sit
			// inside the SmartRefreshLayout and still be found.
			RecyclerView recyclerView = rootView.findViewById(id);
			if (recyclerView != null) {
				id = R.id.smartRefreshLayout;
				SmartRefreshLayout smartRefreshLayout = rootView.findViewById(id);
				if (smartRefreshLayout != null) {
					// Reached only when both lookups are non-null. A root that is not a
					// ConstraintLayout fails the cast with ClassCastException.
					return new FragmentSubBeCommonTemplateBinding((ConstraintLayout) rootView, recyclerView, smartRefreshLayout);
				}
				break missingId;
			}
			break missingId;
		}
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
