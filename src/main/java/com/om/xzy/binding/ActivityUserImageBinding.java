/*
 * Gives typed access to the views of the activity_user_image layout. Both inflate overloads
 * produce the root view and pass it to bind. bind looks up each required child by ID and throws a
 * NullPointerException naming the first ID it cannot find.
 */
package com.om.xzy.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.om.app.R;

public final class ActivityUserImageBinding implements ViewBinding {

	@androidx.annotation.NonNull
	private final ConstraintLayout rootView;

	/**
	 * Holds the result of TitleBarBinding.bind on the view found under R.id.include_title, not
	 * that view itself.
	 */
	@androidx.annotation.NonNull
	public final TitleBarBinding includeTitle;

	@androidx.annotation.NonNull
	public final ImageView image;

	@androidx.annotation.NonNull
	public final TextView applyTv;

	private ActivityUserImageBinding(@androidx.annotation.NonNull ConstraintLayout rootView, @androidx.annotation.NonNull TitleBarBinding includeTitle, @androidx.annotation.NonNull ImageView image, @androidx.annotation.NonNull TextView applyTv) {
		this.rootView = rootView;
		this.includeTitle = includeTitle;
		this.image = image;
		this.applyTv = applyTv;
	}

	@Override
	@androidx.annotation.NonNull
	public ConstraintLayout getRoot() {
		return this.rootView;
	}

	@androidx.annotation.NonNull
	public static ActivityUserImageBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}

	@androidx.annotation.NonNull
	public static ActivityUserImageBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
		// Inflation never attaches, so parent only supplies layout parameters. When attachToParent
		// is true, parent must be non-null, because addView is then called on it.
		View root = inflater.inflate(R.layout.activity_user_image, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	@androidx.annotation.NonNull
	public static ActivityUserImageBinding bind(@androidx.annotation.NonNull View rootView) {
		int id;
		// id is reset before each lookup, so a break leaves it holding the missing ID. For
		// example, if include_title and iv resolve but tv_apply does not, the message names
		// tv_apply.
		missingId: {
			id = R.id.include_title;
			View includeTitle = rootView.findViewById(id);
			if (includeTitle != null) {
				TitleBarBinding binding_includeTitle = TitleBarBinding.bind(includeTitle);
				id = R.id.iv;
				ImageView image = rootView.findViewById(id);
				if (image != null) {
					id = R.id.tv_apply;
					TextView applyTv = rootView.findViewById(id);
					if (applyTv != null) {
						return new ActivityUserImageBinding((ConstraintLayout) rootView, binding_includeTitle, image, applyTv);
					}
					break missingId;
				}
				break missingId;
			}
			break missingId;
		}
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
