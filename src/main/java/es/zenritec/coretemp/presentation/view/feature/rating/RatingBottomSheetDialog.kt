/*
 * Shows a modal bottom sheet that asks the user for a star rating, then either passes the chosen
 * score to RatingResultHandler or records the user's choice and closes. initViews hosts Compose
 * content in the binding's ratingView. It builds a feedback email subject and body from device and
 * build details, then gives RatingDialog two callbacks. RatingDialog keeps the selected score in
 * local state. The close icon and the "rate later" button report true or false through onResult,
 * which reaches closeAppRating. The rate button sends the score through onRatingChanged.
 */
package es.zenritec.coretemp.presentation.view.feature.rating

import android.os.Build
import android.view.LayoutInflater
import androidx.compose.foundation.background
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import com.clima.weatherapp.R
import dagger.hilt.android.AndroidEntryPoint
import es.zenritec.core.domain.helper.DateHelper
import es.zenritec.core.presentation.composable.component.CustomButton
import es.zenritec.core.presentation.composable.component.RatingBar
import es.zenritec.core.presentation.extensions.clickableWithoutRipple
import es.zenritec.core.presentation.extensions.getColorFromAttr
import es.zenritec.core.presentation.extensions.isTablet
import es.zenritec.core.presentation.theme.BorderDark
import es.zenritec.core.presentation.theme.BorderLight
import es.zenritec.core.presentation.theme.IconTint
import es.zenritec.coretemp.databinding.RatingMenuDialogBinding
import es.zenritec.coretemp.presentation.analytics.AnalyticsAppStructure
import es.zenritec.coretemp.presentation.compose.component.EltScreen
import es.zenritec.coretemp.presentation.view.BaseBottomSheetDialogFragment
import org.norvevik.g.utils.GlobalEnvSetting

@AndroidEntryPoint(BaseBottomSheetDialogFragment::class)
class RatingBottomSheetDialog : Hilt_RatingBottomSheetDialog<RatingBottomSheetViewModel, RatingMenuDialogBinding>() {

    override val bindingInflater: (LayoutInflater) -> RatingMenuDialogBinding = RatingMenuDialogBinding::inflate

    /**
     * Read from the fragment arguments under the key "screenName"; null when there are no
     * arguments or the key is missing.
     */
    val screenName: String?
        get() = arguments?.getString("screenName")

    /**
     * Returns AnalyticsAppStructure.Rating in every case.
     */
    override fun getAnalyticsStructure(): AnalyticsAppStructure {
        viewModel
        return AnalyticsAppStructure.Rating
    }

    /**
     * With isCancelable false, neither the back key nor an outside touch closes the sheet, so it
     * closes only through the dismiss calls in the callbacks below.
     */
    override fun initViews() {
        // Do not cancel modal dialog with touch outside
        isCancelable = false

        binding!!.ratingView.apply {
            // Disposes the composition when the fragment's view lifecycle is destroyed, so the
            // Compose content does not outlive the view it is hosted in.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnLifecycleDestroyed(viewLifecycleOwner))
            setContent {
                EltScreen {
                    val subject = stringResource(id = R.string.rating_email_subject)
                    // deviceInfo reads like "phone <manufacturer> <model> android <sdk>", with
                    // "huawei" in place of "android" when GlobalEnvSetting.isHms() is true.
                    val device = if (isTablet()) "tablet" else "phone"
                    val deviceInfo: String = "$device ${Build.MANUFACTURER} ${Build.MODEL} ${if (GlobalEnvSetting.isHms()) "huawei" else "android"} ${Build.VERSION.SDK_INT}"
                    // The format is flavor-versionName(versionCode)-E or I-language, with E only
                    // when isSpanishCountry() is true, for example "<flavor>-<name>(<code>)-E-es".
                    val version = "${viewModel.flavorProvider.getFlavor().flavorInfo.name}-${viewModel.appVersionName}(${viewModel.appVersionCode})-${if (viewModel.configurationUseCase.isSpanishCountry()) "E" else "I"}-${DateHelper.locale.language.lowercase()}"
                    // The body is built before any score is chosen, so its rating line is
                    // formatted with "*" rather than the actual value. trim() drops the trailing
                    // newline after the comment line.
                    val body: String = ("${stringResource(id = R.string.rating_email_body_device, deviceInfo)}\n" +
                            "${stringResource(id = R.string.rating_email_body_version, version)}\n" +
                            "${stringResource(id = R.string.rating_email_body_rating, "*")}\n" +
                            "${stringResource(id = R.string.rating_email_body_coment)}\n").trim()

                    RatingDialog(
                        onResult = ::closeAppRating,
                        onRatingChanged = {
                            context?.apply {
                                // Runs only while the fragment has a context. When context is
                                // null, neither the handler nor dismiss runs and the sheet stays
                                // open.
                                RatingResultHandler(this@RatingBottomSheetDialog, subject, body).invoke(it)
                                dismiss()
                            }
                        }
                    )
                }
            }
        }
    }

    /**
     * Used for both the close icon (true) and "rate later" (false). The choice is recorded before
     * the sheet is dismissed.
     */
    private fun closeAppRating(intention: Boolean) {
        viewModel.recordRating(intention)
        dismiss()
    }

    @Composable
    fun RatingDialog(onResult: ((Boolean) -> Unit)?, onRatingChanged: ((Int) -> Unit)?) {
        val headPadding = dimensionResource(id = R.dimen.default_small_margin)
        val bottomPadding = dimensionResource(id = R.dimen.default_large_dim)
        val titleHorizontalMargin = dimensionResource(id = R.dimen.default_med_dim)
        // -1 means that no star is selected. The rate button is enabled only for values above 0.
        // remember keeps the value across recompositions of this composable.
        val rating = remember { mutableIntStateOf(-1) }
        ConstraintLayout(
            modifier = Modifier
                .fillMaxWidth()
                .background(getColorFromAttr(R.attr.elevatedBackground))
                .padding(
                    horizontal = dimensionResource(id = R.dimen.default_x_large_dim),
                    vertical = 0.dp,
                ),
        ) {
            // The refs are used as follows: sminus for the close icon, seseText for the RatingBar,
            // seseRateBar for the rate button, and button for "rate later".
            val (sminus, title, description) = createRefs()
            val (seseText, seseRateBar, button) = createRefs()
            // Pinned to the top-end corner, with its bottom linked to the title's top at
            // headPadding.
            Icon(
                modifier = Modifier
                    .size(dimensionResource(id = R.dimen.modal_default_icon_size))
                    .clickableWithoutRipple(onClick = { onResult?.invoke(true) }, enabled = true)
                    .constrainAs(sminus) {
                        end.linkTo(parent.end)
                        top.linkTo(parent.top)
                        bottom.linkTo(title.top, margin = headPadding)
                    },
                painter = painterResource(id = R.drawable.ic_32_main_line_close),
                contentDescription = "close",
                tint = IconTint,
            )
            // The layout is chained from the bottom up. Only the last button is anchored to the
            // parent's bottom, and each element above it links its bottom to the top of the
            // element below.
            Text(
                modifier = Modifier.constrainAs(title) {
                    start.linkTo(parent.start, titleHorizontalMargin)
                    end.linkTo(parent.end, titleHorizontalMargin)
                    bottom.linkTo(description.top, margin = headPadding)
                    width = Dimension.fillToConstraints
                },
                text = stringResource(id = R.string.rating_title),
                color = MaterialTheme.colors.onPrimary,
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.h2,
            )
            Text(
                modifier = Modifier.constrainAs(description) {
                    start.linkTo(parent.start, titleHorizontalMargin)
                    end.linkTo(parent.end, titleHorizontalMargin)
                    bottom.linkTo(seseText.top, margin = bottomPadding)
                    width = Dimension.fillToConstraints
                },
                text = stringResource(id = R.string.rating_description),
                color = MaterialTheme.colors.onPrimary,
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.body1,
            )
            // The RatingBar's width follows the rate button's edges. Each change writes the state,
            // which triggers recomposition and re-evaluates the rate button's enabled flag.
            RatingBar(modifier = Modifier.constrainAs(seseText) {
                start.linkTo(seseRateBar.start)
                end.linkTo(seseRateBar.end)
                bottom.linkTo(seseRateBar.top, margin = bottomPadding)
                width = Dimension.fillToConstraints
            }, initialValue = rating.intValue, spacing = titleHorizontalMargin, onRatingChange = {
                rating.intValue = it
            },)
            // Clicking passes the currently held score, which is always greater than 0 because of
            // the enabled check.
            CustomButton(modifier = Modifier.constrainAs(seseRateBar) {
                start.linkTo(parent.start)
                end.linkTo(parent.end)
                bottom.linkTo(button.top, margin = headPadding)
                width = Dimension.fillToConstraints
            }, text = stringResource(id = R.string.rating_rate), enabled = rating.intValue > 0, onClick = {
                onRatingChanged?.invoke(rating.intValue)
            })
            // This is the lowest element and the only one anchored to the parent's bottom, at
            // bottomPadding. Its click reports false through onResult.
            CustomButton(modifier = Modifier.constrainAs(button) {
                start.linkTo(parent.start)
                end.linkTo(parent.end)
                bottom.linkTo(parent.bottom, margin = bottomPadding)
                width = Dimension.fillToConstraints
            }, text = stringResource(id = R.string.rating_rate_later), usePrimaryColor = false, backgroundColor = getColorFromAttr(R.attr.elevatedBackground), onClick = {
                onResult?.invoke(false)
            })
        }
    }
}
