/*
 * Shows a grid or list of subtitle templates, each as its cover image loaded by URL with Glide and
 * given rounded corners; the adapter only binds the picture.
 */
package com.om.xzy.ui.adapter.recyclerview;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.om.app.R;
import com.om.xzy.requests.bean.AddSubTitles;
import com.om.xzy.utils.Utils;

public class AddSubtitlesAdapter extends BaseQuickAdapter<AddSubTitles, AddSubtitlesAdapter.Holder> {

    public AddSubtitlesAdapter() {
        super(R.layout.item_add_subtitles);
    }

    @Override
    protected void convert(@NonNull Holder holder, AddSubTitles item) {
        ImageView imageView = holder.getView(R.id.add_subtitles_pic);
        // The corner radius is 10 dp, converted to pixels through Utils.dip2px before it goes into
        // the bitmap transform, so the rounding looks the same on every screen density.
        Glide.with(imageView)
                .load(item.getCoverUrl())
                .apply(RequestOptions.bitmapTransform(new RoundedCorners(Utils.dip2px(10f))))
                .into(imageView);
    }

    static class Holder extends BaseViewHolder {

        public Holder(@NonNull View view) {
            super(view);
        }
    }
}
