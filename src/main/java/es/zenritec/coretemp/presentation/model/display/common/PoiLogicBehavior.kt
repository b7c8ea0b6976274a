/*
 * A sealed pair of singleton options, so a when expression can cover both cases exhaustively.
 */
package es.zenritec.coretemp.presentation.model.display.common

sealed class PoiLogicBehavior {

    data object ManualLogic : PoiLogicBehavior()

    data object DefaultLogic : PoiLogicBehavior()
}
