package com.app.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.om.app.R;
import com.om.xzy.callback.OnItemsClickListener;

import java.util.ArrayList;
import java.util.List;

/**
 * The picked pictures of a feedback; the close icon reports the position to remove.
 */
public class PicAdapter extends BaseAdapter {
    private final Context context;
    private List<String> paths = new ArrayList<>();
    private OnItemsClickListener listener;

    public PicAdapter(Context context) {
        this.context = context;
    }

    public void setData(List<String> paths) {
        this.paths = paths;
    }

    public void setItemClickListener(OnItemsClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getCount() {
        return paths.size();
    }

    @Override
    public Object getItem(int position) {
        return paths.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.adapter_pic, parent, false);
        }
        Glide.with(context).load(paths.get(position)).into((ImageView) convertView.findViewById(R.id.m_pic_iv));
        convertView.findViewById(R.id.m_close_iv).setOnClickListener(v -> {
            if (listener != null) {
                listener.onItemsClick(position);
            }
        });
        return convertView;
    }
}
