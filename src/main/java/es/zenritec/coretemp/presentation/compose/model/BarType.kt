package es.zenritec.coretemp.presentation.compose.model

/**
 * The shape a bar chart draws its bars with; the chart matches them in this order: circle,
 * rounded top, rectangle.
 */
enum class BarType {
    CIRCLE,
    ROUNDED_TOP,
    RECTANGLE
}
