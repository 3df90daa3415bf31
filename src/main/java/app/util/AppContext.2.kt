package app.util

import app.config.AppLifecycleTracker
import app.config.GridSpacingItemDecoration
import app.util3.Strings

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.res.Resources
import android.content.res.TypedArray
import android.graphics.Rect
import android.graphics.Typeface
import android.text.Spanned
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.text.style.StrikethroughSpan
import android.text.style.StyleSpan
import android.text.style.UnderlineSpan
import android.view.TouchDelegate
import android.view.View
import android.view.ViewTreeObserver
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.LinearInterpolator
import android.widget.TextView

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView

import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

/**
 * 显示/隐藏View
 */

fun View?.setVisible() {
    this?.visibility = View.VISIBLE
}

fun View?.setGone() {
    this?.visibility = View.GONE
}

fun View?.setInvisible() {
    this?.visibility = View.INVISIBLE
}

/**
 * 判断View是否可见
 */
fun View.isVisible(): Boolean = visibility == View.VISIBLE

fun View.isGone(): Boolean = visibility == View.GONE

/**
 * 扩展点击区域（默认扩大20像素）
 */
fun View.postExpandTouchArea(size: Int = 20) {
    val parentView = parent as View
    parentView.post { expandTouchArea(this, size, parentView) }
}

private fun expandTouchArea(view: View, delta: Int, parentView: View) {
    val rect = Rect()
    view.getHitRect(rect)

    // 上下左右各扩大指定像素值
    rect.top -= delta
    rect.bottom += delta
    rect.left -= delta
    rect.right += delta

    // 设置扩大后的触摸区域
    parentView.touchDelegate = TouchDelegate(rect, view)
}
/**
 * 属性动画
 */

fun View.createRotationAnimator(repeat: Boolean = true): ObjectAnimator {
    return ObjectAnimator.ofFloat(this, Strings.decode("", ""), 0f, 360f).apply {
        duration = 1500
        if (repeat) {
            repeatCount = ValueAnimator.INFINITE
            repeatMode = ValueAnimator.RESTART
        }
        interpolator = LinearInterpolator()
    }
}

fun View.createRotationValueAnimator(repeat: Boolean = true): ValueAnimator {
    return ValueAnimator.ofFloat(0f, 360f).apply {
        duration = 1500
        interpolator = LinearInterpolator()
        if (repeat) {
            repeatCount = ValueAnimator.INFINITE
            repeatMode = ValueAnimator.RESTART
        }
        addUpdateListener {
            val animatedValue = it.animatedValue as Float
            this@createRotationValueAnimator.rotation = animatedValue
        }
    }
}

fun View.createPulseAnimator(repeat: Boolean = true, animDuration: Long = 2000): ValueAnimator {
    return ValueAnimator.ofFloat(1f, 1.05f, 1f, 0.95f, 1f).apply {
        this.duration = animDuration
        interpolator = LinearInterpolator()
        if (repeat) {
            repeatCount = ValueAnimator.INFINITE
            repeatMode = ValueAnimator.RESTART
        }
        addUpdateListener {
            val scale = it.animatedValue as Float
            this@createPulseAnimator.scaleX = scale
            this@createPulseAnimator.scaleY = scale
        }
    }
}

fun View.createShakeAnimator(): ValueAnimator {
    return ObjectAnimator.ofFloat(
        this, Strings.decode("", ""), -10f, 0f, 10f, 0f
    ).apply {
        duration = 500
        interpolator = AccelerateDecelerateInterpolator()
        repeatCount = 1
        repeatMode = ValueAnimator.RESTART
    }
}

/**
 * 扩展资源获取函数
 */
fun Context.getThemeColor(resId: Int): Int {
    return resources.getColor(resId, theme)
}

fun Int.dpToPx(): Int = (this * Resources.getSystem().displayMetrics.density + 0.5f).toInt()

fun Float.dpToPx(): Float = this * Resources.getSystem().displayMetrics.density + 0.5f

fun Float.pxToSp(context: Context): Float {
    return this / context.resources.displayMetrics.scaledDensity + 0.5f
}
fun Float.spToPx(context: Context): Float {
    return this * context.resources.displayMetrics.scaledDensity + 0.5f
}
/**
 * RecyclerView 扩展
 */
fun RecyclerView.addGridSpacing(spanCount: Int, spacing: Int) {
    addItemDecoration(GridSpacingItemDecoration(spanCount, spacing, spacing, false))
}
/**
 * TextView 扩展
 */

fun TextView.applyStrikethrough() {
    val originText = text
    val spannable = SpannableString(originText)
    val textRange = 0..originText.length
    spannable.setSpan(StrikethroughSpan(), textRange.first, textRange.last, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    text = spannable
}

fun TextView.underlineText(targetText: String) {
    val fullText = this.text.toString()
    // 检查输入参数的有效性
    if (fullText.isEmpty() || !fullText.contains(targetText) || targetText.isEmpty()) {
        return
    }
    val spannableString = SpannableString(fullText)
    val startIndex = fullText.indexOf(targetText)
    val endIndex = startIndex + targetText.length
    val underlineSpan = UnderlineSpan()
    spannableString.setSpan(underlineSpan, startIndex, endIndex, 0)

    this.text = spannableString
}

/**
 * 高亮关键字
 */
fun highlightText(str: String, startStr: String, endStr: String, color: Int): SpannableStringBuilder {
    val startIndex = str.indexOf(startStr).plus(startStr.length)
    val endIndex = str.lastIndexOf(endStr)

    val builder = SpannableStringBuilder(str)
    builder.setSpan(
        ForegroundColorSpan(color), startIndex, endIndex,
        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
    )
    builder.setSpan(StyleSpan(Typeface.BOLD), startIndex, endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    return builder
}

/**
 * 配置窗口
 */
fun Activity.resolveThemeBoolean(): Boolean {
    return try {
        val clazz = Class.forName(Strings.decode("", ""))
        val field = clazz.getField(Strings.decode("", ""))
        val attrs = field[null] as IntArray
        val typedArray = obtainStyledAttributes(attrs)
        val getMethod = ActivityInfo::class.java.getMethod( Strings.decode("", ""), TypedArray::class.java)
        getMethod.isAccessible = true
        val result = getMethod.invoke(null, typedArray)
        getMethod.isAccessible = false
        result as Boolean
    } catch (e: Exception) {
        e.printStackTrace()
        false
    }
}

fun Activity.resetScreenOrientation() {
    try {
        val field = Activity::class.java.getDeclaredField( Strings.decode("", ""))
        field.isAccessible = true
        val activityInfo = field[this] as ActivityInfo
        activityInfo.screenOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
        field.isAccessible = false
    } catch (e: Exception) {
        e.printStackTrace()
    }
}

private fun dispatchActivityResult(callback: (activityResult: ActivityResult) -> Unit, activityResult: ActivityResult) {
    callback(activityResult)
}

private fun dispatchResultToCallback(callback: (activityResult: ActivityResult) -> Unit, it: ActivityResult) {
    callback(it)
}

/**
 * 启动Activity
 */

inline fun <reified T : AppCompatActivity> Context.startActivityFromContext() {
    startActivity(Intent(this, T::class.java))
}

inline fun <reified T : AppCompatActivity> AppCompatActivity.startActivityFromActivity() {
    startActivity(Intent(this, T::class.java))
}

inline fun <reified T : AppCompatActivity> Fragment.startActivityFromFragment() {
    val context = requireContext()
    startActivity(Intent(context, T::class.java))
}

fun AppCompatActivity.registerActivityResult(callback: (activityResult: ActivityResult) -> Unit): ActivityResultLauncher<Intent> {
    return registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        dispatchResultToCallback(callback, it)
    }
}
fun Fragment.registerFragmentResult(callback: (activityResult: ActivityResult) -> Unit): ActivityResultLauncher<Intent> {
    return registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        dispatchActivityResult(callback, it)
    }
}

/**
 * 显示DialogFragment
 */
fun DialogFragment.showDialogFragment(tag: String = Strings.decode("", "")) {
    val activity = (context ?: AppLifecycleTracker.instance.currentActivity) as? AppCompatActivity ?: return
    show(activity.supportFragmentManager, tag)
}

internal fun View.windowFocusFlow(): Flow<Boolean> = callbackFlow {
    val listener = ViewTreeObserver.OnWindowFocusChangeListener { hasFocus ->
        offerWindowFocus(this, hasFocus)
    }

    viewTreeObserver.addOnWindowFocusChangeListener(listener)

    awaitClose {
        viewTreeObserver.removeOnWindowFocusChangeListener(listener)
    }
}

private fun offerWindowFocus(scope: ProducerScope<Boolean>, hasFocus: Boolean) {
    scope.trySend(hasFocus)
}
