package com.app.manager;

import com.om.xzy.requests.bean.PortraitAndIDCardsItem;

/** Data handed from one screen to the next in memory instead of through the intent. */
public final class DataCacheManager {
    private static PortraitAndIDCardsItem portraitAndIDCardsItem;

    private DataCacheManager() {
    }

    public static PortraitAndIDCardsItem getPortraitAndIDCardsItem() {
        return portraitAndIDCardsItem;
    }

    public static void setPortraitAndIDCardsItem(PortraitAndIDCardsItem item) {
        portraitAndIDCardsItem = item;
    }

    public static void clear() {
        portraitAndIDCardsItem = null;
    }
}
