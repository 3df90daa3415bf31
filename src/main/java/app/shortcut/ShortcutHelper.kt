/*
 * Manages the app's dynamic launcher shortcuts from remote configuration. updateShortcuts builds
 * one shortcut per configured item, saving each icon to app storage on a background coroutine,
 * then replaces the whole dynamic set. recordUsage counts launches per target in PreferenceStore
 * and removes a shortcut once its count reaches the item's time limit. Both build shortcut ids the
 * same way, so a removal finds the shortcut that was published. One gate value, read once, decides
 * whether shortcuts are offered at all.
 */
package app.shortcut

import ads.action.Analytics
import ads.view.PremiumCheck
import app.ads.overlay.OverlayState
import app.config.AppConfigManager
import app.config.LifecycleScopes
import app.config.ShortcutGroup
import app.config.ShortcutItem
import app.features.gate.FeatureGate
import logging.Logger as Logging
import app.prefs.PreferenceStore
import app.util3.StringDecoder
import coil.request.ImageRequest
import imageloader.ImageLoaders
import imagerequest.memoryCache

import android.content.Context
import android.content.Intent
import android.content.pm.ShortcutInfo
import android.content.pm.ShortcutManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Icon
import android.net.Uri
import android.os.Build

import androidx.annotation.RequiresApi
import androidx.core.content.FileProvider
import androidx.lifecycle.ProcessLifecycleOwner

import java.io.File
import java.io.FileOutputStream

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import okio.ByteString.Companion.toByteString

object ShortcutHelper {
    /**
     * Prefix of the preference keys that hold per-target usage counts; isLimitReached reads prefix
     * plus target directly.
     */
    private val countKeyPrefix = StringDecoder.decode("", "")

    fun buildLaunchIntent(
        context: Context,
        target: String,
        launchMode: String,
        extraFlags: Map<String, String>? = null
    ): Intent {
        // The action depends on the launch mode: the matching mode appends the uppercased target,
        // so target "scan" gives an action ending in "SCAN", while any other mode uses one fixed
        // action.
        val intent = if (launchMode == StringDecoder.decode(
                "", ""
            )
        ) {
            Intent(context.packageName + StringDecoder.decode("", "") + target.uppercase())
        } else {
            Intent(context.packageName + StringDecoder.decode("", ""))
        }
        intent.addCategory(StringDecoder.decode("", ""))
        intent.flags =
            Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_FORWARD_RESULT
        intent.putExtra(
            StringDecoder.decode("", ""), StringDecoder.decode(
                "", ""
            ) + target
        )

        // Extra flags are added last, so a key equal to the extra set above replaces that value.
        extraFlags?.forEach { (k, v) -> intent.putExtra(k, v) }
        return intent
    }

    /**
     * Fetches the image without the memory cache and writes it as a PNG to the iconFile path;
     * failures are only logged, so callers check whether the file exists afterwards.
     */
    private suspend fun cacheIcon(context: Context, url: String) {
        try {
            val request = ImageRequest.Builder(context)
                .data(url)
                .memoryCache(false)
                .build()
            val result = ImageLoaders.get(context).execute(request)
            val bitmap = (result.drawable as? BitmapDrawable)?.bitmap
            // The file is opened even when the result is not a BitmapDrawable; it then stays
            // empty, and BitmapFactory.decodeFile returns null for it.
            iconFile(context, url).parentFile?.mkdirs()
            FileOutputStream(iconFile(context, url)).use { out ->
                bitmap?.compress(Bitmap.CompressFormat.PNG, 100, out)
            }
        } catch (e: Exception) {
            Logging.getInstance(StringDecoder.decode("", "")).e(e)
        }
    }


    private fun iconFile(context: Context, url: String): File {
        // When the first delimiter is absent, substringAfterLast keeps the whole url; urls that
        // cut to the same name share one file.
        val name = url.substringAfterLast(StringDecoder.decode("", "")).substringBefore(StringDecoder.decode("", ""))
        return File(File(context.filesDir, StringDecoder.decode("", "")), name)
    }


    private fun getIconUri(context: Context, url: String): Uri{
         // The authority is the package name plus a decoded suffix, pointing at the same file that
         // cacheIcon writes.
         return FileProvider.getUriForFile(
            context,
            context.packageName + StringDecoder.decode("", ""),
            iconFile(context, url)
        )
    }

    /**
     * Kotlin's lazy evaluates this once per process, so later changes in gate, premium or overlay
     * state are not seen.
     */
    private val supportCheck by lazy {
        FeatureGate.isEnabled() && !PremiumCheck.isPremium() && !OverlayState.isShowing()
    }

    private fun isSupported(): Boolean = supportCheck

    fun recordUsage(context: Context, target: String) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
            // The event is tracked before the config lookup, so it fires even for targets with no
            // configured shortcut.
            Analytics.trackEvent(StringDecoder.decode(
                "", ""
            ) + target + StringDecoder.decode("", ""))
            val config =
                AppConfigManager.config?.recallShortcutConfig?.shortcutList?.find { it?.target == target }
                    ?: return
            val countKey =
                keyDayMode.KeyBuilder.append(StringBuilder(), countKeyPrefix, target)
            // The stored count grows by one per call; with timeLimit 3 the third call reaches the
            // limit.
            val count = PreferenceStore.getInstance().getInt(countKey, 0) + 1
            PreferenceStore.getInstance().putInt(countKey, count)

            // A time limit of 0 means the shortcut is never removed
            if (config.timeLimit != 0 && count >= config.timeLimit) {
                // The id is the Base64 of the label bytes, an underscore and the target; label
                // "Go" with target "x" gives "R28=_x", the same id updateShortcuts assigns.
                removeShortcut(context, config.button.toByteArray().toByteString().base64() + "_" + target)
            }
        }
    }

    private fun isLimitReached(config: ShortcutItem?): Boolean {
        // A null item never counts as limited.
        if (config == null) return false
        val count =
            PreferenceStore.getInstance().getInt(countKeyPrefix + config.target, 0)
        return config.timeLimit != 0 && count >= config.timeLimit
    }


    @RequiresApi(Build.VERSION_CODES.N_MR1)
    private fun removeAllShortcuts(context: Context) {
        context.getSystemService(ShortcutManager::class.java)?.removeAllDynamicShortcuts()
    }

    @RequiresApi(Build.VERSION_CODES.N_MR1)
    private fun removeShortcut(context: Context, id: String) {
        context.getSystemService(ShortcutManager::class.java)
            ?.removeDynamicShortcuts(listOf(id))
    }

    fun canUseShortcuts(): Boolean {
        return isSupported()
    }

    fun updateShortcuts(context: Context, shortcutConfig: ShortcutGroup?) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
            val sm = context.getSystemService(ShortcutManager::class.java)

            // A disabled gate, a missing config or an interval other than 1 clears every dynamic
            // shortcut instead of leaving older ones.
            if (!isSupported() || shortcutConfig == null || shortcutConfig.interval != 1) {
                removeAllShortcuts(context)
                return
            }

            val owner = ProcessLifecycleOwner.get()
            val scope = LifecycleScopes.lifecycleScopeOf("", "", owner, owner)

            // Runs on the IO dispatcher because icons may be downloaded and files read.
            scope.launch(Dispatchers.IO) {
                val newShortcuts = mutableListOf<ShortcutInfo>()

                shortcutConfig.shortcutList?.forEach { cfg ->
                    cfg?.let {
                        // Items whose usage limit is reached are left out and so vanish from the
                        // launcher.
                        if (isLimitReached(cfg)) return@forEach
                        val intent = buildLaunchIntent(context, cfg.target, cfg.launchMode, cfg.extraFlags)

                        val iconFile = iconFile(context, cfg.image)
                        if (!iconFile.exists()) cacheIcon(context, cfg.image)

                        // Existence is checked again because cacheIcon can fail silently; an item
                        // whose icon cannot be decoded is skipped.
                        if (iconFile.exists()) {
                            BitmapFactory.decodeFile(iconFile.absolutePath)?.let { bmp ->
                                val icon = Icon.createWithBitmap(bmp)

                                val shortId = cfg.button.toByteArray().toByteString()
                                    .base64() + "_" + cfg.target

                                val shortcutInfo = ShortcutInfo.Builder(context, shortId)
                                    .setShortLabel(cfg.button)
                                    .setIntent(intent)
                                    .setIcon(icon)
                                    .build()

                                newShortcuts.add(shortcutInfo)
                            }
                        }
                    }
                }

                // setDynamicShortcuts replaces the entire set, so an empty list removes all
                // shortcuts.
                sm?.setDynamicShortcuts(newShortcuts)
            }
        }
    }
}
