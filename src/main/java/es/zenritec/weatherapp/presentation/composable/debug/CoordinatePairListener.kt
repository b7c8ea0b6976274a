package es.zenritec.weatherapp.presentation.composable.debug

import androidx.compose.runtime.MutableState

/**
 * Stores the edited value in [firstCoordinate] and reports the pair to [callback].
 * In mode 0 the edited value is the pair's first element, otherwise its second;
 * [secondCoordinate] supplies the other element.
 */
class CoordinatePairListener(
    val callback: ((Pair<String, String>) -> (Unit))?,
    val firstCoordinate: MutableState<String?>,
    val secondCoordinate: MutableState<String?>,
    val mode: Int
) : (String) -> Unit {
    override fun invoke(newValue: String) {
        // Both modes store newValue in firstCoordinate, and only its place in the pair differs. A
        // null secondCoordinate is sent as "", and a null callback only updates state.
        when (mode) {
            0 -> {
                firstCoordinate.value = newValue
                callback?.invoke(Pair(newValue, secondCoordinate.value ?: ""))
            }

            else -> {
                firstCoordinate.value = newValue
                callback?.invoke(Pair(secondCoordinate.value ?: "", newValue))
            }
        }
    }
}
