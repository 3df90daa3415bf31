package com.b.w.mobile.ui.flop;

public final class R {
    public static final class drawable {
        public static final int icon01 = 2131231102;
        public static final int icon02 = 2131231619;
        public static final int icon03 = 2131231620;
        public static final int icon04 = 2131231621;
    }

    public static final class id {
        public static final int viewId01 = 2131296649;
        public static final int viewId02 = 2131296823;
        public static final int viewId03 = 2131297046;
        public static final int viewId04 = 2131297047;
        public static final int viewId05 = 2131297187;
        public static final int viewId06 = 2131297188;
        public static final int viewId07 = 2131298346;
        public static final int viewId08 = 2131298517;
        public static final int viewId09 = 2131298645;
        public static final int viewId10 = 2131298646;
        public static final int viewId11 = 2131298647;
        public static final int viewId12 = 2131299107;
    }

    public static final class layout {
        public static final int layout01 = 2131492892;
        public static final int layout02 = 2131493174;
        public static final int layout03 = 2131493193;
    }

    public static final class string {
        public static final int text01 = 2131755353;
    }
}
