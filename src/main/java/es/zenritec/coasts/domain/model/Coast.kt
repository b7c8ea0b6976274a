package es.zenritec.coasts.domain.model

/**
 * The defaults let Coast() mean an empty result, and holders can still add to the lists.
 */
data class Coast(
    val id: MutableList<Int> = mutableListOf(),
    val rows: MutableList<String> = mutableListOf(),
    val urls: MutableList<String> = mutableListOf(),
    val hasWavemap: MutableList<Boolean> = mutableListOf()
)
