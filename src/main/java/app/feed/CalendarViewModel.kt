/*
 * Sends a signed POST for calendar data on a scope from ProcessLifecycleOwner, not the view model,
 * and publishes the returned list in calendarDays. Flow errors are only logged; a non-200 response
 * goes to Analytics instead.
 */
package app.feed

import android.app.Application
import androidx.lifecycle.ProcessLifecycleOwner
import app.api.PureRequestClient
import app.config.LifecycleScopes
import app.config.ProtoFactory
import app.config.ResourceViewModel
import app.config.buildResponseFlow
import logging.Logger
import ads.action.Analytics
import app.util3.StringDecoder
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch

class CalendarViewModel(application: Application) : ResourceViewModel(application) {
    /**
     * Starts empty; null means the response had no list.
     */
    val calendarDays = MutableStateFlow<List<ImageItem?>?>(arrayListOf())

    fun loadCalendar() {
        val params = mutableMapOf<String, String>()
        val baseParams = PureRequestClient.buildBaseParams(params)
        // The signature is computed before its own key is added, so it covers only the base and
        // caller parameters.
        baseParams[StringDecoder.decode("", "")] = PureRequestClient.signRequest(baseParams)
        val owner = ProcessLifecycleOwner.get()
        LifecycleScopes.lifecycleScopeOf("", "", owner, owner).launch {
            val url = StringDecoder.decode("", "")
            val request = PureRequestClient.createPostRequest(url, baseParams)
            val responseType = ProtoFactory.create(String::class.java)
            buildResponseFlow("", "", responseType, request, responseType)
                .catch { error -> Logger.logError(error) }
                .collect { response ->
                    val contentResponse = parseResponse(response)
                    // A null response also goes to else, tracking an empty message.
                    if (contentResponse?.code == 200) {
                        // Shuffled, so order changes between loads; missing data or dataList
                        // stores null.
                        calendarDays.value =
                            contentResponse.data?.dataList?.shuffled()
                    } else {
                        Analytics.trackError(contentResponse?.msg.orEmpty())
                    }
                }
        }
    }
}
