package es.zenritec.pss.presentation.model

/**
 * PssBarInfoDisplayModel.
 *
 * This data class represents the display model for PssBar information.
 * It contains:
 * @param title: the PssBar title.
 * @param value: the numerical value representing the PssBar.
 * @param type: type or category of the PssBar.
 * @param info: the extra information shown for the PssBar.
 */
data class PssBarInfoDisplayModel(
    val title: String,
    val value: Float,
    val type: PssChartItemType,
    val info: List<PssInfoType>
) {
    companion object {
        /**
         * Creates a new [PssBarInfoDisplayModel] with the same properties as the given [model], but with a modified [value].
         *
         * @param model The [PssBarInfoDisplayModel] to base the new instance on.
         * @param value The new value to set for the [PssBarInfoDisplayModel].
         * @return A new [PssBarInfoDisplayModel] instance with updated values.
         */
        @JvmStatic
        fun withValue(
            model: PssBarInfoDisplayModel,
            value: Float,
        ): PssBarInfoDisplayModel {
            // Fields other than value are passed as they are, so the new model shares the same
            // info list instance.
            return PssBarInfoDisplayModel(
                title = model.title,
                value = value,
                type = model.type,
                info = model.info
            )
        }
    }
}
