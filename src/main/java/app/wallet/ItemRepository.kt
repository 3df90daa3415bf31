package app.wallet

import androidx.room.Room
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import app.util.AppContextHolder
import com.b.w.mobile.ui.core.wallet.WithdrawItemDatabase

/** The withdraw items the wallet screens show, kept in Room ([WithdrawItemDatabase]). */
object ItemRepository {

    private const val DATABASE_NAME = "withdraw_item.db"

    val database: WithdrawItemDatabase by lazy {
        Room.databaseBuilder(AppContextHolder.requireContext(), WithdrawItemDatabase::class.java, DATABASE_NAME)
            .build()
    }

    val dao: RecordDao
        get() = database.withdrawDao()

    /** The repository under the name the withdraw page v2 reads ([flow]). */
    val store: ItemRepository
        get() = this

    /** Every withdraw item, re-sent whenever the table changes. */
    val flow: Flow<List<WithdrawItem>>
        get() = dao.observeAll()

    /** Every withdraw item, re-sent whenever the table changes. */
    fun getItemsFlow(): Flow<WithdrawItemList> = dao.observeAll().map { WithdrawItemList(it) }
}

/** The withdraw items the reward dialog lists. */
class WithdrawItemList(val list: List<WithdrawItem>)
