package ads.view

import app.account2.VipManager

// The ad-free gate: a user whose VIP has not expired sees no ads
object PremiumCheck {

    @JvmStatic
    fun isPremium(): Boolean =
        VipManager.getUserType() != VipManager.DEFAULT_USER_TYPE &&
            VipManager.getExpireTime() * 1000 > System.currentTimeMillis()
}
