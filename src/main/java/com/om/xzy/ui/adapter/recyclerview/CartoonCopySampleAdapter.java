/*
 * Lists sample copy entries by showing only each entry's title in one text view of the sample item
 * layout.
 */
package com.om.xzy.ui.adapter.recyclerview;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.om.app.R;
import com.om.xzy.requests.bean.VideoTextExampleBean;

public class CartoonCopySampleAdapter extends BaseQuickAdapter<VideoTextExampleBean, CartoonCopySampleAdapter.Holder> {

    public CartoonCopySampleAdapter() {
        super(R.layout.item_cartoom_copy_sample);
    }

    @Override
    protected void convert(@NonNull Holder holder, VideoTextExampleBean item) {
        holder.titleText.setText(item.getTitle());
    }

    public static class Holder extends BaseViewHolder {

        private final TextView titleText;

        public Holder(@NonNull View view) {
            super(view);

            // The view is looked up once, when the holder is created, so convert only sets the
            // text.
            titleText = findView(R.id.tv);
        }
    }
}
