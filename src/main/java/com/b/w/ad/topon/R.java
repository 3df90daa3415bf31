package com.b.w.ad.topon;

public final class R {

    public static final class id {
        public static final int toponAdViewId = 0x7f09030e;
        public static final int toponAdContainerId = 0x7f090312;
        public static final int toponAdCloseId = 0x7f0907a0;
    }

    public static final class layout {
        public static final int toponAdLayoutMain = 0x7f0c00e8;
        public static final int toponAdLayoutSplash = 0x7f0c0223;
    }

    public static final class xml {
        public static final int toponXmlConfigA = 0x7f130000;

        public static final int toponXmlConfigB = 0x7f130004;
    }
}
