/*
 * Binds the item_creater_examples layout, a LinearLayout root with one required text view under
 * R.id.content_tv. Inflation ends in bind, which throws naming that ID if it is absent.
 */
package com.om.xzy.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.om.app.R;

public final class ItemCreaterExamplesBinding implements ViewBinding {

	@androidx.annotation.NonNull
	private final LinearLayout rootView;

	@androidx.annotation.NonNull
	public final TextView contentTv;

	private ItemCreaterExamplesBinding(@androidx.annotation.NonNull LinearLayout rootView, @androidx.annotation.NonNull TextView contentTv) {
		this.rootView = rootView;
		this.contentTv = contentTv;
	}

	@Override
	@androidx.annotation.NonNull
	public LinearLayout getRoot() {
		return this.rootView;
	}

	@androidx.annotation.NonNull
	public static ItemCreaterExamplesBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}

	@androidx.annotation.NonNull
	public static ItemCreaterExamplesBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
		// Not attached during inflation; when attachToParent is true, parent must be non-null.
		View root = inflater.inflate(R.layout.item_creater_examples, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	@androidx.annotation.NonNull
	public static ItemCreaterExamplesBinding bind(@androidx.annotation.NonNull View rootView) {
		int id;
		// With a single lookup there is no break. When content_tv is null, control falls out the
		// end of the block to the throw below.
		missingId: {
			id = R.id.content_tv;
			TextView contentTv = rootView.findViewById(id);
			if (contentTv != null) {
				// A root that is not a LinearLayout fails this cast with ClassCastException, even
				// when content_tv is present.
				return new ItemCreaterExamplesBinding((LinearLayout) rootView, contentTv);
			}
		}
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
