/*
 * Reads the channel through ChannelHelper with ChannelManager's context, and reports itself as the
 * Config kind.
 */
package app.channel

import helper.ChannelHelper

class ConfigChannelReader : ChannelSource {
    override fun getKind(): SourceKind {
        return SourceKind.Config
    }

    override fun get(): String? {
        return ChannelHelper.getChannel(ChannelManager.getAppContext())
    }
}
