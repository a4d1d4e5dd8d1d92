/*
 * Binds a list of TextBean items to rows built from the adapter_platform layout, showing each
 * item's title and loading its imageUrl into the row image through ImageLoader. onCreateViewHolder
 * gives every view type the same ViewHolder, whose bind reads the item at the given position.
 * getImageUrls collects the image URLs of the current data in list order.
 */
package com.om.xzy.ui.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.om.baseutils.image.ImageLoader;
import com.om.app.R;
import com.om.xzy.requests.bean.TextBean;
import com.om.xzy.ui.adapter.recyclerview.SimpleListAdapter;
import com.om.xzy.ui.adapter.recyclerview.BaseRecyclerAdapter;

import java.util.ArrayList;

public class NewUserGuide extends SimpleListAdapter<TextBean> {

    public NewUserGuide(@NonNull Context context) {
        super(context);
    }

    @NonNull
    @Override
    public BaseRecyclerAdapter<?>.AdapterViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(R.layout.adapter_platform);
    }

    /**
     * Returns a new list with one entry per item in adapter order, keeping null URLs as they are;
     * an empty data set gives an empty list.
     */
    public ArrayList<String> getImageUrls() {
        ArrayList<String> imageUrls = new ArrayList<>();
        for (TextBean valuesBean : getData()) {
            imageUrls.add(valuesBean.imageUrl);
        }
        return imageUrls;
    }


    private final class ViewHolder extends BaseRecyclerAdapter<BaseRecyclerAdapter<?>.AdapterViewHolder>.AdapterViewHolder {

        private final ImageView ivPic;
        private final TextView tvTitle;

        public ViewHolder(int res) {
            super(res);
            ivPic = (ImageView) findViewById(R.id.m_pic_iv);
            tvTitle = (TextView) findViewById(R.id.m_txt_tv);
        }

        @Override
        public void bind(int position) {
            TextBean item = getItem(position);
            tvTitle.setText(item.title);

            ImageLoader.with(getContext())
                    .request()
                    .load(item.imageUrl)
                    .into(ivPic);
        }
    }

}
