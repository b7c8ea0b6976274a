/*
 * Bundles an image, an optional screen name, two independently nullable buttons, and toolbar and
 * back flags into one value.
 */
package es.zenritec.coretemp.presentation.model.customview

data class ActionImageInfoDisplayModel(
    val screenName: String?,
    val imageInfoDisplayModel: ImageInfoDisplayModel,
    val dualButtonDisplayModel: Pair<DefaultButtonDisplayModel?, DefaultButtonDisplayModel?>,
    val hasToolbar:Boolean,
    val showBack:Boolean
)
