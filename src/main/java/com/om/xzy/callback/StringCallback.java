/*
 * Another empty Callback extension; results arrive as a String.
 */
package com.om.xzy.callback;

public interface StringCallback extends Callback {
}
