/*
 * Contract for an object that is handed a FragmentActivity to attach itself to.
 */
package app.config

import androidx.fragment.app.FragmentActivity

interface ActivityAttacher {

    fun attach(activity: FragmentActivity)
}
