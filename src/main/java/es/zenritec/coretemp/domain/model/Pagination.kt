/*
 * Paging state: an integer offset and a boolean flag named last.
 */
package es.zenritec.coretemp.domain.model

data class Pagination(
    val offset: Int,
    val last: Boolean
)
