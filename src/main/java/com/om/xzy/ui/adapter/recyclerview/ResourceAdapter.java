/*
 * Lists drawing resources as cards whose image takes the aspect ratio of its picture, with the
 * resource name as the title. SimpleListAdapter asks onCreateViewHolder for a holder, which
 * inflates the layout chosen in the constructor and finds its views once. bind reads the item at
 * the position, starts the load through GlideUtils and sets the title. The ratio is written only
 * inside the width and height callback, so the holder keeps whatever ratio it had before until
 * that callback runs for the new item.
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
import com.om.xzy.requests.bean.DrawResourceBean;
import com.om.xzy.requests.bean.TextBean;
import com.om.xzy.utils.GlideUtils;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public class ResourceAdapter extends SimpleListAdapter<DrawResourceBean> {
    Context context;
    private int layoutResId;

    public ResourceAdapter(@NonNull Context context) {
        super(context);
        layoutResId = -1;
        this.context=context;
        // layoutResId must hold the real layout before any holder is built, because the
        // ResourceViewHolder constructor passes it to the base holder.
        layoutResId = R.layout.adapter_video_resource;
    }

    List<TextBean> textList = new ArrayList<>();

    @NonNull
    @Override
    public AdapterViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        return new ResourceViewHolder();
    }

    private final class ResourceViewHolder extends AdapterViewHolder {
        private final TextView tipText;
        private final TextView titleText;//标题
        private final TextView doSameText;
        private final ImageView imageView;
        private CustomTarget<Bitmap> bitmapTarget;

        @Override
        public void bind(int position) {
            DrawResourceBean resourceBean = getItem(position);

            GlideUtils.INSTANCE.loadImageWithSize(
                    imageView,
                    resourceBean.getResulturl() != null ? resourceBean.getResulturl() : "",
                    new Function2<Integer, Integer, Unit>() {
                        @Override
                        public Unit invoke(Integer width, Integer height) {
                            // 获取ImageView的LayoutParams
                            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) imageView.getLayoutParams();
                            // 设置dimensionRatio属性
                            layoutParams.dimensionRatio = "" + width + ":" + height;
                            // 将更新的LayoutParams再次设置到ImageView上
                            imageView.setLayoutParams(layoutParams);
                            return null;
                        }
                    }
            );

            titleText.setText(resourceBean.getName());
        }

        private ResourceViewHolder() {
            super(layoutResId);
            tipText = (TextView) findViewById(R.id.tip_tv);
            titleText = (TextView) findViewById(R.id.title_tv);
            doSameText = (TextView) findViewById(R.id.do_same_tv);
            imageView = (ImageView) findViewById(R.id.image_iv);
        }


    }
}
