/*
 * Abstracts access to the current Activity; implementations may return null.
 */
package adsdk.platform

import android.app.Activity

interface ActivityProvider {
     fun getCurrentActivity(): Activity?
}
