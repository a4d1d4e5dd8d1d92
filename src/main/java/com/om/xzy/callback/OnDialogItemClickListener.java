/*
 * Subtype of OnItemsClickListener adding no methods; it passes a clicked position.
 */
package com.om.xzy.callback;

public interface OnDialogItemClickListener extends OnItemsClickListener {
}
