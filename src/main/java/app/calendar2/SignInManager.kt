package app.calendar2

import app.prefs.PreferenceStore as PreferenceProvider
import logging.Logger
import app.util.AppContext
import app.util3.Strings
import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import androidx.core.content.res.ResourcesCompat
import java.util.Calendar
import java.util.Formatter

object SignInManager {

    const val MILLIS_PER_DAY = 86400000L
    const val CYCLE_DAYS = 70
    const val TOTAL_SCORE = 9900
    const val INITIAL_SCORE = 7990

    private val POINTS_KEY_UNUSED = Strings.decode("", "")
    private val LAST_SIGN_KEY = Strings.decode("", "")
    private val EXPIRE_KEY = Strings.decode("", "")
    private val FORMAT_KEY_UNUSED = Strings.decode("", "")
    private val SEQUENCE_KEY = Strings.decode("", "")
    private val LAST_DATE_KEY = Strings.decode("", "")
    private val TODAY_COUNT_KEY = Strings.decode("", "")
    private val POINTS_KEY = Strings.decode("", "")
    private val TIME_KEY_UNUSED = Strings.decode("", "")

    // Day 0 gets a fixed amount; every later day gets a share of what is left of the total, never below 1.
    @get:JvmName("rewardTableLazy")
    private val rewardTable by lazy {
        val scores = mutableListOf<Int>()
        for (i in 0..CYCLE_DAYS) {
            val used = scores.sum()
            val remaining = TOTAL_SCORE - used
            val value = if (scores.size < 1) INITIAL_SCORE else remaining / stepForDay(i)
            val score = value.coerceAtLeast(1)
            scores.add(score)
            Logger.loggerInstance.log(
                Strings.decode("", "") + i +
                    Strings.decode("", "") + (used + score) / 100.0f +
                    Strings.decode("", "") + score / 100.0f
            )
        }
        scores.mapIndexed { index, score -> index to score }.toMap()
    }

    fun addPoints(add: Long): Long {
        val current = PreferenceProvider.get().getLong(POINTS_KEY, 0L)
        val newTotal = current + add
        PreferenceProvider.get().putLong(POINTS_KEY, newTotal)
        return newTotal
    }

    fun appendDay(day: Int) {
        val existing = PreferenceProvider.get().getString(SEQUENCE_KEY, "")
        PreferenceProvider.get().putString(SEQUENCE_KEY, existing + day)
    }

    fun decrementTodayCount(){
        val current = getRemainingChances()
        val newCount = (current - 1).coerceAtLeast(0)
        PreferenceProvider.get().putInt(TODAY_COUNT_KEY, newCount)
        PreferenceProvider.get().putLong(LAST_DATE_KEY, System.currentTimeMillis())
    }

    fun formatMoney(money: Long): String {
        return Formatter().format(Strings.decode("", ""), money * 0.01f).toString()
    }

    fun getDaySequence(): List<Int> {
        val seq = PreferenceProvider.get().getString(SEQUENCE_KEY, "")
        return if (seq.isNullOrEmpty()) emptyList()
        else seq.map { it.digitToInt() }
    }

    fun getDaysSinceLastSign(): Int {
        val now = System.currentTimeMillis()
        val last = PreferenceProvider.get().getLong(LAST_SIGN_KEY, 0L)
        if (last == 0L || last > now) return 0
        val hourNow = AppContext.truncateToHour(now)
        val hourLast = AppContext.truncateToHour(last)
        return ((hourNow - hourLast) / MILLIS_PER_DAY).toInt()
    }

    fun getRemainingChances(): Int {
        val lastSign = PreferenceProvider.get().getLong(LAST_DATE_KEY, 0L)
        val remaining = PreferenceProvider.get().getInt(TODAY_COUNT_KEY, 9)
        return if (isBeforeToday(lastSign)) 9 else remaining
    }

    private fun stepForDay(day: Int): Int {
        return when {
            day > 10 -> 15
            day > 5  -> 10
            else     -> 5
        }
    }

    fun getDaysUntilExpiry(): Int {
        val expireTime = PreferenceProvider.get().getLong(EXPIRE_KEY, 0L)
        if (expireTime == 0L) return 6

        val diff = expireTime - System.currentTimeMillis()
        return if (diff > 0 && diff >= MILLIS_PER_DAY) {
            (diff / MILLIS_PER_DAY).toInt()
        } else {
            0
        }
    }

    fun getRewardTable():Map<Int,Int> {
        return rewardTable
    }

    fun getScoreForDay(time: Int): Int {
        val value = getRewardTable()[time] ?: 1
        Logger.loggerInstance.log(Strings.decode("", "") + time + Strings.decode("", "") + value)
        return value
    }

    fun hasRemainingChances(): Boolean {
        return getRemainingChances() > 0
    }

    fun canConsumeChance(): Boolean {
        return getRemainingChances() > 0
    }

    fun resetChances() {
        PreferenceProvider.get().putInt(TODAY_COUNT_KEY, 9)
    }

    fun highlightText(context: Context, colorRes: Int, srcContent: String, targetText: String): SpannableString {
        val span = ForegroundColorSpan(ResourcesCompat.getColor(context.resources, colorRes, context.theme))
        return SpannableString(srcContent).also {
            val start = srcContent.indexOf(targetText)
            it.setSpan(span, start, start + targetText.length, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
        }
    }

    // True when pre falls on an earlier calendar day than now.
    fun isBeforeToday(pre: Long): Boolean {
        val timeA = Calendar.getInstance().apply { timeInMillis = pre }
        val timeB = Calendar.getInstance()
        return when {
            timeB.get(Calendar.YEAR) > timeA.get(Calendar.YEAR) -> true
            timeB.get(Calendar.YEAR) == timeA.get(Calendar.YEAR)
                    && timeB.get(Calendar.DAY_OF_YEAR) > timeA.get(Calendar.DAY_OF_YEAR) -> true
            else -> false
        }
    }

    fun isExpired(): Boolean {
        val expire = PreferenceProvider.get().getLong(EXPIRE_KEY, 0L)
        return expire != 0L && expire <= System.currentTimeMillis()
    }

    fun recordSignIn() {
        val now = System.currentTimeMillis()
        PreferenceProvider.get().putLong(LAST_SIGN_KEY, now)

        val expireTime = AppContext.truncateToHour(now + 7 * MILLIS_PER_DAY)
        PreferenceProvider.get().putLong(EXPIRE_KEY, expireTime)
    }
}
