package com.app.ui.adapter;

public class PagerTitleAdapter extends TabNavigatorAdapter {
}
