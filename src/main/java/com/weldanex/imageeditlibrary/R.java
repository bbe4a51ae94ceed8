package com.weldanex.imageeditlibrary;

public final class R {

    private R() {
    }

    public static final class anim {
        public static int in_bottom_to_top = 2130771998;
        public static int menuhide = 2130772005;
        public static int menushow = 2130772006;
        public static int out_bottom_to_top = 2130772010;

        private anim() {
        }
    }

    public static final class array {
        public static int filters = 2130903040;

        private array() {
        }
    }

    public static final class color {
        public static int hint_foreground_material_dark = 2131099802;
        public static int hint_foreground_material_light = 2131099803;
        public static int main_backgroud = 2131099865;
        public static int materialcolorpicker__black = 2131099904;
        public static int materialcolorpicker__blue = 2131099905;
        public static int materialcolorpicker__dialogcolor = 2131099906;
        public static int materialcolorpicker__dribble = 2131099907;
        public static int materialcolorpicker__dribbledark = 2131099908;
        public static int materialcolorpicker__green = 2131099909;
        public static int materialcolorpicker__grey = 2131099910;
        public static int materialcolorpicker__lightgrey = 2131099911;
        public static int materialcolorpicker__red = 2131099912;
        public static int materialcolorpicker__white = 2131099913;
        public static int white = 2131100090;

        private color() {
        }
    }

    public static final class dimen {
        public static int activity_horizontal_margin = 2131165266;
        public static int activity_vertical_margin = 2131165267;
        public static int bottom_banner_height = 2131165271;
        public static int image_edit_menu_margin = 2131165360;
        public static int image_edit_text_padding = 2131165361;
        public static int image_edit_text_size = 2131165362;
        public static int materialcolorpicker__activity_horizontal_margin = 2131165656;
        public static int materialcolorpicker__activity_vertical_margin = 2131165657;

        private dimen() {
        }
    }

    public static final class drawable {
        public static int back_arrow = 2131230808;
        public static int blue_thumb_default = 2131230832;
        public static int blue_thumb_pressed = 2131230833;
        public static int crop_normal = 2131230865;
        public static int crop_pressed = 2131230866;
        public static int eraser_normal = 2131230875;
        public static int eraser_seleced = 2131230876;
        public static int fliters_normal = 2131230892;
        public static int fliters_pressed = 2131230893;
        public static int green_thumb_default = 2131230917;
        public static int green_thumb_pressed = 2131230918;
        public static int ic_menu_gallery = 2131230948;
        public static int image_edit_back = 2131230982;
        public static int image_edit_icon_crop = 2131230983;
        public static int image_edit_icon_filter = 2131230984;
        public static int image_edit_icon_sticker = 2131230985;
        public static int image_edit_icon_text = 2131230986;
        public static int joint_photo = 2131230987;
        public static int materialcolorpicker__blue_progress = 2131231508;
        public static int materialcolorpicker__blue_thumb_drawable = 2131231509;
        public static int materialcolorpicker__color_button = 2131231510;
        public static int materialcolorpicker__color_button_16 = 2131231511;
        public static int materialcolorpicker__green_progress = 2131231512;
        public static int materialcolorpicker__green_thumb_drawable = 2131231513;
        public static int materialcolorpicker__red_thumb_drawable = 2131231514;
        public static int red_progress = 2131231646;
        public static int red_thumb_default = 2131231647;
        public static int red_thumb_pressed = 2131231648;
        public static int redo = 2131231649;
        public static int shap_error_imgs = 2131231661;
        public static int shape_rect = 2131231670;
        public static int sticker_delete = 2131231698;
        public static int sticker_normal = 2131231699;
        public static int sticker_pressed = 2131231700;
        public static int sticker_rotate = 2131231701;
        public static int stickers_type_animal = 2131231702;
        public static int stickers_type_cos = 2131231703;
        public static int stickers_type_decoration = 2131231704;
        public static int stickers_type_frame = 2131231705;
        public static int stickers_type_mark = 2131231706;
        public static int stickers_type_motion = 2131231707;
        public static int stickers_type_number = 2131231708;
        public static int stickers_type_profession = 2131231709;
        public static int stickers_type_spring = 2131231710;
        public static int stickers_type_text = 2131231711;
        public static int texture_normal = 2131231713;
        public static int texture_pressed = 2131231714;
        public static int uodo = 2131231759;
        public static int yd_image_tx = 2131231773;

        private drawable() {
        }
    }

    public static final class id {
        public static int apply = 2131296370;
        public static int back_btn = 2131296381;
        public static int back_to_main = 2131296383;
        public static int back_to_type = 2131296384;
        public static int banner = 2131296385;
        public static int banner_flipper = 2131296390;
        public static int blueSeekBar = 2131296403;
        public static int blueToolTip = 2131296404;
        public static int bottom_gallery = 2131296409;
        public static int btn_beauty = 2131296423;
        public static int btn_crop = 2131296426;
        public static int btn_filter = 2131296429;
        public static int btn_paint = 2131296430;
        public static int btn_rotate = 2131296431;
        public static int btn_stickers = 2131296432;
        public static int btn_text = 2131296433;
        public static int check_auto_newline = 2131296461;
        public static int codHex = 2131296486;
        public static int colorView = 2131296488;
        public static int color_panel_more = 2131296489;
        public static int color_panel_view = 2131296490;
        public static int crop_panel = 2131296513;
        public static int custom_paint_view = 2131296522;
        public static int filter_group = 2131296616;
        public static int flipper = 2131296630;
        public static int greenSeekBar = 2131296653;
        public static int greenToolTip = 2131296654;
        public static int grid = 2131296655;
        public static int icon = 2131296671;
        public static int imagemark = 2131296693;
        public static int img = 2131296694;
        public static int main_image = 2131297670;
        public static int okColorButton = 2131297957;
        public static int paint_color_list = 2131297966;
        public static int paint_eraser = 2131297967;
        public static int paint_thumb = 2131297968;
        public static int ratio_list_group = 2131298116;
        public static int redSeekBar = 2131298124;
        public static int redToolTip = 2131298125;
        public static int redo_btn = 2131298127;
        public static int redo_uodo_panel = 2131298128;
        public static int rotate_bar = 2131298180;
        public static int rotate_panel = 2131298183;
        public static int save_btn = 2131298197;
        public static int smooth_value_bar = 2131298316;
        public static int sticker_panel = 2131298357;
        public static int stickers_list = 2131298358;
        public static int stickers_type_list = 2131298359;
        public static int stoke_width_seekbar = 2131298360;
        public static int text = 2131298467;
        public static int text_color = 2131298475;
        public static int text_input = 2131298476;
        public static int text_sticker_panel = 2131298481;
        public static int title = 2131298499;
        public static int tools = 2131298514;
        public static int uodo_btn = 2131298617;
        public static int view_content = 2131298645;
        public static int white_skin_value_bar = 2131298670;
        public static int work_space = 2131298673;

        private id() {
        }
    }

    public static final class layout {
        public static int activity_clean = 2131492909;
        public static int activity_image_edits = 2131492919;
        public static int activity_main = 2131492921;
        public static int bucketitem = 2131492943;
        public static int fragment_edit_image_add_text = 2131492965;
        public static int fragment_edit_image_beauty = 2131492966;
        public static int fragment_edit_image_crop = 2131492967;
        public static int fragment_edit_image_fliter = 2131492968;
        public static int fragment_edit_image_main_menu = 2131492969;
        public static int fragment_edit_image_rotate = 2131492970;
        public static int fragment_edit_image_sticker_type = 2131492971;
        public static int fragment_edit_paint = 2131492972;
        public static int gallery = 2131493016;
        public static int imageitem = 2131493018;
        public static int materialcolorpicker__layout_color_picker = 2131493353;
        public static int materialcolorpicker__layout_color_picker_old_android = 2131493354;
        public static int view_color_more_panel = 2131493472;
        public static int view_color_panel = 2131493473;
        public static int view_set_stoke_width = 2131493474;
        public static int view_sticker_item = 2131493475;
        public static int view_sticker_type_item = 2131493476;

        private layout() {
        }
    }

    public static final class string {
        public static int app_name = 2131820572;
        public static int apply = 2131820574;
        public static int auto_newline = 2131820575;
        public static int beauty = 2131820576;
        public static int cancel = 2131820584;
        public static int confirm = 2131820593;
        public static int crop = 2131820595;
        public static int edit = 2131820597;
        public static int exit_without_save = 2131820601;
        public static int filter = 2131820605;
        public static int handing = 2131820633;
        public static int images = 2131820636;
        public static int input_hint = 2131820638;
        public static int materialcolorpicker__app_name = 2131820740;
        public static int materialcolorpicker__btnSelectColor = 2131820741;
        public static int materialcolorpicker__descLib = 2131820742;
        public static int materialcolorpicker__errHex = 2131820743;
        public static int materialcolorpicker__inputColor = 2131820744;
        public static int more = 2131820746;
        public static int no_choose = 2131820784;
        public static int no_images = 2131820785;
        public static int rotate = 2131820886;
        public static int save = 2131820887;
        public static int save_error = 2131820888;
        public static int saving_image = 2131820889;
        public static int smooth = 2131820917;
        public static int stickers = 2131820920;
        public static int text = 2131820922;
        public static int white_skin = 2131820944;

        private string() {
        }
    }

    public static final class style {
        public static int popwin_anim_style = 2131886873;

        private style() {
        }
    }
}
