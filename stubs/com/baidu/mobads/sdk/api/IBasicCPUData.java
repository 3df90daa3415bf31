// Stand-in for the Baidu ad SDK, which no registry serves:
// one item of a content feed page; this app calls none of its members.
package com.baidu.mobads.sdk.api;

public interface IBasicCPUData {
}
