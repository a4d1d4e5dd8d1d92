package com.app.ui.adapter;

public class TitleIndicatorAdapter extends TitleNavigatorAdapter {
}
