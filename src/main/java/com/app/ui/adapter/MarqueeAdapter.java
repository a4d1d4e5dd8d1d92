/*
 * Supplies the rows of an XMarqueeView scrolling notice, each showing an avatar, a name, a time
 * and a notice text taken from an EarnInfo entry in the list given to the constructor.
 */
package com.app.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.om.app.R;
import com.om.xzy.requests.bean.EarnInfo;
import com.stx.xmarqueeview.XMarqueeView;
import com.stx.xmarqueeview.XMarqueeViewAdapter;

import java.util.List;

public class MarqueeAdapter extends XMarqueeViewAdapter<EarnInfo> {

    private Context context;

    public MarqueeAdapter(List<EarnInfo> datas, Context context) {
        super(datas);
        this.context = context;
    }

    @Override
    public View onCreateView(XMarqueeView parent) {
        // Inflated with a null parent, so the layout root's layout_ attributes are not applied
        // against the marquee view.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.marqueeview_item, null);
        return view;
    }

    @Override
    public void onBindView(View parent, View view, int position) {
        ImageView icon = view.findViewById(R.id.m_head_iv);
        TextView amount = view.findViewById(R.id.m_name_tv);
        TextView time = view.findViewById(R.id.m_time_tv);
        TextView draw = view.findViewById(R.id.m_notice_tv);

        // head is used as a drawable resource id.
        icon.setImageResource(mDatas.get(position).head);
        amount.setText(mDatas.get(position).name);
        draw.setText(mDatas.get(position).notice);
        time.setText(mDatas.get(position).time);
    }


}
