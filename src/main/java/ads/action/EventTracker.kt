package ads.action

import app.util3.StringDecoder
import reporting.AdEventSender

object EventTracker {
    var listener: AdActionListener? = null

    fun trackEvent(action: String, takeTime: Long = 0, customParams: Map<String, Any>? = null, needReportPrevious: Boolean = false) {
        AdEventSender.report(action, StringDecoder.decode("", ""), takeTime, customParams, needReportPrevious)
        listener?.reportVideoEnded(action, customParams)
    }

    fun trackStart(action: String, takeTime: Long = 0, customParams: Map<String, Any>? = null, needReportPrevious: Boolean = false) {
        AdEventSender.report(action, StringDecoder.decode("", ""), takeTime, customParams, needReportPrevious)
        listener?.reportVideoStarted(action, customParams)
    }

    fun trackFinish(action: String, takeTime: Long = 0, customParams: Map<String, Any>? = null, needReportPrevious: Boolean = false) {
        AdEventSender.report(action, StringDecoder.decode("", ""), takeTime, customParams, needReportPrevious)
        listener?.reportClicked(action, customParams)
    }

    fun trackPage(action: String, takeTime: Long = 0, customParams: Map<String, Any>? = null, needReportPrevious: Boolean = false) {
        AdEventSender.report(action, StringDecoder.decode("", ""), takeTime, customParams, needReportPrevious)
        listener?.reportSkipped(action, customParams)
    }

    fun trackClick(action: String, takeTime: Long = 0, customParams: Map<String, Any>? = null, needReportPrevious: Boolean = false) {
        AdEventSender.report(action, StringDecoder.decode("", ""), takeTime, customParams, needReportPrevious)
        listener?.reportFailed(action, customParams)
    }

    fun trackError(action: String, takeTime: Long = 0, customParams: Map<String, Any>? = null, needReportPrevious: Boolean = false) {
        AdEventSender.report(action, StringDecoder.decode("", ""), takeTime, customParams, needReportPrevious)
        listener?.reportLoaded(action, customParams)
    }

    fun trackLogin(action: String, takeTime: Long = 0, customParams: Map<String, Any>? = null, needReportPrevious: Boolean = false) {
        AdEventSender.report(action, StringDecoder.decode("", ""), takeTime, customParams, needReportPrevious)
        listener?.reportRewarded(action, customParams)
    }

    fun trackPurchase(action: String, takeTime: Long = 0, customParams: Map<String, Any>? = null, needReportPrevious: Boolean = false) {
        AdEventSender.report(action, StringDecoder.decode("", ""), takeTime, customParams, needReportPrevious)
        listener?.reportClosed(action, customParams)
    }

    fun trackShare(action: String, takeTime: Long = 0, customParams: Map<String, Any>? = null, needReportPrevious: Boolean = false) {
        AdEventSender.report(action, StringDecoder.decode("", ""), takeTime, customParams, needReportPrevious)
        listener?.reportShown(action, customParams)
    }

    fun trackRefresh(action: String, takeTime: Long = 0, customParams: Map<String, Any>? = null, needReportPrevious: Boolean = false) {
        AdEventSender.report(action, StringDecoder.decode("", ""), takeTime, customParams, needReportPrevious)
        listener?.reportImpression(action, customParams)
    }

    fun trackSearch(action: String, takeTime: Long = 0, customParams: Map<String, Any>? = null, needReportPrevious: Boolean = false) {
        AdEventSender.report(action, StringDecoder.decode("", ""), takeTime, customParams, needReportPrevious)
        listener?.reportCompleted(action, customParams)
    }

    fun trackRequest(action: String, takeTime: Long = 0, customParams: Map<String, Any>? = null, needReportPrevious: Boolean = false) {
        AdEventSender.report(action, StringDecoder.decode("", ""), takeTime, customParams, needReportPrevious)
        listener?.reportRequested(action, customParams)
    }
}
