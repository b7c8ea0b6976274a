package es.zenritec.beaches.data.model

import com.google.gson.annotations.SerializedName

/**
 * A page of beaches: page.total is the number of matching beaches, page.pageInfo the page read.
 */
data class BeachResponseEntity(
    @SerializedName("page")
    val page: BeachPageEntity,
    @SerializedName("beaches")
    val beaches: List<BeachDataEntity>
)

data class BeachPageEntity(
    @SerializedName("total")
    val total: Int,
    @SerializedName("page_info")
    val pageInfo: BeachPageInfoEntity
)

/**
 * current is the offset of the page read; last whether no page follows.
 */
data class BeachPageInfoEntity(
    @SerializedName("current")
    val current: Int,
    @SerializedName("last")
    val last: Boolean
)
