package com.b.w.mobile.ui.qa;

public final class R {
    public static final class drawable {
        public static final int qaDrawableOne = 2131231200;
        public static final int qaDrawableTwo = 2131231201;
        public static final int qaDrawableThree = 2131231202;
        public static final int qaDrawableFour = 2131231203;
        public static final int qaDrawableFive;
        public static final int qaDrawableSix;
        public static final int qaDrawableSeven = 2131231588;
        public static final int qaDrawableEight = 2131231819;
        public static final int qaDrawableNine = 2131231820;

        static {
            qaDrawableFive = 2131231378;
            qaDrawableSix = 2131231379;
        }
    }

    public static final class id {
        public static final int qaIdOne;
        public static final int qaIdTwo;
        public static final int qaIdThree;
        public static final int qaIdFour;
        public static final int qaIdFive;
        public static final int qaIdSix;
        public static final int qaIdSeven;
        public static final int qaIdEight;

        static {
            qaIdOne = 2131296699;
            qaIdTwo = 2131296700;
            qaIdThree = 2131297308;
            qaIdFour = 2131298782;
            qaIdFive = 2131298783;
            qaIdSix = 2131299121;
            qaIdSeven = 2131299122;
            qaIdEight = 2131299123;
        }
    }

    public static final class string {
        public static final int qaStringOne;

        static {
            qaStringOne = 2131755806;
        }
    }

    public static final class layout {
        public static final int qaLayoutOne;

        static {
            qaLayoutOne = 2131493179;
        }
    }
}
