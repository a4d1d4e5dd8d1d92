/*
 * Shows a flat list of spell entries, each row a title whose selected state mirrors the entry's
 * own selected flag. addGroups flattens grouped data into the adapter's single list, and
 * toggleItem flips one entry and redraws just that row.
 */
package com.om.xzy.ui.adapter.recyclerview;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.om.app.R;
import com.om.xzy.requests.bean.AiCursesBean;

import java.util.ArrayList;
import java.util.List;

//咒语侧边栏列表适配器
public class AiCurseAdapter extends SimpleListAdapter<AiCursesBean.ListDTOX.ListDTO> {
    /**
     * Row layout resource; the one-argument constructor uses the right-side info layout, the other
     * lets callers choose another row design.
     */
    private int layoutId = -1;

    public AiCurseAdapter(@NonNull Context context) {
        super(context);
        layoutId = R.layout.item_ai_curses_right_info;
    }

    public AiCurseAdapter(@NonNull Context context, int id) {
        super(context);
        layoutId = id;
    }

    @Override
    public void setData(@Nullable List<AiCursesBean.ListDTOX.ListDTO> data) {
        super.setData(data);
    }

    /**
     * Appends the entries of each group in order and skips groups whose list is null; groups
     * itself must not be null. An empty list is installed first when there is no data, so the
     * addAll calls have a target. No notify call is made here.
     */
    public void addGroups(List<AiCursesBean.ListDTOX> groups) {
        if (getData() == null) {
            setData(new ArrayList<>());
        }
        for (AiCursesBean.ListDTOX group : groups) {
            if (group.getList() == null) {
                continue;
            }
            getData().addAll(group.getList());
        }
    }

    /**
     * Position must be a valid index; the flipped entry is returned so the caller can act on its
     * new state.
     */
    public AiCursesBean.ListDTOX.ListDTO toggleItem(int position) {
        AiCursesBean.ListDTOX.ListDTO curse = getData().get(position);
        curse.selected = !curse.selected;
        notifyItemChanged(position);
        return curse;
    }

    @NonNull
    @Override
    public AdapterViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new AiCurseViewHolder();
    }

    private final class AiCurseViewHolder extends AdapterViewHolder {
        private final TextView titleView = findViewById(R.id.title_tv);

        private AiCurseViewHolder() {
            super(AiCurseAdapter.this.layoutId);
        }

        @Override
        public void bind(int i) {
            AiCursesBean.ListDTOX.ListDTO item = getItem(i);
            titleView.setText(item.getContent());
            titleView.setSelected(item.selected);
        }
    }
}
