package com.weldanex.videoedit;

public final class R {
    private R() {}

    public static final class attr {
        /** EasyNavigationBar_Easy_addAlignBottom
         */
        public static int Easy_addAlignBottom = 2130968576;
        /** EasyNavigationBar_Easy_addAsFragment
         */
        public static int Easy_addAsFragment = 2130968577;
        /** EasyNavigationBar_Easy_addIconSize
         */
        public static int Easy_addIconSize = 2130968578;
        /** EasyNavigationBar_Easy_addLayoutBottom
         */
        public static int Easy_addLayoutBottom = 2130968579;
        /** EasyNavigationBar_Easy_addLayoutHeight
         */
        public static int Easy_addLayoutHeight = 2130968580;
        /** EasyNavigationBar_Easy_addLayoutRule
         */
        public static int Easy_addLayoutRule = 2130968581;
        /** EasyNavigationBar_Easy_addNormalTextColor
         */
        public static int Easy_addNormalTextColor = 2130968582;
        /** EasyNavigationBar_Easy_addSelectTextColor
         */
        public static int Easy_addSelectTextColor = 2130968583;
        /** EasyNavigationBar_Easy_addTextSize
         */
        public static int Easy_addTextSize = 2130968584;
        /** EasyNavigationBar_Easy_addTextTopMargin
         */
        public static int Easy_addTextTopMargin = 2130968585;
        /** EasyNavigationBar_Easy_hasPadding
         */
        public static int Easy_hasPadding = 2130968586;
        /** EasyNavigationBar_Easy_hintPointLeft
         */
        public static int Easy_hintPointLeft = 2130968587;
        /** EasyNavigationBar_Easy_hintPointSize
         */
        public static int Easy_hintPointSize = 2130968588;
        /** EasyNavigationBar_Easy_hintPointTop
         */
        public static int Easy_hintPointTop = 2130968589;
        /** EasyNavigationBar_Easy_lineColor
         */
        public static int Easy_lineColor = 2130968590;
        /** EasyNavigationBar_Easy_lineHeight
         */
        public static int Easy_lineHeight = 2130968591;
        /** EasyNavigationBar_Easy_msgPointLeft
         */
        public static int Easy_msgPointLeft = 2130968592;
        /** EasyNavigationBar_Easy_msgPointSize
         */
        public static int Easy_msgPointSize = 2130968593;
        /** EasyNavigationBar_Easy_msgPointTextSize
         */
        public static int Easy_msgPointTextSize = 2130968594;
        /** EasyNavigationBar_Easy_msgPointTop
         */
        public static int Easy_msgPointTop = 2130968595;
        /** EasyNavigationBar_Easy_navigationBackground
         */
        public static int Easy_navigationBackground = 2130968596;
        /** EasyNavigationBar_Easy_navigationHeight
         */
        public static int Easy_navigationHeight = 2130968597;
        /** EasyNavigationBar_Easy_scaleType
         */
        public static int Easy_scaleType = 2130968598;
        /** EasyNavigationBar_Easy_tabIconSize
         */
        public static int Easy_tabIconSize = 2130968599;
        /** EasyNavigationBar_Easy_tabNormalColor
         */
        public static int Easy_tabNormalColor = 2130968600;
        /** EasyNavigationBar_Easy_tabSelectColor
         */
        public static int Easy_tabSelectColor = 2130968601;
        /** EasyNavigationBar_Easy_tabTextSize
         */
        public static int Easy_tabTextSize = 2130968602;
        /** EasyNavigationBar_Easy_tabTextTop
         */
        public static int Easy_tabTextTop = 2130968603;
        
        private attr() {}
    }

    public static final class color {
        public static int alpha_white_70 = 2131099685;
        public static int cccccc = 2131099710;
        public static int colorAccent = 2131099717;
        public static int colorBg = 2131099718;
        public static int colorPrimary = 2131099724;
        public static int colorPrimaryDark = 2131099725;
        public static int easy_photos_bar_primary = 2131099777;
        public static int easy_photos_bar_primary_dark = 2131099778;
        public static int easy_photos_bar_primary_translation = 2131099779;
        public static int easy_photos_bg_primary = 2131099780;
        public static int easy_photos_fg_accent = 2131099781;
        public static int easy_photos_fg_primary = 2131099782;
        public static int easy_photos_fg_primary_dark = 2131099783;
        public static int easy_photos_status_bar = 2131099784;
        public static int ff7f000000 = 2131099787;
        public static int main_color = 2131099866;
        public static int main_color_30 = 2131099867;
        public static int main_color_delete = 2131099868;
        public static int main_color_press = 2131099869;
        public static int white = 2131100090;
        
        private color() {}
    }

    public static final class drawable {
        public static int app_logo = 2131230805;
        public static int back_arrow = 2131230808;
        public static int back_white = 2131230809;
        public static int banner = 2131230811;
        public static int banner2 = 2131230812;
        public static int bg_all = 2131230814;
        public static int bg_kuai = 2131230816;
        public static int bg_main_jianbian = 2131230817;
        public static int bg_mian = 2131230819;
        public static int bg_vip = 2131230828;
        public static int bg_vip_jianbian = 2131230829;
        public static int bg_zhang = 2131230830;
        public static int bottom_navigation_selector = 2131230834;
        public static int fang_video_done = 2131230877;
        public static int find_bottom = 2131230891;
        public static int gray_thumb = 2131230914;
        public static int gray_track = 2131230915;
        public static int green_thumb = 2131230916;
        public static int green_track = 2131230919;
        public static int ic_arrow_back = 2131230923;
        public static int ic_launcher_background = 2131230940;
        public static int ic_more_down = 2131230949;
        public static int ic_settings = 2131230967;
        public static int ic_warning = 2131230969;
        public static int icon_head = 2131230972;
        public static int icon_image_edit = 2131230973;
        public static int icon_image_edit_no = 2131230974;
        public static int icon_jiaocheng = 2131230975;
        public static int icon_jiaocheng_no = 2131230976;
        public static int icon_main_home = 2131230977;
        public static int icon_main_mine = 2131230978;
        public static int icon_main_mine_no = 2131230979;
        public static int icon_main_unselect_no = 2131230980;
        public static int icon_removewater_rect = 2131230981;
        public static int joint_photo = 2131230987;
        public static int jz_bottom_seek_thumb = 2131231011;
        public static int jz_click_error_selector = 2131231016;
        public static int jz_error_normal = 2131231025;
        public static int jz_error_pressed = 2131231026;
        public static int jz_seek_thumb_normal = 2131231039;
        public static int jz_seek_thumb_pressed = 2131231040;
        public static int main_bg_1 = 2131231481;
        public static int main_bg_2 = 2131231482;
        public static int main_bg_3 = 2131231483;
        public static int main_bg_4 = 2131231484;
        public static int main_icon_1 = 2131231485;
        public static int main_icon_2 = 2131231486;
        public static int main_icon_3 = 2131231487;
        public static int main_icon_4 = 2131231488;
        public static int mine_haoping = 2131231517;
        public static int mine_kefu = 2131231518;
        public static int mine_share = 2131231519;
        public static int mine_yhxy = 2131231520;
        public static int mine_yszc = 2131231521;
        public static int next = 2131231540;
        public static int other_icon_1 = 2131231557;
        public static int other_icon_10 = 2131231558;
        public static int other_icon_11 = 2131231559;
        public static int other_icon_12 = 2131231560;
        public static int other_icon_2 = 2131231561;
        public static int other_icon_3 = 2131231562;
        public static int other_icon_4 = 2131231563;
        public static int other_icon_5 = 2131231564;
        public static int other_icon_6 = 2131231565;
        public static int other_icon_7 = 2131231566;
        public static int other_icon_8 = 2131231567;
        public static int other_icon_9 = 2131231568;
        public static int oval_red = 2131231569;
        public static int progress_horizontal_loading = 2131231576;
        public static int ps_demo_blue_num_selected = 2131231594;
        public static int question = 2131231645;
        public static int seletor_thumb = 2131231656;
        public static int seletor_track = 2131231657;
        public static int shadow_button_14dp = 2131231658;
        public static int shadow_button_yellow_jianbain_50dp = 2131231659;
        public static int shape_corner_fff = 2131231662;
        public static int shape_corner_hei = 2131231663;
        public static int shape_corner_jin = 2131231664;
        public static int shape_corner_main = 2131231665;
        public static int shape_corner_red = 2131231666;
        public static int shape_corner_red_3dp = 2131231667;
        public static int shape_corner_top18_fff = 2131231668;
        public static int shape_corner_white = 2131231669;
        public static int shape_seek_bar = 2131231671;
        public static int shape_vip1 = 2131231672;
        public static int shape_vip2 = 2131231673;
        public static int show_item_bg = 2131231674;
        public static int solid_corner_main = 2131231697;
        public static int tool_fengmian = 2131231716;
        public static int tool_icon_1 = 2131231717;
        public static int tool_icon_10 = 2131231718;
        public static int tool_icon_11 = 2131231719;
        public static int tool_icon_12 = 2131231720;
        public static int tool_icon_13 = 2131231721;
        public static int tool_icon_14 = 2131231722;
        public static int tool_icon_15 = 2131231723;
        public static int tool_icon_16 = 2131231724;
        public static int tool_icon_17 = 2131231725;
        public static int tool_icon_18 = 2131231726;
        public static int tool_icon_2 = 2131231727;
        public static int tool_icon_3 = 2131231728;
        public static int tool_icon_4 = 2131231729;
        public static int tool_icon_5 = 2131231730;
        public static int tool_icon_6 = 2131231731;
        public static int tool_icon_7 = 2131231732;
        public static int tool_icon_8 = 2131231733;
        public static int tool_icon_9 = 2131231734;
        public static int tool_image_cut = 2131231735;
        public static int video_overlay_black = 2131231761;
        public static int video_overlay_trans = 2131231762;
        public static int vip1 = 2131231763;
        public static int vip2 = 2131231764;
        public static int vip_all = 2131231765;
        public static int vip_bg = 2131231766;
        public static int vip_free = 2131231767;
        public static int vip_logo = 2131231768;
        public static int vip_service0 = 2131231769;
        public static int vip_video = 2131231770;
        public static int weixin_item_icon = 2131231771;
        
        private drawable() {}
    }

    public static final class id {
        public static int add_rl = 2131296347;
        public static int add_view_ll = 2131296348;
        public static int add_water = 2131296349;
        public static int back = 2131296380;
        public static int back_btn = 2131296381;
        public static int back_tiny = 2131296382;
        public static int banner = 2131296385;
        public static int bannerContainer = 2131296386;
        public static int battery_level = 2131296395;
        public static int battery_time_layout = 2131296396;
        public static int beian = 2131296399;
        public static int bottom_progress = 2131296412;
        public static int bottom_seek_progress = 2131296413;
        public static int btn_exit = 2131296428;
        public static int clarity = 2131296474;
        public static int clean_url = 2131296475;
        public static int common_horizontal_line = 2131296494;
        public static int copy_id = 2131296507;
        public static int current = 2131296518;
        public static int empty_line = 2131296578;
        public static int et_path = 2131296587;
        public static int fullscreen = 2131296641;
        public static int glsurfaceview = 2131296649;
        public static int haoping = 2131296662;
        public static int hsv_effect = 2131296670;
        public static int icon_removewater_rect = 2131296674;
        public static int id_seekBarLayout = 2131296675;
        public static int image_vip = 2131296691;
        public static int imagemark = 2131296693;
        public static int item_video_effect = 2131296708;
        public static int iv = 2131296709;
        public static int iv_gif = 2131296728;
        public static int iv_grid = 2131296731;
        public static int iv_icon = 2131296732;
        public static int iv_image = 2131296733;
        public static int joint_photo = 2131296758;
        public static int kefu = 2131296761;
        public static int layout = 2131297463;
        public static int layout_bottom = 2131297466;
        public static int layout_home_grid = 2131297467;
        public static int layout_surface_view = 2131297477;
        public static int layout_top = 2131297480;
        public static int ll = 2131297498;
        public static int ll_bottom = 2131297499;
        public static int ll_content = 2131297501;
        public static int ll_effect_container = 2131297502;
        public static int ll_effect_tab = 2131297503;
        public static int ll_geshi = 2131297504;
        public static int ll_images = 2131297505;
        public static int ll_jiage = 2131297506;
        public static int ll_tab = 2131297510;
        public static int ll_trim_container = 2131297512;
        public static int ll_trim_tab = 2131297513;
        public static int ll_tuji = 2131297514;
        public static int ll_vip = 2131297515;
        public static int ll_vip_desc = 2131297516;
        public static int loading = 2131297521;
        public static int loading_horizontal = 2131297522;
        public static int local_clean_water = 2131297526;
        public static int logo1 = 2131297528;
        public static int logo2 = 2131297529;
        public static int mViewPager = 2131297655;
        public static int msg_point_tv = 2131297904;
        public static int navigationBar = 2131297934;
        public static int navigation_ll = 2131297940;
        public static int net_clean_water = 2131297942;
        public static int photo_view = 2131297982;
        public static int pintu = 2131297984;
        public static int positionIcon = 2131297989;
        public static int question = 2131298112;
        public static int rc_view = 2131298117;
        public static int red_point = 2131298126;
        public static int retry_text = 2131298134;
        public static int rl_icon_removewater_rect = 2131298152;
        public static int rl_img = 2131298153;
        public static int rl_long_photo = 2131298155;
        public static int rl_mengban = 2131298156;
        public static int rl_more = 2131298157;
        public static int rl_pintu = 2131298160;
        public static int rl_user_info = 2131298168;
        public static int rl_video_fengmian = 2131298170;
        public static int rl_vip = 2131298171;
        public static int rl_vip_info = 2131298172;
        public static int rl_zonghe = 2131298173;
        public static int save_a_image = 2131298195;
        public static int save_all_image = 2131298196;
        public static int save_btn = 2131298197;
        public static int scrollView = 2131298208;
        public static int set_gexing = 2131298225;
        public static int settings = 2131298226;
        public static int shareapp = 2131298230;
        public static int start = 2131298346;
        public static int start_layout = 2131298350;
        public static int surface_container = 2131298372;
        public static int tab_icon_iv = 2131298442;
        public static int tab_layout = 2131298443;
        public static int tab_text_tv = 2131298444;
        public static int text1 = 2131298468;
        public static int text2 = 2131298469;
        public static int thumb = 2131298493;
        public static int title = 2131298499;
        public static int title_btn_back = 2131298508;
        public static int title_right = 2131298509;
        public static int total = 2131298520;
        public static int tv = 2131298530;
        public static int tv_3gp = 2131298534;
        public static int tv_avi = 2131298539;
        public static int tv_btn = 2131298542;
        public static int tv_btn_kaitong = 2131298543;
        public static int tv_copy_link = 2131298549;
        public static int tv_date = 2131298554;
        public static int tv_desc = 2131298555;
        public static int tv_flv = 2131298561;
        public static int tv_get = 2131298563;
        public static int tv_grid = 2131298564;
        public static int tv_index = 2131298567;
        public static int tv_mian = 2131298570;
        public static int tv_mkv = 2131298571;
        public static int tv_more = 2131298572;
        public static int tv_mov = 2131298573;
        public static int tv_mp4 = 2131298574;
        public static int tv_nick_name = 2131298575;
        public static int tv_notice = 2131298577;
        public static int tv_price = 2131298583;
        public static int tv_price_gray = 2131298584;
        public static int tv_save = 2131298589;
        public static int tv_tag1 = 2131298594;
        public static int tv_tag2 = 2131298595;
        public static int tv_title = 2131298599;
        public static int tv_uid = 2131298602;
        public static int tv_vip_status = 2131298604;
        public static int tv_vip_type = 2131298605;
        public static int tv_xieyi = 2131298607;
        public static int tv_zhuxiao = 2131298608;
        public static int un_login = 2131298613;
        public static int user = 2131298620;
        public static int versionName = 2131298624;
        public static int video_current_time = 2131298634;
        public static int video_fengmian = 2131298635;
        public static int video_shoot_tip = 2131298640;
        public static int video_thumb_listview = 2131298641;
        public static int videoplayer = 2131298642;
        public static int viewPager = 2131298644;
        public static int view_content = 2131298645;
        public static int view_effect_indicator = 2131298647;
        public static int view_trim_indicator = 2131298656;
        public static int viewpager = 2131298657;
        public static int vip_gg = 2131298658;
        public static int vip_gg_hw = 2131298659;
        public static int webview = 2131298668;
        public static int yingshi = 2131298687;
        public static int zonghe = 2131298689;
        
        private id() {}
    }

    public static final class layout {
        public static int activity_clean_water = 2131492910;
        public static int activity_edit_long_image = 2131492914;
        public static int activity_exit_login = 2131492916;
        public static int activity_get_video_fengmian = 2131492917;
        public static int activity_image_clean = 2131492918;
        public static int activity_main = 2131492921;
        public static int activity_news_detail = 2131492925;
        public static int activity_open_vip = 2131492926;
        public static int activity_play_save_gif = 2131492927;
        public static int activity_play_save_vieo = 2131492928;
        public static int activity_preview_mark_video = 2131492930;
        public static int activity_preview_video = 2131492931;
        public static int activity_setting_layout = 2131492936;
        public static int activity_trim_video = 2131492939;
        public static int activity_tuji_clean_water = 2131492940;
        public static int container_layout = 2131492945;
        public static int fragment_home = 2131492973;
        public static int fragment_image_edit = 2131492974;
        public static int fragment_jiaocheng = 2131492975;
        public static int fragment_mine1 = 2131492977;
        public static int fragment_news = 2131492978;
        public static int item_icon = 2131493023;
        public static int item_jiao_cheng = 2131493024;
        public static int item_menu = 2131493028;
        public static int item_show_img = 2131493035;
        public static int item_video_effect = 2131493037;
        public static int item_vip = 2131493038;
        public static int jz_layout_base = 2131493042;
        public static int jz_layout_standard = 2131493045;
        public static int navigation_tab_layout = 2131493384;
        public static int video_thumb_item_layout = 2131493471;
        
        private layout() {}
    }

    public static final class mipmap {
        public static int ic_launcher = 2131623952;
        public static int ic_launcher_round = 2131623953;
        
        private mipmap() {}
    }

    public static final class string {
        public static int app_name = 2131820572;
        public static int in_process = 2131820637;
        
        private string() {}
    }

    public static final class style {
        public static int Animation = 2131886083;
        public static int AppTheme = 2131886089;
        public static int SplashTheme = 2131886398;
        public static int Theme = 2131886499;
        
        private style() {}
    }

    public static final class styleable {
        /** Attributes that can be used with a EasyNavigationBar.
           <p>Includes the following attributes:</p>
           <table>
           <colgroup align="left" />
           <colgroup align="left" />
           <tr><th>Attribute</th><th>Description</th></tr>
           <tr><td><code>{@link #EasyNavigationBar_Easy_addAlignBottom com.weldanex.videoedit:Easy_addAlignBottom}</code></td><td></td></tr>
           <tr><td><code>{@link #EasyNavigationBar_Easy_addAsFragment com.weldanex.videoedit:Easy_addAsFragment}</code></td><td></td></tr>
           <tr><td><code>{@link #EasyNavigationBar_Easy_addIconSize com.weldanex.videoedit:Easy_addIconSize}</code></td><td></td></tr>
           <tr><td><code>{@link #EasyNavigationBar_Easy_addLayoutBottom com.weldanex.videoedit:Easy_addLayoutBottom}</code></td><td></td></tr>
           <tr><td><code>{@link #EasyNavigationBar_Easy_addLayoutHeight com.weldanex.videoedit:Easy_addLayoutHeight}</code></td><td></td></tr>
           <tr><td><code>{@link #EasyNavigationBar_Easy_addLayoutRule com.weldanex.videoedit:Easy_addLayoutRule}</code></td><td></td></tr>
           <tr><td><code>{@link #EasyNavigationBar_Easy_addNormalTextColor com.weldanex.videoedit:Easy_addNormalTextColor}</code></td><td></td></tr>
           <tr><td><code>{@link #EasyNavigationBar_Easy_addSelectTextColor com.weldanex.videoedit:Easy_addSelectTextColor}</code></td><td></td></tr>
           <tr><td><code>{@link #EasyNavigationBar_Easy_addTextSize com.weldanex.videoedit:Easy_addTextSize}</code></td><td></td></tr>
           <tr><td><code>{@link #EasyNavigationBar_Easy_addTextTopMargin com.weldanex.videoedit:Easy_addTextTopMargin}</code></td><td></td></tr>
           <tr><td><code>{@link #EasyNavigationBar_Easy_hasPadding com.weldanex.videoedit:Easy_hasPadding}</code></td><td></td></tr>
           <tr><td><code>{@link #EasyNavigationBar_Easy_hintPointLeft com.weldanex.videoedit:Easy_hintPointLeft}</code></td><td></td></tr>
           <tr><td><code>{@link #EasyNavigationBar_Easy_hintPointSize com.weldanex.videoedit:Easy_hintPointSize}</code></td><td></td></tr>
           <tr><td><code>{@link #EasyNavigationBar_Easy_hintPointTop com.weldanex.videoedit:Easy_hintPointTop}</code></td><td></td></tr>
           <tr><td><code>{@link #EasyNavigationBar_Easy_lineColor com.weldanex.videoedit:Easy_lineColor}</code></td><td></td></tr>
           <tr><td><code>{@link #EasyNavigationBar_Easy_lineHeight com.weldanex.videoedit:Easy_lineHeight}</code></td><td></td></tr>
           <tr><td><code>{@link #EasyNavigationBar_Easy_msgPointLeft com.weldanex.videoedit:Easy_msgPointLeft}</code></td><td></td></tr>
           <tr><td><code>{@link #EasyNavigationBar_Easy_msgPointSize com.weldanex.videoedit:Easy_msgPointSize}</code></td><td></td></tr>
           <tr><td><code>{@link #EasyNavigationBar_Easy_msgPointTextSize com.weldanex.videoedit:Easy_msgPointTextSize}</code></td><td></td></tr>
           <tr><td><code>{@link #EasyNavigationBar_Easy_msgPointTop com.weldanex.videoedit:Easy_msgPointTop}</code></td><td></td></tr>
           <tr><td><code>{@link #EasyNavigationBar_Easy_navigationBackground com.weldanex.videoedit:Easy_navigationBackground}</code></td><td></td></tr>
           <tr><td><code>{@link #EasyNavigationBar_Easy_navigationHeight com.weldanex.videoedit:Easy_navigationHeight}</code></td><td></td></tr>
           <tr><td><code>{@link #EasyNavigationBar_Easy_scaleType com.weldanex.videoedit:Easy_scaleType}</code></td><td></td></tr>
           <tr><td><code>{@link #EasyNavigationBar_Easy_tabIconSize com.weldanex.videoedit:Easy_tabIconSize}</code></td><td></td></tr>
           <tr><td><code>{@link #EasyNavigationBar_Easy_tabNormalColor com.weldanex.videoedit:Easy_tabNormalColor}</code></td><td></td></tr>
           <tr><td><code>{@link #EasyNavigationBar_Easy_tabSelectColor com.weldanex.videoedit:Easy_tabSelectColor}</code></td><td></td></tr>
           <tr><td><code>{@link #EasyNavigationBar_Easy_tabTextSize com.weldanex.videoedit:Easy_tabTextSize}</code></td><td></td></tr>
           <tr><td><code>{@link #EasyNavigationBar_Easy_tabTextTop com.weldanex.videoedit:Easy_tabTextTop}</code></td><td></td></tr>
           </table>
           @see #EasyNavigationBar_Easy_addAlignBottom
           @see #EasyNavigationBar_Easy_addAsFragment
           @see #EasyNavigationBar_Easy_addIconSize
           @see #EasyNavigationBar_Easy_addLayoutBottom
           @see #EasyNavigationBar_Easy_addLayoutHeight
           @see #EasyNavigationBar_Easy_addLayoutRule
           @see #EasyNavigationBar_Easy_addNormalTextColor
           @see #EasyNavigationBar_Easy_addSelectTextColor
           @see #EasyNavigationBar_Easy_addTextSize
           @see #EasyNavigationBar_Easy_addTextTopMargin
           @see #EasyNavigationBar_Easy_hasPadding
           @see #EasyNavigationBar_Easy_hintPointLeft
           @see #EasyNavigationBar_Easy_hintPointSize
           @see #EasyNavigationBar_Easy_hintPointTop
           @see #EasyNavigationBar_Easy_lineColor
           @see #EasyNavigationBar_Easy_lineHeight
           @see #EasyNavigationBar_Easy_msgPointLeft
           @see #EasyNavigationBar_Easy_msgPointSize
           @see #EasyNavigationBar_Easy_msgPointTextSize
           @see #EasyNavigationBar_Easy_msgPointTop
           @see #EasyNavigationBar_Easy_navigationBackground
           @see #EasyNavigationBar_Easy_navigationHeight
           @see #EasyNavigationBar_Easy_scaleType
           @see #EasyNavigationBar_Easy_tabIconSize
           @see #EasyNavigationBar_Easy_tabNormalColor
           @see #EasyNavigationBar_Easy_tabSelectColor
           @see #EasyNavigationBar_Easy_tabTextSize
           @see #EasyNavigationBar_Easy_tabTextTop
         */
        public static int[] EasyNavigationBar = {
            2130968576, 2130968577, 2130968578, 2130968579,
            2130968580, 2130968581, 2130968582, 2130968583,
            2130968584, 2130968585, 2130968586, 2130968587,
            2130968588, 2130968589, 2130968590, 2130968591,
            2130968592, 2130968593, 2130968594, 2130968595,
            2130968596, 2130968597, 2130968598, 2130968599,
            2130968600, 2130968601, 2130968602, 2130968603
        };
        /**
          <p>This symbol is the offset where the {@link com.weldanex.videoedit.R.attr#Easy_addAlignBottom}
          attribute's value can be found in the {@link #EasyNavigationBar} array.

          @attr name com.weldanex.videoedit:Easy_addAlignBottom
        */
        public static int EasyNavigationBar_Easy_addAlignBottom = 0;
        /**
          <p>This symbol is the offset where the {@link com.weldanex.videoedit.R.attr#Easy_addAsFragment}
          attribute's value can be found in the {@link #EasyNavigationBar} array.

          @attr name com.weldanex.videoedit:Easy_addAsFragment
        */
        public static int EasyNavigationBar_Easy_addAsFragment = 1;
        /**
          <p>This symbol is the offset where the {@link com.weldanex.videoedit.R.attr#Easy_addIconSize}
          attribute's value can be found in the {@link #EasyNavigationBar} array.

          @attr name com.weldanex.videoedit:Easy_addIconSize
        */
        public static int EasyNavigationBar_Easy_addIconSize = 2;
        /**
          <p>This symbol is the offset where the {@link com.weldanex.videoedit.R.attr#Easy_addLayoutBottom}
          attribute's value can be found in the {@link #EasyNavigationBar} array.

          @attr name com.weldanex.videoedit:Easy_addLayoutBottom
        */
        public static int EasyNavigationBar_Easy_addLayoutBottom = 3;
        /**
          <p>This symbol is the offset where the {@link com.weldanex.videoedit.R.attr#Easy_addLayoutHeight}
          attribute's value can be found in the {@link #EasyNavigationBar} array.

          @attr name com.weldanex.videoedit:Easy_addLayoutHeight
        */
        public static int EasyNavigationBar_Easy_addLayoutHeight = 4;
        /**
          <p>This symbol is the offset where the {@link com.weldanex.videoedit.R.attr#Easy_addLayoutRule}
          attribute's value can be found in the {@link #EasyNavigationBar} array.

          @attr name com.weldanex.videoedit:Easy_addLayoutRule
        */
        public static int EasyNavigationBar_Easy_addLayoutRule = 5;
        /**
          <p>This symbol is the offset where the {@link com.weldanex.videoedit.R.attr#Easy_addNormalTextColor}
          attribute's value can be found in the {@link #EasyNavigationBar} array.

          @attr name com.weldanex.videoedit:Easy_addNormalTextColor
        */
        public static int EasyNavigationBar_Easy_addNormalTextColor = 6;
        /**
          <p>This symbol is the offset where the {@link com.weldanex.videoedit.R.attr#Easy_addSelectTextColor}
          attribute's value can be found in the {@link #EasyNavigationBar} array.

          @attr name com.weldanex.videoedit:Easy_addSelectTextColor
        */
        public static int EasyNavigationBar_Easy_addSelectTextColor = 7;
        /**
          <p>This symbol is the offset where the {@link com.weldanex.videoedit.R.attr#Easy_addTextSize}
          attribute's value can be found in the {@link #EasyNavigationBar} array.

          @attr name com.weldanex.videoedit:Easy_addTextSize
        */
        public static int EasyNavigationBar_Easy_addTextSize = 8;
        /**
          <p>This symbol is the offset where the {@link com.weldanex.videoedit.R.attr#Easy_addTextTopMargin}
          attribute's value can be found in the {@link #EasyNavigationBar} array.

          @attr name com.weldanex.videoedit:Easy_addTextTopMargin
        */
        public static int EasyNavigationBar_Easy_addTextTopMargin = 9;
        /**
          <p>This symbol is the offset where the {@link com.weldanex.videoedit.R.attr#Easy_hasPadding}
          attribute's value can be found in the {@link #EasyNavigationBar} array.

          @attr name com.weldanex.videoedit:Easy_hasPadding
        */
        public static int EasyNavigationBar_Easy_hasPadding = 10;
        /**
          <p>This symbol is the offset where the {@link com.weldanex.videoedit.R.attr#Easy_hintPointLeft}
          attribute's value can be found in the {@link #EasyNavigationBar} array.

          @attr name com.weldanex.videoedit:Easy_hintPointLeft
        */
        public static int EasyNavigationBar_Easy_hintPointLeft = 11;
        /**
          <p>This symbol is the offset where the {@link com.weldanex.videoedit.R.attr#Easy_hintPointSize}
          attribute's value can be found in the {@link #EasyNavigationBar} array.

          @attr name com.weldanex.videoedit:Easy_hintPointSize
        */
        public static int EasyNavigationBar_Easy_hintPointSize = 12;
        /**
          <p>This symbol is the offset where the {@link com.weldanex.videoedit.R.attr#Easy_hintPointTop}
          attribute's value can be found in the {@link #EasyNavigationBar} array.

          @attr name com.weldanex.videoedit:Easy_hintPointTop
        */
        public static int EasyNavigationBar_Easy_hintPointTop = 13;
        /**
          <p>This symbol is the offset where the {@link com.weldanex.videoedit.R.attr#Easy_lineColor}
          attribute's value can be found in the {@link #EasyNavigationBar} array.

          @attr name com.weldanex.videoedit:Easy_lineColor
        */
        public static int EasyNavigationBar_Easy_lineColor = 14;
        /**
          <p>This symbol is the offset where the {@link com.weldanex.videoedit.R.attr#Easy_lineHeight}
          attribute's value can be found in the {@link #EasyNavigationBar} array.

          @attr name com.weldanex.videoedit:Easy_lineHeight
        */
        public static int EasyNavigationBar_Easy_lineHeight = 15;
        /**
          <p>This symbol is the offset where the {@link com.weldanex.videoedit.R.attr#Easy_msgPointLeft}
          attribute's value can be found in the {@link #EasyNavigationBar} array.

          @attr name com.weldanex.videoedit:Easy_msgPointLeft
        */
        public static int EasyNavigationBar_Easy_msgPointLeft = 16;
        /**
          <p>This symbol is the offset where the {@link com.weldanex.videoedit.R.attr#Easy_msgPointSize}
          attribute's value can be found in the {@link #EasyNavigationBar} array.

          @attr name com.weldanex.videoedit:Easy_msgPointSize
        */
        public static int EasyNavigationBar_Easy_msgPointSize = 17;
        /**
          <p>This symbol is the offset where the {@link com.weldanex.videoedit.R.attr#Easy_msgPointTextSize}
          attribute's value can be found in the {@link #EasyNavigationBar} array.

          @attr name com.weldanex.videoedit:Easy_msgPointTextSize
        */
        public static int EasyNavigationBar_Easy_msgPointTextSize = 18;
        /**
          <p>This symbol is the offset where the {@link com.weldanex.videoedit.R.attr#Easy_msgPointTop}
          attribute's value can be found in the {@link #EasyNavigationBar} array.

          @attr name com.weldanex.videoedit:Easy_msgPointTop
        */
        public static int EasyNavigationBar_Easy_msgPointTop = 19;
        /**
          <p>This symbol is the offset where the {@link com.weldanex.videoedit.R.attr#Easy_navigationBackground}
          attribute's value can be found in the {@link #EasyNavigationBar} array.

          @attr name com.weldanex.videoedit:Easy_navigationBackground
        */
        public static int EasyNavigationBar_Easy_navigationBackground = 20;
        /**
          <p>This symbol is the offset where the {@link com.weldanex.videoedit.R.attr#Easy_navigationHeight}
          attribute's value can be found in the {@link #EasyNavigationBar} array.

          @attr name com.weldanex.videoedit:Easy_navigationHeight
        */
        public static int EasyNavigationBar_Easy_navigationHeight = 21;
        /**
          <p>This symbol is the offset where the {@link com.weldanex.videoedit.R.attr#Easy_scaleType}
          attribute's value can be found in the {@link #EasyNavigationBar} array.

          @attr name com.weldanex.videoedit:Easy_scaleType
        */
        public static int EasyNavigationBar_Easy_scaleType = 22;
        /**
          <p>This symbol is the offset where the {@link com.weldanex.videoedit.R.attr#Easy_tabIconSize}
          attribute's value can be found in the {@link #EasyNavigationBar} array.

          @attr name com.weldanex.videoedit:Easy_tabIconSize
        */
        public static int EasyNavigationBar_Easy_tabIconSize = 23;
        /**
          <p>This symbol is the offset where the {@link com.weldanex.videoedit.R.attr#Easy_tabNormalColor}
          attribute's value can be found in the {@link #EasyNavigationBar} array.

          @attr name com.weldanex.videoedit:Easy_tabNormalColor
        */
        public static int EasyNavigationBar_Easy_tabNormalColor = 24;
        /**
          <p>This symbol is the offset where the {@link com.weldanex.videoedit.R.attr#Easy_tabSelectColor}
          attribute's value can be found in the {@link #EasyNavigationBar} array.

          @attr name com.weldanex.videoedit:Easy_tabSelectColor
        */
        public static int EasyNavigationBar_Easy_tabSelectColor = 25;
        /**
          <p>This symbol is the offset where the {@link com.weldanex.videoedit.R.attr#Easy_tabTextSize}
          attribute's value can be found in the {@link #EasyNavigationBar} array.

          @attr name com.weldanex.videoedit:Easy_tabTextSize
        */
        public static int EasyNavigationBar_Easy_tabTextSize = 26;
        /**
          <p>This symbol is the offset where the {@link com.weldanex.videoedit.R.attr#Easy_tabTextTop}
          attribute's value can be found in the {@link #EasyNavigationBar} array.

          @attr name com.weldanex.videoedit:Easy_tabTextTop
        */
        public static int EasyNavigationBar_Easy_tabTextTop = 27;
        
        private styleable() {}
    }

    public static final class xml {
        public static int file_path = 2132017153;
        public static int fileprovidepaths = 2132017154;
        public static int network_security_config = 2132017164;
        public static int provider_paths = 2132017165;
        
        private xml() {}
    }
}
