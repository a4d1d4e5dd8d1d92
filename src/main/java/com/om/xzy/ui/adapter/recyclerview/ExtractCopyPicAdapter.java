/*
 * Lists image URLs as thumbnails, each with a tick icon showing whether that URL is among the
 * selections stored in shared preferences. setData keeps the adapter's list and a separate copy in
 * pics. Each bind loads the image with Glide and re-reads the stored selection, so selections
 * saved elsewhere appear once a row is redrawn.
 */
package com.om.xzy.ui.adapter.recyclerview;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.om.app.R;
import com.om.xzy.utils.GsonUtils;
import com.om.xzy.utils.SPUtils;

import java.util.ArrayList;
import java.util.List;

//提文案识图图片适配器
public class ExtractCopyPicAdapter extends SimpleListAdapter<String> {
    /**
     * Own copy of the last list passed to setData; it is cleared and refilled rather than
     * replaced, so this reference stays the same.
     */
    List<String> pics = new ArrayList<String>();

    Context context;

    public ExtractCopyPicAdapter(@NonNull Context context) {
        super(context);
        this.context = context;
    }

    @NonNull
    @Override
    public AdapterViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new PicViewHolder(R.layout.adapter_extract_copy_pics);
    }

    @Override
    public void setData(@Nullable List<String> data) {
        super.setData(data);
        pics.clear();
        if (data != null) pics.addAll(data);
    }

    private class PicViewHolder extends AdapterViewHolder {
        ImageView picView = findViewById(R.id.m_pic_iv);
        ImageView selectView = findViewById(R.id.m_select_iv);

        public PicViewHolder(int id) {
            super(id);
        }

        @Override
        public void bind(int position) {
            String url = getItem(position);
            Glide.with(context).load(url).placeholder(R.mipmap.icon_empty).error(R.mipmap.icon_empty).diskCacheStrategy(DiskCacheStrategy.ALL).into(picView);
            // The key holds a JSON array of selected URLs; the "[]" default yields an empty list,
            // so with nothing stored every row shows unselected.
            List<String> selectIds = GsonUtils.jsonToList((String) SPUtils.get("EXTRACT_PIC_SELECT", "[]"), String.class);
            if (selectIds.contains(url)) {
                selectView.setImageResource(R.mipmap.icon_extract_pic_selected);
            } else {
                selectView.setImageResource(R.mipmap.icon_extract_pic_unselected);
            }
        }
    }

}
