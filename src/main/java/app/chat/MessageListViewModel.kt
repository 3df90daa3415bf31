package app.chat

import android.app.Application
import app.config.ResourceViewModel
import ads.feed.BuilderUtils as TextBuilder
import app.util3.StringDecoder
import com.b.w.mobile.ui.gchat.R
import kotlinx.coroutines.flow.MutableStateFlow

class MessageListViewModel(application: Application) : ResourceViewModel(application) {
    val items = MutableStateFlow(
        mutableListOf(
            MessageItem(
                R.drawable.icon06,
                getApplication<Application>().resources.getString(R.string.text02),
                StringDecoder.decode("", "")
            )
        )
    )

    fun addApp(appNameResId: Int, appIconResId: Int) {
        val appName = getApplication<Application>().resources.getString(appNameResId)
        items.value = items.value
            .plus(
                MessageItem(
                    appIconResId,
                    appName,
                    TextBuilder.create(appName)
                        .append(StringDecoder.decode("", ""))
                        .toString()
                )
            ).toMutableList()
    }
}
