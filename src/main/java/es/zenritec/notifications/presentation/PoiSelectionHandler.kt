/*
 * These are callbacks invoked with the Boolean outcome of selecting or unselecting a POI. On
 * success, each shows feedback from BaseNotificationViewModel's companion and rewrites
 * mutableUiState so the matching entry's isSelected flips. The list is then re-sorted with
 * selected entries first, then by name. On failure, each shows error feedback. Only the selection
 * handler requests the add analytic and may raise a bottom validation info for foreign POIs.
 */
package es.zenritec.notifications.presentation

import es.zenritec.coretemp.presentation.model.NotificationsConfigTypes
import es.zenritec.notifications.presentation.BaseNotificationViewModel.Companion.showPoiAddedFeedback
import es.zenritec.notifications.presentation.BaseNotificationViewModel.Companion.showPoiRemovedFeedback
import es.zenritec.coretemp.presentation.model.customview.BottomInfoType
import es.zenritec.coretemp.presentation.navigation.ScreenFlowStatus
import es.zenritec.notifications.presentation.model.PoiNotificationDisplayModel

import kotlinx.coroutines.flow.update

/**
 * Función sobrecargada para dar de alta una poi en las notificaciones
 */
class PoiSelectionHandler(private val viewModel: BaseNotificationViewModel, private val poiNotification: PoiNotificationDisplayModel): (Boolean) -> Unit {
    override fun invoke(isSuccess: Boolean) {
        with(viewModel) {
            // This flag is set on every call, so the analytic is requested even when the addition
            // failed.
            mutableUiState.update {
                it.copy(sendAddNotificationAnalytic = true)
            }
            if (isSuccess) {
                // A foreign POI under isSpanishCountry raises the bottom info only when pollen or
                // warnings are enabled; the addition still counts as successful.
                if (poiNotification.poi.isForeign && configurationUseCase.isSpanishCountry()) {
                    if (configurationUseCase.isTypeEnabled(NotificationsConfigTypes.POLLEN) || configurationUseCase.isTypeEnabled(
                            NotificationsConfigTypes.WARNINGS
                        )
                    ) {
                        screenFlow.value = ScreenFlowStatus.ErrorFlow.BottomErrorInfo(
                            BottomInfoType.NotificationForeignValidation
                        )
                    }
                }
                // This runs even after the validation info above, so both can appear.
                showPoiAddedFeedback()
                // Example: with [Bilbao selected, Avila, Cadiz], selecting Cadiz gives [Bilbao,
                // Cadiz, Avila], with selected entries first and each group ordered by name.
                mutableUiState.update { state ->
                    state.copy(
                        poiNotifications = state.poiNotifications.map { poiNotificationDisplayModel ->
                            if (poiNotificationDisplayModel.poi.code == poiNotification.poi.code) {
                                poiNotificationDisplayModel.copy(
                                    isSelected = true
                                )
                            } else {
                                poiNotificationDisplayModel
                            }
                        }.sortedWith(compareByDescending<PoiNotificationDisplayModel> { it.isSelected }.thenBy { it.poi.name })
                    )
                }
            } else {
                showErrorFeedback()
            }
        }
    }
}

/**
 * Función sobrecargada para dar de baja una poi en las notificaciones
 */
class PoiUnselectionHandler(private val viewModel: BaseNotificationViewModel, private val poiNotification: PoiNotificationDisplayModel): (Boolean) -> Unit{
    override fun invoke(isSuccess: Boolean) {
        with(viewModel) {
            if (isSuccess) {
                showPoiRemovedFeedback()
                // This mirrors the selection update: the matching entry is cleared and the re-sort
                // moves it below the selected entries.
                mutableUiState.update { state ->
                    state.copy(
                        poiNotifications = state.poiNotifications.map { poiNotificationDisplayModel ->
                            if (poiNotificationDisplayModel.poi.code == poiNotification.poi.code) {
                                poiNotificationDisplayModel.copy(
                                    isSelected =  false
                                )
                            } else {
                                poiNotificationDisplayModel
                            }
                        }.sortedWith(compareByDescending<PoiNotificationDisplayModel> { it.isSelected }.thenBy { it.poi.name })
                    )
                }
            } else {
                showErrorFeedback()
            }
        }
    }
}
