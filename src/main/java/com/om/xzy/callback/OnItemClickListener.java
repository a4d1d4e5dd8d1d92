/*
 * Empty extension of OnItemsClickListener; the position callback is inherited.
 */
package com.om.xzy.callback;

public interface OnItemClickListener extends OnItemsClickListener {
}
