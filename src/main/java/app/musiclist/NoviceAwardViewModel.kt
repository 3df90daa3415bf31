/*
 * Loads the music list on demand. The decoded resource bytes are read as UTF-8 and parsed, and
 * pages receives the list without null entries, or null if parsing yields no list.
 */
package app.musiclist

import android.app.Application
import app.alvivik.readDecodedBytes
import app.config.ResourceViewModel
import app.util3.Strings
import kotlinx.coroutines.flow.MutableStateFlow

class NoviceAwardViewModel(application: Application) : ResourceViewModel(application) {
    val pages = MutableStateFlow<List<MusicItem>?>(null)

    fun loadItems() {
        pages.value = getApplication<Application>().readDecodedBytes(Strings.StringDecoder.decode("","")).let { json ->
            String(json, Charsets.UTF_8)
        }.let {
            parseItemList(it)
        }?.ylist?.filterNotNull()
    }
}
