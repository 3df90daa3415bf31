/*
 * Registers a single-permission request with the androidx result API and launches it. A launcher
 * from either register function is later given a permission string by one of the launch helpers.
 * The granted flag then reaches the caller's callback through a private forwarding function.
 */
package app.util

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import app.util3.Strings.StringDecoder

fun ActivityResultLauncher<String>.launchCameraRequest() {
    launch(StringDecoder.decode("", ""))
}

fun ActivityResultLauncher<String>.launchStorageRequest() {
    launch(StringDecoder.decode("", ""))
}

fun AppCompatActivity.registerForActivityResult(
    callback: (Boolean) -> Unit
): ActivityResultLauncher<String> {
    // The two-argument call resolves to the androidx member, not to this one-argument extension.
    // As androidx requires, registration must happen before the activity reaches STARTED, for
    // example in a field initializer or onCreate.
    return registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { isGranted ->
        deliverResult(callback, isGranted)
    }
}

private fun deliverResult(callback: (Boolean) -> Unit, isGranted: Boolean) {
    callback(isGranted)
}

fun Fragment.registerForFragmentResult(
    callback: (Boolean) -> Unit
): ActivityResultLauncher<String> {
    return registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { isGranted ->
        deliverResultToCallback(callback, isGranted)
    }
}

private fun deliverResultToCallback(callback: (Boolean) -> Unit, isGranted: Boolean) {
    callback(isGranted)
}
