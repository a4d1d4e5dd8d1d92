/*
 * OnItemsClickListener alias; its one method receives the selected position.
 */
package com.om.xzy.callback;

public interface ItemsCallback extends OnItemsClickListener {
}
