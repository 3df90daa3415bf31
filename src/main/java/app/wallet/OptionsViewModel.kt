/*
 * Keeps a list of sixteen decoded option strings, built once on first use, and exposes it as the
 * starting value of a state flow that observers can read or replace.
 */
package app.wallet

import android.app.Application
import app.config.ResourceViewModel
import app.util3.StringDecoder
import kotlinx.coroutines.flow.MutableStateFlow

class OptionsViewModel(application: Application) : ResourceViewModel(application) {

    /**
     * The strings are decoded only on the first read of value, which happens while the view model
     * is constructed.
     */
    private val defaultOptions: Lazy<List<String>> = lazy {
        listOf(
            StringDecoder.decode("", ""),
            StringDecoder.decode("", ""),
            StringDecoder.decode("", ""),
            StringDecoder.decode("", ""),
            StringDecoder.decode("", ""),
            StringDecoder.decode("", ""),
            StringDecoder.decode("", ""),
            StringDecoder.decode("", ""),
            StringDecoder.decode("", ""),
            StringDecoder.decode("", ""),
            StringDecoder.decode("", ""),
            StringDecoder.decode("", ""),
            StringDecoder.decode("", ""),
            StringDecoder.decode("", ""),
            StringDecoder.decode("", ""),
            StringDecoder.decode("", "")
        )
    }

    /**
     * Must stay declared below defaultOptions, since property initializers run in order and the
     * lazy holder would otherwise still be unset here.
     */
    val options: MutableStateFlow<List<String>> = MutableStateFlow(getDefaultOptions())

    fun getDefaultOptions(): List<String> {
        return this.defaultOptions.value
    }
}
