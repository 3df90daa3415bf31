package app.wallet

import androidx.room.Room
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
}
