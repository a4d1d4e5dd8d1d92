/*
 * Another name for Callback; it adds no methods of its own.
 */
package com.om.xzy.callback;

public interface DefaultCallback extends Callback {
}
