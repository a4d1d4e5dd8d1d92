/*
 * Edits a presentation outline: each top-level row shows a title, a cover or chapter badge, and a
 * nested list of child nodes backed by its own ChildOutlineAdapter. Tapping a title opens a rename
 * dialog; tapping a child opens a bottom menu that adds a sibling, adds a sub-item or deletes the
 * node, changing the child adapter's data in place. Every edit path, including the child adapters'
 * ChangeListener, writes the shared changed flag, which the owner reads through isChanged and
 * resets through setChanged. The menu dialog is built once and reused, and its button handlers are
 * set again on every opening so they act on the child just tapped.
 */
package com.om.xzy.ui.adapter.recyclerview;

import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.gravity.android.aop.GravityEngineAutoTrackHelper;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.mingyang.common.utils.TimeUtils;
import com.om.baseutils.text.TextValidator;
import com.om.baseutils.text.ToastUtil;
import com.om.baseutils.widget.ClearEditText;
import com.om.app.R;
import com.om.xzy.requests.bean.PptOutlineItemBean;
import com.om.xzy.ui.dialog.CommonDialog;
import com.om.xzy.utils.StringUtil;

import com.om.xzy.listener.HandlerHelper;

import java.util.ArrayList;

public class PptOutlineAdapter extends BaseQuickAdapter<PptOutlineItemBean, PptOutlineAdapter.OutlineHolder> {
    /**
     * True once anything in the outline has been edited since the owner last cleared it.
     */
    private boolean changed = false;
    /**
     * One listener is shared by all child adapters, so a change reported by any chapter's list
     * sets the same flag.
     */
    ChildOutlineAdapter.ChangeListener childChangeListener = new ChildOutlineAdapter.ChangeListener() {
        @Override
        public void onChanged(boolean c) {
            changed = c;
        }
    };

    /**
     * Cached on first use in showOutlineMenu and reused for later openings.
     */
    private CommonDialog.Builder<CommonDialog.Builder<?>> editDialog;

    public PptOutlineAdapter() {
        super(R.layout.item_ppt_outline);
        // Makes taps on the edit icon reach the adapter's child-click callback.
        addChildClickViewIds(R.id.iv_edit);
    }

    public void setChanged(boolean changed) {
        this.changed = changed;
    }

    public boolean isChanged() {
        return changed;
    }

    @Override
    protected void convert(@NonNull OutlineHolder holder, PptOutlineItemBean item) {
        int position = getItemPosition(item);
        // The first row hides its child list here, but the children check below runs afterwards
        // and shows the list again whenever children is non-null.
        if (position == 0) {
            holder.childRecycler.setVisibility(View.GONE);
        } else {
            holder.childRecycler.setVisibility(View.VISIBLE);
        }
        if (!StringUtil.isEmpty(item.getTitle())){
            holder.titleText.setText(item.getTitle());
        }else {
            holder.titleText.setText("");
        }
        HandlerHelper.log("getTvTitle"+item.getTitle());

        if (item.getChildren() != null) {
            // A new child adapter and layout manager are made on every bind, so the nested list
            // always shows the item's current children list, which the child adapter gets through
            // setList.
            ChildOutlineAdapter childAdapter = new ChildOutlineAdapter(childChangeListener);
            childAdapter.setList(item.getChildren());
            holder.childRecycler.setAdapter(childAdapter);
            holder.childRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
            childAdapter.setChangeListener(childChangeListener);
            holder.childRecycler.setVisibility(View.VISIBLE);
            childAdapter.setOnItemClickListener((adapter, view, childPo) -> {
                onChildItemClick(childAdapter, adapter, view, childPo);
            });
        } else {
            holder.childRecycler.setVisibility(View.GONE);
        }


        // Level 1 rows are labelled as the cover and lose the edit icon; every other level is
        // labelled as a chapter.
        if (item.getLevel() == 1) {
            holder.headText.setText("封面");
            holder.headText.setBackgroundResource(R.mipmap.bg_level_1);
            holder.editIcon.setVisibility(View.GONE);

        } else {
            holder.headText.setText("章节");
            holder.headText.setBackgroundResource(R.mipmap.bg_level_2);
            holder.editIcon.setVisibility(View.VISIBLE);
        }
        // The listener captures the position computed at bind time, so it must be rebound whenever
        // rows move, which convert does on each bind.
        holder.titleText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showEditDialog(position);
                GravityEngineAutoTrackHelper.trackViewOnClick(v, "");
            }
        });
    }

    private void showEditDialog(int position) {
        // A new dialog is built on each tap; the input is prefilled with the current title at that
        // position.
        CommonDialog.Builder dialog = new CommonDialog.Builder(getContext());
        dialog.setContentView(R.layout.dialog_retitle)
                .setGravity(Gravity.CENTER)
                .setAnimStyle(R.style.IOSAnimStyle)
                .setCancelable(true)
                .setCanceledOnTouchOutside(true)
                .setOnClickListener(R.id.cancel_tv, (dialog1, view) -> {
                    if (dialog1 != null) {
                        dialog1.dismiss();
                    }
                })
                .setOnClickListener(R.id.submit_tv, (dialog1, view) -> {
                    // The builder is passed along so saveTitle can read the edit text; the dialog
                    // stays open when validation fails.
                    saveTitle(dialog, position, dialog1, view);
                });
        ClearEditText inputEditText = (ClearEditText) dialog.findViewById(R.id.input_cet);
        inputEditText.setText(getData().get(position).getTitle());
        dialog.show();

    }

    private void onChildItemClick(ChildOutlineAdapter childOutlineAdapter, BaseQuickAdapter adapter, View
            view, int position) {
        showOutlineMenu(position, childOutlineAdapter);
    }

    private void addSiblingNode(int position, ChildOutlineAdapter childAdapter, CommonDialog dialog, View
            view) {
        HandlerHelper.log("position1===  " + position);

        PptOutlineItemBean insertItem = new PptOutlineItemBean();
        insertItem.setChildren(null);
        insertItem.setLevel(3);
        insertItem.setTime(String.valueOf(TimeUtils.getCurrentTime()));
        childAdapter.addData(position + 1, insertItem);
        childAdapter.notifyItemRangeChanged(position + 1, childAdapter.getData().size() - (position + 1));
        for (int i = 0; i < childAdapter.getData().size(); i++) {
            HandlerHelper.log("tv_add" + String.valueOf(childAdapter.getData().get(i)));
        }

        changed = true;
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    /**
     * Adds an empty level-4 node at the front of the tapped node's children, creating the list if
     * it is null. With four children already, it only shows a toast, so a node holds at most four.
     */
    private void addChildNode(int position, ChildOutlineAdapter childAdapter, CommonDialog dialog, View
            view) {
        HandlerHelper.log("position2===  " + position);

        PptOutlineItemBean parentItem = childAdapter.getItem(position);
        if (parentItem.getChildren() == null) {
            parentItem.setChildren(new ArrayList<>());

        }
        if (parentItem.getChildren().size() >= 4) {
            ToastUtil.show(getContext(), "最多添加 4 个页面小标题");
            return;
        }
        PptOutlineItemBean insertItem = new PptOutlineItemBean();
        insertItem.setChildren(null);
        insertItem.setLevel(4);
        insertItem.setTime(String.valueOf(TimeUtils.getCurrentTime()));
        parentItem.getChildren().add(0, insertItem);
        // Setting the same item back at its position makes the child adapter rebind that row and
        // show the new sub-item.
        childAdapter.setData(position, parentItem);
        childAdapter.notifyItemRangeChanged(position, childAdapter.getData().size() - position);

        changed = true;
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    /**
     * The handlers are set on every call, not only when the dialog is built, so each button acts
     * on the position and child adapter of the latest tap.
     */
    private void showOutlineMenu(int position, ChildOutlineAdapter childAdapter) {
        if (editDialog != null) {
            editDialog.show();
        } else {
            editDialog = new CommonDialog.Builder(getContext());
            editDialog.setContentView(R.layout.dialog_outline_edit)
                    .setGravity(Gravity.BOTTOM)
                    .setAnimStyle(R.style.BottomAnimStyle)
                    .setCancelable(false)
                    .setCanceledOnTouchOutside(false);
        }
        editDialog.setOnClickListener(R.id.tv_add, (dialog1, view) -> {
            addSiblingNode(position, childAdapter, dialog1, view);
        });
        editDialog.setOnClickListener(R.id.tv_add_item, (dialog1, view) -> {
            addChildNode(position, childAdapter, dialog1, view);
        });
        editDialog.setOnClickListener(R.id.tv_delete, (dialog1, view) -> {
            deleteNode(position, childAdapter, dialog1, view);
        });
        editDialog.setOnClickListener(R.id.iv_close, (dialog1, view) -> {
            if (dialog1 != null) {
                dialog1.dismiss();
            }
        });
        editDialog.show();
    }

    /**
     * A node without a children list is removed at once. Otherwise removal is refused while any
     * child has a non-empty title, and also when the list has three or fewer nodes, so at least
     * three remain; children with empty titles do not block it.
     */
    private void deleteNode(int position, ChildOutlineAdapter childAdapter, CommonDialog dialog, View view) {
        HandlerHelper.log("position3===  " + position);

        if (childAdapter.getItem(position).getChildren() == null) {
            childAdapter.removeAt(position);
            changed = true;
            if (dialog != null) {
                dialog.dismiss();
            }
            return;
        }

        int resultCount = 0;
        for (PptOutlineItemBean bean : childAdapter.getItem(position).getChildren()) {
            if (StringUtil.isNotEmpty(bean.getTitle())) {
                resultCount += 1;
            }
        }
        if (resultCount > 0) {
            ToastUtil.show(getContext(), "当前内容存在下属节点，无法删除");
        } else {
            if (childAdapter.getData().size() <= 3) {
                ToastUtil.show(getContext(), "至少保留 3 个章节");
                return;
            }
            childAdapter.removeAt(position);
            changed = true;
            if (dialog != null) {
                dialog.dismiss();
            }
        }
    }

    /**
     * Rejects an empty title, then one that TextValidator refuses, each with a toast and the
     * dialog left open. On success it writes the title into the item and sets the item back so the
     * row rebinds.
     */
    private void saveTitle(CommonDialog.Builder dialog, int position, CommonDialog dialog1, View view) {
        ClearEditText inputEditText = (ClearEditText) dialog.findViewById(R.id.input_cet);
        String title = inputEditText.getText().toString();
        if (StringUtil.isEmpty(title)) {
            ToastUtil.show(getContext(), "请输入内容");
            return;
        }
        if (!TextValidator.isValid(title)) {
            ToastUtil.show(getContext(), "请输入正确的内容");
            return;
        }
        getItem(position).setTitle(title);
        setData(position, getItem(position));
        changed = true;

        if (dialog1 != null) {
            dialog1.dismiss();
        }
    }

    static class OutlineHolder extends BaseViewHolder {

        public final TextView titleText;
        public final TextView headText;
        /**
         * Bound from the layout but not used by convert.
         */
        public final EditText tipText;
        public final ImageView editIcon;
        public final RecyclerView childRecycler;

        public OutlineHolder(@NonNull View view) {
            super(view);

            titleText = view.findViewById(R.id.tv_title);
            headText = view.findViewById(R.id.tv_head);
            tipText = view.findViewById(R.id.tv_tip);
            editIcon = view.findViewById(R.id.iv_edit);
            childRecycler = view.findViewById(R.id.recycler_view);
        }
    }
}
