package es.zenritec.warnings.presentation.view

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.work.impl.utils.e
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.Gson
import dagger.hilt.android.AndroidEntryPoint
import es.zenritec.coretemp.presentation.analytics.AnalyticsAppStructure
import es.zenritec.coretemp.presentation.analytics.model.EventTrackDisplayModel
import es.zenritec.coretemp.presentation.compose.component.EltScreen
import es.zenritec.coretemp.presentation.model.RedWarningDisplayModel
import es.zenritec.coretemp.presentation.view.ComposeSheetCallbackFunction
import es.zenritec.coretemp.presentation.view.DialogScreenViewCallback
import es.zenritec.warnings.presentation.viewmodel.RedWarningBottomSheetViewModel

@AndroidEntryPoint
class RedWarningBottomSheetDialog : Hilt_RedWarningBottomSheetDialog<RedWarningBottomSheetViewModel>() {

    /**
     * Missing arguments give null. A missing "warningInfo" key gives an empty string, which Gson
     * parses to null.
     */
    override fun parseWarningInfo(): Any? {
        val args = arguments ?: return null
        return try {
            val warningJson = args.getString("warningInfo", "")
            Gson().fromJson(warningJson, RedWarningDisplayModel::class.java)

        } catch (exception: Exception) {
            // Parse failures are recorded to Crashlytics instead of being thrown.
            FirebaseCrashlytics.getInstance().recordException(exception)
        }
    }

    /**
     * Sends a click event. Type, category, section and origin are fixed here, and the caller fills
     * in the rest.
     */
    fun trackRedWarningClick(
        eventName: String,
        interactionAction: String,
        interactionActionDetail: String,
        destination: String,
        navigation: String?,
        eventSubcategory: String?
    ) {
        val eventTrackModel = EventTrackDisplayModel(
            "click",
            eventName,
            interactionAction,
            "home_red_warnings",
            null,
            null,
            null,
            null,
            "forecast",
            navigation,
            "home",
            eventSubcategory,
            null,
            interactionActionDetail,
            destination
        )
        // Only a non-null result from sendEvent reaches handleAnalyticsResult.
        analyticsHelper
            .sendEvent(eventTrackModel, ComposeSheetCallbackFunction(this, 0))
            ?.let { handleAnalyticsResult(it) }
    }

    @Composable
    override fun ComposeContent() {
        (dialog as BottomSheetDialog).setCanceledOnTouchOutside(false)
        EltScreen {
            analyticsHelper.sendScreenView(
                AnalyticsAppStructure.RedWarningsDialog,
                DialogScreenViewCallback(this, 1),
                e(28)
            )?.let {
                handleAnalyticsResult(it)
            }
            Column {
                // collectAsStateWithLifecycle stops collecting while the lifecycle is below
                // STARTED.
                val warning = getViewModelInstance().uiState.collectAsStateWithLifecycle().value.warning
                // Nothing is shown inside the column until the view model has a warning.
                if (warning != null) {
                    // Keyed on the dialog, remember keeps the same callback instances across
                    // recompositions.
                    val onAlertRead = remember(this@RedWarningBottomSheetDialog) {
                        ComposeSheetCallbackFunction(this@RedWarningBottomSheetDialog, 1)
                    }
                    val onButtonClick = remember(this@RedWarningBottomSheetDialog) {
                        ComposeSheetCallbackFunction(this@RedWarningBottomSheetDialog, 2)
                    }
                    RedWarningDialog(warning, onAlertRead, onButtonClick)
                }
            }
        }
    }
}
