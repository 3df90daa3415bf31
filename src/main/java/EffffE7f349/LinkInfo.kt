/*
 * Immutable record of five string fields describing one link entry.
 */
package EffffE7f349

data class LinkInfo(
    val deepLink: String,
    val coverUrl: String,
    val linkUrl: String,
    val channel: String,
    val taskId: String,
) {

}
