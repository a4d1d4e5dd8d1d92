package com.app.ui.adapter;

public class MagicTitleAdapter extends TitleNavigatorAdapter {
}
