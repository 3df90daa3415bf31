/*
 * Declares a view model that adds nothing to ResourceViewModel.
 */
package video.player.ui

import android.app.Application
import app.config.ResourceViewModel

class ApplicationViewModel(application: Application) : ResourceViewModel(application)
