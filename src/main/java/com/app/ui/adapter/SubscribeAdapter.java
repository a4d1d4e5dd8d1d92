/*
 * Lists subscription records. Each row shows the title with the fee, the deduction time, an active
 * or expired label, and a link to a feedback screen. Data arrives through setSubscribes or the
 * public subscribes field, and getCount reports 0 while it is null. The feedback link picks its
 * activity from VipManager at click time.
 */
package com.app.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.gravity.android.aop.GravityEngineAutoTrackHelper;

import com.om.app.R;
import com.om.xzy.requests.bean.SubscribeBean;
import com.om.xzy.ui.activity.mine.FeedBackActivity;
import com.om.xzy.ui.activity.mine.FeedBackNewActivity;
import com.app.manager.VipManager;

import java.util.List;

public class SubscribeAdapter extends BaseAdapter {

    Context context;

    public SubscribeAdapter(Context context) {
        this.context = context;
    }



    @Override
    public int getCount() {
        return subscribes == null ? 0 : subscribes.size();
    }

    /**
     * Also set by setSubscribes, which does not call notifyDataSetChanged; the caller has to.
     */
    public List<SubscribeBean> subscribes;

    @Override
    public Object getItem(int position) {
        // Valid only for positions below getCount; it throws if subscribes is null.
        return subscribes.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        SubscribeViewHolder holder;

        if (convertView == null) {
            // Inflated without a parent, so the layout params on the XML root are ignored.
            convertView = LayoutInflater.from(context).inflate(R.layout.adapter_subscribe, null);
            holder = new SubscribeViewHolder();
            holder.descView = convertView.findViewById(R.id.desc);
            holder.tradeView = convertView.findViewById(R.id.trade);
            holder.typeView = convertView.findViewById(R.id.type_tv);
            holder.questionView = convertView.findViewById(R.id.question_tv);

            convertView.setTag(holder);
        } else {
            holder = (SubscribeViewHolder) convertView.getTag();
        }

        holder.descView.setText(subscribes.get(position).title + "   " + subscribes.get(position).fee + "元");
        holder.tradeView.setText(subscribes.get(position).deducttime);

        // Only status "1" shows the active label; any other value, including an empty one, shows
        // the expired label. A null status throws NullPointerException.
        if (subscribes.get(position).status.equals("1"))
            holder.typeView.setText("订阅中");
        else
            holder.typeView.setText("已失效");

        // The listener is reset on every bind. VIP status is read when the view is clicked, not
        // when it is bound.
        holder.questionView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (VipManager.getInstance(context).isVip()){
                    context.startActivity(new Intent(context, FeedBackNewActivity.class));
                }else {
                    context.startActivity(new Intent(context, FeedBackActivity.class));
                }
                GravityEngineAutoTrackHelper.trackViewOnClick(v, "");
            }
        });

        return convertView;
    }


    public void setSubscribes(List<SubscribeBean> subscribes) {
        this.subscribes = subscribes;
    }

    static class SubscribeViewHolder {
        TextView questionView;
        TextView descView;
        TextView tradeView;
        TextView typeView;
        TextView unusedView2;
        TextView unusedView;
    }
}
