package app.wallet

data class WalletState(val coin: Int, val remain: Int, val additional: TaskConfig?)
