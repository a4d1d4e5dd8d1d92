/*
 * Base RecyclerView adapter whose holders are inner classes: each inflates its own layout,
 * registers itself for click and long click on its item view, and binds its data in bind. The
 * adapter remembers the RecyclerView it is attached to and passes it to every listener. It also
 * re-attaches the registered child-view click listeners on each bind. Subclasses supply
 * getItemCount and the holders, which reach the context, listeners and RecyclerView through the
 * enclosing adapter.
 */
package com.om.xzy.ui.adapter.recyclerview;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.IdRes;
import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

/**
 * RecyclerView adapter whose holders inflate their own layout and bind themselves in bind.
 * A tap or long press on an item view goes to the item (long) click listener, if one is set.
 */
public abstract class BaseRecyclerAdapter<VH extends BaseRecyclerAdapter<?>.AdapterViewHolder>
        extends RecyclerView.Adapter<VH> {

    public interface OnItemClickListener {
        void onItemClick(RecyclerView recyclerView, View itemView, int position);
    }

    public interface OnItemLongClickListener {
        boolean onItemLongClick(RecyclerView recyclerView, View itemView, int position);
    }

    private final Context context;
    /**
     * Set on attach and cleared on detach; it is the parent used when inflating holders and the
     * view passed to listeners, so it is null before attach.
     */
    private RecyclerView recyclerView;
    private OnItemClickListener onItemClickListener;
    private OnItemLongClickListener onItemLongClickListener;
    /**
     * Keyed by child view id; registering the same id again replaces the earlier listener.
     */
    private final SparseArray<ItemEvents.OnChildClick> childClicks = new SparseArray<>();

    public BaseRecyclerAdapter(Context context) {
        this.context = context;
    }

    @Override
    public void onBindViewHolder(@NonNull VH holder, int position) {
        // bind runs first so the subclass's views are set before the child listeners are hooked.
        holder.bind(position);
        for (int i = 0; i < childClicks.size(); i++) {
            ItemEvents.OnChildClick listener = childClicks.valueAt(i);
            View child = holder.itemView.findViewById(childClicks.keyAt(i));
            if (child != null) {
                // The position is read at click time with getLayoutPosition, so it follows moves
                // made after this bind.
                child.setOnClickListener(v -> listener.onChildClick(recyclerView, v, holder.getLayoutPosition()));
            }
        }
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    @Override
    public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
        this.recyclerView = null;
    }

    public Context getContext() {
        return context;
    }

    public Resources getResources() {
        return context.getResources();
    }

    public String getString(int id) {
        return context.getString(id);
    }

    public Drawable getDrawable(@DrawableRes int id) {
        return ContextCompat.getDrawable(context, id);
    }

    public int getColor(@ColorRes int id) {
        return ContextCompat.getColor(context, id);
    }

    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    public void setOnItemLongClickListener(OnItemLongClickListener listener) {
        this.onItemLongClickListener = listener;
    }

    public void setOnChildClickListener(@IdRes int id, ItemEvents.OnChildClick listener) {
        // Listeners are attached during binding, so rows already on screen get this one only when
        // they are bound again.
        childClicks.put(id, listener);
    }

    public abstract class AdapterViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {

        public AdapterViewHolder(@LayoutRes int layoutId) {
            // Inflates against the attached RecyclerView for layout params without adding the view
            // to it; RecyclerView adds the view itself.
            this(LayoutInflater.from(context).inflate(layoutId, recyclerView, false));
        }

        public AdapterViewHolder(View itemView) {
            super(itemView);
            // The holder handles its own clicks and forwards them to the adapter's listeners.
            itemView.setOnClickListener(this);
            itemView.setOnLongClickListener(this);
        }

        public abstract void bind(int position);

        public View getItemView() {
            return itemView;
        }

        public int getViewHolderPosition() {
            return getLayoutPosition();
        }

        public <V extends View> V findViewById(@IdRes int id) {
            return itemView.findViewById(id);
        }

        @Override
        public void onClick(View view) {
            int position = getViewHolderPosition();
            // The range check skips clicks while the holder has no valid position, such as -1
            // during a removal, and positions past the current count.
            if (onItemClickListener != null && position >= 0 && position < getItemCount()) {
                onItemClickListener.onItemClick(recyclerView, view, position);
            }
        }

        @Override
        public boolean onLongClick(View view) {
            int position = getViewHolderPosition();
            // Returns false when there is no listener or the position is invalid, so the long
            // press is not consumed.
            return onItemLongClickListener != null && position >= 0 && position < getItemCount()
                    && onItemLongClickListener.onItemLongClick(recyclerView, view, position);
        }
    }
}
