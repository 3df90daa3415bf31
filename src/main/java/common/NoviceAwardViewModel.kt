package common

import android.app.Application
import app.config.ResourceViewModel
import com.b.w.mobile.ui.core.R
import kotlinx.coroutines.flow.MutableStateFlow

// State of the new-user task screen: the names its message flipper shows.
class NoviceAwardViewModel(application: Application) : ResourceViewModel(application) {

    val messages = MutableStateFlow(
        application.resources.getStringArray(R.array.reward_tip_names).toList()
    )
}
