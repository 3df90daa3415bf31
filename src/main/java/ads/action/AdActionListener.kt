/*
 * Declares callbacks for reporting each stage of an ad's life, from request, load and failure
 * through show, click, close, reward, impression, video start and end, skip and completion. Every
 * method takes an action string plus an optional parameter map that defaults to null, so
 * implementers must handle calls that omit it.
 */
package ads.action

interface AdActionListener {

  fun reportRequested(
    action: String,
    customParams: Map<String, Any>? = null
  )
  fun reportLoaded(
    action: String,
    customParams: Map<String, Any>? = null
  )
  fun reportFailed(
    action: String,
    customParams: Map<String, Any>? = null
  )

  fun reportShown(
    action: String,
    customParams: Map<String, Any>? = null
  )

  fun reportClicked(
    action: String,
    customParams: Map<String, Any>? = null
  )

  fun reportClosed(
    action: String,
    customParams: Map<String, Any>? = null
  )

  fun reportRewarded(
    action: String,
    customParams: Map<String, Any>? = null
  )

  fun reportImpression(
    action: String,
    customParams: Map<String, Any>? = null
  )

  fun reportVideoStarted(
    action: String,
    customParams: Map<String, Any>? = null
  )

  fun reportVideoEnded(
    action: String,
    customParams: Map<String, Any>? = null
  )

  fun reportSkipped(
    action: String,
    customParams: Map<String, Any>? = null
  )

  // completed
  fun reportCompleted(
    action: String,
    customParams: Map<String, Any>? = null
  )
}
