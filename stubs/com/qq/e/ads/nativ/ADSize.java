// Stand-in for the Tencent ad SDK (GDT), which no registry serves:
// only the members this app uses. The stand-in's views take their container's size.
package com.qq.e.ads.nativ;

public final class ADSize {
    public static final int FULL_WIDTH = -1;
    public static final int AUTO_HEIGHT = -2;

    public ADSize(int width, int height) {
    }
}
