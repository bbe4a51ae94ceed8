package com.elvazo.sdk;

public final class R {

    public static final class anim {
        public static int ltmb_ad_dialog_slide_in_bottom = 2130772003;
        public static int ltmb_ad_dialog_slide_out_bottom = 2130772004;

        private anim() {
        }
    }

    public static final class attr {
        public static int ltmb_ad_ci_border_color = 2130969443;
        public static int ltmb_ad_ci_border_width = 2130969444;
        public static int ltmb_ad_ci_create_border = 2130969445;
        public static int ltmb_ad_ci_round_radius = 2130969446;
        public static int ltmb_ad_ci_shape_type = 2130969447;
        public static int ltmb_ad_la_colors = 2130969448;
        public static int ltmb_ad_la_duration = 2130969449;
        public static int ltmb_ad_la_k = 2130969450;
        public static int ltmb_ad_la_play_mode = 2130969451;
        public static int ltmb_ad_la_positions = 2130969452;
        public static int ltmb_ad_la_radius = 2130969453;
        public static int ltmb_ad_la_repeat = 2130969454;
        public static int ltmb_ad_la_w = 2130969455;
        public static int round = 2130969630;

        private attr() {
        }
    }

    public static final class dimen {
        public static int jz_start_button_w_h_fullscreen = 2131165366;
        public static int jz_start_button_w_h_normal = 2131165367;
        public static int ltmb_ad_30 = 2131165618;
        public static int ltmb_ad_45 = 2131165619;
        public static int ltmb_ad_inter_margin_left = 2131165620;

        private dimen() {
        }
    }

    public static final class drawable {
        public static int ltmb_ad_a = 2131231382;
        public static int ltmb_ad_arrow_base = 2131231383;
        public static int ltmb_ad_arrow_down = 2131231384;
        public static int ltmb_ad_arrow_left = 2131231385;
        public static int ltmb_ad_arrow_right = 2131231386;
        public static int ltmb_ad_arrow_up = 2131231387;
        public static int ltmb_ad_draw_submit_btn_bg = 2131231388;
        public static int ltmb_ad_draw_submit_btn_bg_d12 = 2131231389;
        public static int ltmb_ad_image_ad_close = 2131231390;
        public static int ltmb_ad_image_ad_logo = 2131231391;
        public static int ltmb_ad_image_ad_sound_off = 2131231392;
        public static int ltmb_ad_image_ad_sound_on = 2131231393;
        public static int ltmb_ad_image_shake_new = 2131231394;
        public static int ltmb_ad_image_video_back_left = 2131231395;
        public static int ltmb_ad_image_video_fullscreen = 2131231396;
        public static int ltmb_ad_image_video_mute = 2131231397;
        public static int ltmb_ad_image_video_play = 2131231398;
        public static int ltmb_ad_image_video_replay = 2131231399;
        public static int ltmb_ad_image_video_small = 2131231400;
        public static int ltmb_ad_image_video_unmute = 2131231401;
        public static int ltmb_ad_joy_pocket_1 = 2131231402;
        public static int ltmb_ad_joy_pocket_2 = 2131231403;
        public static int ltmb_ad_joy_pocket_3 = 2131231404;
        public static int ltmb_ad_jz_add_volume = 2131231405;
        public static int ltmb_ad_jz_back_normal = 2131231406;
        public static int ltmb_ad_jz_back_pressed = 2131231407;
        public static int ltmb_ad_jz_back_tiny_normal = 2131231408;
        public static int ltmb_ad_jz_back_tiny_pressed = 2131231409;
        public static int ltmb_ad_jz_backward_icon = 2131231410;
        public static int ltmb_ad_jz_battery_level_10 = 2131231411;
        public static int ltmb_ad_jz_battery_level_100 = 2131231412;
        public static int ltmb_ad_jz_battery_level_30 = 2131231413;
        public static int ltmb_ad_jz_battery_level_50 = 2131231414;
        public static int ltmb_ad_jz_battery_level_70 = 2131231415;
        public static int ltmb_ad_jz_battery_level_90 = 2131231416;
        public static int ltmb_ad_jz_bottom_bg = 2131231417;
        public static int ltmb_ad_jz_bottom_progress = 2131231418;
        public static int ltmb_ad_jz_bottom_seek_progress = 2131231419;
        public static int ltmb_ad_jz_bottom_seek_thumb = 2131231420;
        public static int ltmb_ad_jz_brightness_video = 2131231421;
        public static int ltmb_ad_jz_clarity_popwindow_bg = 2131231422;
        public static int ltmb_ad_jz_click_back_selector = 2131231423;
        public static int ltmb_ad_jz_click_back_tiny_selector = 2131231424;
        public static int ltmb_ad_jz_click_pause_selector = 2131231425;
        public static int ltmb_ad_jz_click_play_selector = 2131231426;
        public static int ltmb_ad_jz_click_replay_selector = 2131231427;
        public static int ltmb_ad_jz_click_share_selector = 2131231428;
        public static int ltmb_ad_jz_close_volume = 2131231429;
        public static int ltmb_ad_jz_dialog_progress = 2131231430;
        public static int ltmb_ad_jz_dialog_progress_bg = 2131231431;
        public static int ltmb_ad_jz_enlarge = 2131231432;
        public static int ltmb_ad_jz_forward_icon = 2131231433;
        public static int ltmb_ad_jz_loading = 2131231434;
        public static int ltmb_ad_jz_loading_bg = 2131231435;
        public static int ltmb_ad_jz_pause_normal = 2131231436;
        public static int ltmb_ad_jz_pause_pressed = 2131231437;
        public static int ltmb_ad_jz_play_normal = 2131231438;
        public static int ltmb_ad_jz_play_pressed = 2131231439;
        public static int ltmb_ad_jz_restart_normal = 2131231440;
        public static int ltmb_ad_jz_restart_pressed = 2131231441;
        public static int ltmb_ad_jz_seek_thumb_normal = 2131231442;
        public static int ltmb_ad_jz_seek_thumb_pressed = 2131231443;
        public static int ltmb_ad_jz_share_normal = 2131231444;
        public static int ltmb_ad_jz_share_pressed = 2131231445;
        public static int ltmb_ad_jz_shrink = 2131231446;
        public static int ltmb_ad_jz_title_bg = 2131231447;
        public static int ltmb_ad_jz_volume_icon = 2131231448;
        public static int ltmb_ad_jz_volume_progress_bg = 2131231449;
        public static int ltmb_ad_retry_bg = 2131231450;
        public static int ltmb_ad_reward_audio_control_bg = 2131231451;
        public static int ltmb_ad_reward_video_shake_text_bg = 2131231452;
        public static int ltmb_ad_round_bg = 2131231453;
        public static int ltmb_ad_shake_full_layout_tips_bg = 2131231454;
        public static int ltmb_ad_shape_app_icon_bg = 2131231455;
        public static int ltmb_ad_shape_app_info_bg = 2131231456;
        public static int ltmb_ad_shape_auto_open_bg = 2131231457;
        public static int ltmb_ad_shape_auto_open_btn = 2131231458;
        public static int ltmb_ad_shape_blur_bg = 2131231459;
        public static int ltmb_ad_shape_close_bt = 2131231460;
        public static int ltmb_ad_shape_continue_btn = 2131231461;
        public static int ltmb_ad_shape_cta_bg = 2131231462;
        public static int ltmb_ad_shape_cta_bt = 2131231463;
        public static int ltmb_ad_shape_dialog_bg = 2131231464;
        public static int ltmb_ad_shape_download_btn = 2131231465;
        public static int ltmb_ad_shape_exit_btn = 2131231466;
        public static int ltmb_ad_shape_image_video_block = 2131231467;
        public static int ltmb_ad_shape_open_app_bg = 2131231468;
        public static int ltmb_ad_shape_open_dialog_bg = 2131231469;
        public static int ltmb_ad_shape_skip_bt = 2131231470;
        public static int ltmb_ad_shape_skip_button_bg = 2131231471;
        public static int ltmb_ad_shape_video_progress = 2131231472;
        public static int ltmb_ad_shape_view_bg = 2131231473;
        public static int ltmb_ad_skip_btn_bg_01 = 2131231474;
        public static int ltmb_ad_whitebg_stroke33 = 2131231475;
        public static int ltmb_round_shape_15d_white = 2131231476;
        public static int ltmb_round_shape_20d_white = 2131231477;
        public static int ltmb_round_shape_22d = 2131231478;
        public static int ltmb_round_shape_42d_white_line = 2131231479;
        public static int ltmb_tags_back = 2131231480;
        public static int progress_background = 2131231575;
        public static int progress_progress = 2131231577;

        private drawable() {
        }
    }

    public static final class id {
        public static int appInfoLayout = 2131296363;
        public static int appName = 2131296364;
        public static int app_des = 2131296365;
        public static int app_icon = 2131296366;
        public static int app_name = 2131296368;
        public static int appinfo = 2131296369;
        public static int appname = 2131296371;
        public static int auto = 2131296376;
        public static int back = 2131296380;
        public static int back_tiny = 2131296382;
        public static int battery_level = 2131296395;
        public static int battery_time_layout = 2131296396;
        public static int bigTitle = 2131296401;
        public static int bottom_progress = 2131296412;
        public static int bottom_seek_progress = 2131296413;
        public static int brightness_progressbar = 2131296419;
        public static int cancel = 2131296444;
        public static int clarity = 2131296474;
        public static int closeBtn = 2131296482;
        public static int container = 2131296498;
        public static int ctName = 2131296514;
        public static int cta_fl = 2131296515;
        public static int ctp1 = 2131296516;
        public static int ctp2 = 2131296517;
        public static int current = 2131296518;
        public static int desc = 2131296533;
        public static int desc1 = 2131296534;
        public static int desc2 = 2131296535;
        public static int dialog_continue_btn = 2131296542;
        public static int dialog_exit_btn = 2131296543;
        public static int dialog_hint = 2131296544;
        public static int dialog_title = 2131296547;
        public static int downloadBtn = 2131296556;
        public static int downloadBtnLayout = 2131296557;
        public static int duration_image_tip = 2131296570;
        public static int duration_progressbar = 2131296571;
        public static int fb_rb_click = 2131296595;
        public static int fb_rb_close = 2131296596;
        public static int fb_rb_copy = 2131296597;
        public static int fb_rb_illegal = 2131296598;
        public static int fb_rb_jump = 2131296599;
        public static int fb_rb_other = 2131296600;
        public static int fb_rb_sham = 2131296601;
        public static int fb_rb_show_exception = 2131296602;
        public static int fb_rb_uninterested = 2131296603;
        public static int fb_rb_vulgar = 2131296604;
        public static int fb_rg = 2131296605;
        public static int feddback_close = 2131296606;
        public static int feedback_content = 2131296607;
        public static int feedback_submit = 2131296608;
        public static int fullscreen = 2131296641;
        public static int gift = 2131296646;
        public static int giftTime = 2131296647;
        public static int imageResource = 2131296681;
        public static int infoLayout1 = 2131296701;
        public static int infoLayout2 = 2131296702;
        public static int inputHint = 2131296703;
        public static int layout_bottom = 2131297466;
        public static int layout_top = 2131297480;
        public static int len = 2131297489;
        public static int line = 2131297490;
        public static int loading = 2131297521;
        public static int logo = 2131297527;
        public static int logo1 = 2131297528;
        public static int logo2 = 2131297529;
        public static int ltmb_ad_interstitial = 2131297571;
        public static int ltmb_ad_interstitial_app_icon = 2131297572;
        public static int ltmb_ad_interstitial_app_info = 2131297573;
        public static int ltmb_ad_interstitial_app_title = 2131297574;
        public static int ltmb_ad_interstitial_blur_image = 2131297575;
        public static int ltmb_ad_interstitial_click_group = 2131297576;
        public static int ltmb_ad_interstitial_close_ll = 2131297577;
        public static int ltmb_ad_interstitial_close_text = 2131297578;
        public static int ltmb_ad_interstitial_cta_bt = 2131297579;
        public static int ltmb_ad_interstitial_cta_bt_bottom = 2131297580;
        public static int ltmb_ad_interstitial_cta_bt_gd = 2131297581;
        public static int ltmb_ad_interstitial_cta_ll = 2131297582;
        public static int ltmb_ad_interstitial_logo_image = 2131297583;
        public static int ltmb_ad_interstitial_post = 2131297584;
        public static int ltmb_ad_interstitial_post_image = 2131297585;
        public static int ltmb_ad_interstitial_post_media = 2131297586;
        public static int ltmb_ad_interstitial_privacy_ll = 2131297587;
        public static int ltmb_ad_interstitial_shake_layout = 2131297588;
        public static int ltmb_ad_interstitial_skip_ll = 2131297589;
        public static int ltmb_ad_interstitial_skip_text = 2131297590;
        public static int ltmb_ad_interstitial_small_shake = 2131297591;
        public static int ltmb_ad_interstitial_sound_and_skip_layout = 2131297592;
        public static int ltmb_ad_interstitial_sound_image = 2131297593;
        public static int ltmb_ad_native_video_app_container = 2131297594;
        public static int ltmb_ad_native_video_big_replay = 2131297595;
        public static int ltmb_ad_native_video_blurImageView = 2131297596;
        public static int ltmb_ad_native_video_bottom_progress = 2131297597;
        public static int ltmb_ad_native_video_fullscreen_btn = 2131297598;
        public static int ltmb_ad_native_video_fullscreen_rl = 2131297599;
        public static int ltmb_ad_native_video_layout_bottom = 2131297600;
        public static int ltmb_ad_native_video_sound_btn = 2131297601;
        public static int ltmb_ad_native_video_sound_rl = 2131297602;
        public static int ltmb_ad_native_video_start_btn = 2131297603;
        public static int ltmb_ad_native_video_start_rl = 2131297604;
        public static int ltmb_ad_native_video_surface_container = 2131297605;
        public static int ltmb_ad_native_video_thumb = 2131297606;
        public static int ltmb_ad_open_ad_button = 2131297607;
        public static int ltmb_ad_open_ad_image = 2131297608;
        public static int ltmb_ad_open_ad_text = 2131297609;
        public static int ltmb_ad_reward_app_developer = 2131297610;
        public static int ltmb_ad_reward_app_icon = 2131297611;
        public static int ltmb_ad_reward_app_info_include = 2131297612;
        public static int ltmb_ad_reward_app_info_layout = 2131297613;
        public static int ltmb_ad_reward_app_name = 2131297614;
        public static int ltmb_ad_reward_app_version = 2131297615;
        public static int ltmb_ad_reward_blur_image = 2131297616;
        public static int ltmb_ad_reward_close_image = 2131297617;
        public static int ltmb_ad_reward_cta_bt = 2131297618;
        public static int ltmb_ad_reward_cta_bt_bottom = 2131297619;
        public static int ltmb_ad_reward_cta_bt_gd = 2131297620;
        public static int ltmb_ad_reward_cta_group = 2131297621;
        public static int ltmb_ad_reward_cta_ll = 2131297622;
        public static int ltmb_ad_reward_left_time_ll = 2131297623;
        public static int ltmb_ad_reward_left_time_text = 2131297624;
        public static int ltmb_ad_reward_ll = 2131297625;
        public static int ltmb_ad_reward_logo_image = 2131297626;
        public static int ltmb_ad_reward_post_image = 2131297627;
        public static int ltmb_ad_reward_post_media = 2131297628;
        public static int ltmb_ad_reward_privacy_include = 2131297629;
        public static int ltmb_ad_reward_rl = 2131297630;
        public static int ltmb_ad_reward_shake_layout = 2131297631;
        public static int ltmb_ad_reward_skip_button = 2131297632;
        public static int ltmb_ad_reward_small_shake = 2131297633;
        public static int ltmb_ad_reward_sound_and_skip_layout = 2131297634;
        public static int ltmb_ad_reward_sound_image = 2131297635;
        public static int ltmb_ad_splash_blur_image = 2131297636;
        public static int ltmb_ad_splash_cta_bt = 2131297637;
        public static int ltmb_ad_splash_cta_bt_bottom = 2131297638;
        public static int ltmb_ad_splash_cta_bt_gd = 2131297639;
        public static int ltmb_ad_splash_cta_ll = 2131297640;
        public static int ltmb_ad_splash_icon_text_layout = 2131297641;
        public static int ltmb_ad_splash_logo_image = 2131297642;
        public static int ltmb_ad_splash_post_group = 2131297643;
        public static int ltmb_ad_splash_post_image = 2131297644;
        public static int ltmb_ad_splash_post_media = 2131297645;
        public static int ltmb_ad_splash_privacy_ll = 2131297646;
        public static int ltmb_ad_splash_shake_group = 2131297647;
        public static int ltmb_ad_splash_shake_layout = 2131297648;
        public static int ltmb_ad_splash_shake_text = 2131297649;
        public static int ltmb_ad_splash_skip_ll = 2131297650;
        public static int ltmb_ad_splash_skip_text = 2131297651;
        public static int ltmb_ad_splash_sound_and_skip_layout = 2131297652;
        public static int ltmb_ad_splash_sound_image = 2131297653;
        public static int manual = 2131297671;
        public static int mark = 2131297672;
        public static int minTitle = 2131297702;
        public static int muteLayout = 2131297930;
        public static int player = 2131297987;
        public static int progressBtn = 2131297999;
        public static int progress_horizontal = 2131298002;
        public static int progress_layout = 2131298003;
        public static int progress_title = 2131298004;
        public static int replay_text = 2131298130;
        public static int retry_btn = 2131298132;
        public static int retry_layout = 2131298133;
        public static int returnBtn = 2131298135;
        public static int rootLayout = 2131298175;
        public static int rootView = 2131298176;
        public static int shakeImage = 2131298227;
        public static int shakeLayout = 2131298228;
        public static int shakeText = 2131298229;
        public static int skipBtnLayout = 2131298309;
        public static int skipSecond = 2131298311;
        public static int skipText = 2131298312;
        public static int sourceImageView = 2131298322;
        public static int start = 2131298346;
        public static int start_layout = 2131298350;
        public static int submit = 2131298364;
        public static int submit1 = 2131298365;
        public static int submit2 = 2131298366;
        public static int surface_container = 2131298372;
        public static int tag1 = 2131298445;
        public static int tag2 = 2131298446;
        public static int tag3 = 2131298447;
        public static int tags = 2131298461;
        public static int test = 2131298462;
        public static int themeImage = 2131298492;
        public static int thumb = 2131298493;
        public static int title = 2131298499;
        public static int title1 = 2131298500;
        public static int title2 = 2131298501;
        public static int titleLayout = 2131298503;
        public static int total = 2131298520;
        public static int tv_brightness = 2131298541;
        public static int tv_current = 2131298550;
        public static int tv_duration = 2131298557;
        public static int tv_volume = 2131298606;
        public static int videoMuteBtn = 2131298627;
        public static int videoRootLayout = 2131298628;
        public static int videoTheme = 2131298629;
        public static int videoTime = 2131298630;
        public static int videoView = 2131298631;
        public static int video_container = 2131298632;
        public static int video_current_time = 2131298634;
        public static int video_item = 2131298636;
        public static int video_quality_wrapper_area = 2131298639;
        public static int volume_image_tip = 2131298662;
        public static int volume_progressbar = 2131298663;
        public static int webView = 2131298666;

        private id() {
        }
    }

    public static final class layout {
        public static int activity_litemize_comment_details = 2131492920;
        public static int ltmb_ad_banner_view_left2right = 2131493302;
        public static int ltmb_ad_banner_view_long = 2131493303;
        public static int ltmb_ad_banner_view_right2left = 2131493304;
        public static int ltmb_ad_dialog_open = 2131493305;
        public static int ltmb_ad_dialog_skip_intercept = 2131493306;
        public static int ltmb_ad_draw_view_01 = 2131493307;
        public static int ltmb_ad_draw_view_02 = 2131493308;
        public static int ltmb_ad_draw_view_jzv_01 = 2131493309;
        public static int ltmb_ad_draw_view_jzv_02 = 2131493310;
        public static int ltmb_ad_include_ad_video_01 = 2131493311;
        public static int ltmb_ad_include_ad_video_02 = 2131493312;
        public static int ltmb_ad_include_ad_video_full = 2131493313;
        public static int ltmb_ad_interstitial_ad_dialog = 2131493314;
        public static int ltmb_ad_jz_dialog_brightness = 2131493315;
        public static int ltmb_ad_jz_dialog_progress = 2131493316;
        public static int ltmb_ad_jz_dialog_volume = 2131493317;
        public static int ltmb_ad_jz_layout_clarity = 2131493318;
        public static int ltmb_ad_jz_layout_clarity_item = 2131493319;
        public static int ltmb_ad_jz_layout_std = 2131493320;
        public static int ltmb_ad_layout_app_info = 2131493321;
        public static int ltmb_ad_layout_feedback = 2131493322;
        public static int ltmb_ad_layout_interstitial = 2131493323;
        public static int ltmb_ad_layout_interstitial_container = 2131493324;
        public static int ltmb_ad_layout_native_privacy = 2131493325;
        public static int ltmb_ad_layout_open_ad = 2131493326;
        public static int ltmb_ad_layout_reward = 2131493327;
        public static int ltmb_ad_layout_splash = 2131493328;
        public static int ltmb_ad_reward_video_01 = 2131493329;
        public static int ltmb_ad_shake_banner_layout = 2131493330;
        public static int ltmb_ad_shake_full_banner_layout = 2131493331;
        public static int ltmb_ad_shake_full_layout = 2131493332;
        public static int ltmb_ad_skip_btn_include_01 = 2131493333;
        public static int ltmb_ad_splash_image_include_01 = 2131493334;
        public static int ltmb_ad_splash_view = 2131493335;
        public static int ltmb_ad_splash_view_full = 2131493336;
        public static int ltmb_ad_video_player_layout = 2131493337;
        public static int ltmb_dialog_reward_video_skip = 2131493338;

        private layout() {
        }
    }

    public static final class mipmap {
        public static int ltmb_ad_draw_close_btn_image = 2131623976;
        public static int ltmb_ad_return_black_btn = 2131623977;
        public static int ltmb_ad_reward_video_close_btn = 2131623978;
        public static int ltmb_ad_reward_video_gift = 2131623979;
        public static int ltmb_ad_reward_video_mark = 2131623980;
        public static int ltmb_ad_reward_video_star = 2131623981;
        public static int ltmb_draw_mark_image = 2131623982;
        public static int ltmb_reward_video_mute_off = 2131623983;
        public static int ltmb_reward_video_mute_on = 2131623984;
        public static int ltmb_video_mute_off = 2131623985;
        public static int ltmb_video_mute_on = 2131623986;
        public static int ltmb_video_play_start_img = 2131623987;
        public static int slpash_shake_img = 2131623997;
        public static int splash_logo_img = 2131624000;
        public static int test = 2131624001;

        private mipmap() {
        }
    }

    public static final class raw {
        public static int ltmb_ad_core_img = 2131755010;
        public static int ltmb_ad_keep = 2131755011;

        private raw() {
        }
    }

    public static final class string {
        public static int click_to_restart = 2131820591;
        public static int ltmb_ad_ad = 2131820704;
        public static int ltmb_ad_ad_desc = 2131820705;
        public static int ltmb_ad_ad_title = 2131820706;
        public static int ltmb_ad_back = 2131820707;
        public static int ltmb_ad_click_show = 2131820708;
        public static int ltmb_ad_close = 2131820709;
        public static int ltmb_ad_close_ad_cancel = 2131820710;
        public static int ltmb_ad_close_ad_message = 2131820711;
        public static int ltmb_ad_close_ad_ok = 2131820712;
        public static int ltmb_ad_close_ad_title = 2131820713;
        public static int ltmb_ad_close_args = 2131820714;
        public static int ltmb_ad_shake_see_detail = 2131820715;
        public static int ltmb_ad_skip5 = 2131820716;
        public static int ltmb_ad_skip_ad_args = 2131820717;
        public static int ltmb_ad_skip_args1 = 2131820718;
        public static int ltmb_ad_skip_args2 = 2131820719;
        public static int no_url = 2131820787;
        public static int replay = 2131820885;
        public static int tips_not_wifi = 2131820927;
        public static int tips_not_wifi_cancel = 2131820928;
        public static int tips_not_wifi_confirm = 2131820929;
        public static int video_loading_failed = 2131820942;

        private string() {
        }
    }

    public static final class style {
        public static int ltmb_TransparentDialogTheme = 2131886862;
        public static int ltmb_ad_base_theme = 2131886863;
        public static int ltmb_ad_custom_dialog = 2131886864;
        public static int ltmb_ad_custom_fullscreen_dialog = 2131886865;
        public static int ltmb_ad_dialog_window_anim = 2131886866;
        public static int ltmb_ad_land_theme = 2131886867;
        public static int ltmb_ad_transparent_lang = 2131886868;
        public static int ltmb_ad_transparent_style = 2131886869;
        public static int ltmb_jz_popup_toast_anim = 2131886870;
        public static int ltmb_jz_style_dialog_progress = 2131886871;

        private style() {
        }
    }

    public static final class styleable {
        public static int LTAdRoundedCornerImageView_round = 0;
        public static int TbCircleImageView_ltmb_ad_ci_border_color = 0;
        public static int TbCircleImageView_ltmb_ad_ci_border_width = 1;
        public static int TbCircleImageView_ltmb_ad_ci_create_border = 2;
        public static int TbCircleImageView_ltmb_ad_ci_round_radius = 3;
        public static int TbCircleImageView_ltmb_ad_ci_shape_type = 4;
        public static int TbLightingAnimationView_ltmb_ad_la_colors = 0;
        public static int TbLightingAnimationView_ltmb_ad_la_duration = 1;
        public static int TbLightingAnimationView_ltmb_ad_la_k = 2;
        public static int TbLightingAnimationView_ltmb_ad_la_play_mode = 3;
        public static int TbLightingAnimationView_ltmb_ad_la_positions = 4;
        public static int TbLightingAnimationView_ltmb_ad_la_radius = 5;
        public static int TbLightingAnimationView_ltmb_ad_la_repeat = 6;
        public static int TbLightingAnimationView_ltmb_ad_la_w = 7;
        public static int[] LTAdRoundedCornerImageView = {2130969630};
        public static int[] TbCircleImageView = {2130969443, 2130969444, 2130969445, 2130969446, 2130969447};
        public static int[] TbLightingAnimationView = {2130969448, 2130969449, 2130969450, 2130969451, 2130969452, 2130969453, 2130969454, 2130969455};

        private styleable() {
        }
    }

    public static final class xml {
        public static int ltmb_ad_jz_network_security_config = 2132017160;
        public static int ltmb_ad_provider_paths = 2132017161;
        public static int ltmb_provider_paths = 2132017162;
        public static int ltmb_yys_provider_paths = 2132017163;

        private xml() {
        }
    }

    private R() {
    }
}
