/*
 * Callback under another name, declaring nothing beyond Callback's methods.
 */
package com.om.xzy.callback;

public interface CheckCallback extends Callback {
}
