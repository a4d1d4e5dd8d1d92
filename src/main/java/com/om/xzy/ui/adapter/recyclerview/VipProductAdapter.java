/*
 * Shows membership plans. The first plan is drawn as a separate lifetime-style card, and every
 * later plan as a standard card with title, per-day tip, price and struck-through original price.
 * The card shown depends only on the item's position. The highlight depends on the public
 * selectedPosition field, which starts at the first plan. Nothing here ties that field to a notify
 * call, so callers that change it must refresh the list themselves.
 */
package com.om.xzy.ui.adapter.recyclerview;

import android.content.Context;
import android.graphics.Paint;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.om.app.R;
import com.om.xzy.requests.bean.VipProducts;
import com.om.xzy.utils.Utils;

public class VipProductAdapter extends BaseQuickAdapter<VipProducts, VipProductAdapter.VipProductViewHolder> {
    public int selectedPosition = 0;

    Context context;

    public VipProductAdapter(Context context) {
        super(R.layout.adapter_vip);
        this.context = context;
    }

    @Override
    protected void convert(@NonNull VipProductViewHolder holder, VipProducts item) {
        int position = getItemPosition(item);

        ConstraintLayout mLifeCl = holder.getView(R.id.life_cl);
        LinearLayout mLifeChargeLl = holder.getView(R.id.life_charge_ll);
        TextView mLifeChargePriceTv = holder.getView(R.id.life_charge_price_tv);

        FrameLayout mOtherFl = holder.getView(R.id.other_fl);
        LinearLayout layout = holder.getView(R.id.layout);
        TextView mTimeTv = holder.getView(R.id.m_time_tv);
        TextView mTipTv = holder.getView(R.id.m_tip_tv);
        TextView mPriceTv = holder.getView(R.id.m_price_tv);
        TextView mOldPriceTv = holder.getView(R.id.m_old_price_tv);
        TextView mUnitTv = holder.getView(R.id.m_unit_tv);

        // Both cards have their visibility set on every bind because a reused holder may have
        // shown the other card for a previous position.
        if (position == 0) {
            mLifeCl.setVisibility(View.VISIBLE);
            mOtherFl.setVisibility(View.GONE);
            mLifeChargePriceTv.setText(Utils.setFormat("#.##", item.getRealprice()));
        } else {
            mLifeCl.setVisibility(View.GONE);
            mOtherFl.setVisibility(View.VISIBLE);

            mTimeTv.setText(item.getTitle());
            // The title "终身会员" gets a fixed tip. Other plans get a per-day figure from Utils.div
            // on the real price and the duration, followed by 元/天.
            if (item.getTitle().equals("终身会员")) {
                mTipTv.setText("0.01元/天");
            } else {
                mTipTv.setText(Utils.div(item.getRealprice(), item.getDuration() + "", 1) + "元/天");
            }
            mPriceTv.setText(Utils.setFormat("#.##", item.getRealprice()));
            mOldPriceTv.setText("原价" + Utils.setFormat("#.##", String.valueOf(item.getOrginalprice())));
            // setFlags replaces all paint flags, so anti-aliasing must be switched on after it or
            // it would be cleared.
            mOldPriceTv.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            mOldPriceTv.getPaint().setAntiAlias(true);//抗锯齿
        }

        // For the first card only the charge background changes. The other cards also switch the
        // tip colour and, when not highlighted, the unit and price colours.
        if (selectedPosition == position) {
            if (position == 0) {
                mLifeChargeLl.setBackgroundResource(R.drawable.rect_part_white_r17_1);
            } else {
                mTipTv.setTextColor(ContextCompat.getColor(context, R.color.title_color));
                layout.setBackgroundResource(R.drawable.rect_part_white_r17_1);
            }
        } else {
            if (position == 0) {
                mLifeChargeLl.setBackgroundResource(R.drawable.rect_part_white_r17);
            } else {
                mTipTv.setTextColor(ContextCompat.getColor(context, R.color.third_color));
                mUnitTv.setTextColor(ContextCompat.getColor(context, R.color.title_color));
                mPriceTv.setTextColor(ContextCompat.getColor(context, R.color.title_color));
                layout.setBackgroundResource(R.drawable.rect_part_white_r17);
            }
        }
    }

    static class VipProductViewHolder extends BaseViewHolder {
        public VipProductViewHolder(@NonNull View view) {
            super(view);
        }

    }
}
