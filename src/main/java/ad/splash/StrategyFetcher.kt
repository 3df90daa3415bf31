/*
 * Fetches an ad strategy from a server, hands it to SdkLauncher and reports the outcome through
 * callbacks. fetchStrategy reads a stored tag and a cached version code from PreferenceStore and
 * builds a GetAdStrategyRequest with common device parameters. In a coroutine bound to the process
 * lifecycle, it sends the request through ApiSigner and collects the CommonResponse flow. Code 200
 * stores the returned tag and passes the strategy through ApiSigner.encryptWithKey to
 * SdkLauncher.setStrategy. Any other code, or an upstream flow error, calls onFailed, and
 * isFreshInstall feeds the version-code rule.
 */
package ad.splash

import adsdk.platform.SdkLauncher
import androidx.core.app.proto.AdSetting
import androidx.core.app.proto.Response
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import app.api.ApiSigner
import app.api.DeviceInfoCollector
import app.config.ProtoFactory
import app.config.buildResponseFlow
import app.config.LifecycleScopes.lifecycleScopeOf
import logging.Logger
import app.prefs.PreferenceStore
import app.util.AppContextHolder
import app.util3.StringDecoder
import android.content.pm.PackageManager
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch

object StrategyFetcher {

    /**
     * Returns true only when the first install time equals the last update time, meaning the app
     * was never updated. A NameNotFoundException yields false, but a null context throws
     * NullPointerException, which is not caught here.
     */
    fun isFreshInstall(): Boolean {
        return try {
            val ctx = AppContextHolder
                .context!!
            val pm = ctx.packageManager
            val info = pm.getPackageInfo(
                ctx.packageName,
                0
            )
            info.firstInstallTime == info.lastUpdateTime
        } catch (_: PackageManager.NameNotFoundException) {
            false
        }
    }

    /**
     * Returns right after launching the coroutine, so the callbacks run later. onSuccess or
     * onFailed fires once for each emitted response, and if the flow emits nothing, neither is
     * called.
     */
    fun fetchStrategy(
        onSuccess: () -> Unit,
        onFailed: () -> Unit
    ) {
        val store = PreferenceStore.getInstance()

        // Stays null when no tag has been stored yet, and in that case the request carries no tag.
        val storedTag = store.getString(
            StringDecoder.decode(
                "",
                ""
            ),
            null
        )

        // The version code is read once and then kept in the preferences
        var chvc = store.getInt(
            StringDecoder.decode(
                "",
                ""
            ),
            0
        )
        // Zero means nothing is cached yet. Because a cached value is never refreshed, later app
        // updates do not change it. For example, an app installed at 480 and first run after
        // updating to 500 caches 499, while a fresh install of 500 caches 500.
        if (chvc == 0) {
            val ctx = AppContextHolder
                .context!!
            chvc = ctx.packageManager
                .getPackageInfo(
                    ctx.packageName,
                    0
                ).versionCode
            // Version 500 reached through an update is stored as 499
            if (!isFreshInstall()
                && chvc == 500
            ) {
                chvc = 499
            }
            store.putInt(
                StringDecoder.decode(
                    "",
                    ""
                ),
                chvc
            )
        }

        Logger.log(
            StringDecoder.decode(
                "",
                ""
            ) +
                    storedTag +
                    StringDecoder.decode(
                        "",
                        ""
                    ) +
                    chvc
        )

        val request =
            AdSetting.GetAdStrategyRequest
                .newBuilder()
                .apply {
                    setCommon(
                        DeviceInfoCollector
                            .buildCommonParams()
                    )
                    if (storedTag != null) {
                        setTag(storedTag)
                    }
                    // Sends the cached version code, not necessarily the current one.
                    preAvcode = chvc
                }
                .build()

        // The process-wide owner keeps the request alive independently of any single screen.
        val owner: LifecycleOwner =
            ProcessLifecycleOwner.get()
        lifecycleScopeOf(
            "",
            "",
            owner,
            owner
        ).launch {
            val encryptedParams =
                ApiSigner.sendMessage(
                    StringDecoder.decode(
                        "",
                        ""
                    ),
                    request
                )
            val responseClass =
                ProtoFactory.create(
                    Response.CommonResponse::class.java
                )
            // catch sits before collect, so it handles only errors from the flow itself. An
            // exception thrown inside the collect block, such as one from parseFrom, bypasses it
            // and onFailed.
            buildResponseFlow(
                "",
                "",
                responseClass,
                encryptedParams,
                responseClass
            ).catch { e ->
                Logger.log(
                    StringDecoder.decode(
                        "",
                        ""
                    ) +
                            e.message
                )
                onFailed()
            }.collect { commonResp ->
                if (commonResp.code == 200) {
                    val resp =
                        AdSetting.GetAdStrategyResponse
                            .parseFrom(
                                commonResp.data.value
                            )
                    if (resp.tag != null) {
                        // Replaces the stored tag so that the next fetchStrategy call sends it
                        // back.
                        store.putString(
                            StringDecoder.decode(
                                "",
                                ""
                            ),
                            resp.tag
                        )
                    }
                    val decrypted =
                        ApiSigner.encryptWithKey(
                            resp.strategy
                        )
                    Logger.log(
                        StringDecoder.decode(
                            "",
                            ""
                        ) +
                                resp.tag +
                                StringDecoder.decode(
                                    "",
                                    ""
                                ) +
                                decrypted
                    )
                    // The strategy is set before onSuccess, so the callback runs with it already
                    // applied.
                    SdkLauncher.setStrategy(decrypted)
                    onSuccess()
                } else {
                    Logger.log(
                        StringDecoder.decode(
                            "",
                            ""
                        ) +
                                commonResp.code
                    )
                    onFailed()
                }
            }
        }
    }
}
