/*
 * Declares the contract for startup with an application and cluster configuration, plus strategy
 * selection.
 */
package adsdk.platform

import android.app.Application

interface AppConduct {
    fun init(application: Application, clusterConfig: ClusterConfig)
    fun setStrategy(strategy: String)
}
