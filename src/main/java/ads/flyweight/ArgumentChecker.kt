/*
 * Checks three nullable string arguments together through Kotlin's
 * Intrinsics.checkNotNullParameter, which throws when one is null. The exception names the
 * parameter with whatever Strings.Lookup.lookup returns for that argument's pair of keys. Every
 * other function here passes its nine arguments unchanged to checkArguments.
 */
package ads.flyweight

import app.util3.Strings
import kotlin.jvm.internal.Intrinsics

object ArgumentChecker {
    @JvmStatic
    fun checkArguments(key: String?, key1: String?, arg1: String?, key2: String?, key3: String?, arg2: String?, key4: String?, key5: String?, arg3: String?) {
        // The checks run in the order arg1, arg2, arg3, so when several are null only the first is
        // reported; each pair's lookup runs before its check even when the argument is non-null,
        // but once an earlier check throws, later pairs are not looked up.
        Intrinsics.checkNotNullParameter(arg1, Strings.Lookup.lookup(key, key1))
        Intrinsics.checkNotNullParameter(arg2, Strings.Lookup.lookup(key2, key3))
        Intrinsics.checkNotNullParameter(arg3, Strings.Lookup.lookup(key4, key5))
    }

    // The same check under the names other callers use.
    @JvmStatic
    fun check(key: String?, key1: String?, arg1: String?, key2: String?, key3: String?, arg2: String?, key4: String?, key5: String?, arg3: String?) =
        checkArguments(key, key1, arg1, key2, key3, arg2, key4, key5, arg3)

    /**
     * Despite their names, report, log, logArguments and checkFields write nothing; they only run
     * the same checks.
     */
    @JvmStatic
    fun report(key: String?, key1: String?, arg1: String?, key2: String?, key3: String?, arg2: String?, key4: String?, key5: String?, arg3: String?) =
        checkArguments(key, key1, arg1, key2, key3, arg2, key4, key5, arg3)

    @JvmStatic
    fun log(key: String?, key1: String?, arg1: String?, key2: String?, key3: String?, arg2: String?, key4: String?, key5: String?, arg3: String?) =
        checkArguments(key, key1, arg1, key2, key3, arg2, key4, key5, arg3)

    @JvmStatic
    fun logArguments(key: String?, key1: String?, arg1: String?, key2: String?, key3: String?, arg2: String?, key4: String?, key5: String?, arg3: String?) =
        checkArguments(key, key1, arg1, key2, key3, arg2, key4, key5, arg3)

    @JvmStatic
    fun checkFields(key: String?, key1: String?, arg1: String?, key2: String?, key3: String?, arg2: String?, key4: String?, key5: String?, arg3: String?) =
        checkArguments(key, key1, arg1, key2, key3, arg2, key4, key5, arg3)
}
