/*
 * Binds database material beans into thumbnail tiles with a title, drawing a bean whose id equals
 * ADD_BUTTON_ID as an add tile. The thumbnail comes from the cover URL, else a frame of the local
 * file, else a frame of the video URL. A nonzero editMode shows a delete label and hides the
 * selection frame; selectedPosition changes through setSelectedPosition or selectItem, which
 * redraw the affected rows.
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
import com.om.xzy.requests.bean.DBMaterialBean;
import com.om.xzy.utils.StringUtil;

/**
 * 蒙太奇编辑中的素材
 */

public class MontageTweetMaterialAdapter extends BaseQuickAdapter<DBMaterialBean, MontageTweetMaterialAdapter.Holder> {
	/**
	 * Sentinel id marking the add tile among real materials.
	 */
	public static final int ADD_BUTTON_ID = -99;

	private int selectedPosition = 0;
	/**
	 * Zero is normal mode and any other value is edit mode; setting it does not notify the
	 * adapter, so rows keep their old look until rebound.
	 */
	private int editMode = 0;

	private RequestOptions requestOptions;

	public MontageTweetMaterialAdapter() {
		super(R.layout.item_montage_tweet_material);
		// Taps on the title view go to the child-click listener; in edit mode that view shows the
		// delete label.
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
		if (position >= 0 && position <= getItemCount()) {
			int oldSelectedPosition = this.selectedPosition;
			this.selectedPosition = position;
			// The new row is always redrawn; the old one is redrawn only while its index still
			// falls inside the list, so old 4 with 3 items is skipped.
			notifyItemChanged(position);
			if (oldSelectedPosition >= 0 && oldSelectedPosition < getItemCount()) {
				notifyItemChanged(oldSelectedPosition);
			}
		}
	}

	@Override
	protected void convert(@NonNull Holder holder, DBMaterialBean bean) {
		int position = getItemPosition(bean);
		if (editMode == 0) {
			holder.titleView.setText(bean.getTitle());
		} else {
			holder.titleView.setText("删除");
		}

		// The add tile skips both caches, shows its add label and hides the title and the
		// selection frame.
		if (bean.id == ADD_BUTTON_ID) {
			com.bumptech.glide.Glide.with(getContext())
					.load(R.drawable.rect_white_7)
					.diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.NONE)
					.skipMemoryCache(true)
					.into(holder.imageView);
			holder.addView.setVisibility(View.VISIBLE);
			holder.titleView.setVisibility(View.GONE);
			holder.selectBgView.setVisibility(View.INVISIBLE);
		} else {
			if (StringUtil.isNotEmpty(bean.getCorverurl())) {
				com.bumptech.glide.Glide.with(getContext())
						.load(bean.getCorverurl())
						.diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL)
						.skipMemoryCache(false)
						.placeholder(R.drawable.default_image)
						.into(holder.imageView);
			} else {
				if (StringUtil.isNotEmpty(bean.getLocalPath())) {
					com.bumptech.glide.Glide.with(getContext())
							.asBitmap()
							.load(bean.getLocalPath())
							.diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL)
							.skipMemoryCache(false)
							.apply(getRequestOptions())
							.placeholder(R.drawable.default_image)
							.into(holder.imageView);
				} else {
					//没有返回corverurl，直接加载videoUrl
					com.bumptech.glide.Glide.with(getContext())
							.asBitmap()
							.load(bean.getVideourl())
							.diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL)
							.skipMemoryCache(false)
							.apply(getRequestOptions())
							.placeholder(R.drawable.default_image)
							.into(holder.imageView);
				}
			}
			holder.addView.setVisibility(View.GONE);
			holder.titleView.setVisibility(View.VISIBLE);
			// The selection frame shows only in normal mode; the else branch makes a recycled view
			// drop a frame left over from its previous row.
			if (position == this.selectedPosition && editMode == 0) {
				holder.selectBgView.setVisibility(View.VISIBLE);
			} else {
				holder.selectBgView.setVisibility(View.INVISIBLE);
			}
		}
	}

	/**
	 * Returns the bean's index and selects it, or returns -1 and leaves the selection unchanged
	 * when the bean is not in the list.
	 */
	public int selectItem(DBMaterialBean bean) {
		int position = getItemPosition(bean);
		if (position != -1) {
			setSelectedPosition(position);
		}
		return position;
	}

	public int getSelectedPosition() {
		return this.selectedPosition;
	}

	public DBMaterialBean getSelectedItem() {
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
