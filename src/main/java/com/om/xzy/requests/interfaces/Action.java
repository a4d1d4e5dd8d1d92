/*
 * Single-method callback that takes and returns nothing, usable as a lambda.
 */
package com.om.xzy.requests.interfaces;

public interface Action {
    void run();
}
