package com.elvazo.ltsdk.ta;

public final class R {
    private R() {
    }

    public static final class attr {
        public static int cd_duration = 0x7f0400b1;
        public static int cd_progress_color = 0x7f0400b2;
        public static int cd_progress_light_color = 0x7f0400b3;
        public static int cd_text = 0x7f0400b4;
        public static int cd_text_color = 0x7f0400b5;
        public static int cd_text_size = 0x7f0400b6;

        private attr() {
        }
    }

    public static final class drawable {
        public static int jutui_countdown_bg = 0x7f08010c;
        public static int jutui_cta_bg = 0x7f08010d;
        public static int jutui_native_shake_bg_75 = 0x7f08010e;
        public static int jutui_region_bg_80 = 0x7f08010f;
        public static int jutui_region_bg_blue = 0x7f080110;
        public static int jutui_reward_bottom_bg_white = 0x7f080111;
        public static int jutui_shake_bg_80 = 0x7f080112;

        private drawable() {
        }
    }

    public static final class string {
        public static int jutui_notification_title = 0x7f110060;
        public static int jutui_notification_title_more = 0x7f110061;
        public static int jutui_notification_title_more_wait = 0x7f110062;
        public static int jutui_notification_title_wait = 0x7f110063;

        private string() {
        }
    }

    public static final class style {
        public static int JuTuiWebTheme = 0x7f1200f4;

        private style() {
        }
    }

    public static final class styleable {
        public static int[] JuTuiCountdownView = {0x7f0400b1, 0x7f0400b2, 0x7f0400b3, 0x7f0400b4,
                0x7f0400b5, 0x7f0400b6};
        public static int JuTuiCountdownView_cd_duration = 0;
        public static int JuTuiCountdownView_cd_progress_color = 1;
        public static int JuTuiCountdownView_cd_progress_light_color = 2;
        public static int JuTuiCountdownView_cd_text = 3;
        public static int JuTuiCountdownView_cd_text_color = 4;
        public static int JuTuiCountdownView_cd_text_size = 5;

        private styleable() {
        }
    }
}
