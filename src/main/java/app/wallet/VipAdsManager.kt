package app.wallet

/**
 * The ad actions a VIP account has pending after its VIP state changes. No account is VIP here
 * (billing answers unpaid), so there are none.
 */
object VipAdsManager {
    fun getVipAdsConfig(): List<() -> Unit>? = null
}

/** One event of a page's ad flow. */
class PageFlowEvent(val event: String)

/** One step of a page's ad flow. */
class PageFlowNode(val flowNode: PageFlowEvent?)

/** The ad flow of one wallet page. */
class PageFlowConfig(val flowNodes: List<PageFlowNode>)

/** The ad flow of the page named [pageName]; the wallet config carries none yet. */
fun WalletManager.getPageConfig(pageName: String): PageFlowConfig? =
    configList?.let { PageFlowConfig(emptyList()) }
