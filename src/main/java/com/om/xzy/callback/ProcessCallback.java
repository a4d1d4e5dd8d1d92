/*
 * Callback with no additions; only onSuccess lacks a default body.
 */
package com.om.xzy.callback;

public interface ProcessCallback extends Callback {
}
