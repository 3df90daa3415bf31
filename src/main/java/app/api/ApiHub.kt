package app.api

import com.google.protobuf.MessageOrBuilder

/** The server-call entry points under one name: signing and sending ([ApiSigner]), the identity block ([DeviceInfoCollector]). */
object ApiHub {
    @JvmField
    val ApiSigner = app.api.ApiSigner

    @JvmField
    val DeviceInfoCollector = app.api.DeviceInfoCollector

    fun sendMessage(api: String, message: MessageOrBuilder) = ApiSigner.sendMessage(api, message)
}
