package es.zenritec.coasts.domain.model

/**
 * The defaults let Coast() mean an empty result, and holders can still add to the lists.
 * The lists are matched by position: the coast ids, their names (rows), their urlized values and
 * whether each has a wave map.
 */
data class Coast(
    val coastIds: MutableList<Int> = mutableListOf(),
    val rows: MutableList<String> = mutableListOf(),
    val urlizeds: MutableList<String> = mutableListOf(),
    val hasWavemap: MutableList<Boolean> = mutableListOf()
)
