package com.b.w.mobile.ui.pwheel;

public final class R {
    public static final class drawable {
        public static final int wheelDrawableOne = 2131231196;
        public static final int wheelDrawableTwo = 2131231197;
        public static final int wheelDrawableThree = 2131231198;
        public static final int wheelDrawableFour = 2131231199;
        public static final int wheelDrawableFive;
        public static final int wheelDrawableSix;
        public static final int wheelDrawableSeven;
        public static final int wheelDrawableEight = 2131231810;
        public static final int wheelDrawableNine = 2131231811;
        public static final int wheelDrawableTen = 2131231812;
        public static final int wheelDrawableEleven;
        public static final int wheelDrawableTwelve;
        public static final int wheelDrawableThirteen;
        public static final int wheelDrawableFourteen;
        public static final int wheelDrawableFifteen;
        public static final int wheelDrawableSixteen = 2131231818;

        static {
            wheelDrawableFive = 2131231375;
            wheelDrawableSix = 2131231376;
            wheelDrawableSeven = 2131231377;
            wheelDrawableEleven = 2131231813;
            wheelDrawableTwelve = 2131231814;
            wheelDrawableThirteen = 2131231815;
            wheelDrawableFourteen = 2131231816;
            wheelDrawableFifteen = 2131231817;
        }
    }

    public static final class id {
        public static final int wheelIdOne;
        public static final int wheelIdTwo;
        public static final int wheelIdThree;
        public static final int wheelIdFour;
        public static final int wheelIdFive;
        public static final int wheelIdSix;
        public static final int wheelIdSeven;
        public static final int wheelIdEight;
        public static final int wheelIdNine;
        public static final int wheelIdTen;
        public static final int wheelIdEleven;
        public static final int wheelIdTwelve;
        public static final int wheelIdThirteen;
        public static final int wheelIdFourteen;
        public static final int wheelIdFifteen;
        public static final int wheelIdSixteen;
        public static final int wheelIdSeventeen;
        public static final int wheelIdEighteen;

        static {
            wheelIdOne = 2131296822;
            wheelIdTwo = 2131296842;
            wheelIdThree = 2131297059;
            wheelIdFour = 2131297299;
            wheelIdFive = 2131297300;
            wheelIdSix = 2131297301;
            wheelIdSeven = 2131297302;
            wheelIdEight = 2131297303;
            wheelIdNine = 2131297304;
            wheelIdTen = 2131297305;
            wheelIdEleven = 2131297306;
            wheelIdTwelve = 2131297307;
            wheelIdThirteen = 2131298126;
            wheelIdFourteen = 2131298360;
            wheelIdFifteen = 2131298779;
            wheelIdSixteen = 2131298780;
            wheelIdSeventeen = 2131298781;
            wheelIdEighteen = 2131299105;
        }
    }

    public static final class layout {
        public static final int wheelLayoutOne;
        public static final int wheelLayoutTwo;

        static {
            wheelLayoutOne = 2131493178;
            wheelLayoutTwo = 2131493214;
        }
    }

    public static final class string {
        public static final int wheelStringOne;
        public static final int wheelStringTwo;
        public static final int wheelStringThree;
        public static final int wheelStringFour;
        public static final int wheelStringFive;

        static {
            wheelStringOne = 2131755801;
            wheelStringTwo = 2131755802;
            wheelStringThree = 2131755803;
            wheelStringFour = 2131755804;
            wheelStringFive = 2131755805;
        }
    }

    public static final class color {
        public static final int wheelColorOne;
        public static final int wheelColorTwo;
        public static final int wheelColorThree;

        static {
            wheelColorOne = 2131100489;
            wheelColorTwo = 2131100490;
            wheelColorThree = 2131100491;
        }
    }
}
