package com.bramerel.handler;

public final class R {
    private R() {}
    public static final class attr {
        private attr() {}

        public static final int yoloTextStyle = 0x7f040554;
    }
    public static final class color {
        private color() {}

        public static final int color_CECECE = 0x7f060080;
        public static final int color_black_70 = 0x7f0600a7;
        public static final int hot_splash_bg_color = 0x7f0600f4;
        public static final int transparent = 0x7f06033b;
        public static final int white = 0x7f06038d;
    }
    public static final class dimen {
        private dimen() {}

        public static final int text_size = 0x7f07027f;
    }
    public static final class drawable {
        private drawable() {}

        public static final int bg_dialog = 0x7f080104;
        public static final int bg_home = 0x7f08010f;
        public static final int ripple_dialog_ok_btn = 0x7f0803ca;
    }
    public static final class id {
        private id() {}

        public static final int app_proxy_progress_bar = 0x7f0a0098;
        public static final int bold = 0x7f0a00d5;
        public static final int cl_option_btn_view_content = 0x7f0a0130;
        public static final int dialog_vpn_running_status_start_btn = 0x7f0a0185;
        public static final int dialog_vpn_running_status_start_msg = 0x7f0a0186;
        public static final int img_splash = 0x7f0a023d;
        public static final int ll_bg = 0x7f0a02a4;
        public static final int loading = 0x7f0a02a7;
        public static final int middle = 0x7f0a0399;
        public static final int normal = 0x7f0a03da;
        public static final int splash_bottom_desc_tv = 0x7f0a04ae;
        public static final int tv_app_name = 0x7f0a0553;
        public static final int tv_loading = 0x7f0a0558;
        public static final int tv_sw_loading_info = 0x7f0a0561;
        public static final int view_loading_mask = 0x7f0a0589;
    }
    public static final class layout {
        private layout() {}

        public static final int activity_splash = 0x7f0d0041;
        public static final int dialog_vpn_running_hint = 0x7f0d0084;
        public static final int view_loading_mask = 0x7f0d0197;
    }
    public static final class mipmap {
        private mipmap() {}

        public static final int ic_popup_protecting = 0x7f0f0008;
        public static final int loading = 0x7f0f000a;
    }
    public static final class raw {
        private raw() {}

        public static final int keep = 0x7f110007;
    }
    public static final class string {
        private string() {}

        public static final int app_name = 0x7f12005f;
        public static final int app_name_str = 0x7f120060;
        public static final int dialog_switch_btn_connected = 0x7f1200d8;
        public static final int dialog_switch_btn_stopped = 0x7f1200d9;
        public static final int dialog_switch_msg_connected = 0x7f1200da;
        public static final int dialog_switch_msg_stopped = 0x7f1200db;
        public static final int toast_loading = 0x7f120253;
    }
    public static final class style {
        private style() {}

        public static final int AppMainTheme = 0x7f13002b;
        public static final int Splash = 0x7f1301a2;
        public static final int dialog = 0x7f13046c;
    }
    public static final class styleable {
        private styleable() {}

        public static final int[] YoloTextView = { com.bramerel.handler.R.attr.yoloTextStyle };
        public static final int YoloTextView_yoloTextStyle = 0;
    }
}
