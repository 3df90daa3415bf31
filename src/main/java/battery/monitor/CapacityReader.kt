package battery.monitor

import android.annotation.SuppressLint
import android.content.Context
import app.util3.StringDecoder

/**
 * A utility object for reading the battery capacity.
 */
object CapacityReader {

    /**
     * Reads the battery capacity as an integer.
     *
     * This function uses reflection to retrieve the battery capacity.
     * It then converts the capacity from a double to an integer and returns it.
     *
     * @param context The context to use.
     * @return The battery capacity as an integer, or 0 if the lookup fails.
     */
    @SuppressLint("PrivateApi")
    fun readCapacityInt(context: Context): Int {
        return try {
            val provider = Class.forName(StringDecoder.decode("", ""))
                .getConstructor(Context::class.java).newInstance(context)
            (
                    Class.forName(StringDecoder.decode("", ""))
                        .getMethod(StringDecoder.decode("", "")).invoke(provider) as Double
                    ).toInt()
        } catch (e: Exception) {
            0
        }
    }
}
