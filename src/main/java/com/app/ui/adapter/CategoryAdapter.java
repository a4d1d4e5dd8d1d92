/*
 * Feeds a list of SortInfo entries to an AdapterView, showing each as an icon and a title.
 * setItems supplies the list, and getView reuses recycled rows through a holder kept in the view's
 * tag, so the child views are looked up only once per inflated row.
 */
package com.app.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.om.app.R;
import com.om.xzy.requests.bean.SortInfo;
import com.om.xzy.utils.Utils;

import java.util.List;

public class CategoryAdapter extends BaseAdapter {

    List<SortInfo> items;
    Context context;

    public CategoryAdapter(Context context) {
        this.context = context;
    }


    @Override
    public int getCount() {
        // A list that was never set reports zero rows instead of failing.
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
        CategoryViewHolder viewHolder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.adapter_category, null);
            viewHolder = new CategoryViewHolder();
            viewHolder.picture = convertView.findViewById(R.id.m_pic_iv);
            viewHolder.titleText = convertView.findViewById(R.id.m_name_tv);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (CategoryViewHolder) convertView.getTag();
        }

        // The icon comes from the map returned by Utils.getCreaterMap, keyed by promptId; the
        // value is cast to int and used as a drawable id, so every promptId in the list needs an
        // entry there.
        viewHolder.picture.setImageResource((int) Utils.getCreaterMap().get(items.get(position).promptId));
        viewHolder.titleText.setText(items.get(position).title);
        return convertView;
    }


    public void setItems(List<SortInfo> items) {
        this.items = items;
    }


    private static class CategoryViewHolder {
        ImageView picture;
        TextView titleText;

    }
}
