/*
 * Adds nothing to ResourceViewModel; all of its behaviour is inherited.
 */
package app.musiclist

import android.app.Application
import app.config.ResourceViewModel

class MusicViewModel(application: Application) : ResourceViewModel(application) {
}
