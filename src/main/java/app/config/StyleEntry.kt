/*
 * Style record in which every field, including each list element, may be null, so readers must
 * check before use.
 */
package app.config

data class StyleEntry(

        val alias: String?,

        val iconUrl: String?,

        val interval: Int?,

        val weight: Int?,

        val target: String?,

        val scene: List<String?>?,

        val titleList: List<String?>?,

        val contentList: List<String?>?
)
