/*
 * Binds the dialog_video_bg_setting layout, whose ConstraintLayout root holds ten required
 * children: a Group, a close icon, a preview image, a SwitchButton, a RelativeLayout section, two
 * RecyclerViews, two text views and a divider view. Inflation runs through bind, which resolves
 * the IDs one after another in a fixed order. It stops at the first missing ID, so a single
 * exception reports only one absent view even when several are gone.
 */
package com.om.xzy.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.om.app.R;
import com.om.xzy.widget.SwitchButton;

public final class DialogVideoBgSettingBinding implements ViewBinding {

	@androidx.annotation.NonNull
	private final ConstraintLayout rootView;

	/**
	 * Resolved from R.id.groupVideobg; a ConstraintLayout Group is still a View, so findViewById
	 * finds it like any other child.
	 */
	@androidx.annotation.NonNull
	public final Group groupVideoBg;

	@androidx.annotation.NonNull
	public final AppCompatImageView closeIv;

	@androidx.annotation.NonNull
	public final ImageView previewPicIv;

	/**
	 * Typed as the app's SwitchButton, so the view under R.id.m_switch_iv must be that class or a
	 * subclass. The generic findViewById result is cast on assignment, and a mismatch throws
	 * ClassCastException.
	 */
	@androidx.annotation.NonNull
	public final SwitchButton switchButton;

	@androidx.annotation.NonNull
	public final RelativeLayout videoBgSetLayout;

	@androidx.annotation.NonNull
	public final RecyclerView radioRv;

	@androidx.annotation.NonNull
	public final RecyclerView videoBgRv;

	@androidx.annotation.NonNull
	public final TextView saveTv;

	@androidx.annotation.NonNull
	public final TextView titleTv;

	/**
	 * Declared as a plain View, so any view class under R.id.viewLine satisfies the lookup.
	 */
	@androidx.annotation.NonNull
	public final View lineView;

	/**
	 * Argument order must match the call in bind. Several parameters share a type (two
	 * RecyclerViews, two TextViews), so swapping them would still compile but bind the wrong
	 * views.
	 */
	private DialogVideoBgSettingBinding(@androidx.annotation.NonNull ConstraintLayout rootView, @androidx.annotation.NonNull Group groupVideoBg, @androidx.annotation.NonNull AppCompatImageView closeIv, @androidx.annotation.NonNull ImageView previewPicIv, @androidx.annotation.NonNull SwitchButton switchButton, @androidx.annotation.NonNull RelativeLayout videoBgSetLayout, @androidx.annotation.NonNull RecyclerView radioRv, @androidx.annotation.NonNull RecyclerView videoBgRv, @androidx.annotation.NonNull TextView saveTv, @androidx.annotation.NonNull TextView titleTv, @androidx.annotation.NonNull View lineView) {
		this.rootView = rootView;
		this.groupVideoBg = groupVideoBg;
		this.closeIv = closeIv;
		this.previewPicIv = previewPicIv;
		this.switchButton = switchButton;
		this.videoBgSetLayout = videoBgSetLayout;
		this.radioRv = radioRv;
		this.videoBgRv = videoBgRv;
		this.saveTv = saveTv;
		this.titleTv = titleTv;
		this.lineView = lineView;
	}

	@Override
	@androidx.annotation.NonNull
	public ConstraintLayout getRoot() {
		return this.rootView;
	}

	@androidx.annotation.NonNull
	public static DialogVideoBgSettingBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}

	@androidx.annotation.NonNull
	public static DialogVideoBgSettingBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
		// Inflated without attaching. When attachToParent is true the root is added to parent
		// afterwards, so parent must then be non-null.
		View root = inflater.inflate(R.layout.dialog_video_bg_setting, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	@androidx.annotation.NonNull
	public static DialogVideoBgSettingBinding bind(@androidx.annotation.NonNull View rootView) {
		int id;
		missingId: {
			// Lookups run from groupVideobg through to viewLine. If everything resolves except
			// tvTitle, id ends as R.id.tvTitle and the exception names that entry.
			id = R.id.groupVideobg;
			Group groupVideoBg = rootView.findViewById(id);
			if (groupVideoBg != null) {
				id = R.id.ivClose;
				AppCompatImageView closeIv = rootView.findViewById(id);
				if (closeIv != null) {
					id = R.id.ivPreViewPic;
					ImageView previewPicIv = rootView.findViewById(id);
					if (previewPicIv != null) {
						id = R.id.m_switch_iv;
						SwitchButton switchButton = rootView.findViewById(id);
						if (switchButton != null) {
							id = R.id.rlVideoBgSet;
							RelativeLayout videoBgSetLayout = rootView.findViewById(id);
							if (videoBgSetLayout != null) {
								id = R.id.rv_radio;
								RecyclerView radioRv = rootView.findViewById(id);
								if (radioRv != null) {
									id = R.id.rvVideoBg;
									RecyclerView videoBgRv = rootView.findViewById(id);
									if (videoBgRv != null) {
										id = R.id.tv_save;
										TextView saveTv = rootView.findViewById(id);
										if (saveTv != null) {
											id = R.id.tvTitle;
											TextView titleTv = rootView.findViewById(id);
											if (titleTv != null) {
												id = R.id.viewLine;
												View lineView = rootView.findViewById(id);
												if (lineView != null) {
													return new DialogVideoBgSettingBinding((ConstraintLayout) rootView, groupVideoBg, closeIv, previewPicIv, switchButton, videoBgSetLayout, radioRv, videoBgRv, saveTv, titleTv, lineView);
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
			break missingId;
		}
		// Reached only through a break, so id holds the last ID assigned, which is the first one
		// that resolved to null.
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
