/*
 * Emits the sponsored splash block inside a ConstraintLayoutScope supplied by the caller. It draws
 * a styled top spacer, passing adBlocked.value to fadeIn, and a 1dp spacer placed by the space
 * bias. When a logo URL is present it also draws the sponsor logo with an uppercase label under
 * it. invoke writes the recompose trigger, resets the scope, keeps the returned value and creates
 * references before emitting the children. After ending the groups it compares that value with the
 * helpers hash, and a mismatch schedules respectHelperChanges through SideEffect to run after
 * composition. splashType must be SplashType.Sponsored, because the cast throws ClassCastException
 * for any other type.
 */
package es.zenritec.weatherapp.presentation.view.splash

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.ConstraintLayoutScope
import com.clima.weatherapp.R
import es.zenritec.airquality.presentation.composable.endGroupsAndGetHelpersHashCode
import es.zenritec.airquality.presentation.composable.resetConstraintLayout
import es.zenritec.core.domain.extensions.isNotNull
import es.zenritec.core.presentation.composable.component.ServerImageWithListener
import es.zenritec.core.presentation.extensions.fadeIn
import es.zenritec.core.presentation.theme.DefaultSponsorTextColor
import es.zenritec.coretemp.presentation.model.customview.SplashType
import es.zenritec.weatherapp.presentation.model.SplashConstraintType
import es.zenritec.weatherapp.presentation.viewmodel.SplashViewModel

/**
 * [SplashConstraintType.SplashSponsor] composable
 *
 * @property recomposeTrigger Recompose trigger flag
 * @property constraintScope [ConstraintLayoutScope] instance
 * @property respectHelperChanges Respect helpers changes callback
 * @property space Vertical bias of the sponsor spacer
 * @property splashType Splash type
 * @property sponsorImgRef [ConstrainedLayoutReference] the sponsor logo is aligned to
 * @property textSpace Vertical bias of the sponsor label
 * @property state UI state
 * @property adBlocked State passed to [fadeIn] for the sponsor spacer
 */
class SplashConstraintLayout10(
    val recomposeTrigger: MutableState<Unit>,
    val constraintScope: ConstraintLayoutScope,
    val respectHelperChanges: () -> Unit,
    val space: Float,
    val splashType: SplashType,
    val sponsorImgRef: ConstrainedLayoutReference,
    val textSpace: Float,
    val state: State<SplashViewModel.UiState>,
    val adBlocked: MutableState<Boolean>
) {
    @Composable operator fun invoke(): Unit {
        recomposeTrigger.value = Unit
        val recomposition = constraintScope.resetConstraintLayout(currentComposer, -1301814751)
        val (bottomGuideline, sponsorImgRefs, textReference) = constraintScope.createRefs()
        val (topGuideline) = constraintScope.createRefs()
        with(constraintScope) {
            Spacer(modifier = splashModifier(state.value.splashType, SplashConstraintType.SplashSponsor).fadeIn(adBlocked.value).constrainAs(topGuideline) { top.linkTo(parent.top) })
            // With top and bottom both linked to the parent, verticalBias decides where the 1dp
            // spacer sits in the free height: space 0f puts it at the top, 1f at the bottom and
            // 0.25f a quarter of the way down.
            Spacer(modifier = Modifier.size(1.dp).constrainAs(bottomGuideline) { verticalBias = space; top.linkTo(parent.top); bottom.linkTo(parent.bottom) })
            // Sponsor block
            with (splashType as SplashType.Sponsored) {
                // Logo and label are skipped together when logoUrl fails isNotNull, so the label
                // never appears without the logo.
                if (logoUrl.isNotNull()) {
                    ServerImageWithListener(
                        modifier = Modifier
                            .height(dimensionResource(R.dimen.default_xx_large_dim))
                            .constrainAs(sponsorImgRefs) {
                                // Only the bottom edge is constrained, and it lines up with the
                                // bottom of sponsorImgRef, a reference passed in by the caller
                                // rather than created here.
                                bottom.linkTo(sponsorImgRef.bottom)
                            },
                        url = logoUrl ?: "",
                        defaultDrawableId = logoId,
                        contentScale = ContentScale.FillHeight
                    )
                    // Uses the sponsor's own text when present, otherwise splash_sponsor_text, and
                    // uppercases it; the colour falls back to DefaultSponsorTextColor.
                    Text(
                        modifier = Modifier.constrainAs(textReference) {
                            // textSpace biases the label between 4dp below the logo and the parent
                            // bottom: 0f keeps it right under the logo, and 1f pushes it against
                            // the bottom.
                            verticalBias = textSpace
                            top.linkTo(sponsorImgRefs.bottom, margin = 4.dp)
                            bottom.linkTo(parent.bottom)
                        },
                        text = (text ?: stringResource(R.string.splash_sponsor_text)).uppercase(),
                        textAlign = TextAlign.Center,
                        style = MaterialTheme.typography.h3.copy(fontSize = 12.sp),
                        color = textColor ?: DefaultSponsorTextColor,
                        letterSpacing = 0.12.sp
                    )
                }
            }
        }
        if (endGroupsAndGetHelpersHashCode(currentComposer, constraintScope) != recomposition) {
            SideEffect(respectHelperChanges)
        }
    }
}
