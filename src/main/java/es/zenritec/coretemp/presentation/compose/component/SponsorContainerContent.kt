/*
 * Builds a sponsor or subscription banner inside a ConstraintLayout scope that the caller
 * supplies. Each composition resets the layout, creates fresh references and constrains every
 * child of the scope with a constraint block. Each block sits in remember, keyed on the inputs it
 * captures. The layers are a banner image, a colour gradient, a solid strip from a centred
 * delimiter on tablets, a gap spacer and a right-aligned column with the logo text and logo image.
 * The hash taken at the start is compared with the one at the end to decide whether
 * onLayoutChanged runs.
 */
package es.zenritec.coretemp.presentation.compose.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import androidx.compose.ui.zIndex
import androidx.constraintlayout.compose.ConstraintLayoutScope
import com.clima.weatherapp.R
import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase
import es.zenritec.airquality.presentation.composable.endConstraintLayout
import es.zenritec.airquality.presentation.composable.resetConstraintLayout
import es.zenritec.core.domain.extensions.isNotNull
import es.zenritec.core.presentation.extensions.isTablet
import es.zenritec.core.presentation.theme.brandColor
import es.zenritec.core.presentation.theme.brandColorLight
import es.zenritec.core.presentation.theme.onBrandColor
import es.zenritec.coretemp.presentation.model.display.common.SponsorDisplayModel
import es.zenritec.coretemp.presentation.model.display.common.SubscriptionDisplayModel
import java.util.Locale

/**
 * Composable function that renders the sponsor container with various UI elements including
 * background image, sponsor logo, text, and a delimiter. The layout is dynamically adjusted
 * based on the device type (tablet or mobile) and whether the sponsor or a subscription is
 * available.
 *
 * @param recomposeTrigger A shared [MutableState] used to trigger recomposition of the composable when needed.
 * @param scope The [ConstraintLayoutScope] used to define the layout constraints for the composable elements.
 * @param onLayoutChanged Callback run as a side effect when the layout helpers change.
 * @param sponsor The [SponsorDisplayModel] containing the sponsor's data or null if not available.
 * @param subscription The [SubscriptionDisplayModel] containing the subscription data or null if not available.
 * @param linkToEnd Whether the gradient ends at the delimiter instead of the parent's end.
 * @param gap A [Float] value passed to the constraints of the gap spacer and the logo column.
 */
internal class SponsorContainerContent(
    private val recomposeTrigger: MutableState<Unit>,
    private val scope: ConstraintLayoutScope,
    private val onLayoutChanged: () -> Unit,
    private val sponsor: SponsorDisplayModel?,
    private val subscription: SubscriptionDisplayModel?,
    private val linkToEnd: Boolean,
    private val gap: Float
) {
    @Composable
    operator fun invoke() {
        // The trigger state is written before the layout reset, on every composition of this
        // content.
        recomposeTrigger.value = Unit
        // Hash taken before the content is built; compared at the end to detect layout changes.
        val hash = scope.resetConstraintLayout(currentComposer, 858894036)
        scope.run {
            // References are created after the reset. They cover the delimiter, gap spacer, logo
            // column, banner image, gradient and tablet strip.
            val delimiter = createRef()
            val (gapSpacer, background) = createRefs()
            val (binding, content, source) = createRefs()

            val backgroundUrl = sponsor?.background
            // Without a subscription the drawable id is null, which leaves only the sponsor
            // background URL. That URL is itself null when there is no sponsor.
            val drawableResId = when {
                subscription != null -> R.drawable.ic_tiny_clouds
                else -> null
            }

            // A subscription or a tablet makes the image scale to fill its height. Otherwise it
            // stretches to fill both dimensions, which can distort it.
            val contentScale = when {
                isNotNull(subscription) -> ContentScale.FillHeight
                isTablet() -> ContentScale.FillHeight
                else -> ContentScale.FillBounds
            }

            // A z-index of 1 with a subscription draws the image above its siblings, which stay at
            // 0. The constraint block is rebuilt only when the subscription changes.
            image(
                Modifier
                    .zIndex(if (subscription != null) 1f else 0f)
                    .constrainAs(
                        binding,
                        remember(subscription) {
                            SubscriptionConstrainAction(subscription)
                        }
                    ),
                contentScale,
                drawableResId,
                backgroundUrl
            )

            // Pair of gradient start and end colours. Without a sponsor colour the start is the
            // brand colour at alpha 128, roughly half opaque, and the end is the light brand
            // colour.
            val backgroundColor = when (val sponsorColor = sponsor?.color) {
                null -> {
                    val brandArgb = brandColor.toArgb()
                    // Here shr and and have the same precedence and apply left to right. For
                    // example, 0xFF3366CC gives red 0x33, green 0x66 and blue 0xCC.
                    val brandRed = (brandArgb shr 16 and 0xFF)
                    val brandGreen = (brandArgb shr 8 and 0xFF)
                    val brandBlue = (brandArgb and 0xFF)
                    Color(android.graphics.Color.argb(128, brandRed, brandGreen, brandBlue)) to brandColorLight
                }
                else -> {
                    // A sponsor colour that can't be parsed is reported to Crashlytics and
                    // replaced by the brand colour, so the gradient still renders.
                    val argb = try {
                        android.graphics.Color.parseColor(sponsorColor)
                    } catch (exception: Exception) {
                        Firebase.crashlytics.recordException(exception)
                        brandColor.toArgb()
                    }
                    val red = (argb shr 16 and 0xFF)
                    val green = (argb shr 8 and 0xFF)
                    val blue = (argb and 0xFF)
                    // Alpha 0 makes the gradient fade from fully transparent into the sponsor
                    // colour. Parsing #3366CC gives alpha 255 for that end colour.
                    val transparentBackgroundColor =
                        Color(android.graphics.Color.argb(0, red, green, blue))
                    transparentBackgroundColor to Color(argb)
                }
            }

            val startColor = backgroundColor.first
            val endColor = backgroundColor.second

            // The delimiter is a spacer with no size, centred across the parent. It serves only as
            // the anchor for the gradient's end and the tablet strip's start.
            Spacer(
                modifier = Modifier.constrainAs(
                    delimiter,
                    remember { StartEndConstrainAction }
                )
            )

            // An endX of positive infinity makes the gradient run across the element's full width,
            // however wide its alignment block makes it.
            Spacer(
                modifier = Modifier
                    .background(
                        brush = Brush.horizontalGradient(
                            startX = 0f,
                            endX = Float.POSITIVE_INFINITY,
                            colors = listOf(startColor, endColor)
                        )
                    )
                    .constrainAs(
                        content,
                        remember(linkToEnd, delimiter) {
                            AlignToReferenceAction(
                                delimiter,
                                linkToEnd
                            )
                        }
                    )
            )

            // On tablets only, a solid strip in the end colour runs from the delimiter's start to
            // the parent's end. fillMaxHeight supplies its height, because its block sets none.
            if (isTablet()) {
                Spacer(
                    modifier = Modifier
                        .background(endColor)
                        .fillMaxHeight()
                        .constrainAs(
                            source,
                            remember(delimiter) {
                                ReferenceStartAction(
                                    delimiter
                                )
                            }
                        )
                )
            }

            // A fixed-width, full-height spacer placed by the gap block. The logo column below is
            // constrained against it.
            Spacer(
                modifier = Modifier
                    .width(dimensionResource(id = R.dimen.default_min_dim))
                    .fillMaxHeight()
                    .constrainAs(
                        gapSpacer,
                        remember(gap) { GapEndConstrainAction(gap) }
                    )
            )

            // Items stack from the top and align to the column's end. The column's block is keyed
            // on both the gap and the gap spacer's reference.
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.End,
                modifier = Modifier.constrainAs(
                    background,
                    remember(gap, gapSpacer) { GapPreviousConstrainAction(gapSpacer, gap) }
                )
            ) {
                // Uses the sponsor's logo text colour when present, otherwise the on-brand colour.
                // A value that can't be parsed is reported and falls back to the theme's
                // onPrimary.
                val textColor = try {
                    sponsor?.logoTextColor?.let {
                        Color(android.graphics.Color.parseColor(it))
                    } ?: onBrandColor
                } catch (exception: Exception) {
                    Firebase.crashlytics.recordException(exception)
                    MaterialTheme.colors.onPrimary
                }
                // The sponsor logo text comes first, then the subscription title, then an empty
                // string. Locale.ROOT makes the upper-casing the same on every device locale.
                Text(
                    text = sponsor?.logoText?.uppercase(Locale.ROOT)
                        ?: subscription?.let {
                            stringResource(R.string.subscription_ads_free_cta_title)
                                .uppercase(Locale.ROOT)
                        }.orEmpty(),
                    color = textColor,
                    style = MaterialTheme.typography.body1.copy(
                        fontSize = 10.sp,
                        fontWeight = FontWeight.Bold
                    )
                )

                val contentUrl = sponsor?.logoUrl
                val contentResId = when {
                    subscription != null -> R.drawable.ic_white_eltiempo_logo
                    else -> null
                }

                image(
                    Modifier.height(
                        when {
                            // Subscription logos get the extra-large height. Every other case
                            // falls through the elvis to the large dimension.
                            subscription != null -> dimensionResource(id = R.dimen.default_xx_large_dim)
                            else -> null
                        } ?: dimensionResource(id = R.dimen.default_large_dim)
                    ),
                    ContentScale.Fit,
                    contentResId,
                    contentUrl
                )
            }

            // Ending the layout gives a new hash. Only when it differs from the start hash is
            // onLayoutChanged scheduled as a SideEffect, which runs after the composition is
            // applied.
            if (currentComposer.endConstraintLayout(scope) != hash) SideEffect(onLayoutChanged)
        }
    }
}
