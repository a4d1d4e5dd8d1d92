/*
 * Adds no behaviour to CommonNavigator; its only constructor passes the context straight through.
 */
package com.om.xzy.widget;

import android.content.Context;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

public class MyCommonNavigator extends CommonNavigator {

    public MyCommonNavigator(Context context) {
        super(context);
    }
}
