/*
 * Converts a bid request model into nested org.json objects. toBidRequestJson is the entry point:
 * it builds the top-level object and calls the per-type converters for impressions, app, device
 * and ext, and those in turn nest video, geo and device ext. Nullable fields are put only inside
 * let, so a null leaves its key out rather than writing a JSON null. Each key comes from a
 * StringDecoder.decode call made at the point of use.
 */
package com.b.w.ad.gromore.tencent.s2sbidding.adapter

import app.util3.StringDecoder
import org.json.JSONArray
import org.json.JSONObject

/**
 * Each dimension is narrowed with toInt before put, so the JSON holds integers, and any of the
 * four may be absent.
 */
fun Video.toVideoJson(): JSONObject {
	return JSONObject().apply {
		width?.let { put(StringDecoder.decode("", ""), it.toInt()) }
		height?.let { put(StringDecoder.decode("", ""), it.toInt()) }
		minDuration?.let { put(StringDecoder.decode("", ""), it.toInt()) }
		maxDuration?.let { put(StringDecoder.decode("", ""), it.toInt()) }
	}
}

/**
 * id and tagid are written every time, while floor, currency, video and ad count appear only when
 * they are set.
 */
fun Imp.toImpJson(): JSONObject {
	return JSONObject().apply {
		put(StringDecoder.decode("", ""), id)
		// toFloat narrows the floor price, so any precision beyond Float is lost.
		bidfloor?.let { put(StringDecoder.decode("", ""), it.toFloat()) }
		bidfloorcur?.let { put(StringDecoder.decode("", ""), it) }
		video?.let { put(StringDecoder.decode("", ""), it.toVideoJson()) }
		put(StringDecoder.decode("", ""), tagid)
		ad_count?.let { put(StringDecoder.decode("", ""), it.toInt()) }
	}
}

fun Geo.toGeoJson(): JSONObject {
	return JSONObject().apply {
		put(StringDecoder.decode("", ""), country)
		lat?.let { put(StringDecoder.decode("", ""), it.toFloat()) }
		lng?.let { put(StringDecoder.decode("", ""), it.toFloat()) }
	}
}

fun DeviceExt.toDeviceExtJson(): JSONObject {
	return JSONObject().apply {
		put(StringDecoder.decode("", ""), oaid)
		put(StringDecoder.decode("", ""), android_id)
		time_zone?.let { put(StringDecoder.decode("", ""), it) }
	}
}

/**
 * geo is nested through toGeoJson only when it is present, but ext is nested every time.
 */
fun Device.toDeviceJson(): JSONObject {
	return JSONObject().apply {
		put(StringDecoder.decode("", ""), ua)
		ip?.let { put(StringDecoder.decode("", ""), it) }
		ipv6?.let { put(StringDecoder.decode("", ""), it) }
		put(StringDecoder.decode("", ""), h)
		put(StringDecoder.decode("", ""), w)
		put(StringDecoder.decode("", ""), connectiontype)
		put(StringDecoder.decode("", ""), ifa)
		put(StringDecoder.decode("", ""), didmd5)
		geo?.let { put(StringDecoder.decode("", ""), it.toGeoJson()) }
		make?.let { put(StringDecoder.decode("", ""), it) }
		model?.let { put(StringDecoder.decode("", ""), it) }
		put(StringDecoder.decode("", ""), os)
		osv?.let { put(StringDecoder.decode("", ""), it) }
		devicetype?.let { put(StringDecoder.decode("", ""), it.toInt()) }
		language?.let { put(StringDecoder.decode("", ""), it) }
		put(StringDecoder.decode("", ""), ext.toDeviceExtJson())
	}
}

fun Ext.toExtJson(): JSONObject {
	return JSONObject().apply {
		put(StringDecoder.decode("", ""), buyer_id)
		put(StringDecoder.decode("", ""), wx_installed)
		opensdk_ver?.let { put(StringDecoder.decode("", ""), it) }
		support_h265?.let { put(StringDecoder.decode("", ""), it) }
		support_splash_zoomout?.let { put(StringDecoder.decode("", ""), it) }
		put(StringDecoder.decode("", ""), sdk_info)
	}
}

fun App.toAppJson(): JSONObject {
	return JSONObject().apply {
		put(StringDecoder.decode("", ""), id)
		put(StringDecoder.decode("", ""), name)
		bundle?.let { put(StringDecoder.decode("", ""), it) }
	}
}

fun BidRequest.toBidRequestJson(): JSONObject {
	return JSONObject().apply {
		put(StringDecoder.decode("", ""), id)
		// Each impression maps to its own object in list order, and an empty list still produces
		// an empty array under the key.
		put(StringDecoder.decode("", ""), JSONArray(imp.map { it.toImpJson() }))
		put(StringDecoder.decode("", ""), app.toAppJson())
		put(StringDecoder.decode("", ""), device.toDeviceJson())
		// The currency list is wrapped in a JSONArray, and the key is left out entirely when cur
		// is null.
		cur?.let { put(StringDecoder.decode("", ""), JSONArray(it)) }
		put(StringDecoder.decode("", ""), ext.toExtJson())
	}
}
