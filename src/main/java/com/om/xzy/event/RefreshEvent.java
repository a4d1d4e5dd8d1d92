package com.om.xzy.event;

/** Posted on "refresh" when a work list should reload from its first page. */
public class RefreshEvent {
    private final boolean refresh;

    public RefreshEvent(boolean refresh) {
        this.refresh = refresh;
    }

    public boolean isRefresh() {
        return refresh;
    }
}
