/*
 * Reads the channel through TurboHelper with ChannelManager's context, and reports itself as the
 * Turbo kind.
 */
package app.channel

import com.kwai.monitor.payload.TurboHelper

class TurboChannelReader : ChannelSource {

    override fun getKind(): SourceKind {
        return SourceKind.Turbo
    }

    override fun get(): String? {
        return TurboHelper.getChannel(ChannelManager.getAppContext())
    }
}
