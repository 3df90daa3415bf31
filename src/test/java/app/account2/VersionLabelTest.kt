package app.account2

import org.junit.Assert.assertEquals
import org.junit.Test

class VersionLabelTest {

    @Test
    fun theLabelKeepsMajorAndMinorOfTheVersionName() {
        assertEquals("1.0", CodeFormatter.formatVersion("1.0.0"))
        assertEquals("2.13", CodeFormatter.formatVersion("2.13.7.1"))
        assertEquals("5", CodeFormatter.formatVersion("5"))
    }
}
