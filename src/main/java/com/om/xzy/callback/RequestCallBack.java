/*
 * Callback subtype declaring nothing new; onSuccess must be implemented.
 */
package com.om.xzy.callback;

public interface RequestCallBack extends Callback {
}
