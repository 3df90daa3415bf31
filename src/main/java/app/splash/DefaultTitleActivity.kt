/*
 * A splash screen variant whose page name comes from StringDecoder.decode.
 */
package app.splash

import app.util3.Strings.StringDecoder

class DefaultTitleActivity: SplashActivity() {
    override fun pageName(): String {
        return StringDecoder.decode("", "")
    }
}
