package ads.flyweight

import android.app.Activity
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The screen an ad's tracker counts as current, which the TopOn interstitial reports on. */
@RunWith(RobolectricTestRunner::class)
class ActivityTrackerTest {
    @Test
    fun anEarlierScreenGoingAwayLeavesTheNewOneCurrent() {
        val tracker = ActivityTracker()
        val earlier = Robolectric.buildActivity(Activity::class.java).get()
        val newer = Robolectric.buildActivity(Activity::class.java).get()
        tracker.onActivityStarted(earlier)
        tracker.onActivityStarted(newer)
        tracker.onActivityDestroyed(earlier)
        assertSame(newer, tracker.currentActivity)
    }

    @Test
    fun theNextScreenStartingBeforeTheLastStopsCountsTheWholeForegroundTime() {
        val tracker = ActivityTracker()
        val earlier = Robolectric.buildActivity(Activity::class.java).get()
        val newer = Robolectric.buildActivity(Activity::class.java).get()
        tracker.onActivityStarted(earlier)
        Thread.sleep(200)
        tracker.onActivityStarted(newer)
        Thread.sleep(20)
        tracker.onActivityStopped(earlier)
        Thread.sleep(200)
        tracker.onActivityStopped(newer)
        // the tracker counts the wall clock: the screens were in front for 420 ms at least
        assertTrue("${tracker.accumulatedTime} ms", tracker.accumulatedTime >= 420)
    }
}
