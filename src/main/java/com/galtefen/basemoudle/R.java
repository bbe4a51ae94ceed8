package com.galtefen.basemoudle;

public final class R {
    private R() {
    }

    public static final class attr {
        public static int assetName = 2130968660;

        public static int panEnabled = 2130969569;

        public static int psBottomNormal = 2130969603;

        public static int psCorners = 2130969604;

        public static int psTopNormal = 2130969605;

        public static int quickScaleEnabled = 2130969611;

        public static int src = 2130969683;

        public static int stroke_Width = 2130969703;

        public static int tileBackgroundColor = 2130969812;

        public static int zoomEnabled = 2130969909;

        private attr() {
        }
    }

    public static final class color {
        public static int background = 2131099688;

        public static int bar_grey = 2131099693;

        public static int blue00 = 2131099697;

        public static int colorAccent = 2131099717;

        public static int colorBlack = 2131099719;

        public static int colorBlue = 2131099720;

        public static int colorGray = 2131099721;

        public static int colorMain = 2131099722;

        public static int colorOrange = 2131099723;

        public static int colorPrimary = 2131099724;

        public static int colorPrimaryDark = 2131099725;

        public static int colorWhite = 2131099726;

        public static int color_c51 = 2131099727;

        public static int color_f6 = 2131099728;

        public static int color_fa = 2131099729;

        public static int color_green = 2131099731;

        public static int divider = 2131099776;

        public static int gray = 2131099798;

        public static int gray04 = 2131099799;

        public static int light_gray = 2131099843;

        public static int ps_color_0077F6 = 2131099980;

        public static int ps_color_20 = 2131099981;

        public static int ps_color_20c064 = 2131099982;

        public static int ps_color_33 = 2131099983;

        public static int ps_color_394a3e = 2131099984;

        public static int ps_color_4d = 2131099985;

        public static int ps_color_4e4d4e = 2131099986;

        public static int ps_color_529BeA = 2131099987;

        public static int ps_color_53575e = 2131099988;

        public static int ps_color_66 = 2131099989;

        public static int ps_color_70 = 2131099990;

        public static int ps_color_80 = 2131099991;

        public static int ps_color_8D57FC = 2131099992;

        public static int ps_color_99_black = 2131099993;

        public static int ps_color_9b = 2131099994;

        public static int ps_color_E4E4E4 = 2131099995;

        public static int ps_color_a83 = 2131099996;

        public static int ps_color_aab2bd = 2131099997;

        public static int ps_color_ba3 = 2131099998;

        public static int ps_color_bd = 2131099999;

        public static int ps_color_bfe85d = 2131100000;

        public static int ps_color_black = 2131100001;

        public static int ps_color_blue = 2131100002;

        public static int ps_color_e = 2131100003;

        public static int ps_color_e0ff6100 = 2131100004;

        public static int ps_color_eb = 2131100005;

        public static int ps_color_ec = 2131100006;

        public static int ps_color_f0 = 2131100007;

        public static int ps_color_f2 = 2131100008;

        public static int ps_color_fa = 2131100009;

        public static int ps_color_fa632d = 2131100010;

        public static int ps_color_ff572e = 2131100011;

        public static int ps_color_ffd042 = 2131100012;

        public static int ps_color_ffe85d = 2131100013;

        public static int ps_color_grey = 2131100014;

        public static int ps_color_grey_3e = 2131100015;

        public static int ps_color_half_grey = 2131100016;

        public static int ps_color_half_white = 2131100017;

        public static int ps_color_light_grey = 2131100018;

        public static int ps_color_transparent = 2131100019;

        public static int ps_color_transparent_e0db = 2131100020;

        public static int ps_color_transparent_white = 2131100021;

        public static int ps_color_white = 2131100022;

        public static int red = 2131100027;

        public static int transparent = 2131100058;

        private color() {
        }
    }

    public static final class dimen {
        public static int activity_horizontal_margin = 2131165266;

        public static int activity_vertical_margin = 2131165267;

        public static int fab_margin = 2131165349;

        public static int lotteryview_inner_card_big_text_size = 2131165606;

        public static int lotteryview_inner_card_blank = 2131165607;

        public static int lotteryview_inner_card_text_size = 2131165608;

        public static int lotteryview_inner_card_width = 2131165609;

        public static int lotteryview_outer_circle_width = 2131165610;

        public static int lotteryview_outer_small_circle_radius = 2131165611;

        public static int nav_header_height = 2131165853;

        public static int nav_header_vertical_spacing = 2131165854;

        public static int result_pop_padding = 2131165870;

        public static int select_text_size = 2131165871;

        private dimen() {
        }
    }

    public static final class drawable {
        public static int background_circle = 2131230810;

        public static int bg3 = 2131230813;

        public static int cancel_dialog00_shipin = 2131230845;

        public static int cancel_dialog01_shipin = 2131230846;

        public static int cancel_dialog_shipin = 2131230847;

        public static int checkbox_num_selector = 2131230848;

        public static int common_dialog_bg = 2131230861;

        public static int confirm_dialog00_shipin = 2131230862;

        public static int confirm_dialog01_shipin = 2131230863;

        public static int confirm_dialog_shipin = 2131230864;

        public static int delete_result = 2131230867;

        public static int dialog_privacy_bg = 2131230874;

        public static int head_show_result_shipin = 2131230920;

        public static int ic_close = 2131230932;

        public static int ic_del = 2131230934;

        public static int ic_warning = 2131230969;

        public static int icon_head = 2131230972;

        public static int logo = 2131231301;

        public static int no_shipin = 2131231542;

        public static int num_oval_blue = 2131231555;

        public static int num_oval_blue_def = 2131231556;

        public static int placeholder_small = 2131231574;

        public static int ps_demo_blue_num_normal = 2131231593;

        public static int ps_demo_blue_num_selected = 2131231594;

        public static int ps_demo_blue_num_selector = 2131231595;

        public static int ps_demo_preview_blue_num_selected = 2131231596;

        public static int ps_demo_preview_blue_num_selector = 2131231597;

        public static int select_complete_bg = 2131231655;

        public static int shap_error_img = 2131231660;

        private drawable() {
        }
    }

    public static final class id {
        public static int about_us = 2131296285;

        public static int app_logo = 2131296367;

        public static int btn_enter = 2131296427;

        public static int btn_exit = 2131296428;

        public static int change_result_head = 2131296460;

        public static int close_btn = 2131296483;

        public static int close_button = 2131296484;

        public static int column_line = 2131296491;

        public static int container = 2131296498;

        public static int image = 2131296679;

        public static int layout_privacy_title = 2131297474;

        public static int layout_terms_title = 2131297478;

        public static int layout_to_do = 2131297479;

        public static int line = 2131297490;

        public static int message = 2131297700;

        public static int negtive = 2131297941;

        public static int oneshot_image = 2131297960;

        public static int positive = 2131297991;

        public static int preload_view = 2131297994;

        public static int skip_view = 2131298313;

        public static int splash_container = 2131298329;

        public static int splash_holder = 2131298332;

        public static int splash_main = 2131298333;

        public static int text_privacy_title = 2131298480;

        public static int title = 2131298499;

        public static int tv_note = 2131298576;

        public static int tv_privacy_tips = 2131298585;

        public static int web_view_container = 2131298667;

        private id() {
        }
    }

    public static final class layout {
        public static int activity_privacy_policy = 2131492932;

        public static int activity_splash = 2131492937;

        public static int activity_terms = 2131492938;

        public static int common_dialog_layout = 2131492944;

        public static int dialog_privacy = 2131492964;

        public static int how_to_use_di_zi_gui_shipin = 2131493017;

        private layout() {
        }
    }

    public static final class string {
        public static int app_name = 2131820572;

        public static int click_to_skip = 2131820592;

        public static int confirmed = 2131820594;

        public static int gdtslogan = 2131820631;

        public static int opt_privacy = 2131820788;

        public static int opt_terms = 2131820789;

        public static int privacy_agree = 2131820804;

        public static int privacy_exit = 2131820805;

        public static int privacy_tips_key1 = 2131820806;

        public static int privacy_tips_key2 = 2131820807;

        public static int ps_all_audio = 2131820808;

        public static int ps_audio = 2131820809;

        public static int ps_audio_empty = 2131820810;

        public static int ps_audio_error = 2131820811;

        public static int ps_camera = 2131820812;

        public static int ps_camera_roll = 2131820813;

        public static int ps_camera_roll_num = 2131820814;

        public static int ps_cancel = 2131820815;

        public static int ps_choose_limit_seconds = 2131820816;

        public static int ps_choose_max_seconds = 2131820817;

        public static int ps_choose_min_seconds = 2131820818;

        public static int ps_completed = 2131820819;

        public static int ps_confirm = 2131820820;

        public static int ps_current_month = 2131820821;

        public static int ps_current_week = 2131820822;

        public static int ps_data_exception = 2131820823;

        public static int ps_data_null = 2131820824;

        public static int ps_default_original_image = 2131820825;

        public static int ps_done = 2131820826;

        public static int ps_done_front_num = 2131820827;

        public static int ps_editor = 2131820828;

        public static int ps_empty = 2131820829;

        public static int ps_empty_audio_title = 2131820830;

        public static int ps_empty_title = 2131820831;

        public static int ps_error = 2131820832;

        public static int ps_gif_tag = 2131820833;

        public static int ps_go_setting = 2131820834;

        public static int ps_jurisdiction = 2131820835;

        public static int ps_know = 2131820836;

        public static int ps_long_chart = 2131820837;

        public static int ps_message_audio_max_num = 2131820838;

        public static int ps_message_max_num = 2131820839;

        public static int ps_message_video_max_num = 2131820840;

        public static int ps_min_audio_num = 2131820841;

        public static int ps_min_img_num = 2131820842;

        public static int ps_min_video_num = 2131820843;

        public static int ps_not_crop_data = 2131820844;

        public static int ps_original_image = 2131820845;

        public static int ps_pause_audio = 2131820846;

        public static int ps_photograph = 2131820847;

        public static int ps_play_audio = 2131820848;

        public static int ps_please = 2131820849;

        public static int ps_please_select = 2131820850;

        public static int ps_preview = 2131820851;

        public static int ps_preview_image_num = 2131820852;

        public static int ps_preview_num = 2131820853;

        public static int ps_prompt = 2131820854;

        public static int ps_prompt_audio_content = 2131820855;

        public static int ps_prompt_image_content = 2131820856;

        public static int ps_prompt_video_content = 2131820857;

        public static int ps_quit_audio = 2131820858;

        public static int ps_record_video = 2131820859;

        public static int ps_rule = 2131820860;

        public static int ps_save_audio_error = 2131820861;

        public static int ps_save_image_error = 2131820862;

        public static int ps_save_success = 2131820863;

        public static int ps_save_video_error = 2131820864;

        public static int ps_select = 2131820865;

        public static int ps_select_audio_max_second = 2131820866;

        public static int ps_select_audio_min_second = 2131820867;

        public static int ps_select_max_size = 2131820868;

        public static int ps_select_min_size = 2131820869;

        public static int ps_select_no_support = 2131820870;

        public static int ps_select_video_max_second = 2131820871;

        public static int ps_select_video_min_second = 2131820872;

        public static int ps_send = 2131820873;

        public static int ps_send_num = 2131820874;

        public static int ps_stop_audio = 2131820875;

        public static int ps_take_picture = 2131820876;

        public static int ps_tape = 2131820877;

        public static int ps_use_camera = 2131820878;

        public static int ps_use_sound = 2131820879;

        public static int ps_video_error = 2131820880;

        public static int ps_video_toast = 2131820881;

        public static int ps_warning = 2131820882;

        public static int ps_webp_tag = 2131820883;

        public static int splash_loading = 2131820918;

        public static int users_note = 2131820940;

        private string() {
        }
    }

    public static final class style {
        public static int BaseNoActionBarTheme = 2131886311;

        public static int Base_Theme_NoActionBar = 2131886186;

        public static int CustomDialog = 2131886315;

        public static int DownloadConfirmDialogFullScreen = 2131886319;

        public static int PictureThemeDialogFragmentAnim = 2131886342;

        public static int PictureThemeDialogWindowStyle = 2131886343;

        public static int PictureThemeWindowStyle = 2131886344;

        public static int Picture_Theme_AlertDialog = 2131886338;

        public static int Picture_Theme_Dialog = 2131886339;

        public static int Picture_Theme_Dialog_AudioStyle = 2131886340;

        public static int Picture_Theme_Translucent = 2131886341;

        public static int PrivacyThemeDialog = 2131886359;

        public static int dialog = 2131886834;

        private style() {
        }
    }

    public static final class styleable {
        public static int[] PictureLongScaleImageView;

        public static int PictureLongScaleImageView_assetName = 0;

        public static int PictureLongScaleImageView_panEnabled = 1;

        public static int PictureLongScaleImageView_quickScaleEnabled = 2;

        public static int PictureLongScaleImageView_src = 3;

        public static int PictureLongScaleImageView_tileBackgroundColor = 4;

        public static int PictureLongScaleImageView_zoomEnabled = 5;

        public static int[] PictureMediumBoldTextView;

        public static int PictureMediumBoldTextView_stroke_Width = 0;

        public static int[] PictureRoundCornerRelativeLayout;

        public static int PictureRoundCornerRelativeLayout_psBottomNormal = 0;

        public static int PictureRoundCornerRelativeLayout_psCorners = 1;

        public static int PictureRoundCornerRelativeLayout_psTopNormal = 2;

        static {
            PictureLongScaleImageView = new int[]{2130968660, 2130969569, 2130969611, 2130969683, 2130969812, 2130969909};
            PictureMediumBoldTextView = new int[]{2130969703};
            PictureRoundCornerRelativeLayout = new int[]{2130969603, 2130969604, 2130969605};
        }

        private styleable() {
        }
    }

    public static final class xml {
        public static int csj_file_paths = 2132017152;

        private xml() {
        }
    }
}
