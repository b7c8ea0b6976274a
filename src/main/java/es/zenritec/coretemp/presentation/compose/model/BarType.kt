package es.zenritec.coretemp.presentation.compose.model

/**
 * How the bars of a chart are drawn; BarGraph picks the shape by this order: circle, rounded top,
 * rectangle.
 */
enum class BarType {
    CIRCLE,
    ROUNDED_TOP,
    RECTANGLE,
}
