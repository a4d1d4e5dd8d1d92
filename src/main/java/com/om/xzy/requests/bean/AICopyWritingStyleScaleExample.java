/*
 * Holds a styles list for reading, plus ResolutionsBean, a resolution option built by its
 * constructor. After construction, its selected flag is the only field that can change.
 */
package com.om.xzy.requests.bean;

import java.util.List;

public class AICopyWritingStyleScaleExample {
    private List<PaintingStyleBean> styles;

    public List<PaintingStyleBean> getStyles() {
        return styles;
    }

    public static class ResolutionsBean {
        private String id, width, height, resolution;
        private boolean selected;
        private int imgUrl;

        public ResolutionsBean(String id, String width, String height, String resolution, boolean selected, int imgUrl) {
            this.id = id;
            this.width = width;
            this.height = height;
            this.resolution = resolution;
            this.selected = selected;
            this.imgUrl = imgUrl;
        }

        public String getResolution() {
            return resolution;
        }

        /**
         * Joins width and height with a colon: "16" and "9" give "16:9". A null side prints as
         * "null".
         */
        public String getPixel() {
            return width + ":" + height;
        }

        public boolean isSelected() {
            return selected;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }

        public int getImgUrl() {
            return imgUrl;
        }
    }
}
