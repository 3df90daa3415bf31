/*
 * Wraps a fragment as a function returning that same fragment.
 */
package app.wallet

import androidx.fragment.app.Fragment

class FragmentProvider(private val fragment: Fragment) : () -> Fragment {
    override fun invoke(): Fragment = fragment
}
