/*
 * Lists VIP purchase plans from ChargeInfo and draws the plan at selectedIndex with highlight
 * colors and background. Each row shows a period label, a per-day price tip, the promotion price
 * and the struck-through original price. A quantity of 360 or more is shown as lifetime with a
 * fixed per-day tip. Shorter plans pass the promotion price and quantity × 30 days to Utils.div.
 * setCharges stores the list without refreshing, so the caller calls notifyDataSetChanged.
 */
package com.app.ui.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.om.baseutils.widget.GradientView;
import com.om.app.R;
import com.om.xzy.manager.bean.ChargeInfo;
import com.om.xzy.utils.StringUtil;
import com.om.xzy.utils.Utils;

import java.util.List;

public class VipPriceAdapter extends BaseAdapter {

    Context context;


    public VipPriceAdapter(Context context) {
        this.context = context;
    }

    /**
     * Defaults to 0, so the first plan is highlighted before any choice. The field is public, and
     * a change takes effect on the next redraw.
     */
    public int selectedIndex = 0;


    @Override
    public int getCount() {
        // Returns 0 while setCharges has not been called or was given null.
        return charges == null ? 0 : charges.size();
    }

    List<ChargeInfo> charges;

    @Override
    public Object getItem(int position) {
        return charges.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        VipPriceViewHolder holder;

        if (convertView == null) {
            // Inflated without a parent, so the layout params on the XML root are ignored.
            convertView = LayoutInflater.from(context).inflate(R.layout.adapter_vip, null);
            holder = new VipPriceViewHolder();
            holder.rootLayout = convertView.findViewById(R.id.layout);
            holder.timeView = convertView.findViewById(R.id.m_time_tv);
            holder.priceView = convertView.findViewById(R.id.m_price_tv);
            holder.oldPriceView = convertView.findViewById(R.id.m_old_price_tv);
            holder.unitView = convertView.findViewById(R.id.m_unit_tv);
            holder.tipView = convertView.findViewById(R.id.m_tip_tv);
            convertView.setTag(holder);
        } else {
            holder = (VipPriceViewHolder) convertView.getTag();
        }

        // Both branches set every styled view, so a recycled row never keeps the previous row's
        // highlight.
        if (selectedIndex == position) {

            holder.tipView.setTextColor(ContextCompat.getColor(context, R.color.title_color));
            holder.unitView.setTextColor(ContextCompat.getColor(context, R.color.red2));
            holder.priceView.setTextColor(ContextCompat.getColor(context, R.color.red2));
            holder.rootLayout.setBackgroundResource(R.drawable.rect_vip_selecet);
        } else {
            holder.tipView.setTextColor(ContextCompat.getColor(context, R.color.third_color));
            holder.unitView.setTextColor(ContextCompat.getColor(context, R.color.title_color));
            holder.priceView.setTextColor(ContextCompat.getColor(context, R.color.title_color));
            holder.rootLayout.setBackgroundResource(R.drawable.rect_vip_unselecet);
        }

        // Without a title, the label is built from the quantity in months and the tip gets a
        // prefix. With a title, the title is the label and the tip has no prefix. In both cases
        // quantity must parse as an integer, or parseInt throws NumberFormatException.
        if (StringUtil.isEmpty(charges.get(position).getTitle())) {
            // A quantity of 360 or more counts as lifetime, whether or not a title is present.
            if (Integer.parseInt(charges.get(position).getQuantity()) >= 360) {
                holder.timeView.setText("终身会员");
                holder.tipView.setText("0.1元" + "/天");
            } else {
                holder.timeView.setText(charges.get(position).getQuantity() + "个月");
                // The divisor is quantity × 30 passed as a string: quantity 3 gives "90" and
                // quantity 12 gives "360". The third argument is 1.
                holder.tipView.setText("低至" + (Utils.div(charges.get(position).getPromotionPrice(), "" + Integer.parseInt(charges.get(position).getQuantity()) * 30, 1) + "元/天"));
            }

        } else {
            if (Integer.parseInt(charges.get(position).getQuantity()) >= 360) {
                holder.tipView.setText("0.1元" + "/天");
                holder.timeView.setText("终身会员");
            } else {
                holder.timeView.setText(charges.get(position).getTitle());
                holder.tipView.setText((Utils.div(charges.get(position).getPromotionPrice(), "" + Integer.parseInt(charges.get(position).getQuantity()) * 30, 1) + "元/天"));
            }
        }

        // Formats the promotion price with the "#.##" pattern, which drops trailing zero decimals.
        holder.priceView.setText(Utils.setFormat("#.##", charges.get(position).getPromotionPrice()));
        holder.oldPriceView.setText("原价" + (Utils.setFormat("#.##", charges.get(position).getPrice())));
        // setFlags replaces every paint flag, anti-aliasing included, so the next line turns
        // anti-aliasing back on.
        holder.oldPriceView.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        holder.oldPriceView.getPaint().setAntiAlias(true);

        return convertView;
    }

    public void setCharges(List<ChargeInfo> charges) {
        this.charges = charges;
    }

    private static class VipPriceViewHolder {
        TextView tipView;
        TextView extraView;
        TextView timeView;
        TextView priceView;
        TextView oldPriceView;
        TextView unitView;
        GradientView gradientView;
        LinearLayout rootLayout;
    }

}
