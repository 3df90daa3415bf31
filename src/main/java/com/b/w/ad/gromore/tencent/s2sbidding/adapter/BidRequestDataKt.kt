package com.b.w.ad.gromore.tencent.s2sbidding.adapter

import app.util3.StringDecoder
import org.json.JSONArray
import org.json.JSONObject

fun Video.toVideoJson(): JSONObject {
	return JSONObject().apply {
		width?.let { put(StringDecoder.decode("", ""), it.toInt()) }
		height?.let { put(StringDecoder.decode("", ""), it.toInt()) }
		minDuration?.let { put(StringDecoder.decode("", ""), it.toInt()) }
		maxDuration?.let { put(StringDecoder.decode("", ""), it.toInt()) }
	}
}

fun Imp.toImpJson(): JSONObject {
	return JSONObject().apply {
		put(StringDecoder.decode("", ""), impId)
		bidFloor?.let { put(StringDecoder.decode("", ""), it.toFloat()) }
		bidFloorCurrency?.let { put(StringDecoder.decode("", ""), it) }
		video?.let { put(StringDecoder.decode("", ""), it.toVideoJson()) }
		put(StringDecoder.decode("", ""), tagId)
		adCount?.let { put(StringDecoder.decode("", ""), it.toInt()) }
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
		put(StringDecoder.decode("", ""), androidId)
		timeZone?.let { put(StringDecoder.decode("", ""), it) }
	}
}

fun Device.toDeviceJson(): JSONObject {
	return JSONObject().apply {
		put(StringDecoder.decode("", ""), userAgent)
		ip?.let { put(StringDecoder.decode("", ""), it) }
		ipv6?.let { put(StringDecoder.decode("", ""), it) }
		put(StringDecoder.decode("", ""), height)
		put(StringDecoder.decode("", ""), width)
		put(StringDecoder.decode("", ""), connectionType)
		put(StringDecoder.decode("", ""), ifa)
		put(StringDecoder.decode("", ""), didMd5)
		geo?.let { put(StringDecoder.decode("", ""), it.toGeoJson()) }
		make?.let { put(StringDecoder.decode("", ""), it) }
		model?.let { put(StringDecoder.decode("", ""), it) }
		put(StringDecoder.decode("", ""), os)
		osv?.let { put(StringDecoder.decode("", ""), it) }
		deviceType?.let { put(StringDecoder.decode("", ""), it.toInt()) }
		language?.let { put(StringDecoder.decode("", ""), it) }
		put(StringDecoder.decode("", ""), deviceExt.toDeviceExtJson())
	}
}

fun Ext.toExtJson(): JSONObject {
	return JSONObject().apply {
		put(StringDecoder.decode("", ""), buyerId)
		put(StringDecoder.decode("", ""), wxInstalled)
		opensdkVer?.let { put(StringDecoder.decode("", ""), it) }
		supportH265?.let { put(StringDecoder.decode("", ""), it) }
		supportSplashZoomout?.let { put(StringDecoder.decode("", ""), it) }
		put(StringDecoder.decode("", ""), sdkInfo)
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
		put(StringDecoder.decode("", ""), requestId)
		put(StringDecoder.decode("", ""), JSONArray(imps.map { it.toImpJson() }))
		put(StringDecoder.decode("", ""), app.toAppJson())
		put(StringDecoder.decode("", ""), device.toDeviceJson())
		currencies?.let { put(StringDecoder.decode("", ""), JSONArray(it)) }
		put(StringDecoder.decode("", ""), extension.toExtJson())
	}
}
