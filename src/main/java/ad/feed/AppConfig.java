/*
 * Build-time constants: debugging off, a package name string and the release build type.
 */
package ad.feed;

public final class AppConfig {

    public static final boolean DEBUG = false;
    public static final String PACKAGE_NAME = "com.b.w.ad.gromore";
    public static final String BUILD_TYPE = "release";

}
