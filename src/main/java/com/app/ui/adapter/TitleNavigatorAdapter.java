package com.app.ui.adapter;

public class TitleNavigatorAdapter extends TabNavigatorAdapter {
}
