/*
 * Holds an id and uri, plus an optional severity, type and advice end time.
 */
package es.zenritec.coretemp.domain.model

data class CtaHomeData(
    val id: String,
    val uri: String,
    val severity: Int? = null,
    val type: String? = null,
    val adviceEndsAt: String? = null
)
