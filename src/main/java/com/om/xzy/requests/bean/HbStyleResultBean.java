/*
 * Wraps the answer's data, whose styles list is reached as getData().getStyles(); either level can
 * be null.
 */
package com.om.xzy.requests.bean;

import java.util.List;

public class HbStyleResultBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<Style> styles;

        public List<Style> getStyles() {
            return styles;
        }
    }
}
