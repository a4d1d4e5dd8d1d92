/*
 * Shows a list of TextBean entries in an AdapterView, each with an icon, a title and, on the
 * right, either a text value or an icon. Rows reuse recycled views through a holder kept in the
 * view's tag, and setItems only replaces the list.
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
import com.om.xzy.requests.bean.TextBean;
import com.om.xzy.utils.StringUtil;

import java.util.List;

public class TypeListAdapter extends BaseAdapter {

    private List<TextBean> items;
    Context context;

    public TypeListAdapter(Context context) {
        this.context = context;
    }


    @Override
    public int getCount() {
        // A list that was never set counts as empty.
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
        TypeViewHolder viewHolder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.adapter_type, null);
            viewHolder = new TypeViewHolder();
            viewHolder.pic = convertView.findViewById(R.id.m_pic_iv);
            viewHolder.name = convertView.findViewById(R.id.m_name_tv);
            viewHolder.text = convertView.findViewById(R.id.right_tv);
            viewHolder.rightIcon = convertView.findViewById(R.id.right_iv);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (TypeViewHolder) convertView.getTag();
        }

        TextBean bean = items.get(position);
        // imgId is used as a drawable resource id.
        viewHolder.pic.setImageResource(bean.imgId);
        viewHolder.name.setText(bean.title);
        // Exactly one right-hand view is shown: an empty text shows rightIcon, any other text
        // shows the text. Each branch sets both visibilities because a recycled row may come from
        // the other case.
        if (StringUtil.isEmpty(bean.text)) {
            viewHolder.rightIcon.setVisibility(View.VISIBLE);
            viewHolder.text.setVisibility(View.GONE);
        } else {
            viewHolder.rightIcon.setVisibility(View.GONE);
            viewHolder.text.setVisibility(View.VISIBLE);
            viewHolder.text.setText(bean.text);
        }
        return convertView;
    }


    /**
     * No change notification is sent here.
     */
    public void setItems(List<TextBean> list) {
        this.items = list;
    }


    private static class TypeViewHolder {
        ImageView pic;
        TextView text, name;
        ImageView rightIcon;
    }
}
