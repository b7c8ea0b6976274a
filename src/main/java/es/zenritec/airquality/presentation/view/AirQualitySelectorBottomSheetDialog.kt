/*
 * Presents a bottom sheet for choosing an air quality method by hosting a Compose UI inside the
 * ComposeView of a view-binding layout. Control enters at initViews, which collects the view
 * model's UI state and renders the method list only once that state is non-null. Tapping a row
 * first sends a click analytics event and then hands the chosen method to the view model. Changes
 * to the state's selected method restart a side effect that receives the state holder and this
 * fragment. The close button only calls dismiss.
 */
package es.zenritec.airquality.presentation.view

import android.view.LayoutInflater
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Air
import androidx.compose.material.icons.rounded.Close
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import com.clima.weatherapp.R

import dagger.hilt.android.AndroidEntryPoint

import es.zenritec.airquality.databinding.AirQualitySelectorMenuDialogBinding
import es.zenritec.airquality.presentation.model.AirQualityMethodDisplayModel
import es.zenritec.airquality.presentation.viewmodel.AirQualitySelectorBottomSheetViewModel
import es.zenritec.core.domain.extensions.isNotNull
import es.zenritec.core.presentation.extensions.getColorFromAttr
import es.zenritec.coretemp.presentation.analytics.AnalyticsAppStructure
import es.zenritec.coretemp.presentation.analytics.model.EventTrackDisplayModel
import es.zenritec.coretemp.presentation.view.BaseBottomSheetDialogFragment

/**
 * Hilt is given the real base class in the annotation, while the class extends the matching Hilt_
 * class with the view model and binding types.
 */
@AndroidEntryPoint(BaseBottomSheetDialogFragment::class)
class AirQualitySelectorBottomSheetDialog :
    Hilt_AirQualitySelectorBottomSheetDialog<AirQualitySelectorBottomSheetViewModel, AirQualitySelectorMenuDialogBinding>() {
    /**
     * Supplies the binding's inflate function for the layout that contains composeView.
     */
    override val bindingInflater: (LayoutInflater) -> AirQualitySelectorMenuDialogBinding =
        AirQualitySelectorMenuDialogBinding::inflate

    override fun getAnalyticsStructure(): AnalyticsAppStructure? = null

    override fun initViews() {
        // If binding is null, no content is set and the sheet stays empty.
        binding?.composeView?.apply {
            // Ties the composition to the fragment's view lifecycle rather than the fragment, so
            // it is released when the view is destroyed even if the fragment lives on.
            setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnLifecycleDestroyed(
                    viewLifecycleOwner
                )
            )
            setContent {
                // Collects the flow only while the lifecycle is at least STARTED and exposes the
                // latest value as Compose state.
                val listState = viewModel.uiStateFlow.collectAsStateWithLifecycle()
                // The effect is keyed on onsSelectedMethod, so each change cancels the running
                // coroutine and launches a new one; it receives the State holder rather than a
                // snapshot value.
                LaunchedEffect(listState.value.onsSelectedMethod) { selectedMethodEffect(listState, this@AirQualitySelectorBottomSheetDialog) }
                // Nothing is drawn while the state is null.
                listState.value?.let { model ->
                    AirQualitySelectorDialog(model.airQualityMethods) {
                        // The close button dismisses the sheet; a picked method is passed back to
                        // the previous screen, which closes it too.
                        dismiss()
                    }
                }
            }
        }
    }

    @Composable
    fun AirQualitySelectorDialog(
        methods: List<AirQualityMethodDisplayModel>,
        onDismiss: (() -> Unit)?,
    ) {
        // The same margin is used for the title's start and the close button's end, so both header
        // edges line up.
        val horizontalMargin = dimensionResource(R.dimen.default_med_dim)
        Column(
            modifier = Modifier
                .background(getColorFromAttr(es.zenritec.core.R.attr.elevatedBackground))
                .fillMaxWidth()
        ) {
            ConstraintLayout(
                modifier = Modifier.fillMaxWidth()
            ) {
                val (title, closeButton) = createRefs()
                Text(
                    text = stringResource(R.string.air_quality_method_title),
                    color = getColorFromAttr(es.zenritec.core.R.attr.textPrimaryColor),
                    modifier = Modifier
                        .constrainAs(title) {
                            // With width set to fillToConstraints, the title spans from the start
                            // margin to the close button, so a long title wraps instead of running
                            // under the icon.
                            end.linkTo(closeButton.start)
                            start.linkTo(parent.start, horizontalMargin)
                            top.linkTo(parent.top)
                            width = Dimension.fillToConstraints
                        }
                )
                // A null onDismiss makes this button do nothing.
                IconButton(
                    onClick = { onDismiss?.invoke() },
                    modifier = Modifier
                        .constrainAs(closeButton) {
                            end.linkTo(parent.end, horizontalMargin)
                            top.linkTo(parent.top)
                        }
                ) {
                    // A null contentDescription marks the icon as decorative, so screen readers do
                    // not announce it.
                    Icon(
                        Icons.Rounded.Close,
                        contentDescription = null,
                        tint = getColorFromAttr(es.zenritec.core.R.attr.textPrimaryColor),
                    )
                }
            }
            // The list sits below the header and uses the same small margin for its top padding
            // and for the gap between rows.
            LazyColumn(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = dimensionResource(R.dimen.default_small_margin)),
                verticalArrangement = Arrangement.spacedBy(
                    dimensionResource(R.dimen.default_small_margin)
                )
            ) {
                // Rows appear in the order of the methods list.
                items(
                    methods
                ) { method ->
                    SelectorDialogItem(Modifier, method) {
                        // Only the European subtype maps to airQuality_UE; every other subtype is
                        // reported as airQuality_USA.
                        val methodName = if (method is AirQualityMethodDisplayModel.European) {
                            "airQuality_UE"
                        } else {
                            "airQuality_USA"
                        }
                        // The event is tracked before the selection is forwarded, so it is
                        // recorded even if handling the selection changes the screen.
                        trackDisplayEvent(
                            EventTrackDisplayModel(
                                event = "click",
                                name = "select",
                                interactionAction = "select_settings",
                                interactionLocation = "airQuality_detail",
                                interactionActionDetail = "select_settings_airQuality_method",
                                interactionElement = methodName,
                            )
                        )
                        // Only hands the method to the view model; this composable does not
                        // dismiss the sheet itself.
                        viewModel.onSelectedMethodAction(method)
                    }
                }
            }
            // This message is shown below the list no matter which methods are present.
            Text(
                text = stringResource(R.string.poluttion_european_message_not_available),
                style = MaterialTheme.typography.body1,
                modifier = Modifier.padding(
                    start = dimensionResource(R.dimen.default_med_dim),
                    end = dimensionResource(R.dimen.default_med_dim),
                    top = dimensionResource(R.dimen.default_x_large_dim),
                    bottom = dimensionResource(R.dimen.default_large_dim),
                ),
            )
        }
    }

    @Composable
    fun SelectorDialogItem(
        modifier: Modifier,
        model: AirQualityMethodDisplayModel,
        onClick: (AirQualityMethodDisplayModel) -> Unit
    ) {
        ConstraintLayout(
            modifier = Modifier
                .fillMaxWidth()
                .clickable(
                    enabled = onClick.isNotNull()
                ) {
                    // Passes the row's own model, so the click handler knows which method was
                    // tapped.
                    onClick.invoke(model)
                }
        ) {
            val (icon, text) = createRefs()
            // The modifier parameter is applied only to the icon; the text starts from a fresh
            // Modifier.
            Icon(
                Icons.Rounded.Air,
                contentDescription = "",
                tint = getColorFromAttr(es.zenritec.core.R.attr.textTertiaryColor),
                modifier = modifier
                    .size(dimensionResource(id = es.zenritec.core.R.dimen.default_very_xx_small_dim))
                    .constrainAs(icon) {
                        start.linkTo(parent.start)
                        top.linkTo(parent.top)
                    }
            )
            // The label comes from the model's string resource and is resolved through the current
            // context.
            Text(
                color = getColorFromAttr(es.zenritec.core.R.attr.textPrimaryColor),
                text = LocalContext.current.getString(model.labelRes),
                fontSize = 16.sp,
                modifier = Modifier
                    .constrainAs(text) {
                        // The text is constrained between the icon's end and the parent's end; its
                        // padding is added after constrainAs, so it falls inside that span.
                        end.linkTo(parent.end)
                        start.linkTo(icon.end)
                        top.linkTo(parent.top)
                    }
                    .padding(horizontal = dimensionResource(R.dimen.default_med_dim)),
            )
        }
    }
}
