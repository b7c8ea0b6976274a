/*
 * Shows a single red weather warning in a bottom sheet. The warning arrives as JSON in the
 * "warningInfo" argument and is parsed into initialState; Content then reads the warning from the
 * view model's uiState and draws it with RedWarningDialog. That view places a header with an alert
 * icon, a title and a close button above the description and a "see all" button. Analytics go
 * through analyticsHelper: a screen view is sent when the content first composes,
 * trackRedWarningClick builds click events, and a non-null result from either call is passed to
 * sendScreenViewEvent.
 */
package es.zenritec.warnings.presentation.view

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.clima.weatherapp.R
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.Gson
import dagger.hilt.android.AndroidEntryPoint
import es.zenritec.core.presentation.composable.component.CustomButton
import es.zenritec.core.presentation.theme.alertColor
import es.zenritec.core.presentation.theme.backgroundColor
import es.zenritec.coretemp.presentation.analytics.AnalyticsAppStructure
import es.zenritec.coretemp.presentation.analytics.model.EventTrackDisplayModel
import es.zenritec.coretemp.presentation.compose.component.EltScreen
import es.zenritec.coretemp.presentation.model.RedWarningDisplayModel
import es.zenritec.coretemp.presentation.view.BaseBottomComposeSheetDialogFragment
import es.zenritec.coretemp.presentation.view.RedWarningDialogAction
import es.zenritec.coretemp.presentation.view.DialogScreenViewCallback
import es.zenritec.warnings.presentation.viewmodel.RedWarningBottomSheetViewModel

/**
 * Hilt injects this fragment through the generated Hilt_RedWarningBottomSheetDialog class, which
 * extends BaseBottomComposeSheetDialogFragment; the type argument sets the view model type.
 */
@AndroidEntryPoint(BaseBottomComposeSheetDialogFragment::class)
class RedWarningBottomSheetDialog : Hilt_RedWarningBottomSheetDialog<RedWarningBottomSheetViewModel>() {

    /**
     * Computed on every read rather than stored, so each access parses the arguments again; with
     * no arguments bundle the result is null.
     */
    override val initialState: Any?
        get() {
        val args = arguments ?: return null
        return try {
            // A missing key falls back to an empty string, and Gson returns null for empty input,
            // so the parsed model is then null rather than an error.
            val warningJson = args.getString("warningInfo", "")
            Gson().fromJson(warningJson, RedWarningDisplayModel::class.java)

        } catch (exception: Exception) {
            // Malformed JSON makes Gson throw; the exception is reported to Crashlytics instead of
            // propagating.
            FirebaseCrashlytics.getInstance().recordException(exception)
        }
    }

    fun trackRedWarningClick(
        eventName: String,
        interactionAction: String,
        interactionActionDetail: String,
        destination: String,
        navigation: String?,
        eventSubcategory: String?
    ) {
        // The arguments are positional, so their order must match EventTrackDisplayModel's
        // constructor. The event type, section, category and screen values are fixed for every
        // click, the caller's values fill their own slots and unused fields stay null.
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
        // sendEvent may return null; only a non-null result reaches sendScreenViewEvent.
        analyticsHelper
            .sendEvent(eventTrackModel, RedWarningDialogAction(this, 0))
            ?.let { sendScreenViewEvent(it) }
    }

    /**
     * Touches outside the sheet do not dismiss it; this setting is reapplied on every composition
     * of Content.
     */
    @Composable
    override fun Content() {
        (dialog as BottomSheetDialog).setCanceledOnTouchOutside(false)
        EltScreen {
            // Keyed on Unit, so the screen view is sent once when this content enters composition
            // and not again on recomposition.
            LaunchedEffect(Unit) {
                analyticsHelper.sendScreenView(
                    AnalyticsAppStructure.RedWarningsDialog,
                    DialogScreenViewCallback(this@RedWarningBottomSheetDialog, 1),
                    // no ad-impression callback on this sheet
                    null
                )?.let {
                    sendScreenViewEvent(it)
                }
            }
            Column {
                // Collection runs only while the lifecycle is at least STARTED; while the warning
                // is null the column stays empty.
                val warning = viewModel.uiState.collectAsStateWithLifecycle().value.warning
                if (warning != null) {
                    // remember keyed on the fragment keeps the same action objects across
                    // recompositions, so RedWarningDialog receives stable callbacks.
                    val onAlertRead = remember(this@RedWarningBottomSheetDialog) {
                        RedWarningDialogAction(this@RedWarningBottomSheetDialog, 1)
                    }
                    val onButtonClick = remember(this@RedWarningBottomSheetDialog) {
                        RedWarningDialogAction(this@RedWarningBottomSheetDialog, 2)
                    }
                    // onAlertRead is wired to the "see all" button and onButtonClick to the
                    // header's close button.
                    RedWarningDialog(warning, onAlertRead, onButtonClick)
                }
            }
        }
    }
}

/**
 * Both callbacks are nullable; a null callback leaves its button clickable but doing nothing.
 */
@Composable
fun RedWarningDialog(
    warning:RedWarningDisplayModel,
    onSeeAll:(() -> Unit)?,
    onClose:(() -> Unit)?
) {
    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Fixed-height header that fills the width, with only its top corners rounded.
        ConstraintLayout(
            modifier = Modifier
                .background(
                    color = backgroundColor,
                    shape = RoundedCornerShape(
                        topStart = dimensionResource(id = R.dimen.default_med_dim),
                        topEnd = dimensionResource(id = R.dimen.default_med_dim),
                    )
                )
                .fillMaxWidth()
                .height(dimensionResource(id = R.dimen.dialog_top_height))
        ) {
            val (iconRef, textRef, closeRef) = createRefs()

            Icon(
                painter = painterResource(id = R.drawable.icon_line_alert),
                contentDescription = stringResource(id = R.string.warning_red_active),
                modifier = Modifier.constrainAs(iconRef) {
                    // Linking both top and bottom to the parent centres the icon vertically; the
                    // title and close button use the same pairing.
                    start.linkTo(parent.start, 24.dp)
                    top.linkTo(parent.top)
                    bottom.linkTo(parent.bottom)
                },
                tint = alertColor
            )

            Text(
                text = stringResource(id = R.string.warning_red_active),
                style = MaterialTheme.typography.body1,
                color = alertColor,
                modifier = Modifier.constrainAs(textRef) {
                    top.linkTo(parent.top)
                    // The title starts 8dp after the icon and ends at the close button with
                    // fillToConstraints, so a long title wraps within that gap instead of
                    // overlapping the button.
                    start.linkTo(iconRef.end, 8.dp)
                    end.linkTo(closeRef.start)
                    bottom.linkTo(parent.bottom)
                    width = Dimension.fillToConstraints
                }
            )

            IconButton(
                onClick = { onClose?.invoke() },
                modifier = Modifier
                    .size(24.dp)
                    .constrainAs(closeRef) {
                        end.linkTo(parent.end, margin = 24.dp)
                        top.linkTo(parent.top)
                        bottom.linkTo(parent.bottom)
                        width = Dimension.fillToConstraints
                    }
            ) {
                Icon(
                    painter = painterResource(id = R.drawable.icon_solid_close_circulo),
                    contentDescription = "Cerrar advertencia",
                    tint = Color.White
                )
            }
        }

        // Body below the header, padded on all sides by default_large_dim.
        Column(
            modifier = Modifier
                .padding(dimensionResource(id = R.dimen.default_large_dim)),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                modifier = Modifier.fillMaxWidth(),
                text = warning.description,
                style = MaterialTheme.typography.body1,
                color = MaterialTheme.colors.onPrimary
            )

            // The same dimension used for the body padding separates the button from the
            // description.
            CustomButton(
                modifier = Modifier.padding(top = dimensionResource(id = R.dimen.default_large_dim)),
                text = stringResource(id = R.string.warnings_see_all),
                backgroundColor = backgroundColor,
                onClick = { onSeeAll?.invoke() }

            )
        }
    }
}
