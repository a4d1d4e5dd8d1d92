/*
 * Lists work-assistant entries with a title, description and icon, and supports live text
 * filtering. Data passed to setData is also appended to a master list, and filter rebuilds the
 * visible list from that master list, so the full set stays available however narrow earlier
 * filters were. Icons are looked up by title in a shared map, with a default image when there is
 * no usable entry.
 */
package com.om.xzy.ui.adapter.recyclerview;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.om.app.R;
import com.om.xzy.requests.bean.SortInfo;
import com.om.xzy.utils.StringUtil;
import com.om.xzy.utils.Utils;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

public class WorkAssistantAdapter extends SimpleListAdapter<SortInfo> {

    /**
     * Master list used by filter; setData appends to it and never clears it, so each call adds to
     * the pool of searchable items.
     */
    private List<SortInfo> allItems = new ArrayList<>();

    public WorkAssistantAdapter(@NonNull Context context) {
        super(context);
    }

    @Override
    @NonNull
    public BaseRecyclerAdapter<?>.AdapterViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ItemHolder(R.layout.item_work_assistant);
    }

    @Override
    public void setData(@Nullable List<SortInfo> data) {
        super.setData(data);
        if (data != null) {
            allItems.addAll(data);
        }
    }

    /**
     * Removes backslashes from the query and quotes the rest, so it matches as literal text
     * anywhere in a title; for example "a\b" searches for "ab". An empty query matches every item
     * that has a title. The visible list is cleared and refilled in master order, and items with
     * empty titles are never shown.
     */
    public void filter(String source) {
        String sourceText = source;
        if(!StringUtil.isEmpty(sourceText)){
            sourceText = sourceText.replaceAll("\\\\", "");
        }
        getData().clear();
        // 按字面文本匹配，避免输入中的正则字符导致异常
        Pattern pattern = Pattern.compile(Pattern.quote(sourceText));
        for(int i = 0; i< allItems.size(); i++){
            if(StringUtil.isEmpty(allItems.get(i).title)){
                continue;
            }
            SortInfo info = allItems.get(i);
            if (pattern.matcher(info.title).find()) {
                getData().add(info);
            }
        }
        notifyDataSetChanged();
    }

    private class ItemHolder extends BaseRecyclerAdapter.AdapterViewHolder {

        /**
         * These fields are initialised after the super constructor has run with the layout id, so
         * the lookups happen once per holder.
         */
        private AppCompatTextView titleText = (AppCompatTextView) findViewById(R.id.tv_title);
        private AppCompatTextView descText = (AppCompatTextView) findViewById(R.id.tv_des);
        private AppCompatImageView iconImage = (AppCompatImageView) findViewById(R.id.iv_icon);

        public ItemHolder(int layoutId) {
            super(layoutId);
        }

        @Override
        public void bind(int position) {
            titleText.setText(getItem(position).title);
            descText.setText(getItem(position).content);
            SortInfo sortInfo = getItem(position);
            // A missing entry or the value -1 both fall back to the default icon.
            Integer iconId = Utils.getWorkAssistantMap().get(sortInfo.title);
            if (iconId == null || iconId == -1) {
                iconId = R.mipmap.work_ass_icon_zzzj;
            }
            iconImage.setImageResource(iconId);
        }
    }
}
