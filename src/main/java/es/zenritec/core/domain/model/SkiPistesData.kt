/*
 * Holds overall piste totals plus per-colour counts, where any colour group or special may be
 * null.
 */
package es.zenritec.core.domain.model

data class SkiPistesData(
    val total: Float,
    val numOpen: Float,
    val green: SkiData?,
    val blue: SkiData?,
    val black: SkiData?,
    val red: SkiData?,
    val special: SkiData?
)
