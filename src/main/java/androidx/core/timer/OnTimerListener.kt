package androidx.core.timer

/** What a [CountDownTimerImpl] reports: each tick with the time left, the end, and a release before the end. */
interface OnTimerListener {
    fun onTick(millisUntilFinished: Long)
    fun onFinish()
    fun onCancel()
}
