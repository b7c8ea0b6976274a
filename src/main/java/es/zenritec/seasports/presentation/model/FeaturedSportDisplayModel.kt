package es.zenritec.seasports.presentation.model

/**
 * A featured sea sport as a card: its id (to open its spots), its name and its icon (a Lottie
 * animation or an image).
 */
data class FeaturedSportDisplayModel(
    val id: String,
    val name: String,
    val icon: String
)
