/*
 * A subtype of OnItemsClickListener with no further methods.
 */
package com.om.xzy.callback;

public interface ItemsClickListener extends OnItemsClickListener {
}
