/*
 * Holds an image Int, a side margin and a title. Subtitle, description and button text default to
 * empty, and buttonAction is an optional callback.
 */
package es.zenritec.coretemp.presentation.model.customview

data class ImageInfoDisplayModel(
    val image: Int,
    val sideMargin: Int,
    val title: String,
    val subtitle: String = "",
    val description: String = "",
    val button: String = "",
    val buttonAction: (() -> Unit)? = null
)
