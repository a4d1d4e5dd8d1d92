package com.app.ui.adapter;

public class TabAdapter extends TabNavigatorAdapter {
}
