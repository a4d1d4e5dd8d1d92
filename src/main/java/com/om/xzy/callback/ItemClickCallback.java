/*
 * Same single method as OnItemsClickListener: the clicked item's position.
 */
package com.om.xzy.callback;

public interface ItemClickCallback extends OnItemsClickListener {
}
