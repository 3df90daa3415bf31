package app.browser

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.net.http.SslError
import android.webkit.SslErrorHandler
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.widget.FrameLayout
import app.ad.callback.AdCallback
import app.ad.callback.AdLoader
import app.ads.overlay.OverlayState
import app.features.gate.FeatureGate
import app.response.TimeSync
import app.util3.Strings
import ads.flyweight.AdEventListener
import ads.flyweight.AdLoader as AdFlyweight
import ads.flyweight.ArgumentChecker as AdReporter
import ads.view.PremiumCheck
import Efff7f546fE.ApiError
import app.util3.StringDecoder
import logging.Logger
import webclient.BaseWebViewClient

class AdWebViewClient(
    private val context: Context,
    private val loadModel: Int,
    private val webPageListener: WebPageListener? = null,
    val rootView: FrameLayout
): BaseWebViewClient() {

    var lastAdTime = 0L

    var currentUrl: String = StringDecoder.decode("", "")

    override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
        url?.let { urlString ->
            view?.let { viewObject ->
                if (urlString.startsWith(StringDecoder.decode("", ""))) {
                    val hitTestResult = viewObject.hitTestResult
                    if (hitTestResult.type == WebView.HitTestResult.UNKNOWN_TYPE) {
                        Logger
                            .withTag(StringDecoder.decode("", ""))
                            .info(Strings.concat("", "", StringBuilder(), urlString))
                        viewObject.loadUrl(urlString)
                        return true
                    }
                    Logger
                        .withTag(StringDecoder.decode("", ""))
                        .warn(StringDecoder.decode("", "") + hitTestResult.type)
                    when(loadModel) {
                        0 -> {
                            Logger
                                .withTag(StringDecoder.decode("", ""))
                                .warn(Strings.concat("", "", StringBuilder(), urlString))
                            viewObject.loadUrl(urlString)
                            return true
                        }
                        1 -> {
                            Logger
                                .withTag(StringDecoder.decode("", ""))
                                .info(Strings.concat("", "", StringBuilder(), urlString))
                            return true
                        }
                        2 -> {
                            Logger
                                .withTag(StringDecoder.decode("", ""))
                                .info(Strings.concat("", "", StringBuilder(), urlString))
                            val intent = Intent(StringDecoder.decode("", ""))
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                            intent.setData(Uri.parse(urlString))
                            if (intent.resolveActivity(viewObject.context.packageManager) != null) {
                                viewObject.context.startActivity(intent)
                                return true
                            }
                        }
                    }
                } else {
                    val uri = Uri.parse(urlString)
                    Logger
                        .withTag(StringDecoder.decode("", ""))
                        .infoDetail(StringDecoder.decode("", ""), uri.toString())
                    val intent = Intent(StringDecoder.decode("", ""), uri)
                    if (intent.resolveActivity(viewObject.context.packageManager) != null) {
                        try {
                            viewObject.context.startActivity(intent)
                        } catch (e: Exception) {
                            webPageListener?.onError(e)
                        }
                        return true
                    }
                }
            }
        }
        Logger
            .withTag(StringDecoder.decode("", ""))
            .info(Strings.concat("", "", StringBuilder(), url))
        return super.shouldOverrideUrlLoading(view, url)
    }

    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
        super.onPageStarted(view, url, favicon)
        currentUrl = url.orEmpty()
        webPageListener?.onPageStarted(url)
    }

    override fun onPageFinished(view: WebView?, url: String?) {
        super.onPageFinished(view, url)
        webPageListener?.onPageFinished(url)
    }

    override fun onReceivedSslError(view: WebView?, handler: SslErrorHandler?, error: SslError?) {
        handler?.cancel()
    }

    override fun shouldInterceptRequest(
        view: WebView?,
        request: WebResourceRequest?
    ): WebResourceResponse? {

        // Show an ad when the current page is requested again and the last ad is more than 10 s old
        if (currentUrl == request?.url.toString() &&
            TimeSync.now() - lastAdTime > 10000L &&
            FeatureGate.isEnabled() &&
            !PremiumCheck.isPremium() &&
            !OverlayState.isActive()) {

            AdLoader.instance.loadAd(
                1020,
                adFallOutCallback = object : AdCallback {
                    override fun onAdLoaded(adFlyweight: AdFlyweight) {
                        AdLoader.instance.preloadAd(1020)
                        adFlyweight.show(
                            context as Activity,
                            rootView,
                            object : AdEventListener {
                                override fun onAdDismissed() {}
                                override fun onAdClicked() {}
                                override fun onAdShown() {}
                                override fun onAdError(adError: ApiError) {}

                                override fun onReward(
                                    uuid: String,
                                    slotId: Int,
                                    platformId: Int,
                                    adId: String,
                                    price: Long,
                                    adActivityTime: Long,
                                    requestId: String
                                ) {
                                    AdReporter.report("", "", uuid, "", "", adId, "", "", requestId)
                                    lastAdTime = TimeSync.now()
                                }
                            }
                        )
                    }

                    override fun onTimeout() {}
                }
            )
        }
        return super.shouldInterceptRequest(view, request)
    }
}
