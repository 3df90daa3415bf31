/*
 * Contract for every channel reader: report its kind, and return a channel or null.
 */
package app.channel

/**
 * 渠道读取器
 */
interface ChannelSource {
    fun getKind(): SourceKind
    fun get(): String?
}
