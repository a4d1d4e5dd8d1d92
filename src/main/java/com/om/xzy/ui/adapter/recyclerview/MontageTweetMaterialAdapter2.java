/*
 * Binds MaterialBean items into thumbnail tiles with a name label, drawing a bean whose id equals
 * ADD_BUTTON_ID as an add tile. Thumbnails come from cover_url, else a frame of work_path, else a
 * frame of template_url. A nonzero editMode turns labels into a delete label and hides the
 * selection frame; the index in selectedPosition changes through setSelectedPosition or
 * selectItem, which redraw only the rows involved.
 */
package com.om.xzy.ui.adapter.recyclerview;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.om.baseutils.widget.RoundImageView;
import com.om.app.R;
import com.om.xzy.requests.bean.MaterialBean;
import com.om.xzy.utils.StringUtil;

/**
 * 蒙太奇编辑中的素材
 */

public class MontageTweetMaterialAdapter2 extends BaseQuickAdapter<MaterialBean, MontageTweetMaterialAdapter2.Holder> {
	/**
	 * Held as a string because MaterialBean ids are compared with equals.
	 */
	public static final String ADD_BUTTON_ID = "-99";

	private int selectedPosition = 0;
	private int editMode = 0;

	private RequestOptions requestOptions;

	public MontageTweetMaterialAdapter2() {
		super(R.layout.item_montage_tweet_material);
		addChildClickViewIds(R.id.tv);
	}

	@NonNull
	private RequestOptions getRequestOptions() {
		if (requestOptions == null) {
			requestOptions = new RequestOptions()
					.frame(1000 * 1000L)
					.centerCrop();
		}
		return requestOptions;
	}

	public void setEditMode(int mode) {
		this.editMode = mode;
	}

	public int getEditMode() {
		return this.editMode;
	}

	public void setSelectedPosition(int position) {
		// Indices from 0 up to and including getItemCount() pass this check; the old row is
		// redrawn only if it still lies inside the list.
		if (position >= 0 && position <= getItemCount()) {
			int oldSelectedPosition = this.selectedPosition;
			this.selectedPosition = position;
			notifyItemChanged(position);
			if (oldSelectedPosition >= 0 && oldSelectedPosition < getItemCount()) {
				notifyItemChanged(oldSelectedPosition);
			}
		}
	}

	@Override
	protected void convert(@NonNull Holder holder, MaterialBean bean) {
		int position = getItemPosition(bean);
		if (editMode == 0) {
			holder.titleView.setText(bean.name);
		} else {
			holder.titleView.setText("删除");
		}

		// equals is called on bean.id, so every bean, the add tile included, needs a non-null id
		// here.
		if (bean.id.equals(ADD_BUTTON_ID)) {
			com.bumptech.glide.Glide.with(getContext())
					.load(R.drawable.rect_white_7)
					.diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.NONE)
					.skipMemoryCache(true)
					.into(holder.imageView);
			holder.addView.setVisibility(View.VISIBLE);
			holder.titleView.setVisibility(View.GONE);
			holder.selectBgView.setVisibility(View.INVISIBLE);
		} else {
			if (StringUtil.isNotEmpty(bean.cover_url)) {
				com.bumptech.glide.Glide.with(getContext())
						.load(bean.cover_url)
						.diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL)
						.skipMemoryCache(false)
						.placeholder(R.drawable.default_image)
						.into(holder.imageView);
			} else {
				// With no cover, asBitmap plus the frame option pulls a still from the work file
				// path.
				if (StringUtil.isNotEmpty(bean.work_path)) {
					com.bumptech.glide.Glide.with(getContext())
							.asBitmap()
							.load(bean.work_path)
							.diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL)
							.skipMemoryCache(false)
							.apply(getRequestOptions())
							.placeholder(R.drawable.default_image)
							.into(holder.imageView);
				} else {
					//没有封面时直接加载模板视频
					com.bumptech.glide.Glide.with(getContext())
							.asBitmap()
							.load(bean.template_url)
							.diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL)
							.skipMemoryCache(false)
							.apply(getRequestOptions())
							.placeholder(R.drawable.default_image)
							.into(holder.imageView);
				}
			}
			holder.addView.setVisibility(View.GONE);
			holder.titleView.setVisibility(View.VISIBLE);
			// Both branches are needed because rows are recycled: a view must lose a frame drawn
			// for its previous position.
			if (position == this.selectedPosition && editMode == 0) {
				holder.selectBgView.setVisibility(View.VISIBLE);
			} else {
				holder.selectBgView.setVisibility(View.INVISIBLE);
			}
		}
	}

	/**
	 * Gives -1 without touching the selection when the bean is absent; otherwise it selects the
	 * bean.
	 */
	public int selectItem(MaterialBean bean) {
		int position = getItemPosition(bean);
		if (position != -1) {
			setSelectedPosition(position);
		}
		return position;
	}

	public int getSelectedPosition() {
		return this.selectedPosition;
	}

	/**
	 * Falls back to the first bean when the stored index is out of range, and returns null only
	 * for an empty list.
	 */
	public MaterialBean getSelectedItem() {
		if (selectedPosition >= 0 && selectedPosition < getItemCount()) {
			return getItem(selectedPosition);
		} else if (getItemCount() > 0) {
			return getItem(0);
		}
		return null;
	}

	public static class Holder extends BaseViewHolder {
		private final TextView titleView;
		private final TextView addView;
		private final RoundImageView imageView;
		private final RoundImageView selectBgView;

		public Holder(@NonNull View view) {
			super(view);
			titleView = findView(R.id.tv);
			addView = findView(R.id.add_tv);
			imageView = findView(R.id.iv);
			selectBgView = findView(R.id.bg_select_iv);
		}
	}
}
