/*
 * Pairs a package name with a position; whitelist checks match both together.
 */
package app.video

class PackageEntry(pkName: String, pos: Int) {
    val packageName: String = pkName
    val position: Int = pos
}
