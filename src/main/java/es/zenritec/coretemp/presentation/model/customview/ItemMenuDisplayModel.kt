/*
 * Immutable holder whose equality compares all five fields; isTrends defaults to false.
 */
package es.zenritec.coretemp.presentation.model.customview

import android.net.Uri

data class ItemMenuDisplayModel(
    val name: String,
    val icon : String,
    val uri: Uri,
    val isHome: Boolean,
    val isTrends: Boolean = false
)
