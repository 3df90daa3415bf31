/*
 * Holds the crossword screen's state as observable flows and keeps progress in PreferenceStore.
 * setConfig should run before loadPage, since loadPage reads config to place reward levels.
 * loadPage builds the ten-level page around currentIndex, the current idiom and four random word
 * choices. The two use methods update the free and extra counters and save them under keys that
 * begin with a time-derived prefix, so the stored counts apply only while that prefix stays the
 * same.
 */
package crossword

import android.app.Application
import androidx.lifecycle.viewModelScope
import app.config.ResourceViewModel
import app.dao.DictionaryLoader
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import app.response.TimeSync
import app.prefs.PreferenceStore
import app.util.DateUtils as DateUtil
import app.util3.StringDecoder

class CrosswordViewModel(application: Application) : ResourceViewModel(application) {
    val config = MutableStateFlow<LevelTimes?>(null)
    val freeTimes = MutableStateFlow(0)
    val extraTimes = MutableStateFlow(0)
    val idiom = MutableStateFlow<Pair<String, String>?>(null)
    val choices = MutableStateFlow<MutableList<String>?>(null)
    val levels = MutableStateFlow<List<LevelReward>?>(null)
    private val defaultFreeTimes = 10
    private val defaultExtraTimes = 10
    private val freeKey =
        StringDecoder.decode("", "")
    private val extraKey =
        StringDecoder.decode("", "")
    private val indexKey = StringDecoder.decode("", "")
    private val labelKey =
        StringDecoder.decode("", "")
    /**
     * Saved level, 1 on first run; only useFreeTime changes it.
     */
    var currentIndex = PreferenceStore.prefs().getInt(indexKey, 1)
        private set
    private val delayMillis = 300
    private val wordCount = 2500


    /**
     * Reads both counters under the current time prefix; with no saved value for that prefix, each
     * falls back to 10.
     */
    fun setConfig(crosswordConfig: LevelTimes) {
        config.value = crosswordConfig
        PreferenceStore.prefs().apply {
            freeTimes.value =
                getInt(
                    DateUtil.truncateToHour(TimeSync.instance.getElapsedMillis()).toString() + freeKey,
                    defaultFreeTimes
                )

            extraTimes.value =
                getInt(
                    DateUtil.truncateToHour(TimeSync.instance.getElapsedMillis()).toString() + extraKey,
                    defaultExtraTimes
                )
        }
    }

    fun loadPage() {
        viewModelScope.launch(Dispatchers.IO) {
            // Last level of the page of ten that holds the current level
            var mid = (currentIndex / 10 + if (currentIndex % 10 == 0) 0 else 1) * 10
            levels.value = (mid - 9..mid).map {
                LevelReward(
                    level = it,
                    status = if (it > currentIndex) LevelStatus.UNANSWERED else if (it == currentIndex) LevelStatus.CURRENT else LevelStatus.ANSWERED,
                    reward = it % (config.value?.passTimes ?: 5) == 0,
                )
            }
            val idiomList = DictionaryLoader.idiomDao.findById(currentIndex)
            // With no idiom found for this level, the previous idiom stays shown.
            if (idiomList.isNotEmpty()) {
                idiom.value = Pair(idiomList[0].firstWord, idiomList[0].secondWord)
            }
            // Four distinct ids from 1..2500; ids whose lookup is empty are dropped, so the list
            // can hold fewer than four.
            choices.value = (1..wordCount).shuffled().take(4).map {
                DictionaryLoader.wordDao.findWordById(it)
            }.filter {
                it.isNotEmpty()
            }.mapNotNull {
                it[0]
            }.toMutableList()
        }
    }

    /**
     * Advances the level and spends one free attempt, saving both so they survive a restart.
     */
    fun useFreeTime() {
        currentIndex += 1
        freeTimes.value -= 1
        PreferenceStore.prefs().apply {
            putInt(
                DateUtil.truncateToHour(TimeSync.instance.getElapsedMillis()).toString() + freeKey,
                freeTimes.value
            )
            putInt(indexKey, currentIndex)
        }
    }

    /**
     * Trades one extra attempt for a refill of 10 free attempts, saved under the current time
     * prefix.
     */
    fun useExtraTime() {
        extraTimes.value -= 1
        freeTimes.value = 10
        PreferenceStore.prefs().apply {
            putInt(
                DateUtil.truncateToHour(TimeSync.instance.getElapsedMillis()).toString() + freeKey,
                freeTimes.value
            )
            putInt(
                DateUtil.truncateToHour(TimeSync.instance.getElapsedMillis()).toString() + extraKey,
                extraTimes.value
            )
        }
    }


}
