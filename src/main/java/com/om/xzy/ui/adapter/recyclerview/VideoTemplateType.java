/*
 * Maps video template categories to a numeric code, a display label and the comma-separated fcodes
 * that belong to each. fromCode and fromFcode both scan values() in declaration order and fall
 * back to ALL, so neither returns null. WorkTaskAdapter uses fromFcode to label its task rows.
 */
package com.om.xzy.ui.adapter.recyclerview;

public enum VideoTemplateType {
    ALL(0,"全部",""),
    IMAGE_TO_VIDEO(1,"图文成片","fvid0001,fvid0002,fvid0003,fvid0004,fvid0005"),
    VIDEO_REMIX(2,"视频二创","fvid0101,fvid0102,fvid0103,fvid0404"),
    REMOVE_SUBTITLE(3,"去字幕","fvid0801"),
    IMAGE_GEN_VIDEO(4,"图生视频","fvid0601,fvid0602"),
    NEW_YEAR_TWEET(5,"新年推文","fvid0006"),
    PHOTO_DANCE_VIDEO(6,"照片跳舞","fvid0611"),
    PHOTO_SING_VIDEO(7,"照片唱歌","fvid0621"),
    HJTW_VIDEO(8,"混剪推文","fvid0201,fvid0202,fvid0203"),
    QGTW_VIDEO(9,"情感推文","fvid0901,fvid0902,fvid0903"),
    YXTW_VIDEO(10,"营销推文","fvid0301,fvid0302,fvid0303,fvid0304,fvid0305"),
    MHTW_VIDEO(11,"漫画推文","fvid0011,fvid0012"),
    HWHJ_VIDEO(12,"好物混剪","fvid0211"),
    GDTW_VIDEO(13,"滚动推文","fvid0401"),
    LTTW_VIDEO(14,"聊天推文","fvid0401"),
    BQBTW_VIDEO(15,"表情包推文","fvid0501"),
    SPJZM_VIDEO(16,"视频加字幕","fvid0701"),
    SPQZM_VIDEO(17,"视频去字幕","fvid0801"),
    SPJSY_VIDEO(18,"视频加水印","fvid1001"),
    PHOTO_SING_VIDEO99(99,"照片唱歌","fvid0621"),
    ;
    private final int code;
    private final String label;
    /**
     * Split on commas and trimmed before comparing; ALL's empty string means no fcode ever matches
     * ALL directly.
     */
    private final String fcodes; // 存储多个fcode，用逗号隔开

    VideoTemplateType(int code, String label, String fcodes) {
        this.code = code;
        this.label = label;
        this.fcodes = fcodes;
    }

    /**
     * 获取code
     */
    public int getCode() {
        return code;
    }

    /**
     * 获取label
     */
    public String getLabel() {
        return label;
    }

    /**
     * 获取多个fcode
     */
    public String getFcodes() {
        return fcodes;
    }

    /**
     * 根据code获取枚举
     */
    public static VideoTemplateType fromCode(int code) {
        for (VideoTemplateType type : VideoTemplateType.values()) {
            if (type.getCode() == code) {
                return type;
            }
        }
        // Any unknown code, such as 19, gives ALL instead of null.
        return ALL; // 默认返回全部
    }

    /**
     * 根据fcode返回对应的label
     * @param fcode 输入字符串
     * @return 对应的label值
     */
    public static String fromFcode(String fcode) {
        // Null or empty input gives the ALL label without scanning.
        if (fcode == null || fcode.isEmpty()) {
            return ALL.getLabel(); // 默认返回"全部"
        }

        // The scan stops at the first match in declaration order, so shared fcodes go to the
        // earlier entry: fvid0401 gives 滚动推文, not 聊天推文, and fvid0801 gives 去字幕, not 视频去字幕.
        for (VideoTemplateType type : VideoTemplateType.values()) {
            if (!type.fcodes.isEmpty()) {
                String[] fcodes = type.fcodes.split(",");
                for (String item : fcodes) {
                    if (fcode.equals(item.trim())) {
                        return type.getLabel();
                    }
                }
            }
        }
        return ALL.getLabel(); // 如果没有匹配项，返回默认值
    }
}
