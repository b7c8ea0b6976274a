/*
 * Holds a map image's time, name, generation and host, plus an untyped parameter list.
 */
package es.zenritec.maps.domain.model

data class MapDetail(
    val time: Long,
    val imageName: String,
    val generation: Int,
    val host: String,
    val paramList: List<Any>
)
