package app.util3

import com.b.w.ad.pangle.gather.ICheckPanglePluginVersionExistingSwitch

/** The switch for the gatherer's Pangle plugin-version check that the app hands to the ad layer. */
class NoviceAwardParser : ICheckPanglePluginVersionExistingSwitch
