package com.om.xzy.db.entity;

/**
 * A history record opened on its own; answer is its text.
 */
public class HistoryRecord extends RecordEntity {
    public String answer;
}
