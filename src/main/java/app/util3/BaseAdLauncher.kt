package app.util3

import adsdk.platform.PrivacyConfig

/** The privacy answers the ad SDKs get: the defaults of [PrivacyConfig], which hand out no device data. */
class BaseAdLauncher : PrivacyConfig()
