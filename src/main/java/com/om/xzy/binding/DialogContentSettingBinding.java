/*
 * Binds the dialog_content_setting layout to typed fields: a LinearLayout root holding an OK text
 * view, a RecyclerView and a title LinearLayout. Inflation funnels into bind, which checks the
 * three IDs in turn and reports the first one that is absent.
 */
package com.om.xzy.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.om.app.R;

public final class DialogContentSettingBinding implements ViewBinding {

	@androidx.annotation.NonNull
	private final LinearLayout rootView;

	@androidx.annotation.NonNull
	public final TextView okTv;

	@androidx.annotation.NonNull
	public final RecyclerView recyclerView;

	@androidx.annotation.NonNull
	public final LinearLayout titleLl;

	/**
	 * Only bind calls this, and only after every lookup has returned non-null, which is what backs
	 * the NonNull annotations on the fields.
	 */
	private DialogContentSettingBinding(@androidx.annotation.NonNull LinearLayout rootView, @androidx.annotation.NonNull TextView okTv, @androidx.annotation.NonNull RecyclerView recyclerView, @androidx.annotation.NonNull LinearLayout titleLl) {
		this.rootView = rootView;
		this.okTv = okTv;
		this.recyclerView = recyclerView;
		this.titleLl = titleLl;
	}

	@Override
	@androidx.annotation.NonNull
	public LinearLayout getRoot() {
		return this.rootView;
	}

	@androidx.annotation.NonNull
	public static DialogContentSettingBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}

	@androidx.annotation.NonNull
	public static DialogContentSettingBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
		// Passing false here and calling addView separately means the returned root is the
		// inflated layout itself rather than the parent.
		View root = inflater.inflate(R.layout.dialog_content_setting, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	@androidx.annotation.NonNull
	public static DialogContentSettingBinding bind(@androidx.annotation.NonNull View rootView) {
		int id;
		missingId: {
			id = R.id.ok_tv;
			TextView okTv = rootView.findViewById(id);
			if (okTv != null) {
				id = R.id.recycler_view;
				RecyclerView recyclerView = rootView.findViewById(id);
				if (recyclerView != null) {
					id = R.id.title_ll;
					LinearLayout titleLl = rootView.findViewById(id);
					if (titleLl != null) {
						// The cast needs the root view to be a LinearLayout; any other root type
						// fails here with ClassCastException.
						return new DialogContentSettingBinding((LinearLayout) rootView, okTv, recyclerView, titleLl);
					}
					break missingId;
				}
				break missingId;
			}
			break missingId;
		}
		// getResourceName turns the numeric ID into its package:type/entry name, so the message
		// shows a resource name rather than a number.
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
