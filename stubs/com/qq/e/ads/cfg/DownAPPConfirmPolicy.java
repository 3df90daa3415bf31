// Stand-in for the Tencent ad SDK (GDT), which no registry serves:
// only the members this app uses.
package com.qq.e.ads.cfg;

public enum DownAPPConfirmPolicy {
    NOConfirm
}
