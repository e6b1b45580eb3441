package com.bramerel.editor;

public final class R {
    private R() {

    }

    public static final class anim {
        public static final int anim_from_down_in=0x7f01000c;
        public static final int anim_from_up_out=0x7f01000d;
        private anim() {

        }
    }

    public static final class string {
        public static final int base_zzxy;

        static {
            base_zzxy=0x7f110003;
        }

        private string() {

        }
    }

    public static final class xml {
        public static final int network_security_config=0x7f150008;
        private xml() {

        }
    }
}
