/*
 * A comparison cell either holds display data or is an empty placeholder.
 */
package es.zenritec.compare.presentation.model

sealed class DayOrHourType {
    data class Data(val dayHourData: DayOrHourDisplayModel) : DayOrHourType()
    data object Empty : DayOrHourType()
}
