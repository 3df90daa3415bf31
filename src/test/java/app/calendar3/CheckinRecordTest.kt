package app.calendar3

import android.view.View
import android.widget.EditText
import app.net.startApp
import com.b.w.mobile.ui.core.R
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CheckinRecordTest {

    // A check-in record needs its text: saving blank text keeps the add screen open and stores nothing
    @Test
    fun blankTextIsNotSaved() {
        val app = startApp()
        val add = Robolectric.buildActivity(DatePickerActivity::class.java).setup().get()
        add.findViewById<EditText>(R.id.contentInput)!!.setText("   ")

        add.findViewById<View>(R.id.saveButton)!!.performClick()

        assertFalse(add.isFinishing)
        assertTrue(CheckInViewModel(app).getRecords().isNullOrEmpty())
    }
}
