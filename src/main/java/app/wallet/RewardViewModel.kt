package app.wallet

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow

/** State of a "watch ads to claim" dialog: the entry's coins, the ads watched and the ads it takes. */
class RewardViewModel : ViewModel() {

    val coinFlow = MutableStateFlow(0)

    val progressFlow = MutableStateFlow(0)

    val totalFlow = MutableStateFlow(0)

    val maxFlow = MutableStateFlow(0)

    val coin: MutableStateFlow<Int> get() = coinFlow

    val remain: MutableStateFlow<Int> get() = progressFlow

    val total: MutableStateFlow<Int> get() = maxFlow
}
