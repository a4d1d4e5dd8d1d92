/*
 * Abstract hook for string updates; VipManager refreshes its charges on one.
 */
package com.app.manager;

public abstract class ChargeObserver {
    public abstract void onUpdate(String obj);
}
