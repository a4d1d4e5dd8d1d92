/*
 * Lists audio file entries with a name, a size and a choice mark, marking the one at
 * selectedPosition. setItems stores the caller's list as it is and does not refresh. After
 * changing selectedPosition, callers must call notifyDataSetChanged themselves for the mark to
 * move.
 */
package com.app.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.om.app.R;
import com.om.xzy.requests.bean.Mp3Info;

import java.util.List;

public class TextWordAdapter extends BaseAdapter {
    Context context;
    List<Mp3Info> items;
    /**
     * -1 means no row is marked at first, and any position outside the list also marks none.
     */
    public int selectedPosition = -1;

    public TextWordAdapter(Context context){
        this.context = context;
    }

    @Override
    public int getCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder vh;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.adapter_txt_word, null);
            vh = new ViewHolder(convertView);
            convertView.setTag(vh);
        } else {
            vh = (ViewHolder) convertView.getTag();
        }
        // Both icons are set explicitly, so a recycled row never keeps another row's mark.
        if (selectedPosition == position ){
            vh.mChoiceIv.setImageResource(R.mipmap.icon_choice_blue);
        }else{
            vh.mChoiceIv.setImageResource(R.mipmap.icon_unchoose);
        }
        vh.mNameTv.setText(items.get(position).getFileName());
        vh.mSizeTv.setText(items.get(position).getFileSize());

        return convertView;
    }

    public void setItems(List<Mp3Info> items) {
        this.items = items;
    }

    static class ViewHolder {
        @BindView(R.id.m_choice_iv)
        ImageView mChoiceIv;
        @BindView(R.id.m_name_tv)
        TextView mNameTv;
        @BindView(R.id.m_size_tv)
        TextView mSizeTv;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
