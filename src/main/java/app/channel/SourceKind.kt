/*
 * Tags each reader so that ChannelManager can select one by kind.
 */
package app.channel

sealed class SourceKind {
    object Config : SourceKind()
    object Turbo : SourceKind()

    object Apk : SourceKind()
    object Provider : SourceKind()
}
