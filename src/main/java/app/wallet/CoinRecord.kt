package app.wallet

import app.prefs.PreferenceStore
import org.json.JSONArray
import org.json.JSONObject

/** A coin transaction of the wallet sheet: coins gained (or spent) and the pending balance after it. */
data class CoinRecord(val type: Int, val coinNum: Int, val balance: Int)

const val TRANSACTION_TYPE_GAIN = 1

private const val TRANSACTIONS_KEY = "wallet_transactions"
private const val PENDING_KEY = "wallet_pending"

/** The wallet's coin transactions, oldest first, as saved in the preference store. */
fun WalletManager.getTransactions(): MutableList<CoinRecord> {
    val array = JSONArray(PreferenceStore.get().getString(TRANSACTIONS_KEY, "[]"))
    return MutableList(array.length()) {
        val item = array.getJSONObject(it)
        CoinRecord(item.optInt("type"), item.optInt("coinNum"), item.optInt("balance"))
    }
}

fun WalletManager.setTransactions(transactions: List<CoinRecord>) {
    val array = JSONArray()
    transactions.forEach {
        array.put(JSONObject().put("type", it.type).put("coinNum", it.coinNum).put("balance", it.balance))
    }
    PreferenceStore.get().putString(TRANSACTIONS_KEY, array.toString())
}

/** Coins gained on the sheet that are not yet withdrawn. */
fun WalletManager.getWalletPending(): Int = PreferenceStore.get().getInt(PENDING_KEY, 0)

fun WalletManager.setPending(pending: Int) = PreferenceStore.get().putInt(PENDING_KEY, pending)
