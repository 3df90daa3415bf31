/*
 * Holds a fixed list of package entries and reports whether a given name and position pair is in
 * it.
 */
package app.video

import app.util3.StringDecoder

class PackageWhitelist {

    companion object {

        private val allowedPackages = listOf(
            PackageEntry(StringDecoder.decode("", ""), 2),
            PackageEntry(StringDecoder.decode("", ""), 2),
        )

        fun getAllowedPackages(): List<PackageEntry> {
            return allowedPackages
        }

        /**
         * Returns true only when one entry matches both fields, so the right name at another
         * position gives false.
         */
        fun isAllowed(pkName: String, pos: Int) = getAllowedPackages().any { it.packageName == pkName && it.position == pos }

    }

}
