/*
 * Holds string constants that serve as event keys. The values in the comment on WorkDraft.type,
 * such as agree_xieyi, userinfo and srt, are among them. As compile-time constants, their values
 * are copied into the classes that use them, so a changed value takes effect there only after
 * those classes are recompiled. Nothing enforces uniqueness across this class and ContentTypes, so
 * it is the string value, not the field name, that tells keys apart.
 */
package com.om.xzy.event;

public class EventKeys {
    /**
     * LOGINING, LOGIN, HIDE_LOGINING and LOGIN_COMPLETE are four distinct values; any comparison
     * must use the exact string.
     */
    public static final String LOGINING = "logining";
    public static final String LOGIN = "login";
    public static final String HIDE_LOGINING = "hide_logining";
    public static final String LOGIN_COMPLETE = "login_complete";
    public static final String USERINFO = "userinfo";
    /**
     * Values differ in case from key to key, some lowercase and some uppercase, and String
     * equality is case-sensitive, so each must be matched exactly as written.
     */
    public static final String EXTRACT_PIC_SELECT = "EXTRACT_PIC_SELECT";
    public static final String GET_PERMISSION_DENIED = "GET_PERMISSION_DENIED";
    public static final String VIDEO_CREATIVE = "videoCreative";
    /**
     * REFRESH_LIST, REFRESH_INFO, REFRESH_WORK_LIST and REFRESH_THE_COLLECTION are separate
     * values, so a listener for one does not receive the others by string match.
     */
    public static final String REFRESH_LIST = "REFRESH_LIST";
    public static final String REFRESH_INFO = "refresh_info";
    public static final String FINISH = "finish";
    public static final String TEXT_CHANGE = "textChange";
    public static final String SHOW_MY_WORK = "SHOW_MY_WORK";
    public static final String DRAW_INDEX = "DRAW_INDEX";
    public static final String CYWF = "cywf";
    public static final String REFRESH_WORK_LIST = "REFRESH_WORK_LIST";
    public static final String UPDATE_POINTS = "UPDATE_POINTS";
    public static final String INIT_SDCARD = "init_sdcard";
    public static final String AGREE_XIEYI = "agree_xieyi";
    public static final String REFUSE_XIEYI = "refuse_xieyi";
    public static final String SIGN_SUCCESS = "sign_success";
    /**
     * This value alone mixes upper and lower case; a listener matching "bind_complete" or
     * "BIND_COMPLETE" would not equal it.
     */
    public static final String BIND_COMPLETE = "Bind_Complete";

    public static final String ANCHOR_COLLECT_DATA = "ANCHOR_COLLECT_DATA";
    public static final String COLLECT_DATA = "COLLECT_DATA";

    public static final String CAMERA_SYSC = "camera_sysc";
    public static final String UPDATE_AUDIO = "update_audio";
    public static final String ANCHOR = "anchor";
    /**
     * Equal to ContentTypes.MUSIC, so the two cannot be told apart by value alone.
     */
    public static final String MUSIC = "music";
    public static final String COVER = "COVER";
    public static final String EXPORT = "export";
    public static final String TO_CREATE = "to_create";

    public static final String VIDEO_BACKDROP = "VIDEO_BACKDROP";
    public static final String TO_REFRESH_TCQ_CLT = "to_refresh_tcq_clt";
    public static final String REFRESH_DRAWING_RECORD = "refresh_drawing_record";
    /**
     * This value, "reset", is distinct from ContentTypes.REFRESH, which is "refresh".
     */
    public static final String RESET = "reset";
    public static final String SRT = "srt";
    public static final String COUPON_GET = "coupon_get";
    public static final String COUPON_PAY = "coupon_pay";
    public static final String COUPON_OVER = "coupon_over";
    public static final String IS_TEMPLATE_SONG = "IS_TEMPLATE_SONG";
    public static final String IS_CUSTOM_SONG = "IS_CUSTOM_SONG";
    public static final String DRAW_PLAY_TEMPLATE_DATA = "DRAW_PLAY_TEMPLATE_DATA";
    public static final String PAY_CHAR_SUCCESS = "pay_char_success";
    public static final String SETTING_POSITION = "SETTING_POSITION";
    public static final String PAY_VIP_SUCCESS = "pay_vip_success";
    public static final String SCROLL_BOTTOM = "SCROLL_BOTTOM";
    public static final String PAY_EXPORT_SUCCESS = "pay_export_success";
    public static final String PAY_REAL_SUCCESS = "pay_real_success";
    public static final String EDIT_TEXT = "EDIT_TEXT";
    public static final String COIN = "coin";
    public static final String REFRESH_THE_COLLECTION = "refresh_the_collection";
    public static final String DELETE_WORK_LIST = "DELETE_WORK_LIST";
    public static final String TO_NEW_CREATE_FRAGMENT = "to_new_create_fragment";
    public static final String CREATE_PREVIEW_IMAGE = "CREATE_PREVIEW_IMAGE";
    public static final String LONG_TEXT_CATA = "LONG_TEXT_CATA";
    public static final String HOME_INDEX = "HOME_INDEX";
    public static final String TO_WORK_ASSISTANT = "to_work_assistant";
    public static final String FROM = "from";
    public static final String VIP = "vip";


}
