/*
 * A callback that receives the FragmentActivity when a dialog has been set up or dismissed.
 */
package app.config

import androidx.fragment.app.FragmentActivity

interface AttachListener {

    fun attach(activity: FragmentActivity)
}
