/*
 * Empty Callback subtype: the success body is required, other hooks default to nothing.
 */
package com.om.xzy.callback;

public interface ResultCallback extends Callback {
}
