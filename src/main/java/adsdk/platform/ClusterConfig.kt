/*
 * Holds the SDK-wide settings as read-only values copied from a Builder when the config is built.
 * For each setting the Builder offers a setX method that returns nothing and a withX method that
 * returns the builder for chaining, and both write the same internal field. build() hands the
 * builder to the private constructor. Settings left unset keep their defaults: false flags, null
 * callbacks and configs, a fresh PrivacyConfig, and an empty app name and channel.
 */
package adsdk.platform

import com.b.w.ad.pangle.gather.ICheckPanglePluginVersionExistingSwitch
import org.json.JSONObject

/**
 * The constructor is private, so instances come only from Builder.build(). Each val reads its
 * builder field once, so reassigning a builder field afterwards does not reach a config that was
 * already built.
 */
class ClusterConfig private constructor(builder: Builder) {
    val isDebug = builder.debug
    val defaultStrategy = builder.defaultStrategy
    /**
     * Exposed as activityProvider although the builder field is named activityGetter; it is null
     * unless one was set.
     */
    val activityProvider = builder.activityGetter
    val trackListener = builder.trackListener
    val checkPluginSwitch = builder.checkPluginSwitch
    val gromoreCustomLocalConfig = builder.gromoreCustomLocalConfig
    val biddingInfoTransferConfig = builder.biddingInfoTransferConfig
    /**
     * Never null: it falls back to a plain PrivacyConfig, whose getters return only empty strings,
     * zero, false or null.
     */
    val privacyConfig = builder.privacyConfig
    val appName = builder.appName
    val channel = builder.channel

    class Builder {
        internal var debug: Boolean = false
        internal var defaultStrategy = false
        internal var activityGetter: ActivityProvider? = null
        internal var trackListener: TrackListener? = null
        /**
         * GatherInitializerImpl.init passes this on only when it is non-null.
         */
        internal var checkPluginSwitch: ICheckPanglePluginVersionExistingSwitch? = null
        internal var gromoreCustomLocalConfig: JSONObject? = null
        internal var biddingInfoTransferConfig: BiddingInfoTransferConfig? = null
        internal var privacyConfig: PrivacyConfig = PrivacyConfig()
        internal var appName = ""
        internal var channel = ""
        /**
         * It can be called more than once, and each call makes a new ClusterConfig from the
         * builder's current values.
         */
        fun build(): ClusterConfig {
            return ClusterConfig(this)
        }

        fun setDebug(debug: Boolean) {
            this.debug = debug
        }

        fun setDefaultStrategy(defaultStrategy: Boolean) {
            this.defaultStrategy = defaultStrategy
        }

        /**
         * The set variants accept null and can clear a value, while withActivityGetter,
         * withTrackListener and withCheckPluginSwitch require a non-null argument.
         */
        fun setActivityGetter(activityGetter: ActivityProvider?) {
            this.activityGetter = activityGetter
        }

        fun setTrackListener(trackListener: TrackListener?) {
            this.trackListener = trackListener
        }

        fun setCheckPluginSwitch(checkPluginSwitch: ICheckPanglePluginVersionExistingSwitch?) {
            this.checkPluginSwitch = checkPluginSwitch
        }

        fun setGromoreCustomLocalConfig(gromoreCustomLocalConfig: JSONObject?) {
            this.gromoreCustomLocalConfig = gromoreCustomLocalConfig
        }

        fun setBiddingInfoTransferConfig(biddingInfoTransferConfig: BiddingInfoTransferConfig?) {
            this.biddingInfoTransferConfig = biddingInfoTransferConfig
        }

        fun setPrivacyConfig(privacyConfig: PrivacyConfig) {
            this.privacyConfig = privacyConfig
        }

        fun setAppName(appName: String) {
            this.appName = appName
        }

        fun setChannel(channel: String) {
            this.channel = channel
        }

        fun withDebug(isDebug: Boolean): Builder {
            debug = isDebug
            return this
        }

        fun withDefaultStrategy(defaultStrategy: Boolean): Builder {
            this.defaultStrategy = defaultStrategy
            return this
        }

        fun withActivityGetter(activityGetter: ActivityProvider): Builder {
            this.activityGetter = activityGetter
            return this
        }

        fun withTrackListener(trackListener: TrackListener): Builder {
            this.trackListener = trackListener
            return this
        }

        fun withCheckPluginSwitch(checkPluginSwitch: ICheckPanglePluginVersionExistingSwitch): Builder {
            this.checkPluginSwitch = checkPluginSwitch
            return this
        }

        /**
         * Passing null here clears any JSON set earlier.
         */
        fun withGromoreCustomLocalConfig(gromoreCustomLocalConfig: JSONObject?): Builder {
            this.gromoreCustomLocalConfig = gromoreCustomLocalConfig
            return this
        }

        fun withBiddingInfoTransferConfig(biddingInfoTransferConfig: BiddingInfoTransferConfig?): Builder {
            this.biddingInfoTransferConfig = biddingInfoTransferConfig
            return this
        }

        fun withPrivacyConfig(privacyConfig: PrivacyConfig): Builder {
            this.privacyConfig = privacyConfig
            return this
        }

        fun withAppName(appName: String): Builder {
            this.appName = appName
            return this
        }

        fun withChannel(channel: String): Builder {
            this.channel = channel
            return this
        }
    }
}
