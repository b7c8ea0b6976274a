/*
 * Behaves as a one-argument function whose branch is fixed by the mode given at construction. Mode
 * 0 reads JSON from a result bundle, turns it into a filter model with Gson and passes it to the
 * fragment's view model, reporting failures to Crashlytics instead of throwing.
 */
package es.zenritec.warnings.presentation.view

import android.os.Bundle
import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase
import com.google.gson.Gson
import es.zenritec.coretemp.presentation.model.filter.SelectedWarningDisplayModel
import es.zenritec.warnings.presentation.viewmodel.WarningViewModel

// Mode 0 applies the selected warning filter from a result bundle; any other mode stores the given string.
class WarningCallback(
    private val fragment: WarningFragment,
    private val mode: Int
) : Function1<Any?, Unit> {

    override fun invoke(value: Any?) {
        // Any mode other than 0 casts the value to a non-null String, so a null or non-String
        // value throws there.
        when (mode) {
            // A null bundle skips the whole block and no filter is applied.
            0 -> {
                (value as Bundle?)?.let { bundle ->
                    try {
                        val selected = Gson().fromJson(
                            bundle.getString("warningType", ""),
                            SelectedWarningDisplayModel::class.java
                        )
                        (fragment.viewModel as WarningViewModel).applyFilter(selected)
                    } catch (e: Exception) {
                        // This catch covers both malformed JSON and a view model that is not a
                        // WarningViewModel.
                        Firebase.crashlytics.recordException(e)
                    }
                }
            }
            else -> fragment.selectedValue = value as String
        }
    }
}
