package com.example.topon_adapter;

public final class R {
    private R() {
    }

    public static final class id {
        public static int closeBtn = 2131296482;
        public static int image = 2131296679;
        public static int native_selfrender_view = 2131297933;
        public static int shakeImage = 2131298227;
        private id() {
        }
    }

    public static final class layout {
        public static int test_draw_ad_layout = 2131493450;
        private layout() {
        }
    }

    public static final class mipmap {
        public static int ic_launcher = 2131623952;
        private mipmap() {
        }
    }

    public static final class xml {
        public static int network_security_config = 2132017164;
        private xml() {
        }
    }
}
