/*
 * Extends OnItemsClickListener unchanged; usable wherever that listener is expected.
 */
package com.om.xzy.callback;

public interface ItemsListener extends OnItemsClickListener {
}
