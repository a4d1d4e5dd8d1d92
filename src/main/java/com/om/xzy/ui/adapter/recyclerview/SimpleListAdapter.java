/*
 * An abstract RecyclerView adapter base that holds a nullable list of items and turns each list
 * change into the matching fine-grained notify call. The add methods create the list on first use.
 * getItemCount reports the list's size, or 0 when there is no list, so an adapter without data
 * shows nothing. Subclasses supply view holders and read items with getItem while binding. The
 * enabled flag, tag and span count are only stored here for callers.
 */
package com.om.xzy.ui.adapter.recyclerview;

import android.content.Context;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import androidx.annotation.IntRange;
import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class SimpleListAdapter<T> extends BaseRecyclerAdapter<BaseRecyclerAdapter<?>.AdapterViewHolder> {

    /**
     * Null until setData runs or an add method creates it. setData stores the caller's list
     * itself, so later changes to that list show up here.
     */
    private @Nullable
    List<T> data;
    private boolean enabled;
    private Object tag;
    private int spanCount = 1;

    public SimpleListAdapter(@NonNull Context context) {
        super(context);
    }

    /**
     * Replaces the element at position in place and rebinds only that row. The position must
     * already exist in the list.
     */
    public void setItem(@IntRange(from = 0) int position, @NonNull T item) {
        if (data == null) {
            data = new ArrayList<>();
        }
        data.set(position, item);
        this. notifyItemChanged(position);
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public T getItem(@IntRange(from = 0) int position) {
        if (data == null) {
            return null;
        }
        return data.get(position);
    }

    public void clear() {
        if (data != null && data.size() != 0) {
            data.clear();
            notifyDataSetChanged();
        }
    }

    public void setData(@Nullable List<T> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    /**
     * An index past the end does not fail. With 4 items, position 10 appends at index 4 and
     * reports an insertion there.
     */
    public void addItem(@IntRange(from = 0) int position, @NonNull T item) {
        if (data == null) {
            data = new ArrayList<>();
        }
        if ((position < data.size())) {
            data.add(position, item);
            notifyItemInserted(position);
            return;
        }
        data.add(item);
        notifyItemInserted(data.size() - 1);
    }

    public boolean isEnabled() {
        return this.enabled;
    }

    public void setTag(@NonNull Object tag) {
        this.tag = tag;
    }

    /**
     * Passing the current size always takes the append branch of addItem.
     */
    public void appendItem(@NonNull T item) {
        if (data == null) {
            data = new ArrayList<>();
        }
        addItem(data.size(), item);
    }

    @Override
    public int getItemCount() {
        return getDataSize();
    }

    public void removeItem(@IntRange(from = 0) int position) {
        data.remove(position);
        notifyItemRemoved(position);
    }

    public void appendData(List<T> data) {
        if (data == null || data.size() == 0) {
            return;
        }
        // When nothing is shown yet, the incoming list is adopted whole and a full refresh is
        // sent.
        if (this.data == null || this.data.size() == 0) {
            setData(data);
        } else {
            this.data.addAll(data);
             // The range starts at the old size. With 5 existing items and 3 new ones the size
             // becomes 8, so rows 5 to 7 are reported as inserted.
             notifyItemRangeInserted(this.data.size() - data.size(), data.size());
        }
    }


    public int getDataSize() {
        if (data == null) {
            return 0;
        }
        return data.size();
    }

    /**
     * Removes only the first element equal to data, found with equals through indexOf.
     */
    public void removeData(@NonNull T data) {
        int indexOf = this.data.indexOf(data);
        if (indexOf != -1) {
            removeItem(indexOf);
        }
    }

    public int getSpanCount() {
        return spanCount;
    }

    public boolean containsItem(T item) {
        if (data == null || item == null) {
            return false;
        }
        return data.contains(item);
    }

    /**
     * Returns the live list, not a copy.
     */
    @Nullable
    public List<T> getData() {
        return this.data;
    }

    public void setSpanCount(@IntRange(from = 0) int spanCount) {
        this.spanCount = spanCount;
    }

    /**
     * True when the list holds a non-null item at position. getItem throws for an index outside
     * the list.
     */
    public boolean containsPosition(@IntRange(from = 0) int position) {
        return containsItem(getItem(position));
    }

    @Nullable
    public Object getTag() {
        return this.tag;
    }

    public final class ItemViewHolder extends AdapterViewHolder {
        public ItemViewHolder(@LayoutRes int layoutId) {
            super(layoutId);
        }

        public ItemViewHolder(View view) {
            super(view);
        }

        @Override public void bind(int position) {
        }
    }
}
