package ads.action

import app.util3.StringDecoder
import app.events.AdEventSender

object EventTracker {
    var listener: AdActionListener? = null

    fun trackEvent(action: String, takeTime: Long = 0, params: Map<String, Any>? = null, needReportPrevious: Boolean = false) {
        AdEventSender.report(action, StringDecoder.decode("", ""), takeTime, params, needReportPrevious)
        listener?.reportVideoEnded(action, params)
    }

    fun trackStart(action: String, takeTime: Long = 0, params: Map<String, Any>? = null, needReportPrevious: Boolean = false) {
        AdEventSender.report(action, StringDecoder.decode("", ""), takeTime, params, needReportPrevious)
        listener?.reportVideoStarted(action, params)
    }

    fun trackFinish(action: String, takeTime: Long = 0, params: Map<String, Any>? = null, needReportPrevious: Boolean = false) {
        AdEventSender.report(action, StringDecoder.decode("", ""), takeTime, params, needReportPrevious)
        listener?.reportClicked(action, params)
    }

    fun trackPage(action: String, takeTime: Long = 0, params: Map<String, Any>? = null, needReportPrevious: Boolean = false) {
        AdEventSender.report(action, StringDecoder.decode("", ""), takeTime, params, needReportPrevious)
        listener?.reportSkipped(action, params)
    }

    fun trackClick(action: String, takeTime: Long = 0, params: Map<String, Any>? = null, needReportPrevious: Boolean = false) {
        AdEventSender.report(action, StringDecoder.decode("", ""), takeTime, params, needReportPrevious)
        listener?.reportFailed(action, params)
    }

    fun trackError(action: String, takeTime: Long = 0, params: Map<String, Any>? = null, needReportPrevious: Boolean = false) {
        AdEventSender.report(action, StringDecoder.decode("", ""), takeTime, params, needReportPrevious)
        listener?.reportFailed(action, params)
    }

    fun trackLogin(action: String, takeTime: Long = 0, params: Map<String, Any>? = null, needReportPrevious: Boolean = false) {
        AdEventSender.report(action, StringDecoder.decode("", ""), takeTime, params, needReportPrevious)
        listener?.reportRewarded(action, params)
    }

    fun trackPurchase(action: String, takeTime: Long = 0, params: Map<String, Any>? = null, needReportPrevious: Boolean = false) {
        AdEventSender.report(action, StringDecoder.decode("", ""), takeTime, params, needReportPrevious)
        listener?.reportClosed(action, params)
    }

    fun trackShare(action: String, takeTime: Long = 0, params: Map<String, Any>? = null, needReportPrevious: Boolean = false) {
        AdEventSender.report(action, StringDecoder.decode("", ""), takeTime, params, needReportPrevious)
        listener?.reportShown(action, params)
    }

    fun trackRefresh(action: String, takeTime: Long = 0, params: Map<String, Any>? = null, needReportPrevious: Boolean = false) {
        AdEventSender.report(action, StringDecoder.decode("", ""), takeTime, params, needReportPrevious)
        listener?.reportImpression(action, params)
    }

    fun trackSearch(action: String, takeTime: Long = 0, params: Map<String, Any>? = null, needReportPrevious: Boolean = false) {
        AdEventSender.report(action, StringDecoder.decode("", ""), takeTime, params, needReportPrevious)
        listener?.reportCompleted(action, params)
    }

    fun trackRequest(action: String, takeTime: Long = 0, params: Map<String, Any>? = null, needReportPrevious: Boolean = false) {
        AdEventSender.report(action, StringDecoder.decode("", ""), takeTime, params, needReportPrevious)
        listener?.reportRequested(action, params)
    }

    fun trackView(action: String, takeTime: Long = 0, params: Map<String, Any>? = null, needReportPrevious: Boolean = false) =
        send(action, takeTime, params, needReportPrevious, AdActionListener::reportShown)

    fun trackShow(action: String, takeTime: Long = 0, params: Map<String, Any>? = null, needReportPrevious: Boolean = false) =
        send(action, takeTime, params, needReportPrevious, AdActionListener::reportShown)

    fun trackShown(action: String, takeTime: Long = 0, params: Map<String, Any>? = null, needReportPrevious: Boolean = false) =
        send(action, takeTime, params, needReportPrevious, AdActionListener::reportShown)

    fun trackAdShow(action: String, takeTime: Long = 0, params: Map<String, Any>? = null, needReportPrevious: Boolean = false) =
        send(action, takeTime, params, needReportPrevious, AdActionListener::reportShown)

    fun trackAdShown(action: String, takeTime: Long = 0, params: Map<String, Any>? = null, needReportPrevious: Boolean = false) =
        send(action, takeTime, params, needReportPrevious, AdActionListener::reportShown)

    fun logShow(action: String, takeTime: Long = 0, params: Map<String, Any>? = null, needReportPrevious: Boolean = false) =
        send(action, takeTime, params, needReportPrevious, AdActionListener::reportShown)

    fun adShow(action: String, takeTime: Long = 0, params: Map<String, Any>? = null, needReportPrevious: Boolean = false) =
        send(action, takeTime, params, needReportPrevious, AdActionListener::reportShown)

    fun click(action: String, takeTime: Long = 0, params: Map<String, Any>? = null, needReportPrevious: Boolean = false) =
        send(action, takeTime, params, needReportPrevious, AdActionListener::reportClicked)

    fun adClick(action: String, takeTime: Long = 0, params: Map<String, Any>? = null, needReportPrevious: Boolean = false) =
        send(action, takeTime, params, needReportPrevious, AdActionListener::reportClicked)

    fun trackAdClick(action: String, takeTime: Long = 0, params: Map<String, Any>? = null, needReportPrevious: Boolean = false) =
        send(action, takeTime, params, needReportPrevious, AdActionListener::reportClicked)

    fun logClick(action: String, takeTime: Long = 0, params: Map<String, Any>? = null, needReportPrevious: Boolean = false) =
        send(action, takeTime, params, needReportPrevious, AdActionListener::reportClicked)

    fun trackTap(action: String, takeTime: Long = 0, params: Map<String, Any>? = null, needReportPrevious: Boolean = false) =
        send(action, takeTime, params, needReportPrevious, AdActionListener::reportClicked)

    fun trackButtonTap(action: String, takeTime: Long = 0, params: Map<String, Any>? = null, needReportPrevious: Boolean = false) =
        send(action, takeTime, params, needReportPrevious, AdActionListener::reportClicked)

    fun trackWithTwoClick(action: String, takeTime: Long = 0, params: Map<String, Any>? = null, needReportPrevious: Boolean = false) =
        send(action, takeTime, params, needReportPrevious, AdActionListener::reportClicked)

    fun trackClose(action: String, takeTime: Long = 0, params: Map<String, Any>? = null, needReportPrevious: Boolean = false) =
        send(action, takeTime, params, needReportPrevious, AdActionListener::reportClosed)

    fun trackAdClose(action: String, takeTime: Long = 0, params: Map<String, Any>? = null, needReportPrevious: Boolean = false) =
        send(action, takeTime, params, needReportPrevious, AdActionListener::reportClosed)

    fun logClose(action: String, takeTime: Long = 0, params: Map<String, Any>? = null, needReportPrevious: Boolean = false) =
        send(action, takeTime, params, needReportPrevious, AdActionListener::reportClosed)

    fun adClose(action: String, takeTime: Long = 0, params: Map<String, Any>? = null, needReportPrevious: Boolean = false) =
        send(action, takeTime, params, needReportPrevious, AdActionListener::reportClosed)

    fun logCloseEvent(action: String, takeTime: Long = 0, params: Map<String, Any>? = null, needReportPrevious: Boolean = false) =
        send(action, takeTime, params, needReportPrevious, AdActionListener::reportClosed)

    fun trackDismiss(action: String, takeTime: Long = 0, params: Map<String, Any>? = null, needReportPrevious: Boolean = false) =
        send(action, takeTime, params, needReportPrevious, AdActionListener::reportClosed)

    fun trackExit(action: String, takeTime: Long = 0, params: Map<String, Any>? = null, needReportPrevious: Boolean = false) =
        send(action, takeTime, params, needReportPrevious, AdActionListener::reportClosed)

    fun trackAdRequest(action: String, takeTime: Long = 0, params: Map<String, Any>? = null, needReportPrevious: Boolean = false) =
        send(action, takeTime, params, needReportPrevious, AdActionListener::reportRequested)

    fun logRequest(action: String, takeTime: Long = 0, params: Map<String, Any>? = null, needReportPrevious: Boolean = false) =
        send(action, takeTime, params, needReportPrevious, AdActionListener::reportRequested)

    fun logAdRequest(action: String, takeTime: Long = 0, params: Map<String, Any>? = null, needReportPrevious: Boolean = false) =
        send(action, takeTime, params, needReportPrevious, AdActionListener::reportRequested)

    fun adRequest(action: String, takeTime: Long = 0, params: Map<String, Any>? = null, needReportPrevious: Boolean = false) =
        send(action, takeTime, params, needReportPrevious, AdActionListener::reportRequested)

    fun logRequestEvent(action: String, takeTime: Long = 0, params: Map<String, Any>? = null, needReportPrevious: Boolean = false) =
        send(action, takeTime, params, needReportPrevious, AdActionListener::reportRequested)

    fun trackLoad(action: String, takeTime: Long = 0, params: Map<String, Any>? = null, needReportPrevious: Boolean = false) =
        send(action, takeTime, params, needReportPrevious, AdActionListener::reportLoaded)

    fun trackLoaded(action: String, takeTime: Long = 0, params: Map<String, Any>? = null, needReportPrevious: Boolean = false) =
        send(action, takeTime, params, needReportPrevious, AdActionListener::reportLoaded)

    fun trackAdLoad(action: String, takeTime: Long = 0, params: Map<String, Any>? = null, needReportPrevious: Boolean = false) =
        send(action, takeTime, params, needReportPrevious, AdActionListener::reportLoaded)

    fun trackAdLoaded(action: String, takeTime: Long = 0, params: Map<String, Any>? = null, needReportPrevious: Boolean = false) =
        send(action, takeTime, params, needReportPrevious, AdActionListener::reportLoaded)

    fun trackLoadSuccess(action: String, takeTime: Long = 0, params: Map<String, Any>? = null, needReportPrevious: Boolean = false) =
        send(action, takeTime, params, needReportPrevious, AdActionListener::reportLoaded)

    fun logLoad(action: String, takeTime: Long = 0, params: Map<String, Any>? = null, needReportPrevious: Boolean = false) =
        send(action, takeTime, params, needReportPrevious, AdActionListener::reportLoaded)

    fun logAdLoaded(action: String, takeTime: Long = 0, params: Map<String, Any>? = null, needReportPrevious: Boolean = false) =
        send(action, takeTime, params, needReportPrevious, AdActionListener::reportLoaded)

    fun adLoaded(action: String, takeTime: Long = 0, params: Map<String, Any>? = null, needReportPrevious: Boolean = false) =
        send(action, takeTime, params, needReportPrevious, AdActionListener::reportLoaded)

    fun logLoadEvent(action: String, takeTime: Long = 0, params: Map<String, Any>? = null, needReportPrevious: Boolean = false) =
        send(action, takeTime, params, needReportPrevious, AdActionListener::reportLoaded)

    fun trackReady(action: String, takeTime: Long = 0, params: Map<String, Any>? = null, needReportPrevious: Boolean = false) =
        send(action, takeTime, params, needReportPrevious, AdActionListener::reportLoaded)

    fun trackFail(action: String, takeTime: Long = 0, params: Map<String, Any>? = null, needReportPrevious: Boolean = false) =
        send(action, takeTime, params, needReportPrevious, AdActionListener::reportFailed)

    fun trackFailure(action: String, takeTime: Long = 0, params: Map<String, Any>? = null, needReportPrevious: Boolean = false) =
        send(action, takeTime, params, needReportPrevious, AdActionListener::reportFailed)

    fun logError(action: String, takeTime: Long = 0, params: Map<String, Any>? = null, needReportPrevious: Boolean = false) =
        send(action, takeTime, params, needReportPrevious, AdActionListener::reportFailed)

    fun trackReward(action: String, takeTime: Long = 0, params: Map<String, Any>? = null, needReportPrevious: Boolean = false) =
        send(action, takeTime, params, needReportPrevious, AdActionListener::reportRewarded)

    fun trackAdReward(action: String, takeTime: Long = 0, params: Map<String, Any>? = null, needReportPrevious: Boolean = false) =
        send(action, takeTime, params, needReportPrevious, AdActionListener::reportRewarded)

    fun trackImpression(action: String, takeTime: Long = 0, params: Map<String, Any>? = null, needReportPrevious: Boolean = false) =
        send(action, takeTime, params, needReportPrevious, AdActionListener::reportImpression)

    fun logImpression(action: String, takeTime: Long = 0, params: Map<String, Any>? = null, needReportPrevious: Boolean = false) =
        send(action, takeTime, params, needReportPrevious, AdActionListener::reportImpression)

    fun trackExposure(action: String, takeTime: Long = 0, params: Map<String, Any>? = null, needReportPrevious: Boolean = false) =
        send(action, takeTime, params, needReportPrevious, AdActionListener::reportImpression)

    fun trackSkip(action: String, takeTime: Long = 0, params: Map<String, Any>? = null, needReportPrevious: Boolean = false) =
        send(action, takeTime, params, needReportPrevious, AdActionListener::reportSkipped)

    fun trackComplete(action: String, takeTime: Long = 0, params: Map<String, Any>? = null, needReportPrevious: Boolean = false) =
        send(action, takeTime, params, needReportPrevious, AdActionListener::reportCompleted)

    fun trackDone(action: String, takeTime: Long = 0, params: Map<String, Any>? = null, needReportPrevious: Boolean = false) =
        send(action, takeTime, params, needReportPrevious, AdActionListener::reportCompleted)

    fun track(action: String, takeTime: Long = 0, params: Map<String, Any>? = null, needReportPrevious: Boolean = false) =
        send(action, takeTime, params, needReportPrevious)

    fun logEvent(action: String, takeTime: Long = 0, params: Map<String, Any>? = null, needReportPrevious: Boolean = false) =
        send(action, takeTime, params, needReportPrevious)

    fun logMessage(action: String, takeTime: Long = 0, params: Map<String, Any>? = null, needReportPrevious: Boolean = false) =
        send(action, takeTime, params, needReportPrevious)

    fun report(action: String, takeTime: Long = 0, params: Map<String, Any>? = null, needReportPrevious: Boolean = false) =
        send(action, takeTime, params, needReportPrevious)

    fun trackAd(action: String, takeTime: Long = 0, params: Map<String, Any>? = null, needReportPrevious: Boolean = false) =
        send(action, takeTime, params, needReportPrevious)

    fun trackAdEvent(action: String, takeTime: Long = 0, params: Map<String, Any>? = null, needReportPrevious: Boolean = false) =
        send(action, takeTime, params, needReportPrevious)

    fun trackAdRecord(action: String, takeTime: Long = 0, params: Map<String, Any>? = null, needReportPrevious: Boolean = false) =
        send(action, takeTime, params, needReportPrevious)

    fun trackAdRevenue(action: String, takeTime: Long = 0, params: Map<String, Any>? = null, needReportPrevious: Boolean = false) =
        send(action, takeTime, params, needReportPrevious)

    fun trackRevenue(action: String, takeTime: Long = 0, params: Map<String, Any>? = null, needReportPrevious: Boolean = false) =
        send(action, takeTime, params, needReportPrevious)

    fun logAdRevenue(action: String, takeTime: Long = 0, params: Map<String, Any>? = null, needReportPrevious: Boolean = false) =
        send(action, takeTime, params, needReportPrevious)

    fun logAdCallback(action: String, takeTime: Long = 0, params: Map<String, Any>? = null, needReportPrevious: Boolean = false) =
        send(action, takeTime, params, needReportPrevious)

    fun trackAdStep(action: String, takeTime: Long = 0, params: Map<String, Any>? = null, needReportPrevious: Boolean = false) =
        send(action, takeTime, params, needReportPrevious)

    fun trackStep(action: String, takeTime: Long = 0, params: Map<String, Any>? = null, needReportPrevious: Boolean = false) =
        send(action, takeTime, params, needReportPrevious)

    fun trackAppEvent(action: String, takeTime: Long = 0, params: Map<String, Any>? = null, needReportPrevious: Boolean = false) =
        send(action, takeTime, params, needReportPrevious)

    fun trackBack(action: String, takeTime: Long = 0, params: Map<String, Any>? = null, needReportPrevious: Boolean = false) =
        send(action, takeTime, params, needReportPrevious)

    fun trackBidLose(action: String, takeTime: Long = 0, params: Map<String, Any>? = null, needReportPrevious: Boolean = false) =
        send(action, takeTime, params, needReportPrevious)

    fun trackCancel(action: String, takeTime: Long = 0, params: Map<String, Any>? = null, needReportPrevious: Boolean = false) =
        send(action, takeTime, params, needReportPrevious)

    fun trackConfirm(action: String, takeTime: Long = 0, params: Map<String, Any>? = null, needReportPrevious: Boolean = false) =
        send(action, takeTime, params, needReportPrevious)

    fun trackOpen(action: String, takeTime: Long = 0, params: Map<String, Any>? = null, needReportPrevious: Boolean = false) =
        send(action, takeTime, params, needReportPrevious)

    fun trackPause(action: String, takeTime: Long = 0, params: Map<String, Any>? = null, needReportPrevious: Boolean = false) =
        send(action, takeTime, params, needReportPrevious)

    fun trackResume(action: String, takeTime: Long = 0, params: Map<String, Any>? = null, needReportPrevious: Boolean = false) =
        send(action, takeTime, params, needReportPrevious)

    fun trackResult(action: String, takeTime: Long = 0, params: Map<String, Any>? = null, needReportPrevious: Boolean = false) =
        send(action, takeTime, params, needReportPrevious)

    fun trackState(action: String, takeTime: Long = 0, params: Map<String, Any>? = null, needReportPrevious: Boolean = false) =
        send(action, takeTime, params, needReportPrevious)

    fun trackTime(action: String, takeTime: Long = 0, params: Map<String, Any>? = null, needReportPrevious: Boolean = false) =
        send(action, takeTime, params, needReportPrevious)

    fun trackWaiting(action: String, takeTime: Long = 0, params: Map<String, Any>? = null, needReportPrevious: Boolean = false) =
        send(action, takeTime, params, needReportPrevious)

    fun trackWithOne(action: String, takeTime: Long = 0, params: Map<String, Any>? = null, needReportPrevious: Boolean = false) =
        send(action, takeTime, params, needReportPrevious)

    fun purchase(action: String, takeTime: Long = 0, params: Map<String, Any>? = null, needReportPrevious: Boolean = false) =
        trackPurchase(action, takeTime, params, needReportPrevious)

    fun onEvent(action: String, eventMap: Map<String, Any>? = null) = trackEvent(action, params = eventMap)

    /** An exposure is reported as an impression, anything else as a show. */
    fun trackWithTwo(action: String, isExposure: Boolean = false) =
        send(action, 0, null, false, if (isExposure) AdActionListener::reportImpression else AdActionListener::reportShown)

    /** Reports each action once per process. */
    fun trackOnce(action: String, takeTime: Long = 0, params: Map<String, Any>? = null, needReportPrevious: Boolean = false) {
        if (reportedOnce.add(action)) send(action, takeTime, params, needReportPrevious)
    }

    /** The same tracker under the name that `Analytics.EventTracker` callers use. */
    val EventTracker: EventTracker get() = this

    private val reportedOnce = mutableSetOf<String>()

    private fun send(
        action: String,
        takeTime: Long,
        params: Map<String, Any>?,
        needReportPrevious: Boolean,
        notify: (AdActionListener.(String, Map<String, Any>?) -> Unit)? = null
    ) {
        AdEventSender.report(action, StringDecoder.decode("", ""), takeTime, params, needReportPrevious)
        listener?.let { notify?.invoke(it, action, params) }
    }
}
