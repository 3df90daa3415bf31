package app.calendar2

import android.app.Application
import app.config.ResourceViewModel
import com.b.w.mobile.ui.core.R
import kotlinx.coroutines.flow.MutableStateFlow

// State of the sign-in screen: the seven days of the sequence and the names the tips flipper shows.
class CoinRewardRepository(application: Application) : ResourceViewModel(application) {

    val days = MutableStateFlow<List<DayItem>>(emptyList())

    val tips = MutableStateFlow<List<String>>(emptyList())

    // A day already signed is disabled (2), a day up to today can be signed (1), a later day shows its number (0)
    fun loadDays() {
        val today = SignInManager.getDaysSinceLastSign() + 1
        val signed = SignInManager.getDaySequence()
        days.value = (1..7).map { slot ->
            val state = when {
                slot in signed -> 2
                slot <= today -> 1
                else -> 0
            }
            DayItem(slot, slot.toString(), state)
        }
        tips.value = getApplication<Application>().resources.getStringArray(R.array.reward_tip_names).toList()
    }
}
