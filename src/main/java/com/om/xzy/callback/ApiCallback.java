/*
 * Abstract class form of Callback; declares no members of its own.
 */
package com.om.xzy.callback;

public abstract class ApiCallback implements Callback {
}
