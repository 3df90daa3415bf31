package app.account2

import app.events.AdEventSender as ServiceRegistry
import android.content.Context
import app.config.getAppVersionName
import app.settings.DeviceIdProvider
import app.util3.Strings

/**
 * Định dạng mã của Phiên bản.
 * Dạng: Phiên bản rút gọn.Mã trung gian
 */
object CodeFormatter
{
    /**
     * Lấy mã trung gian từ chuỗi mã hóa.
     */
    fun decode(encodedString: String): Int?
    {
        return PageCodec.decode(encodedString)
    }

    /**
     * Lấy phiên bản app đã rút gọn (major.minor) kèm mã trung gian
     *
     * @param context Application context
     * @return Phiên bản rút gọn kèm mã trung gian
     */
    fun getDisplayVersion(context: Context): String?
    {
        ServiceRegistry.getInstance().initialize()
        val functionCode = DeviceIdProvider.getClockTime()
            .toString()
            .takeLast(6)
            .toIntOrNull() ?: 0
        return Strings.decrypt("", "") + formatVersion(context.getAppVersionName()) + "." + PageCodec.encode(functionCode)
    }

    /**
     * Cắt phiên bản thành major.minor
     */
    fun formatVersion(version: String): String
    {
        // Cắt chỉ lấy major.minor
        val parts = version.split(".")
        return if (parts.size >= 2)
        {
            "${parts[0]}.${parts[1]}"
        } else
        {
            version
        }
    }

}
