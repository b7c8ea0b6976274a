package es.zenritec.coasts.domain.model

/**
 * Every field is an untyped list, so elements must be cast before use.
 */
data class Coast(val id: List<*>, val rows: List<*>, val urlizeds: List<*>, val hasWavemap: List<*>)
