// Stand-in for the TopOn (AnyThink) ad SDK, which no registry serves:
// the type of its network adapters; this app calls none of its members.
package com.anythink.core.api;

public interface IATBaseAdAdapter {
}
