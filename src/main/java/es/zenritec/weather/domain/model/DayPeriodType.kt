package es.zenritec.weather.domain.model

/**
 * Part of the day a weather segment falls in; [value] names it in analytics events.
 */
enum class DayPeriodType(val value: String) {
    EARLY_MORNING("early_morning"),
    MORNING("morning"),
    AFTERNOON("afternoon"),
    NIGHT("night"),
}
