/*
 * Describes a menu entry as a title, an icon string and a URI string.
 */
package es.zenritec.core.domain.model

data class MenuItem(
    val title: String,
    val icon: String,
    val uri: String
)
