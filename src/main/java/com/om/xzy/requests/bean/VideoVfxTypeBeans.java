/*
 * Holds two option lists, effects and adjustments, each made of VideoVfxTypeBean entries. Within
 * an entry, code, desc and video are read-only, while the selected and required flags are set on
 * the client.
 */
package com.om.xzy.requests.bean;

import java.util.List;

/**
 * 视频二创特效（两组）：特效单选、调节项多选（code 为位值，可相加）
 */
public class VideoVfxTypeBeans {
    private List<VideoVfxTypeBean> specialEffect;
    private List<VideoVfxTypeBean> regulateList;

    public List<VideoVfxTypeBean> getSpecialEffect() {
        return specialEffect;
    }

    public List<VideoVfxTypeBean> getRegulateList() {
        return regulateList;
    }

    public static class VideoVfxTypeBean {
        private String code;
        private String desc;
        private String video;
        /**
         * Client-side flags with no initializer, so both start false until their setters are
         * called.
         */
        private boolean selected;
        private boolean required;

        public String getCode() {
            return code;
        }

        /**
         * Parses code as an int so that bit values can be added together. A null, empty or
         * non-numeric code gives 0; for example "4" gives 4 and "a" gives 0.
         */
        public int getCodeInt() {
            try {
                return Integer.parseInt(code);
            } catch (NumberFormatException e) {
                return 0;
            }
        }

        public String getDesc() {
            return desc;
        }

        public String getVideo() {
            return video;
        }

        public boolean isSelected() {
            return selected;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }

        public boolean isRequired() {
            return required;
        }

        public void setRequired(boolean required) {
            this.required = required;
        }
    }
}
