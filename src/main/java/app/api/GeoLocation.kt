package app.api

import ads.feed.appendString
import app.util3.StringDecoder

data class GeoLocation(
    val province: String?,
    val city: String?,
    val county: String?,
    val lat: Double?,
    val lon: Double?
) {
    fun getProvinceName(): String? {
        return province
    }

    fun getCityName(): String? {
        return city
    }

    fun getCountyName(): String? {
        return county
    }

    fun getLatitude(): Double? {
        return lat
    }

    fun getLongitude(): Double? {
        return lon
    }

    override fun toString(): String {
        return buildString {
            append(StringDecoder.decode("", ""))
            appendString(province, "", "")
            appendString(city, "", "")
            appendString(county, "", "")
            append(lat)
            append(StringDecoder.decode("", ""))
            append(lon)
            append(')')
        }
    }
}
