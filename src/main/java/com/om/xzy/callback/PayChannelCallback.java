/*
 * Extends OnItemsClickListener with nothing added; reports a chosen position.
 */
package com.om.xzy.callback;

public interface PayChannelCallback extends OnItemsClickListener {
}
