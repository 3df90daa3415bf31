package com.b.w.ad.pangle.gather

/**
 * The switch the app hands to the gatherer (through [adsdk.platform.ClusterConfig]) for the check
 * whether the Pangle plugin version exists; the gatherer keeps it.
 */
interface ICheckPanglePluginVersionExistingSwitch
