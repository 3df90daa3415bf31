/*
 * Holds whether the user is a novice, fixed when constructed.
 */
package app.ads.overlay

class NoviceFlag(
    val isNovice: Boolean
)
