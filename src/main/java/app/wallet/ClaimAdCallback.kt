package app.wallet

import app.ad.callback.AdCallback

/** Shows the claim ad of the reward dialog and withdraws the selected item once it has paid out. */
class ClaimAdCallback(context: RewardDialog2) : AdCallback by RewardDialog2.AdShowListener(context)
