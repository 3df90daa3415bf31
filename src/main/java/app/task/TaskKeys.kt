/*
 * Holds twenty-nine lookup keys, and each one is the result of a single Strings.decode call. Blank
 * lines split them into groups. As with any Kotlin object, every value is computed once, when the
 * object is first accessed, and is then shared by all readers.
 */
package app.task

import app.util3.Strings

/**
 * Silences the hard-coded string literal inspection for the whole object, since the keys are built
 * from literal arguments.
 */
@Suppress("HardCodedStringLiteral")
object TaskKeys {

    val lookupKey01 = Strings.decode("", "")
    val lookupKey02 = Strings.decode("", "")
    val lookupKey03 = Strings.decode("", "")
    val lookupKey04 = Strings.decode("", "")
    val lookupKey05 = Strings.decode("", "")
    val lookupKey06 = Strings.decode("", "")
    val lookupKey07 = Strings.decode("", "")

    val lookupKey08 = Strings.decode("", "")
    val lookupKey09 = Strings.decode("", "")
    val lookupKey10 = Strings.decode("", "")

    val lookupKey11 = Strings.decode("", "")
    val lookupKey12 = Strings.decode("", "")
    val lookupKey13 = Strings.decode("", "")

    val lookupKey14 = Strings.decode("", "")
    val lookupKey15 = Strings.decode("", "")
    val lookupKey16 = Strings.decode("", "")

    val lookupKey17 = Strings.decode("", "")

    val lookupKey18 = Strings.decode("", "")
    val lookupKey19 = Strings.decode("", "")
    val lookupKey20 = Strings.decode("", "")
    val lookupKey21 = Strings.decode("", "")
    val lookupKey22 = Strings.decode("", "")

    val lookupKey23 = Strings.decode("", "")
    val lookupKey24 = Strings.decode("", "")
    val lookupKey25 = Strings.decode("", "")
    val lookupKey26 = Strings.decode("", "")

    val lookupKey27 = Strings.decode("", "")
    val lookupKey28 = Strings.decode("", "")
    val lookupKey29 = Strings.decode("", "")

}
