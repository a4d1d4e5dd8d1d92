/*
 * Subclass of TitleNavigatorAdapter that adds no members or behaviour of its own.
 */
package com.app.ui.adapter;

public class BaseNavigatorAdapter extends TitleNavigatorAdapter {
}
