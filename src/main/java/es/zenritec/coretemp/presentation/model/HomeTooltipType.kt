/*
 * Lists the two home-screen tooltip kinds as singleton objects, so a when over them can be
 * exhaustive.
 */
package es.zenritec.coretemp.presentation.model

sealed class HomeTooltipType {
    data object HomeResumeDay : HomeTooltipType()
    data object ButtonsAlerts : HomeTooltipType()
}
