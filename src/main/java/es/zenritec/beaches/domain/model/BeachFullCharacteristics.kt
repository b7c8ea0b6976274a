/*
 * Descriptive beach attributes, where length, width and levels are stored as text rather than
 * numbers.
 */
package es.zenritec.beaches.domain.model

/**
 * All eleven fields are nullable, so partial records can be built.
 */
data class BeachFullCharacteristics(
    val description: String?,
    val length: String?,
    val width: String?,
    val occupationLevel: String?,
    val urbanizationLevel: String?,
    val composition: String?,
    val sandType: String?,
    val nudist: Boolean?,
    val bathConditions: String?,
    val anchoringArea: Boolean?,
    val scubaArea: Boolean?
)
