package com.om.xzy.requests.bean;

import java.util.List;

/**
 * Reply of 10093: one page of points records.
 */
public class UseHistoryRsp {
    private Data data;

    public Data getData() {
        return data;
    }

    public static class Data {
        private List<Record> records;

        public List<Record> getRecords() {
            return records;
        }
    }
}
