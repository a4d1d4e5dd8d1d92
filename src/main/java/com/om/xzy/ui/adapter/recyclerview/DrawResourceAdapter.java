/*
 * Binds a list of drawing resources into one of two row layouts, picked once per adapter by the
 * layout id handed to the constructor. onCreateViewHolder ignores viewType, so every row of one
 * adapter uses the same holder class. Both holders read the bean for their position and load its
 * result url through Glide with 10-pixel rounded corners. The default holder also hides a gray
 * background layer on the first three rows, while the title holder adds the bean's name.
 */
package com.om.xzy.ui.adapter.recyclerview;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.om.app.R;
import com.om.xzy.requests.bean.DrawResourceBean;
import com.om.xzy.utils.StringUtil;

public class DrawResourceAdapter extends SimpleListAdapter<DrawResourceBean> {
    Context context;
    private int layoutResId;

    public DrawResourceAdapter(@NonNull Context context) {
        super(context);
        this.context = context;
    }

    @NonNull
    @Override
    public AdapterViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Only an exact match with adapter_draw_template_2 gets the title holder; the one-argument
        // constructor leaves layoutResId at 0, so that adapter always falls to the default
        // template holder.
        if (layoutResId == R.layout.adapter_draw_template_2) {
            return new DrawTemplateTitleViewHolder();
        } else {
            return new DrawTemplateViewHolder();
        }
    }

    private final class DrawTemplateViewHolder extends AdapterViewHolder {

        private final LinearLayout grayBgLayout;
        private final ImageView imageView;

        private DrawTemplateViewHolder() {
            super(R.layout.adapter_draw_template);
            imageView = findViewById(R.id.iv);
            grayBgLayout = findViewById(R.id.gray_bg_ll);
        }

        @Override
        public void bind(int position) {
            DrawResourceBean bean = getItem(position);
            if (bean != null) {
                // An empty url skips the load and clears the image the recycled holder last showed.
                if (!StringUtil.isEmpty(bean.getResulturl())) {
                    Glide.with(context).load(bean.getResulturl()).transform(new RoundedCorners(10)).into(imageView);
                } else {
                    Glide.with(context).clear(imageView);
                    imageView.setImageDrawable(null);
                }
            }
            // Positions 0, 1 and 2 hide the gray layer and later rows show it; both branches set
            // visibility because a recycled holder keeps whatever the last bind left.
            if (position < 3) {
                grayBgLayout.setVisibility(View.GONE);
            } else {
                grayBgLayout.setVisibility(View.VISIBLE);
            }
        }
    }

    private final class DrawTemplateTitleViewHolder extends AdapterViewHolder {
        private final ImageView imageView;
        private final TextView titleTv;

        private DrawTemplateTitleViewHolder() {
            // Inflates whatever layout the adapter was given, so that layout must contain img_iv
            // and title_tv.
            super(layoutResId);
            imageView = findViewById(R.id.img_iv);
            titleTv = findViewById(R.id.title_tv);
        }

        @Override
        public void bind(int position) {
            DrawResourceBean bean = getItem(position);
            Glide.with(context).load(bean.getResulturl()).transform(new RoundedCorners(10)).into(imageView);
            titleTv.setText(bean.getName());
        }
    }

    public DrawResourceAdapter(@NonNull Context context, int layoutResId) {
        super(context);
        this.context = context;
        this.layoutResId = layoutResId;
    }
}
