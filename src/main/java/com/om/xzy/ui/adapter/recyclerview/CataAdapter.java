/*
 * Shows a list of outline chapters, each with its number, an editable title and an editable
 * content box. setData keeps the given list itself, and onBindViewHolder points the holder at its
 * bean and fills the fields. The two watchers are added once per holder and write every edit back
 * into whichever bean the holder currently points to.
 */
package com.om.xzy.ui.adapter.recyclerview;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.om.app.R;
import com.om.xzy.requests.bean.LongTextCataBean;

import java.util.ArrayList;
import java.util.List;

/**
 * The editable outline: each row is a chapter whose title and content edits go straight into its
 * bean.
 */
public class CataAdapter extends RecyclerView.Adapter<CataAdapter.CataHolder> {
    private List<LongTextCataBean> data = new ArrayList<>();

    public void setData(List<LongTextCataBean> data) {
        // null becomes an empty list; any other list is used as is, so edits change the caller's
        // beans.
        this.data = data == null ? new ArrayList<>() : data;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public CataHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new CataHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_long_text_cata, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull CataHolder holder, int position) {
        // bean must be set before the setText calls, because they fire the watchers, which would
        // otherwise write this row's text into the previously bound bean.
        holder.bean = data.get(position);
        // Numbers start at 1: position 0 shows "1".
        holder.num.setText(String.valueOf(position + 1));
        holder.title.setText(holder.bean.title);
        holder.rule.setText(holder.bean.content);
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    static class CataHolder extends RecyclerView.ViewHolder {
        final EditText title, rule;
        final TextView num;
        LongTextCataBean bean;

        CataHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.m_cata_title);
            rule = itemView.findViewById(R.id.m_cata_rule);
            num = itemView.findViewById(R.id.m_cata_num);
            title.addTextChangedListener(new Watcher() {
                @Override
                public void afterTextChanged(Editable s) {
                    // bean is null only before the first bind.
                    if (bean != null) bean.title = s.toString();
                }
            });
            rule.addTextChangedListener(new Watcher() {
                @Override
                public void afterTextChanged(Editable s) {
                    if (bean != null) bean.content = s.toString();
                }
            });
        }
    }

    /**
     * Empty before and on callbacks, so the holder's watchers implement only afterTextChanged.
     */
    abstract static class Watcher implements TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }
    }
}
