/*
 * Pairs an integer level with its text; data class equality compares both fields.
 */
package es.zenritec.core.domain.model

data class AvalancheRiskData(
    val level: Int,
    val text: String
)
