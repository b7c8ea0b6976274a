/*
 * Shared base for pollen view models, holding a loading flag and companion helpers for date tabs.
 * addTab appends one tab per day and marks it selected by comparing ISO date strings.
 * normalizeDate yields strings in that same form. findSelectedTab maps the selected tab's position
 * onto a data list kept in the same order as the tabs.
 */
package es.zenritec.pollen.presentation

import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase

import es.zenritec.core.domain.helper.DateHelper
import es.zenritec.coretemp.domain.interactor.ConfigurationUseCase
import es.zenritec.coretemp.domain.interactor.GetSectionSponsorUseCase
import es.zenritec.coretemp.presentation.model.customview.AnimatedTabItemDisplayModel
import es.zenritec.coretemp.presentation.viewmodel.BaseToolbarViewModel

import java.time.ZonedDateTime

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow

abstract class BasePollenViewModel(
    configurationUseCase: ConfigurationUseCase,
    getSectionSponsorUseCase: GetSectionSponsorUseCase,
) : BaseToolbarViewModel(configurationUseCase,getSectionSponsorUseCase) {

    override fun hasToolbarSponsorSupport(): Boolean = false

    /**
     * Starts true, so observers of loading see the loading state until something sets it false;
     * loading is the read-only view.
     */
    val mutableLoading = MutableStateFlow(true)
    val loading = mutableLoading.asStateFlow()

    companion object {

        fun addTab(
            date: ZonedDateTime,
            index: Int,
            tabs: ArrayList<AnimatedTabItemDisplayModel>,
            selectedDate: String?,
        ) {
            val normalizedDate = DateHelper.formatIsoDate(date)

            // With a null selectedDate only index 0 (Today) is selected; a non-null selectedDate
            // matching no day leaves every tab unselected.
            val item = when (index) {
                0 -> AnimatedTabItemDisplayModel.Today(
                    id = index.toString(),
                    index = index,
                    selected = selectedDate?.equals(normalizedDate) ?: true
                )

                1 -> AnimatedTabItemDisplayModel.Tomorrow(
                    id = index.toString(),
                    index = index,
                    selected = selectedDate?.equals(normalizedDate) ?: false,
                    enabled = true
                )

                else -> AnimatedTabItemDisplayModel.CustomDay(
                    id = index.toString(),
                    index = index,
                    text = DateHelper.capitalizedDayName(date),
                    selected = selectedDate?.equals(normalizedDate) ?: false
                )
            }

            tabs.add(item)
        }

        // Falls back to the first day's data when no tab is selected; the index stays -1
        fun <T> findSelectedTab(
            tabs: ArrayList<AnimatedTabItemDisplayModel>,
            pollenDataTransformed: ArrayList<T>,
        ): Pair<Int, T> {
            val index = tabs.indexOfFirst { it.selected }
            // Relies on the data list matching tab order; with no selection and an empty list, the
            // fallback read throws.
            val defaultSelected = if (index > -1) {
                pollenDataTransformed[index]
            } else {
                pollenDataTransformed[0]
            }
            return index to defaultSelected
        }

        // Parses a full ISO date-time and keeps only the date form that addTab compares;
        // unparseable input is reported to Crashlytics and gives null.
        fun normalizeDate(param: String): String? = try {
            DateHelper.formatIsoDate(DateHelper.parseIsoDateTime(param))
        } catch (e: Exception) {
            Firebase.crashlytics.recordException(e)
            null
        }
    }
}
