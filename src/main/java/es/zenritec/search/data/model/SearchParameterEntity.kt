/*
 * Gson model combining the pattern ("search_by"), the page data ("page") and the match count
 * ("total_matches"). Only the pattern is public.
 */
package es.zenritec.search.data.model

import com.google.gson.annotations.SerializedName

data class SearchParameterEntity (
        @SerializedName(value = "search_by")
        var searchPattern: SearchPatternEntity,
        @SerializedName(value = "page")
        private var page: SearchPageEntity,
        @SerializedName(value = "total_matches")
        private var totalMatches: Long
)
