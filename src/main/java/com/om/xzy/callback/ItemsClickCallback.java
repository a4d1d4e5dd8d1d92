/*
 * Inherits onItemsClick from OnItemsClickListener and declares nothing else.
 */
package com.om.xzy.callback;

public interface ItemsClickCallback extends OnItemsClickListener {
}
