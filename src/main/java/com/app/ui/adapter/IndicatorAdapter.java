package com.app.ui.adapter;

public class IndicatorAdapter extends TabNavigatorAdapter {
}
