/*
 * Extends Callback and declares nothing; onSuccess remains abstract.
 */
package com.om.xzy.callback;

public interface callback extends Callback {
}
