/*
 * Offers a single warning filter set, Generic, listing All followed by the Low, Medium and High
 * levels in that order.
 */
package es.zenritec.coretemp.presentation.model.display.common

sealed class CommonWarningFilterDisplayModel(val warningTypes: List<WarningTypeDisplayModel>) {
    data object Generic : CommonWarningFilterDisplayModel(
        listOf(
            WarningTypeDisplayModel.All,
            WarningTypeDisplayModel.Low,
            WarningTypeDisplayModel.Medium,
            WarningTypeDisplayModel.High
        )
    )
}
