/*
 * Binds the item_image2 layout, a ConstraintLayout root with a RoundImageView and a second
 * ImageView. Inflation ends in bind, which checks iv and then remove_iv and throws naming the
 * first missing one.
 */
package com.om.xzy.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.om.baseutils.widget.RoundImageView;
import com.om.app.R;

public final class ItemImage2Binding implements ViewBinding {

	@androidx.annotation.NonNull
	private final ConstraintLayout rootView;

	/**
	 * Looked up under R.id.iv, which ActivityUserImageBinding reads as a plain ImageView. Here the
	 * view must be a RoundImageView, or the assignment in bind throws ClassCastException.
	 */
	@androidx.annotation.NonNull
	public final RoundImageView image;

	@androidx.annotation.NonNull
	public final ImageView removeIv;

	private ItemImage2Binding(@androidx.annotation.NonNull ConstraintLayout rootView, @androidx.annotation.NonNull RoundImageView image, @androidx.annotation.NonNull ImageView removeIv) {
		this.rootView = rootView;
		this.image = image;
		this.removeIv = removeIv;
	}

	@Override
	@androidx.annotation.NonNull
	public ConstraintLayout getRoot() {
		return this.rootView;
	}

	@androidx.annotation.NonNull
	public static ItemImage2Binding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}

	@androidx.annotation.NonNull
	public static ItemImage2Binding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
		View root = inflater.inflate(R.layout.item_image2, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	@androidx.annotation.NonNull
	public static ItemImage2Binding bind(@androidx.annotation.NonNull View rootView) {
		int id;
		// Neither failed check breaks explicitly. A null result just skips the return and falls
		// out of the block, leaving id at iv or remove_iv for the message.
		missingId: {
			id = R.id.iv;
			RoundImageView image = rootView.findViewById(id);
			if (image != null) {
				id = R.id.remove_iv;
				ImageView removeIv = rootView.findViewById(id);
				if (removeIv != null) {
					return new ItemImage2Binding((ConstraintLayout) rootView, image, removeIv);
				}
			}
		}
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
