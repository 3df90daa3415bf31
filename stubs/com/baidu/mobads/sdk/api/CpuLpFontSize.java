// Stand-in for the Baidu ad SDK, which no registry serves:
// only the members this app uses.
package com.baidu.mobads.sdk.api;

public enum CpuLpFontSize {
    REGULAR
}
