/*
 * Limits the slider to 0.2–4.0 and clamps speeds written through speed, e.g. 5.0 becomes 4.0.
 */
package config

import android.content.Context
import android.util.AttributeSet
import com.google.android.material.slider.Slider

/**
 * The speed dialog's slider: its value is the playback speed.
 */
class AppConfig @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : Slider(context, attrs) {

    init {
        valueFrom = 0.2f
        valueTo = 4.0f
    }

    var speed: Float
        get() = value
        set(speed) {
            // Clamping keeps out values the slider rejects, such as 0.1.
            value = speed.coerceIn(valueFrom, valueTo)
        }

    fun addListener(listener: OnChangeListener) = addOnChangeListener(listener)
}
