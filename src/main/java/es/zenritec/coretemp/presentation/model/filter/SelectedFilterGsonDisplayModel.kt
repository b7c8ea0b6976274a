package es.zenritec.coretemp.presentation.model.filter

import com.google.gson.Gson

/**
 * A selected filter as it travels as JSON between screens (the "filterInfo" argument and result):
 * the filter's type, its zones and beach types, and its config map already written as a JSON
 * string.
 */
data class SelectedFilterGsonDisplayModel(
    val zones: List<String> = emptyList(),
    val beachType: List<String> = emptyList(),
    val filterType: String,
    val config: String? = null
) {
    fun toJson(): String = Gson().toJson(this)
}
