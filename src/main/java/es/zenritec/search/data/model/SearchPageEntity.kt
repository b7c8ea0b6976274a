/*
 * Gson model of a result page that maps offset, limit, "num_results" and "last" from the JSON into
 * private fields.
 */
package es.zenritec.search.data.model

import com.google.gson.annotations.SerializedName

data class SearchPageEntity(
        @SerializedName(value = "offset")
        private var offset: Int,
        @SerializedName(value = "limit")
        private var limit: Int,
        @SerializedName(value = "num_results")
        private var numResults: Int,
        @SerializedName(value = "last")
        private var isLast: Boolean
)
