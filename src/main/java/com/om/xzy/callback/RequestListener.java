/*
 * Callback under another name, with the same default failure hooks.
 */
package com.om.xzy.callback;

public interface RequestListener extends Callback {
}
