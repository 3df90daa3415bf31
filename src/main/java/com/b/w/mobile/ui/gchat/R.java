package com.b.w.mobile.ui.gchat;

public final class R {
    public static final class color {
        public static final int color01 = 2131099729;
    }

    public static final class drawable {
        public static final int icon01 = 2131231077;
        public static final int icon02 = 2131231078;
        public static final int icon03 = 2131231079;
        public static final int icon04 = 2131231573;
        public static final int icon05 = 2131231574;
        public static final int icon06 = 2131231622;
        public static final int icon07 = 2131231857;
        public static final int icon08 = 2131231858;
        public static final int icon09 = 2131231859;
    }

    public static final class id {
        public static final int viewId01 = 2131297159;
        public static final int viewId02 = 2131297160;
        public static final int viewId03 = 2131297161;
        public static final int viewId04 = 2131297162;
        public static final int viewId05 = 2131297192;
        public static final int viewId06 = 2131297193;
        public static final int viewId07 = 2131298105;
        public static final int viewId08 = 2131298342;
        public static final int viewId09 = 2131298347;
        public static final int viewId10 = 2131298610;
        public static final int viewId11 = 2131298611;
        public static final int viewId12 = 2131298612;
        public static final int viewId13 = 2131298651;
        public static final int viewId14 = 2131298652;
        public static final int viewId15 = 2131298653;
        public static final int viewId16 = 2131299104;
    }

    public static final class layout {
        public static final int layout01 = 2131492922;
        public static final int layout02 = 2131493181;
        public static final int layout03 = 2131493217;
        public static final int layout04 = 2131493218;
    }

    public static final class string {
        public static final int text01 = 2131755253;
        public static final int text02 = 2131755354;
        public static final int text03 = 2131755355;
    }
}
