package com.cyranor.cameralibrary;

public final class R {
    private R() {}

    public static final class anim {
        public static final int preivew_slide_down = 2130772034;
        public static final int preview_slide_up = 2130772035;

        private anim() {}
    }

    public static final class array {
        public static final int preview_beauty = 2130903048;
        public static final int preview_makeup = 2130903049;
        public static final int record_speed_texts = 2130903050;

        private array() {}
    }

    public static final class attr {
        public static final int bg_color = 2130968687;
        public static final int circleColor = 2130968769;
        public static final int circleStrokeWidthMax = 2130968772;
        public static final int circleStrokeWidthMin = 2130968773;
        public static final int configBackgroundColor = 2130968843;
        public static final int configRadius = 2130968844;
        public static final int content_color = 2130968871;
        public static final int divider_color = 2130968944;
        public static final int divider_width = 2130968945;
        public static final int icon_src = 2130969122;
        public static final int radius = 2130969578;
        public static final int rectCorner = 2130969587;
        public static final int rectWidthMax = 2130969589;
        public static final int rectWidthMin = 2130969590;
        public static final int strokeColor = 2130969816;
        public static final int text = 2130969892;

        private attr() {}
    }

    public static final class color {
        public static final int _333333 = 2131099648;
        public static final int _3D7EFF = 2131099649;
        public static final int _C7C8C8 = 2131099651;
        public static final int app_color = 2131099686;
        public static final int bg_checkbox_textcolor = 2131099701;
        public static final int clr1 = 2131099753;
        public static final int clr10 = 2131099754;
        public static final int clr2 = 2131099755;
        public static final int clr3 = 2131099756;
        public static final int clr4 = 2131099757;
        public static final int clr5 = 2131099758;
        public static final int clr6 = 2131099759;
        public static final int clr7 = 2131099760;
        public static final int clr8 = 2131099761;
        public static final int clr9 = 2131099762;
        public static final int color151515 = 2131099763;
        public static final int color919191 = 2131099765;
        public static final int color999999 = 2131099766;
        public static final int effect_content_background = 2131099868;
        public static final int effect_title_background = 2131099870;
        public static final int partline = 2131100050;
        public static final int popup_background = 2131100058;
        public static final int popup_text_color = 2131100059;
        public static final int popup_text_normal = 2131100060;
        public static final int record_red = 2131100078;
        public static final int record_stroke_red = 2131100079;
        public static final int shutter_blue = 2131100108;
        public static final int shutter_gray_dark = 2131100109;
        public static final int shutter_gray_light = 2131100110;
        public static final int shutter_green = 2131100111;
        public static final int text_color_selector = 2131100138;
        public static final int theme_color = 2131100139;
        public static final int third_color = 2131100140;
        public static final int video_window_background = 2131100179;

        private color() {}
    }

    public static final class dimen {
        /**
         * 底部相册选择界面高度
         */
        public static final int bottom_gallery_layout_height = 2131165277;
        public static final int bottom_layout_margin = 2131165278;
        public static final int button_margin_horizontal = 2131165280;
        public static final int button_preview_margin = 2131165281;
        public static final int button_preview_width_height = 2131165282;
        /**
         * 相机上方TAB的高度
         */
        public static final int camera_tab_height = 2131165286;
        public static final int compare_margin_bottom = 2131165293;
        public static final int compare_margin_end = 2131165294;
        public static final int compare_size = 2131165295;
        public static final int dp1 = 2131165355;
        public static final int dp10 = 2131165356;
        public static final int dp100 = 2131165357;
        public static final int dp11 = 2131165358;
        public static final int dp12 = 2131165359;
        public static final int dp13 = 2131165361;
        public static final int dp14 = 2131165362;
        public static final int dp15 = 2131165364;
        public static final int dp16 = 2131165366;
        public static final int dp17 = 2131165368;
        public static final int dp18 = 2131165369;
        public static final int dp19 = 2131165371;
        public static final int dp2 = 2131165372;
        public static final int dp20 = 2131165373;
        public static final int dp21 = 2131165375;
        public static final int dp22 = 2131165376;
        public static final int dp23 = 2131165377;
        public static final int dp24 = 2131165378;
        public static final int dp25 = 2131165379;
        public static final int dp26 = 2131165380;
        public static final int dp27 = 2131165382;
        public static final int dp28 = 2131165383;
        public static final int dp29 = 2131165384;
        public static final int dp3 = 2131165385;
        public static final int dp30 = 2131165386;
        public static final int dp31 = 2131165387;
        public static final int dp32 = 2131165388;
        public static final int dp33 = 2131165389;
        public static final int dp34 = 2131165390;
        public static final int dp35 = 2131165391;
        public static final int dp36 = 2131165392;
        public static final int dp37 = 2131165393;
        public static final int dp38 = 2131165394;
        public static final int dp39 = 2131165395;
        public static final int dp4 = 2131165396;
        public static final int dp40 = 2131165397;
        public static final int dp41 = 2131165398;
        public static final int dp42 = 2131165399;
        public static final int dp43 = 2131165400;
        public static final int dp44 = 2131165401;
        public static final int dp45 = 2131165402;
        public static final int dp46 = 2131165403;
        public static final int dp47 = 2131165404;
        public static final int dp48 = 2131165405;
        public static final int dp49 = 2131165406;
        public static final int dp5 = 2131165407;
        public static final int dp50 = 2131165408;
        public static final int dp51 = 2131165409;
        public static final int dp52 = 2131165410;
        public static final int dp53 = 2131165411;
        public static final int dp54 = 2131165412;
        public static final int dp55 = 2131165413;
        public static final int dp56 = 2131165414;
        public static final int dp57 = 2131165415;
        public static final int dp58 = 2131165416;
        public static final int dp59 = 2131165417;
        public static final int dp6 = 2131165418;
        public static final int dp60 = 2131165419;
        public static final int dp61 = 2131165420;
        public static final int dp62 = 2131165421;
        public static final int dp63 = 2131165422;
        public static final int dp64 = 2131165423;
        public static final int dp65 = 2131165424;
        public static final int dp66 = 2131165425;
        public static final int dp67 = 2131165426;
        public static final int dp68 = 2131165427;
        public static final int dp69 = 2131165428;
        public static final int dp7 = 2131165429;
        public static final int dp70 = 2131165430;
        public static final int dp71 = 2131165431;
        public static final int dp72 = 2131165432;
        public static final int dp73 = 2131165433;
        public static final int dp74 = 2131165434;
        public static final int dp75 = 2131165435;
        public static final int dp76 = 2131165436;
        public static final int dp77 = 2131165437;
        public static final int dp78 = 2131165438;
        public static final int dp79 = 2131165439;
        public static final int dp8 = 2131165440;
        public static final int dp80 = 2131165441;
        public static final int dp81 = 2131165442;
        public static final int dp82 = 2131165443;
        public static final int dp83 = 2131165444;
        public static final int dp84 = 2131165445;
        public static final int dp85 = 2131165446;
        public static final int dp86 = 2131165447;
        public static final int dp87 = 2131165448;
        public static final int dp88 = 2131165449;
        public static final int dp89 = 2131165450;
        public static final int dp9 = 2131165451;
        public static final int dp90 = 2131165452;
        public static final int dp91 = 2131165453;
        public static final int dp92 = 2131165454;
        public static final int dp93 = 2131165455;
        public static final int dp94 = 2131165456;
        public static final int dp95 = 2131165457;
        public static final int dp96 = 2131165458;
        public static final int dp97 = 2131165459;
        public static final int dp98 = 2131165460;
        public static final int dp99 = 2131165461;
        public static final int dp_12 = 2131165464;
        public static final int dp_15 = 2131165465;
        public static final int dp_2 = 2131165466;
        public static final int dp_20 = 2131165467;
        public static final int dp_24 = 2131165468;
        public static final int dp_26 = 2131165469;
        public static final int dp_280 = 2131165470;
        public static final int dp_3 = 2131165471;
        public static final int dp_30 = 2131165472;
        public static final int dp_36 = 2131165473;
        public static final int dp_5 = 2131165476;
        public static final int dp_8 = 2131165478;
        public static final int fps_margin = 2131165523;
        public static final int fps_margin_top = 2131165524;
        public static final int preview_album_size = 2131165804;
        public static final int preview_effect_reset_margin = 2131165805;
        public static final int preview_item_size = 2131165806;
        public static final int preview_sticker_size = 2131165808;
        public static final int record_width_height_normal = 2131165810;
        public static final int record_width_height_small = 2131165811;
        public static final int setting_image_size = 2131165815;
        public static final int setting_margin = 2131165816;
        public static final int setting_padding = 2131165817;
        public static final int setting_page_margin_end = 2131165818;
        public static final int setting_page_margin_start = 2131165819;
        public static final int setting_page_margin_top = 2131165820;
        public static final int setting_split_height = 2131165821;
        public static final int sp_12 = 2131165825;
        public static final int sp_15 = 2131165827;
        public static final int sp_16 = 2131165828;
        public static final int switch_min_width = 2131165832;
        public static final int top_button_margin = 2131165853;
        public static final int top_button_width_height = 2131165854;

        private dimen() {}
    }

    public static final class drawable {
        public static final int bg_bottom_fragment = 2131230854;
        public static final int bg_btn_media = 2131230860;
        public static final int bg_camera_del = 2131230864;
        public static final int bg_checkbox = 2131230868;
        public static final int bg_config_bt_4dp = 2131230869;
        public static final int bg_config_bt_7dp = 2131230870;
        public static final int bg_effect_type = 2131230886;
        public static final int bg_open_window_vip_tip = 2131230896;
        public static final int bg_permission_top = 2131230897;
        public static final int bg_progress_point = 2131230899;
        public static final int bg_record_speed = 2131230903;
        public static final int bg_record_speed_select = 2131230904;
        public static final int bg_right_dialogs_select = 2131230906;
        public static final int bg_seek_bar = 2131230908;
        public static final int bg_seek_bar_eff = 2131230909;
        public static final int bg_tab_indicator = 2131230911;
        public static final int bg_tele_button_blue_25dp = 2131230912;
        public static final int bg_toast_custom = 2131230916;
        public static final int bg_tool_open_vip_bt = 2131230917;
        public static final int bg_tools_vip = 2131230918;
        public static final int bg_upgrade_bottom = 2131230919;
        public static final int bg_upgrade_preview_bottom = 2131230920;
        public static final int bg_window = 2131230926;
        public static final int bg_window_time_down = 2131230927;
        public static final int bg_window_time_down_camera = 2131230928;
        public static final int ic_back = 2131231124;
        public static final int ic_camera_blur_normal = 2131231125;
        public static final int ic_camera_blur_selected = 2131231126;
        public static final int ic_camera_compare_normal = 2131231127;
        public static final int ic_camera_compare_pressed = 2131231128;
        public static final int ic_camera_effect_dark = 2131231129;
        public static final int ic_camera_effect_light = 2131231130;
        public static final int ic_camera_effect_selected = 2131231131;
        public static final int ic_camera_flash_off = 2131231132;
        public static final int ic_camera_flash_on = 2131231133;
        public static final int ic_camera_gallery_dark = 2131231134;
        public static final int ic_camera_gallery_foreground_dark = 2131231135;
        public static final int ic_camera_gallery_foreground_light = 2131231136;
        public static final int ic_camera_gallery_holder_dark = 2131231137;
        public static final int ic_camera_gallery_holder_light = 2131231138;
        public static final int ic_camera_gallery_light = 2131231139;
        public static final int ic_camera_music = 2131231140;
        public static final int ic_camera_preview_close = 2131231141;
        public static final int ic_camera_ratio_11_dark = 2131231142;
        public static final int ic_camera_ratio_11_light = 2131231143;
        public static final int ic_camera_ratio_34_dark = 2131231144;
        public static final int ic_camera_ratio_34_light = 2131231145;
        public static final int ic_camera_ratio_916_dark = 2131231146;
        public static final int ic_camera_ratio_916_light = 2131231147;
        public static final int ic_camera_ratio_full_dark = 2131231148;
        public static final int ic_camera_ratio_full_light = 2131231149;
        public static final int ic_camera_record_delete = 2131231150;
        public static final int ic_camera_record_done = 2131231151;
        public static final int ic_camera_setting = 2131231152;
        public static final int ic_camera_setting_more_dark = 2131231153;
        public static final int ic_camera_setting_more_light = 2131231154;
        public static final int ic_camera_sticker_dark = 2131231155;
        public static final int ic_camera_sticker_light = 2131231156;
        public static final int ic_camera_switch_camera_dark = 2131231157;
        public static final int ic_camera_switch_camera_light = 2131231158;
        public static final int ic_camera_thumbnail_placeholder = 2131231159;
        public static final int ic_camera_vignette_normal = 2131231160;
        public static final int ic_camera_vignette_selected = 2131231161;
        public static final int ic_preview_none = 2131231189;
        public static final int ic_settings_arrow_right = 2131231190;
        public static final int icon_camera_bl = 2131231193;
        public static final int icon_camera_del = 2131231194;
        public static final int icon_camera_my = 2131231195;
        public static final int icon_camera_pause = 2131231196;
        public static final int icon_camera_start = 2131231197;
        public static final int icon_camera_switch = 2131231198;
        public static final int icon_mb = 2131231201;
        public static final int icon_mp = 2131231205;
        public static final int icon_plant_rotate = 2131231206;
        public static final int icon_plant_scale = 2131231207;
        public static final int icon_plant_setting = 2131231208;
        public static final int icon_plant_start = 2131231209;
        public static final int icon_play_blue = 2131231210;
        public static final int icon_preview_bg = 2131231211;
        public static final int icon_select_dialogs = 2131231212;
        public static final int icon_tele_menu_a = 2131231213;
        public static final int icon_tele_menu_b = 2131231214;
        public static final int icon_tele_menu_c = 2131231215;
        public static final int icon_tele_menu_d = 2131231216;
        public static final int icon_video_16_9 = 2131231217;
        public static final int icon_video_1_1 = 2131231218;
        public static final int icon_video_3_4 = 2131231219;
        public static final int icon_video_4_3 = 2131231220;
        public static final int icon_video_9_16 = 2131231221;
        public static final int icon_video_play = 2131231232;
        public static final int item_button_8dp = 2131231237;
        public static final int item_button_blue_23dp = 2131231238;
        public static final int item_button_blue_7dp = 2131231239;
        public static final int item_button_edite = 2131231240;
        public static final int item_button_gray_23dp = 2131231241;
        public static final int item_button_r_6dp = 2131231242;
        public static final int item_edit_8dp = 2131231243;
        public static final int item_edit_8dp_gray = 2131231244;
        public static final int item_select_dialogs = 2131231245;
        public static final int logo = 2131231248;
        public static final int rect_bg_app_check = 2131231329;
        public static final int video_focus = 2131231631;

        private drawable() {}
    }

    public static final class id {
        public static final int aiTip = 2131361917;
        public static final int autoScrollView = 2131361992;
        public static final int autoScrollViewh = 2131361993;
        public static final int btActVip = 2131362034;
        public static final int btBack = 2131362035;
        /**
         * 完成
         */
        public static final int btComplete = 2131362036;
        public static final int btCopy = 2131362037;
        public static final int btFlip = 2131362038;
        public static final int btPause = 2131362039;
        public static final int btRotate = 2131362040;
        public static final int btSave = 2131362041;
        public static final int btSetting = 2131362042;
        public static final int btSubmit = 2131362043;
        public static final int btUse = 2131362044;
        public static final int btnAddDialogs = 2131362050;
        public static final int btnLeft = 2131362057;
        public static final int btnOpenWindow = 2131362058;
        public static final int btnRight = 2131362063;
        public static final int btnSwitch = 2131362070;
        public static final int btn_beauty_reset = 2131362076;
        public static final int btn_close = 2131362078;
        public static final int btn_close_v2 = 2131362079;
        /**
         * 对比按钮
         */
        public static final int btn_compare = 2131362082;
        public static final int btn_effect = 2131362094;
        public static final int btn_filter = 2131362095;
        /**
         * 进入编辑页面
         */
        public static final int btn_goto_edit = 2131362097;
        public static final int btn_liquefaction = 2131362103;
        public static final int btn_media = 2131362104;
        public static final int btn_preview_beauty = 2131362106;
        public static final int btn_preview_filter = 2131362107;
        public static final int btn_preview_makeup = 2131362108;
        public static final int btn_ratio = 2131362109;
        public static final int btn_record = 2131362110;
        public static final int btn_record_delete = 2131362111;
        public static final int btn_select_music = 2131362118;
        public static final int btn_setting = 2131362119;
        public static final int btn_speed = 2131362121;
        public static final int btn_stickers = 2131362122;
        public static final int btn_switch = 2131362126;
        public static final int btn_switch_v2 = 2131362127;
        public static final int btn_vignette = 2131362133;
        public static final int camera_preview_topbar = 2131362141;
        public static final int cardView = 2131362158;
        public static final int clDoubleClick = 2131362193;
        public static final int clGroup = 2131362194;
        public static final int clView = 2131362197;
        public static final int count_down_view = 2131362251;
        public static final int etAIContent = 2131362386;
        public static final int etContent = 2131362387;
        public static final int etTitle = 2131362389;
        public static final int flCountDownTime = 2131362477;
        public static final int flLayout = 2131362479;
        /**
         * 底部容器
         */
        public static final int fragment_bottom_container = 2131362500;
        public static final int fragment_container = 2131362501;
        public static final int groupRecoding = 2131362539;
        public static final int groupVip = 2131362543;
        public static final int imageMove = 2131362590;
        public static final int image_destroy = 2131362594;
        public static final int image_h_destroy = 2131362596;
        public static final int image_h_reset = 2131362597;
        public static final int image_h_rotation = 2131362598;
        public static final int image_h_setting = 2131362599;
        public static final int image_h_suofang = 2131362600;
        public static final int image_reset = 2131362605;
        public static final int image_rotation = 2131362606;
        public static final int image_setting = 2131362608;
        public static final int image_suofang = 2131362610;
        public static final int imgIcon = 2131362618;
        /**
         * 美颜Item名称
         */
        public static final int item_beauty_name = 2131362658;
        /**
         * 美颜滤镜面板
         */
        public static final int item_beauty_panel = 2131362659;
        public static final int item_beauty_root = 2131362660;
        public static final int item_filter_image = 2131362668;
        public static final int item_filter_name = 2131362669;
        public static final int item_filter_panel = 2131362670;
        public static final int item_filter_root = 2131362671;
        public static final int item_style_name = 2131362679;
        public static final int item_style_panel = 2131362680;
        public static final int item_style_root = 2131362681;
        public static final int ivBack = 2131362686;
        public static final int ivClear = 2131362691;
        public static final int ivClose = 2131362692;
        public static final int ivOpenBli = 2131362702;
        public static final int ivOpenKs = 2131362703;
        public static final int ivOpenTiktok = 2131362704;
        public static final int ivVideoDel = 2131362713;
        public static final int ivVideoPlay = 2131362714;
        public static final int iv_camera_setting = 2131362726;
        public static final int iv_flash = 2131362735;
        public static final int iv_resource_none = 2131362742;
        public static final int iv_stickers = 2131362743;
        public static final int iv_switch = 2131362744;
        public static final int iv_tab_indicator = 2131362746;
        public static final int iv_time_lapse = 2131362749;
        public static final int iv_touch_take = 2131362750;
        public static final int layout_camera_preview = 2131362772;
        public static final int layout_camera_setting = 2131362773;
        public static final int layout_delete = 2131362777;
        public static final int layout_filter_title = 2131362780;
        public static final int layout_flash = 2131362781;
        public static final int layout_media = 2131362783;
        public static final int layout_preview_topbar = 2131362785;
        public static final int layout_progress = 2131362786;
        public static final int layout_select_watermark = 2131362790;
        public static final int layout_show_face_points = 2131362791;
        public static final int layout_show_fps = 2131362792;
        public static final int layout_sticker_title = 2131362794;
        public static final int layout_time_lapse = 2131362798;
        public static final int layout_touch_take = 2131362800;
        public static final int line = 2131362813;
        public static final int line1 = 2131362814;
        public static final int llComplete = 2131362836;
        public static final int llMenu = 2131362837;
        public static final int llOpenApp = 2131362838;
        public static final int llRatio = 2131362840;
        public static final int llStart = 2131362841;
        public static final int llTextColor = 2131362842;
        public static final int llTitle = 2131362843;
        public static final int llTitleh = 2131362844;
        public static final int llView = 2131362846;
        public static final int ll_all = 2131362854;
        public static final int ll_h_setting = 2131362859;
        public static final int ll_setting = 2131362863;
        public static final int m_complete_cl = 2131362961;
        public static final int pb_loading = 2131363443;
        public static final int preview_beauty_list = 2131363483;
        public static final int preview_filter_list = 2131363484;
        public static final int preview_gallery_foreground = 2131363485;
        public static final int preview_gallery_holder = 2131363486;
        public static final int preview_makeup_list = 2131363488;
        public static final int preview_resource_list = 2131363489;
        public static final int procedureView = 2131363492;
        public static final int rbView = 2131363526;
        public static final int rbView2 = 2131363527;
        public static final int record_progress = 2131363530;
        public static final int record_speed_bar = 2131363531;
        public static final int resource_panel = 2131363551;
        public static final int resource_root = 2131363552;
        public static final int resource_thumb = 2131363553;
        public static final int rgGroup = 2131363566;
        public static final int rgTextCount = 2131363567;
        public static final int rlAutoScrollView = 2131363577;
        public static final int rl_heng = 2131363584;
        public static final int rl_shu = 2131363585;
        public static final int rvConfigList = 2131363600;
        public static final int rvList = 2131363602;
        public static final int scrollView = 2131363648;
        public static final int seekBarTextSize = 2131363665;
        public static final int seekScroll = 2131363666;
        public static final int sw_edge_blur = 2131363799;
        public static final int sw_luminous_compensation = 2131363800;
        public static final int titleBar = 2131363871;
        public static final int tl_camera_tab = 2131363885;
        public static final int tl_effect_type = 2131363886;
        public static final int tl_resource_type = 2131363888;
        public static final int tvAIResult = 2131363914;
        public static final int tvAIText = 2131363915;
        public static final int tvBtnText = 2131363921;
        public static final int tvContent = 2131363925;
        public static final int tvContentCount = 2131363926;
        public static final int tvContentTip = 2131363927;
        public static final int tvCountDownTime = 2131363928;
        public static final int tvDate = 2131363932;
        public static final int tvDes = 2131363933;
        public static final int tvDuCountTip = 2131363938;
        public static final int tvEndTime = 2131363942;
        public static final int tvStartTime = 2131363963;
        public static final int tvTelSpeed = 2131363966;
        public static final int tvTextRsp = 2131363969;
        public static final int tvTime = 2131363971;
        public static final int tvTip = 2131363972;
        public static final int tvTipH = 2131363973;
        public static final int tvTitle = 2131363974;
        public static final int tvTitleCount = 2131363975;
        public static final int tvTitleTip = 2131363976;
        public static final int tvVideoTime = 2131363982;
        public static final int tvVipTip = 2131363984;
        public static final int tv_camera_setting = 2131364002;
        public static final int tv_content = 2131364009;
        public static final int tv_flash = 2131364026;
        public static final int tv_fps = 2131364027;
        public static final int tv_hint = 2131364033;
        public static final int tv_luminous_compensation = 2131364039;
        public static final int tv_media_title = 2131364040;
        public static final int tv_music_name = 2131364043;
        public static final int tv_prompt = 2131364053;
        public static final int tv_show_face_points = 2131364061;
        public static final int tv_show_fps = 2131364062;
        public static final int tv_speed_text = 2131364066;
        public static final int tv_stickers = 2131364068;
        public static final int tv_time_lapse = 2131364075;
        public static final int tv_touch_take = 2131364079;
        public static final int tv_type_value = 2131364081;
        public static final int tv_vertical = 2131364083;
        public static final int txtIcon = 2131364096;
        public static final int value_progress = 2131364127;
        public static final int viewBg = 2131364179;
        public static final int viewLeftRotate = 2131364181;
        public static final int viewRightRotate = 2131364186;
        public static final int view_safety_area = 2131364194;
        public static final int vp_effect = 2131364205;
        public static final int vp_resource = 2131364207;

        private id() {}
    }

    public static final class layout {
        public static final int activity_ai_text = 2131558463;
        public static final int activity_ai_text_result = 2131558464;
        public static final int activity_camera_setting = 2131558477;
        public static final int activity_camera_v2 = 2131558478;
        public static final int activity_camera_video_preview = 2131558479;
        public static final int activity_dialog_update = 2131558495;
        public static final int activity_dialoguue_edit = 2131558496;
        public static final int activity_floating_window = 2131558510;
        public static final int activity_tele_plant = 2131558578;
        public static final int activity_watermark = 2131558606;
        public static final int commont_title = 2131558677;
        public static final int dialog_finish_camera = 2131558716;
        public static final int dialog_float_window_dialogs = 2131558717;
        public static final int dialog_float_window_setting = 2131558718;
        public static final int dialog_permission_full = 2131558741;
        public static final int dialog_video_ratio = 2131558774;
        public static final int floating_view_layout = 2131558799;
        public static final int fragment_camera_preview = 2131558810;
        public static final int fragment_filter_edit = 2131558823;
        public static final int fragment_preview_resource = 2131558853;
        public static final int fragment_preview_setting = 2131558854;
        public static final int item_camera_video = 2131558901;
        public static final int item_config_appt_ype = 2131558909;
        public static final int item_config_rotate_90 = 2131558910;
        public static final int item_config_scroll_speed = 2131558911;
        public static final int item_config_tel_speed = 2131558912;
        public static final int item_config_text_color = 2131558913;
        public static final int item_config_text_size = 2131558914;
        public static final int item_float_dialog = 2131558933;
        public static final int item_preview_beauty_view = 2131558964;
        public static final int item_preview_filter_division = 2131558965;
        public static final int item_preview_filter_view = 2131558966;
        public static final int item_preview_resource_view = 2131558967;
        public static final int item_preview_style_view = 2131558968;
        public static final int toast_custom = 2131559167;
        public static final int view_icon_text = 2131559185;
        public static final int view_preview_beauty = 2131559194;
        public static final int view_preview_combine_loading = 2131559195;
        public static final int view_preview_edit_title = 2131559196;
        public static final int view_preview_filter = 2131559197;
        public static final int view_preview_makeup = 2131559198;
        public static final int view_preview_resource = 2131559199;
        public static final int view_preview_topbar = 2131559200;
        public static final int view_procedure = 2131559201;
        public static final int view_procedure_plant = 2131559202;

        private layout() {}
    }

    public static final class mipmap {
        public static final int ic_ai_del = 2131689722;
        public static final int icon_back_right = 2131689939;
        public static final int icon_blibli = 2131689943;
        public static final int icon_camera_close = 2131689946;
        public static final int icon_config_zuanshi = 2131689992;
        public static final int icon_douyin = 2131690076;
        public static final int icon_float_move = 2131690104;
        public static final int icon_float_wind_click_tip = 2131690105;
        public static final int icon_kuaishou = 2131690243;
        public static final int icon_rotat_right = 2131690356;
        public static final int icon_rtate = 2131690357;
        public static final int icon_switch_dialogs = 2131690376;
        public static final int icon_video_play = 2131690445;
        public static final int icon_window_close = 2131690458;
        public static final int icon_window_edit = 2131690459;
        public static final int icon_window_screen = 2131690460;
        public static final int icon_window_setting = 2131690461;
        public static final int icon_window_small = 2131690462;
        public static final int icon_window_text_setting = 2131690463;
        public static final int icon_xiaohongshu = 2131690471;

        private mipmap() {}
    }

    public static final class string {
        public static final int accessibility_service_description = 2131886125;
        public static final int app_name = 2131886152;
        public static final int btn_delete = 2131886176;
        public static final int btn_media = 2131886186;
        public static final int btn_stickers = 2131886191;
        public static final int combine_video_message = 2131886208;
        public static final int delete_last_video_tips = 2131886280;
        public static final int hide_face_points = 2131886378;
        public static final int hide_fps = 2131886379;
        public static final int makeup_clear = 2131886401;
        public static final int preview_beauty_reset = 2131886484;
        public static final int select_watermark = 2131886500;
        public static final int show_face_points = 2131886506;
        public static final int show_fps = 2131886507;
        public static final int tab_picture = 2131886528;
        public static final int tab_preview_beauty = 2131886529;
        public static final int tab_preview_filter = 2131886530;
        public static final int tab_preview_makeup = 2131886531;
        public static final int tab_video_15s = 2131886532;
        public static final int tab_video_60s = 2131886533;
        public static final int tab_video_picture = 2131886534;
        public static final int tv_camera_setting = 2131886553;
        public static final int tv_edge_blur = 2131886554;
        public static final int tv_flash = 2131886555;
        public static final int tv_flash_front = 2131886556;
        public static final int tv_luminous_compensation = 2131886557;
        public static final int tv_select_music = 2131886558;
        public static final int tv_time_lapse = 2131886559;
        public static final int tv_touch_take = 2131886560;

        private string() {}
    }

    public static final class style {
        public static final int CameraBottomDialogStyle = 2131951852;
        public static final int CameraDialogAnimation = 2131951853;
        public static final int CameraTabTextStyle = 2131951854;
        public static final int NoActionBarTheme = 2131951916;

        private style() {}
    }

    public static final class styleable {
        /**
         * Attributes that can be used with a IconTextView.
         * <p>Includes the following attributes:</p>
         * <table>
         * <colgroup align="left" />
         * <colgroup align="left" />
         * <thead>
         * <tr><th>Attribute</th><th>Description</th></tr>
         * </thead>
         * <tbody>
         * <tr><td><code>{@link #IconTextView_icon_src com.cyranor.cameralibrary:icon_src}</code></td><td></td></tr>
         * <tr><td><code>{@link #IconTextView_text com.cyranor.cameralibrary:text}</code></td><td></td></tr>
         * </tbody>
         * </table>
         * @see #IconTextView_icon_src
         * @see #IconTextView_text
         */
        public static final int[] IconTextView = { 0x7f040222, 0x7f040524 };
        public static final int IconTextView_icon_src = 0;
        public static final int IconTextView_text = 1;
        /**
         * Attributes that can be used with a RecordButton.
         * <p>Includes the following attributes:</p>
         * <table>
         * <colgroup align="left" />
         * <colgroup align="left" />
         * <thead>
         * <tr><th>Attribute</th><th>Description</th></tr>
         * </thead>
         * <tbody>
         * <tr><td><code>{@link #RecordButton_circleColor com.cyranor.cameralibrary:circleColor}</code></td><td></td></tr>
         * <tr><td><code>{@link #RecordButton_circleStrokeWidthMax com.cyranor.cameralibrary:circleStrokeWidthMax}</code></td><td></td></tr>
         * <tr><td><code>{@link #RecordButton_circleStrokeWidthMin com.cyranor.cameralibrary:circleStrokeWidthMin}</code></td><td></td></tr>
         * <tr><td><code>{@link #RecordButton_rectCorner com.cyranor.cameralibrary:rectCorner}</code></td><td></td></tr>
         * <tr><td><code>{@link #RecordButton_rectWidthMax com.cyranor.cameralibrary:rectWidthMax}</code></td><td></td></tr>
         * <tr><td><code>{@link #RecordButton_rectWidthMin com.cyranor.cameralibrary:rectWidthMin}</code></td><td></td></tr>
         * <tr><td><code>{@link #RecordButton_strokeColor com.cyranor.cameralibrary:strokeColor}</code></td><td></td></tr>
         * </tbody>
         * </table>
         * @see #RecordButton_circleColor
         * @see #RecordButton_circleStrokeWidthMax
         * @see #RecordButton_circleStrokeWidthMin
         * @see #RecordButton_rectCorner
         * @see #RecordButton_rectWidthMax
         * @see #RecordButton_rectWidthMin
         * @see #RecordButton_strokeColor
         */
        public static final int[] RecordButton = { 0x7f0400c1, 0x7f0400c4, 0x7f0400c5, 0x7f0403f3, 0x7f0403f5, 0x7f0403f6, 0x7f0404d8 };
        /**
         * @attr ref com.cyranor.cameralibrary.R.styleable#RecordButton_circleColor
         */
        public static final int RecordButton_circleColor = 0;
        /**
         * @attr ref com.cyranor.cameralibrary.R.styleable#RecordButton_circleStrokeWidthMax
         */
        public static final int RecordButton_circleStrokeWidthMax = 1;
        /**
         * @attr ref com.cyranor.cameralibrary.R.styleable#RecordButton_circleStrokeWidthMin
         */
        public static final int RecordButton_circleStrokeWidthMin = 2;
        /**
         * @attr ref com.cyranor.cameralibrary.R.styleable#RecordButton_rectCorner
         */
        public static final int RecordButton_rectCorner = 3;
        /**
         * @attr ref com.cyranor.cameralibrary.R.styleable#RecordButton_rectWidthMax
         */
        public static final int RecordButton_rectWidthMax = 4;
        /**
         * @attr ref com.cyranor.cameralibrary.R.styleable#RecordButton_rectWidthMin
         */
        public static final int RecordButton_rectWidthMin = 5;
        /**
         * @attr ref com.cyranor.cameralibrary.R.styleable#RecordButton_strokeColor
         */
        public static final int RecordButton_strokeColor = 6;
        /**
         * Attributes that can be used with a RecordProgressView.
         * <p>Includes the following attributes:</p>
         * <table>
         * <colgroup align="left" />
         * <colgroup align="left" />
         * <thead>
         * <tr><th>Attribute</th><th>Description</th></tr>
         * </thead>
         * <tbody>
         * <tr><td><code>{@link #RecordProgressView_bg_color com.cyranor.cameralibrary:bg_color}</code></td><td></td></tr>
         * <tr><td><code>{@link #RecordProgressView_content_color com.cyranor.cameralibrary:content_color}</code></td><td></td></tr>
         * <tr><td><code>{@link #RecordProgressView_divider_color com.cyranor.cameralibrary:divider_color}</code></td><td></td></tr>
         * <tr><td><code>{@link #RecordProgressView_divider_width com.cyranor.cameralibrary:divider_width}</code></td><td></td></tr>
         * <tr><td><code>{@link #RecordProgressView_radius com.cyranor.cameralibrary:radius}</code></td><td></td></tr>
         * </tbody>
         * </table>
         * @see #RecordProgressView_bg_color
         * @see #RecordProgressView_content_color
         * @see #RecordProgressView_divider_color
         * @see #RecordProgressView_divider_width
         * @see #RecordProgressView_radius
         */
        public static final int[] RecordProgressView = { 0x7f04006f, 0x7f040127, 0x7f040170, 0x7f040171, 0x7f0403ea };
        /**
         * @attr ref com.cyranor.cameralibrary.R.styleable#RecordProgressView_bg_color
         */
        public static final int RecordProgressView_bg_color = 0;
        /**
         * @attr ref com.cyranor.cameralibrary.R.styleable#RecordProgressView_content_color
         */
        public static final int RecordProgressView_content_color = 1;
        /**
         * @attr ref com.cyranor.cameralibrary.R.styleable#RecordProgressView_divider_color
         */
        public static final int RecordProgressView_divider_color = 2;
        /**
         * @attr ref com.cyranor.cameralibrary.R.styleable#RecordProgressView_divider_width
         */
        public static final int RecordProgressView_divider_width = 3;
        /**
         * @attr ref com.cyranor.cameralibrary.R.styleable#RecordProgressView_radius
         */
        public static final int RecordProgressView_radius = 4;
        /**
         * Attributes that can be used with a RoundedCornerView.
         * <p>Includes the following attributes:</p>
         * <table>
         * <colgroup align="left" />
         * <colgroup align="left" />
         * <thead>
         * <tr><th>Attribute</th><th>Description</th></tr>
         * </thead>
         * <tbody>
         * <tr><td><code>{@link #RoundedCornerView_configBackgroundColor com.cyranor.cameralibrary:configBackgroundColor}</code></td><td></td></tr>
         * <tr><td><code>{@link #RoundedCornerView_configRadius com.cyranor.cameralibrary:configRadius}</code></td><td></td></tr>
         * </tbody>
         * </table>
         * @see #RoundedCornerView_configBackgroundColor
         * @see #RoundedCornerView_configRadius
         */
        public static final int[] RoundedCornerView = { 0x7f04010b, 0x7f04010c };
        /**
         * @attr ref com.cyranor.cameralibrary.R.styleable#RoundedCornerView_configBackgroundColor
         */
        public static final int RoundedCornerView_configBackgroundColor = 0;
        /**
         * @attr ref com.cyranor.cameralibrary.R.styleable#RoundedCornerView_configRadius
         */
        public static final int RoundedCornerView_configRadius = 1;

        private styleable() {}
    }

    public static final class xml {
        public static final int accessibility_service_config = 2132082688;
        public static final int file_paths = 2132082692;
        public static final int network_security_config = 2132082694;
        public static final int provider_paths = 2132082696;

        private xml() {}
    }
}
