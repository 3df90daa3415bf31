package app.chat

import com.b.w.mobile.ui.gchat.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class MessageListViewModelTest {

    // An added app reaches the list's observers as a new list with the entry at its end.
    @Test
    fun anAddedAppReachesTheObservers() {
        val model = MessageListViewModel(RuntimeEnvironment.getApplication())
        val scope = CoroutineScope(Dispatchers.Unconfined)
        val seen = mutableListOf<Int>()
        scope.launch { model.items.collect { seen.add(it.size) } }

        model.addApp(R.string.text02, R.drawable.icon06)

        assertEquals(listOf(1, 2), seen)
        scope.cancel()
    }
}
