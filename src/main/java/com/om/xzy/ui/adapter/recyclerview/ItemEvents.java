/*
 * Holds the callback that BaseRecyclerAdapter calls when a registered child view of a row is
 * clicked.
 */
package com.om.xzy.ui.adapter.recyclerview;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** Listeners of BaseRecyclerAdapter's item parts. */
public interface ItemEvents {

    interface OnChildClick {
        void onChildClick(RecyclerView recyclerView, View childView, int position);
    }
}
