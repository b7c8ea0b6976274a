/*
 * Turns one untyped value into one HomeViewModel action, chosen by the caseId fixed at
 * construction, so an instance can be passed wherever a (Any) -> Unit callback is expected. Each
 * branch casts value to the type its case needs, so a value of the wrong type throws
 * ClassCastException. Error branches only check that value is a BaseError. Results are written to
 * the view model's LiveData (screenFlow, wrapLiveData, editorialLiveData) or its plain fields.
 * Some branches pass a HomeViewModelAction with its own case number as a button or retry handler,
 * so case numbers in both classes are linked.
 */
package es.zenritec.weatherapp.presentation.viewmodel

import es.zenritec.core.domain.helper.BaseError
import es.zenritec.core.domain.model.IncentiveData
import es.zenritec.coretemp.domain.model.PlaceDisplayModel
import es.zenritec.coretemp.presentation.helpers.WrapHelper
import es.zenritec.coretemp.presentation.model.display.common.EditorialContentDisplayModel
import es.zenritec.coretemp.presentation.model.display.common.LegendTypeModel
import es.zenritec.coretemp.presentation.navigation.ScreenFlowStatus
import es.zenritec.editorialcontent.domain.model.EditorialContent

/**
 * Numbered callbacks forwarding events and results to [HomeViewModel].
 */
class HomeViewModelCallbacks(
    val viewModel: HomeViewModel,
    val caseId: Int
) : (Any) -> Unit {

    /**
     * Casts to generic Pair or List types check only the outer class, because element types are
     * erased, so a wrong element type fails only later, when that element is read.
     */
    override fun invoke(value: Any) {
        when (caseId) {
            0 -> viewModel.locationSource = value as String
            1 -> viewModel.loadHours(value as String, showLoader = true)
            2 -> viewModel.loadDays(value as String)
            3 -> {
                val pair = value as Pair<String?, String?>
                viewModel.navigateToDayDetail(parentLabel = pair.first, dateTimestamp = pair.second)
            }

            4 -> {
                val pair = value as Pair<String?, String?>
                viewModel.navigateToHourDetail(parentLabel = pair.first, timestamp = pair.second)
            }

            5 -> {
                val pair = value as Pair<Boolean, String?>
                // When the Boolean is true the hour list opens; otherwise the meteogram opens with
                // the same parent label.
                if (pair.first) {
                    viewModel.navigateToHourList(parentLabel = pair.second)
                } else {
                    viewModel.navigateToMeteogram(parentLabel = pair.second)
                }
            }

            6 -> {
                val pair = value as Pair<Boolean, String?>
                // Same choice as case 5, except that true opens the day list.
                if (pair.first) {
                    viewModel.navigateToDayList(parentLabel = pair.second)
                } else {
                    viewModel.navigateToMeteogram(parentLabel = pair.second)
                }
            }

            7 -> viewModel.screenFlow.value =
                ScreenFlowStatus.WeatherFlow.NavigateToVideoForecast(mediaId = value as String)

            8 -> viewModel.navigateToTides(value as Boolean)
            9 -> viewModel.navigateToUri(value as String, true)
            10 -> viewModel.screenFlow.value =
                ScreenFlowStatus.LegendFlow.ShowLegendDialogFlow((value as LegendTypeModel).name)

            11 -> viewModel.screenFlow.value =
                ScreenFlowStatus.OtherFlow.NavigateToWebView((value as EditorialContentDisplayModel).url)

            12 -> @Suppress("UNCHECKED_CAST") viewModel.screenFlow.value =
                ScreenFlowStatus.CommonFlow.ShareString(
                    viewModel.shareHelper.buildShareText(
                        value as Pair<String?, String?>
                    )
                )

            13 -> viewModel.navigateToPlace(place = value as PlaceDisplayModel)
            14 -> viewModel.toastPending = value as Boolean
            15 -> viewModel.isPending = value as Boolean
            16 -> {
                val incentiveData = value as IncentiveData
                // The incentive appears only when permission is missing and the current count is
                // in the reminder list; for example, count 3 with list [3, 10] shows it, but count
                // 4 does not.
                if (!viewModel.permissionChecker.isPermissionGranted() && incentiveData.permissionReminderList.contains(
                        incentiveData.count
                    )
                ) {
                    viewModel.screenFlow.value =
                        ScreenFlowStatus.IncentiveFlow.ShowIncentive(
                            ScreenFlowStatus.IncentiveTypeFlow.DefaultIncentiveFlow.ShowPermissionIncentive(
                                cancelBtnFunc = HomeViewModelAction(viewModel, 19),
                                okBtnFunc = HomeViewModelAction(viewModel, 20)
                            )
                        )
                }
            }

            17 -> {
                val collapse = value as Int
                // Any positive value expands; zero or a negative value collapses.
                viewModel.isExpanded = collapse > 0
            }

            18 -> {
                // The cast only confirms the error type; every error collapses the view.
                value as BaseError
                viewModel.isExpanded = false
            }

            19 -> {
                val pair = value as Pair<List<WeatherSegmentModel>, PlaceDisplayModel?>
                // Only the segment list is mapped; the PlaceDisplayModel half of the pair is
                // ignored.
                viewModel.wrapLiveData.value = WrapHelper.success(
                    viewModel.weatherSegmentDisplayMapper.map(pair.first)
                )
            }

            20 -> {
                value as BaseError
                viewModel.wrapLiveData.value = WrapHelper.error(HomeViewModelAction(viewModel, 22))
            }

            // Same mapping as case 19; its error partner, case 22, passes retry action 23 instead
            // of 22.
            21 -> {
                val pair = value as Pair<List<WeatherSegmentModel>, PlaceDisplayModel?>
                viewModel.wrapLiveData.value = WrapHelper.success(
                    viewModel.weatherSegmentDisplayMapper.map(
                        pair.first
                    )
                )
            }

            22 -> {
                value as BaseError
                viewModel.wrapLiveData.value = WrapHelper.error(HomeViewModelAction(viewModel, 23))
            }

            23 -> {
                // Marks the location as chosen by hand before loading data for the given place ID.
                viewModel.locationMode = "manual"
                viewModel.loadDataByLocation(
                    placeID = value as String,
                    placeSource = "home",
                    showProgressBar = true
                )
            }

            24 -> {
                value as BaseError
                // On any error, the view model falls back to the last known location.
                viewModel.loadLastLocation()
            }

            25 -> {
                // Sponsored items are removed only for premium users, and isPremium is checked
                // again for each item.
                val editorialContent = (value as List<EditorialContent>).filterNot {
                    viewModel.billingProvider2.isPremium() && it.sponsor != null
                }
                viewModel.editorialLiveData.value = WrapHelper.success(
                    viewModel.editorialContentDisplayMapper.map(editorialContent)
                )
            }

            else -> {
                // Every caseId outside 0 to 25, including negative ones, lands here and expects a
                // BaseError.
                value as BaseError
                viewModel.editorialLiveData.value = WrapHelper.error(HomeViewModelAction(viewModel, 2))
            }
        }
    }
}
