/*
 * Adds no members to Callback, and is a distinct type from RequestCallBack.
 */
package com.om.xzy.callback;

public interface RequestCallback extends Callback {
}
