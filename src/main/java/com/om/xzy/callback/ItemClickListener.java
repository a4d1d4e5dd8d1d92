/*
 * Adds nothing to OnItemsClickListener; implementers handle onItemsClick with a position.
 */
package com.om.xzy.callback;

public interface ItemClickListener extends OnItemsClickListener {
}
