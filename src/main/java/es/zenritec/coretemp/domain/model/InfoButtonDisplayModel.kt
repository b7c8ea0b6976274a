package es.zenritec.coretemp.domain.model

/**
 * Display data for an info button. When left out, severity is 0, showed is true and region is "-".
 */
data class InfoButtonDisplayModel(
    val uri: String,
    val quantity: String?,
    val severity: Int? = 0,
    val showed: Boolean = true,
    val region: String = "-"
)
