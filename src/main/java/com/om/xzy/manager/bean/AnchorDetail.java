/*
 * Pairs an anchor's basic fields (AnchorBean) with its list of samples (SampleBean). All fields
 * are public and each getter just returns its field, so callers may read either way. Nothing is
 * validated or defaulted here.
 */
package com.om.xzy.manager.bean;

import java.util.List;

/**
 * 主播详情：基本信息和多情感样音
 */
public class AnchorDetail {
    public AnchorBean anchor;
    /**
     * Has no initial value, unlike AnchorTypes.items, so it stays null unless filled and callers
     * must check before iterating.
     */
    public List<SampleBean> sample;

    public AnchorBean getAnchor() {
        return anchor;
    }

    public List<SampleBean> getSample() {
        return sample;
    }

    public static class AnchorBean {
        public String id;
        public String name;
        public String url;
        public String lg;
        public String icon;
        public String character;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getUrl() {
            return url;
        }

        public String getLg() {
            return lg;
        }

        public String getIcon() {
            return icon;
        }

        public String getCharacter() {
            return character;
        }
    }

    /**
     * One sample per entry; style and degree stay raw strings and are not parsed here.
     */
    public static class SampleBean {
        public String name;
        public String url;
        public String style;
        public String degree;

        public String getName() {
            return name;
        }

        public String getUrl() {
            return url;
        }

        public String getStyle() {
            return style;
        }

        public String getDegree() {
            return degree;
        }
    }
}
