/*
 * Shows video resources as cards with a cover image and a name. GlideUtils loads the cover and
 * reports the image's width and height to a callback. The callback writes them into the
 * ConstraintLayout dimensionRatio of the cover view. layoutId is set in the constructor, before
 * any holder is created.
 */
package com.om.xzy.ui.adapter.recyclerview;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.bumptech.glide.request.target.CustomTarget;
import com.om.app.R;
import com.om.xzy.requests.bean.TextBean;
import com.om.xzy.requests.bean.VideoResourceBean;
import com.om.xzy.utils.GlideUtils;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public class VideoResourceAdapter extends SimpleListAdapter<VideoResourceBean> {
    private int layoutId = -1;
    List<TextBean> tags = new ArrayList<>();
    Context context;

    public VideoResourceAdapter(@NonNull Context context) {
        super(context);
        this.context=context;
        layoutId = R.layout.adapter_video_resource;
    }

    @NonNull
    @Override
    public BaseRecyclerAdapter<?>.AdapterViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new VideoViewHolder();
    }

    private final class VideoViewHolder extends AdapterViewHolder {
        private CustomTarget<Bitmap> bitmapTarget;
        private final TextView tipView;
        private final TextView titleView;
        private final TextView doSameView;
        private final ImageView coverImage;

        private VideoViewHolder() {
            super(layoutId);
            tipView = findViewById(R.id.tip_tv);
            titleView = findViewById(R.id.title_tv);
            doSameView = findViewById(R.id.do_same_tv);
            coverImage = findViewById(R.id.image_iv);
        }

        @Override
        public void bind(int position) {
            VideoResourceBean bean = getItem(position);
            // A null cover URL is replaced with "" before loading.
            GlideUtils.INSTANCE.loadImageWithSize(coverImage, bean.getCoverurl() != null ? bean.getCoverurl() : "", new Function2<Integer, Integer, Unit>() {
                @Override
                public Unit invoke(Integer width, Integer heigh) {
                    // match the cover's aspect ratio once its size is known
                    ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) coverImage.getLayoutParams();
                    // A 720 by 1280 cover gives "720:1280", which ConstraintLayout reads as width
                    // to height.
                    params.dimensionRatio = width + ":" + heigh;
                    coverImage.setLayoutParams(params);
                    return null;
                }
            });
            titleView.setText(bean.getName());
        }
    }
}
