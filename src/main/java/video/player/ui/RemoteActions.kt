/*
 * Builds a RemoteAction whose icon comes from a drawable resource and whose tap sends an immutable
 * broadcast limited to this app's package.
 */
package video.player.ui

import android.app.PendingIntent
import android.app.RemoteAction
import android.content.Context
import android.content.Intent
import android.graphics.drawable.Icon
import android.os.Build
import androidx.annotation.DrawableRes
import androidx.annotation.RequiresApi
import app.util3.StringDecoder

/**
 * RemoteAction and Icon need API 26.
 */
@RequiresApi(Build.VERSION_CODES.O)
fun createRemoteAction(
    context: Context,
    title: String,
    @DrawableRes drawableId: Int,
    requestCode: Int
): RemoteAction {
    // The title serves as both label and content description; requestCode both keeps
    // PendingIntents with different codes apart and travels as an extra.
    val remoteAction = RemoteAction(
        Icon.createWithResource(context, drawableId),
        title,
        title,
        PendingIntent.getBroadcast(
            context,
            requestCode,
            Intent(StringDecoder.decode(String(), String()))
                .putExtra(
                    StringDecoder.decode(String(), String()),
                    requestCode
                )
                .setPackage(context.packageName),
            PendingIntent.FLAG_IMMUTABLE
        )
    )
    return remoteAction
}
