package app.util

import android.view.View
import kotlinx.coroutines.flow.Flow

/** [View.windowFocusFlow] in the call form that takes the view as its argument. */
internal fun windowFocusFlow(view: View): Flow<Boolean> = view.windowFocusFlow()
