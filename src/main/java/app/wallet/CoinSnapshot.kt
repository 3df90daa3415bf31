package app.wallet

data class CoinSnapshot(val coin: Int?, val list: List<WalletItem>?, val updateTime: String?)
