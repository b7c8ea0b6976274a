package es.zenritec.airquality.presentation.view

import es.zenritec.airquality.presentation.model.AirQualityMethodDisplayModel

/**
 * Click on one selector row: the picked method goes to the dialog's view model, as the row's
 * click in [AirQualitySelectorBottomSheetDialog.AirQualitySelectorDialog] does.
 */
class SelectorDialogItemAction(
    private val dialog: AirQualitySelectorBottomSheetDialog,
    private val method: AirQualityMethodDisplayModel,
) : (AirQualityMethodDisplayModel) -> Unit {
    override fun invoke(selected: AirQualityMethodDisplayModel) {
        dialog.viewModel.onSelectedMethodAction(selected)
    }
}
