package app.api

import app.meta.ConfigKey
import app.meta.Marker
import app.net.RequestHook
import app.proto.ProtoClient
import app.proto.ProtoRequestBase
import app.response.TimeSync
import app.util.decryptAesCbc
import app.util.AppContextHolder
import app.util3.StringDecoder
import com.google.okhtp3ex.Entry
import com.google.protobuf.InvalidProtocolBufferException
import com.google.protobuf.MessageOrBuilder
import com.google.protobuf.util.JsonFormat
import okio.ByteString.Companion.encodeUtf8
import org.json.JSONException
import org.json.JSONObject
import java.util.SortedMap
import kotlin.jvm.JvmStatic

object ApiSigner {

    @JvmField
    val KEY_NCMP_API: String = StringDecoder.decode("", "")

    @Marker
    @JvmField
    val KEY_MARKED: String = StringDecoder.decode("", "")

    @ConfigKey(name = "TestBaseUrl")
    @JvmField
    val KEY_TEST_BASE_URL: String = StringDecoder.decode("", "")

    @ConfigKey(name = "BaseFeeUrl")
    @JvmField
    val KEY_BASE_FEE_URL: String = StringDecoder.decode("", "")

    @JvmField
    val KEY_ELEVATE_GET: String = StringDecoder.decode("", "")

    @JvmField
    val KEY_SAFE_ZONE_QUERY: String = StringDecoder.decode("", "")

    @JvmField
    val KEY_FEE_LADDER: String = StringDecoder.decode("", "")

    @JvmField
    val KEY_FEE_OVERRIDE: String = StringDecoder.decode("", "")

    @JvmField
    val KEY_VOLATILE_LATCH: String = StringDecoder.decode("", "")

    @JvmField
    val KEY_TCCA_V4: String = StringDecoder.decode("", "")

    @JvmField
    val KEY_BULLBLOCKER: String = StringDecoder.decode("", "")

    @JvmField
    val KEY_ZOOMNOTZERO: String = StringDecoder.decode("", "")

    @JvmField
    val KEY_APP_STORAGE: String = StringDecoder.decode("", "")

    @JvmField
    val KEY_ENDPOINT_ENUM: String = StringDecoder.decode("", "")

    @JvmField
    val KEY_SESSION: String = StringDecoder.decode("", "")

    @JvmField
    val KEY_VERIFY: String = StringDecoder.decode("", "")

    @JvmField
    val KEY_SAFE_CHECKPOINT: String = StringDecoder.decode("", "")

    @JvmField
    val KEY_CLOCK_DELTA_WRITE: String = StringDecoder.decode("", "")

    @JvmField
    val KEY_COINSHOUT_TOGGLE: String = StringDecoder.decode("", "")

    @JvmField
    val KEY_PARAMS: String = StringDecoder.decode("", "")

    @JvmField
    val KEY_COMMAND: String = StringDecoder.decode("", "")

    @JvmField
    val KEY_CHECKSUM: String = StringDecoder.decode("", "")

    @JvmField
    val KEY_GAS_USAGE: String = StringDecoder.decode("", "")

    @JvmField
    val KEY_GAS_MULTIPLIER: String = StringDecoder.decode("", "")

    @JvmField
    val KEY_MOUNT: String = StringDecoder.decode("", "")

    @JvmField
    val KEY_TOKEN_FORGE: String = StringDecoder.decode("", "")

    @JvmField
    val KEY_JITTER_BAND: String = StringDecoder.decode("", "")

    @JvmField
    val KEY_MINT: String = StringDecoder.decode("", "")

    @JvmField
    val KEY_ARMSTRONG: String = StringDecoder.decode("", "")

    @JvmField
    val KEY_LAMBO: String = StringDecoder.decode("", "")

    @JvmField
    val KEY_BATMAN: String = StringDecoder.decode("", "")

    @JvmField
    val KEY_PREMIER_MODE: String = StringDecoder.decode("", "")

    @JvmField
    val KEY_SUPERCAR_MODE: String = StringDecoder.decode("", "")

    @JvmField
    val KEY_LYBOR_MODE: String = StringDecoder.decode("", "")

    @JvmField
    val KEY_URUS_MODE: String = StringDecoder.decode("", "")

    @JvmField
    val KEY_KARDASIAN_MODE: String = StringDecoder.decode("", "")

    @JvmStatic
    fun encryptWithKey(wkey: String): String {
        return wkey.decryptAesCbc(Entry.decode())
    }

    @JvmStatic
    fun md5Hex(src: String): String? {
        return src.encodeUtf8().md5().hex()
    }

    @Throws(InvalidProtocolBufferException::class, JSONException::class)
    fun computeSignature(message: MessageOrBuilder): String {
        // Entries of one nested object are lifted into the same sorted map before signing
        val jsonStr = JsonFormat.printer().includingDefaultValueFields().preservingProtoFieldNames().print(message)
        val params = sortedMapOf<String, Any>()
        val jsonObj = JSONObject(jsonStr)
        var keys: Iterator<String> = jsonObj.keys()
        while (keys.hasNext()) {
            val key = keys.next()
            if (key == StringDecoder.decode("", "")) {
                val subObj = jsonObj.getJSONObject(key)
                val subKeys: Iterator<String> = subObj.keys()
                while (subKeys.hasNext()) {
                    val subKey = subKeys.next()
                    params[subKey] = subObj.get(subKey).toString()
                }
            } else {
                params[key] = jsonObj.get(key).toString()
            }
        }

        val sig = heartBeatSign(params)
        return sig.substring(0, 15)
    }

    fun heartBeatSign(paramsMap: SortedMap<String, Any>): String {
        val heartBeat = Entry.HeartBeat(AppContextHolder.context!!, paramsMap)
        return heartBeat
    }


    fun sendMessage2(api: String, message: MessageOrBuilder): ProtoRequestBase {
        val checksum = computeSignature(message)

        return ProtoClient.factory
            .create(api)
            .withHook(RequestHook(null))
            .withParam(StringDecoder.decode("", ""), AppContextHolder.context!!.packageName + ":" + AppContextHolder.context!!.packageManager.getPackageInfo(AppContextHolder.context!!.packageName, 0).versionCode)
            .withParam(StringDecoder.decode("", ""), "${TimeSync.elapsedMillis / 1000}$checksum")
            .execute(message)
    }

    fun sendRequest(api: String, message: MessageOrBuilder): ProtoRequestBase {
        val checksum = computeSignature(message)

        val protoRequest = ProtoClient.factory
            .create(api)
            .asBase()
            .withHook(RequestHook(null))
            .withParam(StringDecoder.decode("", ""), AppContextHolder.context!!.packageName + ":" + AppContextHolder.context!!.packageManager.getPackageInfo(AppContextHolder.context!!.packageName, 0).versionCode)
            .withParam(StringDecoder.decode("", ""), "${TimeSync.elapsedMillis / 1000}$checksum")

        return protoRequest.execute(message)
    }


}
