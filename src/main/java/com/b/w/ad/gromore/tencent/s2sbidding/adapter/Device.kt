package com.b.w.ad.gromore.tencent.s2sbidding.adapter

import ads.feed.BuilderUtils
import ads.feed.BuilderUtils as IntBuilderUtils
import ads.feed.BuilderUtils as NullableIntBuilderUtils
import app.util3.Strings

/**
 * 设备信息
 *
 * @param ua 设备的浏览器user agent
 * @param ip 设备ipv4地址
 * @param ipv6 设备的ipv6地址
 * @param h 屏幕高度
 * @param w 屏幕宽度
 * @param connectiontype 网络类型
 * @param ifa 设备标识
 * @param didmd5 设备ID的md5
 * @param geo 设备地理位置
 * @param make 手机制造商
 * @param model 手机型号
 * @param os 手机操作系统
 * @param osv 手机操作系统版本
 * @param devicetype 设备类型
 * @param language 语言标记
 * @param ext 扩展的设备属性
 */
data class Device(
    val ua: String,
    val ip: String? = null,
    val ipv6: String? = null,
    val h: Int,
    val w: Int,
    val connectiontype: Int,
    val ifa: String,
    val didmd5: String,
    val geo: Geo? = null,
    val make: String? = null,
    val model: String? = null,
    val os: String,
    val osv: String? = null,
    val devicetype: Int? = null,
    val language: String? = null,
    val ext: DeviceExt
) {
    override fun toString(): String {
        val strBuilder = StringBuilder()
        strBuilder.append(Strings.decode("", ""))
        BuilderUtils.appendString(strBuilder, ua, "", "")
        BuilderUtils.appendString(strBuilder, ip, "", "")
        BuilderUtils.appendString(strBuilder, ipv6, "", "")
        IntBuilderUtils.appendInt(strBuilder, h, "", "")
        IntBuilderUtils.appendInt(strBuilder, w, "", "")
        IntBuilderUtils.appendInt(strBuilder, connectiontype, "", "")

        BuilderUtils.appendString(strBuilder, ifa, "", "")
        BuilderUtils.appendString(strBuilder, didmd5, "", "")
        strBuilder.append(geo)

        strBuilder.append(Strings.decode("", ""))
        BuilderUtils.appendString(strBuilder, make, "", "")
        BuilderUtils.appendString(strBuilder, model, "", "")
        BuilderUtils.appendString(strBuilder, os, "", "")
        BuilderUtils.appendString(strBuilder, osv, "", "")
        NullableIntBuilderUtils.appendInt(strBuilder, devicetype, "", "")
        BuilderUtils.appendString(strBuilder, language, "", "")
        strBuilder.append(ext)
        strBuilder.append(')')
        return strBuilder.toString()
    }
}
