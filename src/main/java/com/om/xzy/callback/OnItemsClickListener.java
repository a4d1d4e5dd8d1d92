/*
 * Single-method interface, so lambdas fit; it receives the clicked item's position.
 */
package com.om.xzy.callback;

public interface OnItemsClickListener {
    void onItemsClick(int position);
}
