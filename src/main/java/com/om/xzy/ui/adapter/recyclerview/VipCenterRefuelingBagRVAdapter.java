/*
 * Offers point top-up products as selectable cards showing the point amount, an estimated image
 * count, a price and a hot badge. The selected index lives in the adapter. convert compares each
 * item's data index with it to set bg_iv's selected state and the price color. setSelectedPosition
 * rebinds the old row and the new row so both redraw.
 */
package com.om.xzy.ui.adapter.recyclerview;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.om.app.R;
import com.om.xzy.requests.bean.VipProducts;

import androidx.annotation.NonNull;

public class VipCenterRefuelingBagRVAdapter extends BaseQuickAdapter<VipProducts, VipCenterRefuelingBagRVAdapter.ViewHolder> {
    private int selectedPosition = 0;

    public VipCenterRefuelingBagRVAdapter() {
        super(R.layout.item_vip_center_refueling_bag);
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    @Override
    protected void convert(@NonNull VipCenterRefuelingBagRVAdapter.ViewHolder holder, VipProducts item) {
        int position = getItemPosition(item);
        // The quantity arrives as a string, is parsed, then truncated toward zero. "100.0" gives
        // 100 and "99.9" gives 99. A non-numeric string throws NumberFormatException.
        int num = (int) Double.parseDouble(item.getSellquantity());
        holder.titleTv.setText(num + "积分");
        holder.bgIv.setSelected(position == selectedPosition);
        holder.tipTv.setText("约生成" + num + "张图片");

        holder.priceTv.setText(String.format("¥%s", item.getRealprice()));
        // 选择选中项
        if(position == selectedPosition){
            holder.priceTv.setTextColor(getContext().getResources().getColor(R.color.red3));
        }else{
            holder.priceTv.setTextColor(getContext().getResources().getColor(R.color.title_color));
        }

        // Only the product named "oil.senior" shows the hot badge. Every other row hides it, which
        // also clears the badge on recycled rows.
        if("oil.senior".equals(item.getProductname())){
            holder.hotIv.setVisibility(View.VISIBLE);
        }else {
            holder.hotIv.setVisibility(View.GONE);
        }
    }


    public void setSelectedPosition(int position) {
        // Choosing the index that is already selected returns early, so no rows are rebound.
        if (position < 0 || position > getItemCount() || position == selectedPosition) {
            return;
        }
        // The previous index is saved so its row can be redrawn as unselected after the new row is
        // notified.
        int nowPosition = selectedPosition;
        this.selectedPosition = position;
        notifyItemChanged(position);
        if (nowPosition >= 0 && nowPosition < getItemCount()) {
            notifyItemChanged(nowPosition);
        }
    }

    public static class ViewHolder extends BaseViewHolder {

        final TextView titleTv;
        final TextView tipTv;
        final TextView priceTv;
        ImageView bgIv;
        ImageView hotIv;

        public ViewHolder(View itemView) {
            super(itemView);
            titleTv = itemView.findViewById(R.id.title_tv);
            tipTv = itemView.findViewById(R.id.tip_tv);
            priceTv = itemView.findViewById(R.id.price_tv);
            bgIv = itemView.findViewById(R.id.bg_iv);
            hotIv = itemView.findViewById(R.id.m_hot_iv);
        }
    }
}
