/*
 * Keeps a saved pass count and exposes it as state flows, together with a config and the
 * question-answer row for that count. The count is read from PreferenceStore at construction and
 * defaults to 1. incrementPassCount saves the new count, publishes it and reloads the row.
 * updateConfig stores a config and republishes the current count.
 */
package app.qa

import android.app.Application

import androidx.lifecycle.viewModelScope

import app.config.ResourceViewModel
import app.prefs.PreferenceStore
import app.quiz.PrepopulatedDbProvider
import app.quiz.QuestionAnswer
import app.util3.StringDecoder

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class QaViewModel(application: Application) : ResourceViewModel(application) {
    val requestCode = 472

    private val configState = MutableStateFlow<PassTimes?>(null)
    val countState = MutableStateFlow(0)
    val selectedConfigState = MutableStateFlow<QuestionAnswer?>(null)
    private val prefKey = StringDecoder.decode("", "");
    private var passCount = PreferenceStore.getInstance().getInt(prefKey, 1)

    fun getPassCountValue(): Int = passCount

    fun getConfig() = configState

    fun updateConfig(qaConfig: PassTimes) {
        configState.update {
            qaConfig
        }
        countState.update {
            passCount
        }

    }


    /**
     * Runs on the IO dispatcher in viewModelScope, so it is cancelled along with the view model.
     * Only the first row found for passCount is published, and an empty result leaves the previous
     * selection in place.
     */
    fun loadSelectedConfig() {
        viewModelScope.launch(Dispatchers.IO) {
            val quesAndAnsList = PrepopulatedDbProvider
                .dao
                .findById(passCount)
            if (quesAndAnsList.isNotEmpty()) {
                selectedConfigState.update {
                    quesAndAnsList[0]
                }
            }
        }
    }


    fun incrementPassCount() {
        // persist the new count
        passCount++
        PreferenceStore.getInstance().putInt(prefKey, passCount)
        countState.update {
            passCount
        }
        loadSelectedConfig()
    }
}
