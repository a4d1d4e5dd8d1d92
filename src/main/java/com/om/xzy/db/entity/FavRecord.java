package com.om.xzy.db.entity;

/**
 * A favorite as its list row shows it; content is its text.
 */
public class FavRecord extends RecordEntity {
    public String content;
}
