/*
 * Carries the category that picks the sort options and the type to preselect, under fixed Gson
 * JSON keys.
 */
package es.zenritec.coretemp.presentation.view.feature.sortdialog.model

import com.google.gson.annotations.SerializedName

data class SelectedSortTypeDisplayModel(
    @SerializedName("sortType")
    val sortType: String,

    @SerializedName("preselectType")
    var preselectType: String
)
