package app.ads.overlay

/**
 * A countdown that runs from the moment it is made and reports every tick with the percent of
 * the time gone.
 */
class CountDownTimer(millisInFuture: Long, countDownInterval: Long, callback: DecoratorCallback) {

    interface DecoratorCallback {
        fun onTick(millisUntilFinished: Long, percent: Int)
        fun onFinish()
    }

    private val timer = object : android.os.CountDownTimer(millisInFuture, countDownInterval) {
        override fun onTick(millisUntilFinished: Long) {
            callback.onTick(millisUntilFinished, ((millisInFuture - millisUntilFinished) * 100 / millisInFuture).toInt())
        }

        override fun onFinish() {
            callback.onFinish()
        }
    }.start()

    fun cancel() {
        timer.cancel()
    }
}
