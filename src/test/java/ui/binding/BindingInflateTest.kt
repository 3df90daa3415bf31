/*
 * Inflates AgreementArrestDialogBinding from the application context. It checks that the root is a
 * ConstraintLayout and that the binding's title and agree fields are the same views found under
 * the R ids. This shows the binding and the generated resource names agree.
 */
package ui.binding

import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import neo.android.ctscroge.tjb.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class BindingInflateTest {

    @Test
    fun bindingInflatesItsLayoutUnderTheIdsThatRJavaGives() {
        val context = RuntimeEnvironment.getApplication()
        val binding = AgreementArrestDialogBinding.inflate(LayoutInflater.from(context))

        // getResourceEntryName maps the layout id back to its resource name.
        assertEquals("AA475ppppp9", context.resources.getResourceEntryName(R.layout.AA475ppppp9))
        assertEquals(ConstraintLayout::class.java, binding.root.javaClass)
        assertSame(binding.tvAgreementArrestDialogTitle, binding.root.findViewById(R.id.Cee3e668Cee))
        assertSame(binding.btnAgreementArrestDialogAgree, binding.root.findViewById(R.id.A5ddddd560A))
    }
}
