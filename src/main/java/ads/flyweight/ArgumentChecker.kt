package ads.flyweight

import kotlin.jvm.internal.Intrinsics

object ArgumentChecker {
    @JvmStatic
    fun checkArguments(key: String?, key1: String?, arg1: String?, key2: String?, key3: String?, arg2: String?, key4: String?, key5: String?, arg3: String?) {
        Intrinsics.checkNotNullParameter(arg1, Strings.Lookup.lookup(key, key1))
        Intrinsics.checkNotNullParameter(arg2, Strings.Lookup.lookup(key2, key3))
        Intrinsics.checkNotNullParameter(arg3, Strings.Lookup.lookup(key4, key5))
    }
}
