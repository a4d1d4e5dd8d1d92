/*
 * Plain extension of Callback; failure and loading hooks stay optional.
 */
package com.om.xzy.callback;

public interface RecordCallback extends Callback {
}
