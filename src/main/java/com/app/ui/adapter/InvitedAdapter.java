/*
 * Lists invite history entries from a Bills record in a RecyclerView, one row per HistoryBean with
 * user id, name and time. setItems only swaps the list reference; no change notification is sent
 * from here.
 */
package com.app.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.om.app.R;
import com.om.xzy.requests.bean.Bills;
import com.om.xzy.utils.StringUtil;

import java.util.List;

public class InvitedAdapter extends RecyclerView.Adapter<InvitedAdapter.InvitedViewHolder> {

    List<Bills.HistoryBean> items;
    Context context;

    public InvitedAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getItemCount() {
        // A list that was never set counts as empty.
        return items == null ? 0 : items.size();
    }


    @Override
    public void onBindViewHolder(InvitedViewHolder holder, int position) {
          Bills.HistoryBean bean=items.get(position);
          // Names that StringUtil.isEmpty rejects fall back to the fixed text "未知"; both branches
          // set the text, so a recycled row never keeps an older name.
          if(!StringUtil.isEmpty(bean.getName())){
              holder.nameText.setText(bean.getName());
          }else{
              holder.nameText.setText("未知");
          }
          holder.timeText.setText(bean.getTime());
          holder.idText.setText(bean.getUserid());
    }


    public void setItems(List<Bills.HistoryBean> items) {
        this.items = items;
    }

    @Override
    public InvitedViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new InvitedViewHolder(LayoutInflater.from(context).inflate(R.layout.adapter_invited,parent,false));
    }

    class InvitedViewHolder extends RecyclerView.ViewHolder{
        private final TextView idText,nameText,timeText;
        public InvitedViewHolder(View itemView) {
            super(itemView);
            idText=itemView.findViewById(R.id.id_tv);
            nameText=itemView.findViewById(R.id.name_tv);
            timeText=itemView.findViewById(R.id.time_tv);
        }
    }
}
