/*
 * OnItemsClickListener by another name: one clicked position, nothing more.
 */
package com.om.xzy.callback;

public interface DialogCallback extends OnItemsClickListener {
}
