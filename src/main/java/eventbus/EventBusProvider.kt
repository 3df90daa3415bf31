package eventbus

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

typealias EventBusHolder = EventBusProvider

// Hands out app-wide ViewModels, the EventBus above all: one store for the whole app, so every
// caller asking for a class gets the same instance
object EventBusProvider : ViewModelStoreOwner {

    override val viewModelStore = ViewModelStore()

    private val provider by lazy { ViewModelProvider(this) }

    @JvmField
    val instance = this

    @Synchronized
    operator fun <T : ViewModel> get(modelClass: Class<T>): T = provider[modelClass]

    inline fun <reified T : ViewModel> get(): T = get(T::class.java)

    fun <T : ViewModel> getBus(modelClass: Class<T>): T = get(modelClass)

    fun <T : ViewModel> getViewModel(modelClass: Class<T>): T = get(modelClass)
}
