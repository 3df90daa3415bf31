package ad.feed

import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.util.AttributeSet
import android.widget.FrameLayout
import kotlin.jvm.JvmOverloads
import kotlin.math.abs
import app.util3.Strings as StringTable

class ShakeLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), SensorEventListener {

    private val sensorManager: SensorManager =
        context.getSystemService(StringTable.StringDecoder.decode("", "")) as SensorManager
    private val accelerometer: Sensor? = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER)

    private var listener: (() -> Unit)? = null
    private var threshold = 10.0f
    private var lastX = 0f
    private var lastY = 0f
    private var lastZ = 0f
    private var lastShakeTime = 0L
    private val minIntervalMillis = 1000L // 防抖，1秒内只触发一次

    // 设置摇一摇回调
    fun setListener(listener: () -> Unit) {
        this.listener = listener
    }

    // 设置触发阈值
    fun setThreshold(value: Float) {
        this.threshold = value
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        accelerometer?.let {
            sensorManager.registerListener(this, it, SensorManager.SENSOR_DELAY_UI)
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        sensorManager.unregisterListener(this)
    }

    override fun onSensorChanged(event: SensorEvent) {
        if (event.sensor.type != Sensor.TYPE_ACCELEROMETER || listener == null) return

        val currentTime = System.currentTimeMillis()
        if (currentTime - lastShakeTime < minIntervalMillis) return

        val x = event.values[0]
        val y = event.values[1]
        val z = event.values[2]

        val deltaX = if (lastX != 0f) abs(x - lastX) else 0f
        val deltaY = if (lastY != 0f) abs(y - lastY) else 0f
        val deltaZ = if (lastZ != 0f) abs(z - lastZ) else 0f

        if ((lastX != 0f && deltaX > threshold) || (lastY != 0f && deltaY > threshold) || (lastZ != 0f && deltaZ > threshold)) {
            lastShakeTime = currentTime
            listener?.invoke()
        }

        lastX = x
        lastY = y
        lastZ = z
    }

    override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {
        // not used
    }
}
