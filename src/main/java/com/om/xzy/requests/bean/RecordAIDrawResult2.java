/*
 * Holds a list of drawn pictures, each with an id, picUrl and prompt. results starts as an empty
 * list, so an unfilled reply yields no items.
 */
package com.om.xzy.requests.bean;

import java.util.ArrayList;
import java.util.List;

public class RecordAIDrawResult2 {
    private List<DataDTO> results = new ArrayList<>();

    public List<DataDTO> getResults() {
        return results;
    }

    public static class DataDTO {
        private String id, picUrl, prompt;

        public String getId() {
            return id;
        }

        public String getPicUrl() {
            return picUrl;
        }

        public String getPrompt() {
            return prompt;
        }
    }
}
