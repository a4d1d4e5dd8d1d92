/*
 * Lists tools by name and subtitle and filters them by a typed query. setData keeps a private copy
 * of the full list in allTools, and filter rebuilds the shown data from that copy, so narrowing
 * and widening the query never loses tools. The inner holder inflates the layout chosen at
 * construction and binds one tool's two texts.
 */
package com.om.xzy.ui.adapter.recyclerview;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.om.app.R;
import com.om.xzy.requests.bean.ToolsBean;
import com.om.xzy.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ToolsAdapter extends SimpleListAdapter<ToolsBean> {

    /**
     * Stays -1 only until a constructor runs; both constructors set a layout.
     */
    private int layoutResId = -1;
    List<ToolsBean> allTools = new ArrayList<>();

    public ToolsAdapter(@NonNull Context context) {
        super(context);
        layoutResId = R.layout.item_tools;
    }


    @Override
    public void setData(@Nullable List<ToolsBean> data) {
        super.setData(data);
        // Each call replaces the filter source. A null list leaves it empty.
        allTools.clear();
        if (data != null) {
            allTools.addAll(data);
        }
    }

    /**
     * Case-insensitive substring match on tool names: for the query ai, a tool named AI证件照 stays,
     * and tools with type -1 never appear whatever they match.
     */
    public void filter(String query) {
        // 对 query 进行转义处理
        if (!StringUtil.isEmpty(query)) {
            // 替换掉特殊字符，避免崩溃
            query = query.replaceAll("\\\\", "");
        }
        // Clearing the shown list does not lose tools, because allTools is a separate list and
        // filtering reads only from it.
        getData().clear();
        // Pattern.quote makes the query literal, so characters such as . or * match themselves
        // instead of acting as regex syntax.
        Pattern pattern = Pattern.compile("(?i)" + Pattern.quote(String.valueOf(query)));
        for (int i = 0; i < allTools.size(); i++) {
            // Tools with an empty name are skipped.
            if (!StringUtil.isEmpty(allTools.get(i).getName())) {
                ToolsBean bean = allTools.get(i);
                Matcher matcher = pattern.matcher(bean.getName());
                if (matcher.find()) {
                    if (bean.type != -1)
                        getData().add(bean);
                }
            }
        }
        notifyDataSetChanged();

    }

    public ToolsAdapter(@NonNull Context context, int layoutResId) {
        super(context);
        this.layoutResId = layoutResId;
    }

    @NonNull
    @Override
    public BaseRecyclerAdapter<?>.AdapterViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ToolsViewHolder();
    }

    private final class ToolsViewHolder extends BaseRecyclerAdapter<BaseRecyclerAdapter<?>.AdapterViewHolder>.AdapterViewHolder {
        private final TextView titleText = findViewById(R.id.title_tv);
        private final TextView subtitleText = findViewById(R.id.text_tv);

        /**
         * Field initializers run only after super(layoutResId) returns, so the two findViewById
         * calls come after the layout is handed to the base holder.
         */
        private ToolsViewHolder() {
            super(layoutResId);
        }

        @Override
        public void bind(int position) {
            ToolsBean bean = getItem(position);
            titleText.setText(bean.getName());
            subtitleText.setText(bean.getSubName());
        }
    }
}
