package es.zenritec.layoutcurrentconditions.data.model

/**
 * The layout box types that WeatherBoxEntityMapper turns into Box values; a box's "type" string
 * names one of them, compared without regard to case ("tidebox" is TideBox).
 */
enum class BoxEntityModelType {
    Today,
    Hours,
    Days,
    Moon,
    TideBox,
    News,
    Ad,
    LinkOut,
    CuentaGroup,
    SimpleCta,
    TutorialCta,
    SubscriptionCta,
    HistoricCta,
    LevelCta,
    ValueCta,
    SkiGroup,
    SkiNearByStationCta
}
