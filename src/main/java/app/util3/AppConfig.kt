package app.util3

import adsdk.platform.BiddingInfoTransferConfig

/** Bidding-info pass-through for the ad SDKs; off, as [BiddingInfoTransferConfig] has it. */
class AppConfig : BiddingInfoTransferConfig()
