// Stand-in, part of the event-sender SDK (see AdEventSender.kt): its start-up options.
package app.events

class Options(builder: Builder) {
    val appId: String? = builder.appId
    val appName: String? = builder.appName
    val channel: String? = builder.channel
    val debug: Boolean = builder.debug
    val normalChannel: Boolean = builder.normalChannel
    val presetChannel: Boolean = builder.presetChannel

    class Builder {
        var appId: String? = null
            private set
        var appName: String? = null
            private set
        var channel: String? = null
            private set
        var debug = false
        var normalChannel = false
        var presetChannel = false

        fun setAppId(appId: String) = apply { this.appId = appId }
        fun setAppName(appName: String) = apply { this.appName = appName }
        fun setChannel(channel: String) = apply { this.channel = channel }
    }
}
