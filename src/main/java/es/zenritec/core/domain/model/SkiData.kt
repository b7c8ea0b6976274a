/*
 * Pairs a total with an open count, both Float, with no check that numOpen stays within total.
 */
package es.zenritec.core.domain.model

data class SkiData(
    val total: Float,
    val numOpen: Float
)
