/*
 * Lists the sub-chapters of a PPT outline and lets the user rename one through a dialog. Tapping a
 * row's text opens showRenameDialog, prefilled with the current title. Confirming goes through
 * onRenameConfirmed, which writes the new title into the item, refreshes that row and reports the
 * change to the ChangeListener passed in by the owner. The edit icon is also registered for child
 * clicks, for the hosting screen to handle.
 */
package com.om.xzy.ui.adapter.recyclerview;

import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import cn.gravity.android.aop.GravityEngineAutoTrackHelper;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.om.baseutils.text.ToastUtil;
import com.om.baseutils.widget.ClearEditText;
import com.om.app.R;
import com.om.xzy.requests.bean.PptOutlineItemBean;
import com.om.xzy.ui.dialog.CommonDialog;
import com.om.xzy.utils.StringUtil;

public class OutlineSubChapterAdapter extends BaseQuickAdapter<PptOutlineItemBean, OutlineSubChapterAdapter.OutlineViewHolder> {
    /**
     * Set to true after a successful rename; nothing in the adapter resets it.
     */
    private boolean changed = false;

    public OutlineSubChapterAdapter(ChildOutlineAdapter.ChangeListener listener) {
        super(R.layout.item_ppt_outline_sub_chapter);
        addChildClickViewIds(R.id.iv_edit_3);
        this.listener = listener;
    }

    private void showRenameDialog(int position) {
        // The builder is captured by the submit callback so onRenameConfirmed can read the input
        // field from the same dialog layout.
        CommonDialog.Builder builder = new CommonDialog.Builder<>(getContext());
        builder.setContentView(R.layout.dialog_retitle)
                .setGravity(Gravity.CENTER)
                .setAnimStyle(R.style.IOSAnimStyle)
                .setCancelable(true)
                .setCanceledOnTouchOutside(true)
                .setOnClickListener(R.id.cancel_tv, (dialog, view) -> {
                    if (dialog != null) dialog.dismiss();
                })
                .setOnClickListener(R.id.submit_tv, (dialog, view) -> {
                    onRenameConfirmed(builder, position, dialog, view);
                });
        // The input is prefilled with the row's current title so the user edits it instead of
        // retyping it; position must still be a valid index here, or get throws.
        ClearEditText clearEditText = (ClearEditText) builder.findViewById(R.id.input_cet);
        clearEditText.setText(getData()
                .get(position)
                .getTitle());
        builder.show();
    }

    private void onRenameConfirmed(CommonDialog.Builder builder, int position, CommonDialog dialog, View view) {
        ClearEditText clearEditText = (ClearEditText) builder.findViewById(R.id.input_cet);
        String taoyKey = clearEditText.getText().toString();
        // An empty entry shows a toast and returns without dismissing, so the dialog stays open
        // for another try.
        if (StringUtil.isEmpty(taoyKey)) {
            ToastUtil.show(getContext(), "请输入内容");
            return;
        }
        getItem(position).setTitle(taoyKey);
        // setData at the same position puts the updated item back in place, which notifies the
        // adapter and rebinds that row with the new title.
        setData(position, getItem(position));
        changed = true;
        // The listener is told of the change with true; it may be null when the owner passed none.
        if (listener != null) listener.onChanged(true);
        if (dialog != null) dialog.dismiss();
    }

    @Override
    protected void convert(@NonNull OutlineViewHolder holder, PptOutlineItemBean item) {
        // The position is captured at bind time and used later by the click listener.
        int position = getItemPosition(item);
        holder.contentText.setText(item.getTitle());
        holder.pointIcon.setImageResource(R.mipmap.icon_point_outline_3);
        // The click listener is set anew on every bind, so a recycled row opens the dialog for its
        // current item; the tap is also reported to the tracking helper.
        holder.contentText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showRenameDialog(position);
                GravityEngineAutoTrackHelper.trackViewOnClick(view, "");
            }
        });
    }

    public void setListener(ChildOutlineAdapter.ChangeListener listener) {
        this.listener = listener;
    }

    public ChildOutlineAdapter.ChangeListener getListener() {
        return listener;
    }

    /**
     * The constructor and setListener both write this field.
     */
    private ChildOutlineAdapter.ChangeListener listener;

    static class OutlineViewHolder extends BaseViewHolder {
        public final TextView contentText;
        public final ImageView pointIcon;

        public OutlineViewHolder(@NonNull View itemView) {
            super(itemView);
            contentText = itemView.findViewById(R.id.tv_content);
            pointIcon = itemView.findViewById(R.id.iv_point);
        }
    }
}
