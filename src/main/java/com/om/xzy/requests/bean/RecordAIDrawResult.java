package com.om.xzy.requests.bean;

import java.util.List;

/** Records of one AI type (request 1092): status "0" with the records in data. */
public class RecordAIDrawResult {
    private String status;
    private List<DataDTO> data;

    public String getStatus() {
        return status;
    }

    public List<DataDTO> getData() {
        return data;
    }

    public static class DataDTO {
        private String picUrl;

        public String getPicUrl() {
            return picUrl;
        }
    }
}
