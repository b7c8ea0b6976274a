/*
 * Gson model holding the search text, read from the JSON field "text".
 */
package es.zenritec.search.data.model

import com.google.gson.annotations.SerializedName

data class SearchPatternEntity(
        @SerializedName(value = "text")
        var text: String
)
