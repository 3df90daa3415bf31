/*
 * Exposes one lazily built shared AppConduct backed by a GatherInitializerImpl wrapped in a JDK
 * dynamic proxy. Each call on the shared instance reaches invoke, which reflects it onto the
 * wrapped object.
 */
package adsdk.platform

import java.lang.reflect.InvocationHandler
import java.lang.reflect.Method
import java.lang.reflect.Proxy

class ConductProxy(private val appConduct: AppConduct) : InvocationHandler {
    // Forwards every interface call to the wrapped implementation.
    override fun invoke(proxy: Any?, method: Method?, args: Array<out Any?>?): Any? {
        // Methods without parameters arrive with null args, which become an empty array; a null
        // method yields null.
        return method?.invoke(appConduct, *(args ?: emptyArray()))
    }

    private fun createProxy(): Any {
        return Proxy.newProxyInstance(
            appConduct.javaClass.classLoader,
            appConduct.javaClass.interfaces,
            this
        )
    }

    companion object {
        private val sharedInstance: Lazy<AppConduct> =
            lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
                ConductProxy(GatherInitializerImpl()).createProxy() as AppConduct
            }
        @JvmStatic
        fun getSharedInstance(): AppConduct = sharedInstance.value

    }
}
