/*
 * Refreshes the event sender's configuration on each check, then returns the clock's active flag
 * as the gate result.
 */
package app.features.gate;

import app.events.AdEventSender;
import app.settings.Clock;

public final class FeatureGate {
  public static boolean isEnabled() {
    AdEventSender.getConfig().refresh();
    return Clock.isActive();
  }
}
