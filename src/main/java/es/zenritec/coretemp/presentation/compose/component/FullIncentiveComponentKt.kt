/*
 * Shows a full-screen incentive built from a FullScreenIncentive.TutorialNewWarnings, inside
 * VerticalAnimation. One ConstraintLayout splits the screen into bands: a header with a close icon
 * and a Lottie animation, a scrollable title and subtitle, and an action button pinned to the
 * bottom. A thin spacer marks the boundary between the header and the text, so both bands take
 * their height from its position. The close icon and the bottom button both lead to the caller
 * through onClose, unless the incentive supplies its own button action.
 */
package es.zenritec.coretemp.presentation.compose.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.style.TextAlign
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import androidx.constraintlayout.compose.atMost
import androidx.core.text.HtmlCompat
import com.clima.weatherapp.R
import es.zenritec.core.presentation.composable.component.CustomButton
import es.zenritec.core.presentation.composable.component.LottieInternal
import es.zenritec.core.presentation.composable.component.VerticalAnimation
import es.zenritec.core.presentation.extensions.getColorFromAttr
import es.zenritec.core.presentation.extensions.isTabletContext
import es.zenritec.core.presentation.theme.inverseTextColor
import es.zenritec.core.presentation.theme.textColor
import es.zenritec.coretemp.presentation.model.display.common.FullScreenIncentive

/**
 * onClose is nullable. When it is null, the close icon does nothing, and the bottom button does
 * nothing too unless the incentive's button carries an action.
 */
@Composable
fun FullIncentiveComponent(
    incentive: FullScreenIncentive.TutorialNewWarnings,
    onClose: (() -> Unit)?
) {
    VerticalAnimation {
        // The scroll state is remembered so the text column keeps its scroll position across
        // recompositions.
        val scrollState = rememberScrollState()
        // The tablet check only chooses between inverseTextColor and textColor for the title and
        // subtitle. Layout widths are capped separately through maxTabletWidth.
        val isTablet = LocalContext.current.isTabletContext()
        val margin = dimensionResource(id = R.dimen.default_med_dim)
        val smallMargin = dimensionResource(id = R.dimen.default_small_margin)
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(MaterialTheme.colors.surface),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            ConstraintLayout(modifier = Modifier
                .fillMaxHeight()
                .navigationBarsPadding()
            ) {
                val (header, middle, content) = createRefs()
                // The button reference is created here, before any child is placed, because the
                // text column links to button.top before CustomButton itself is declared.
                val button = createRef()
                Spacer(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(dimensionResource(id = R.dimen.default_min_dim))
                        .constrainAs(middle) {
                            // The spacer has a fixed height and is linked both to the parent top
                            // (offset by smallMargin) and to the parent bottom. ConstraintLayout
                            // therefore centres it vertically, which puts the header/text boundary
                            // near the middle of the screen.
                            top.linkTo(parent.top, margin = smallMargin)
                            bottom.linkTo(parent.bottom)
                        })
                ConstraintLayout(
                    modifier = Modifier
                        .fillMaxWidth()
                        .background(getColorFromAttr(R.attr.defaultBackground))
                        .constrainAs(header) {
                            top.linkTo(parent.top)
                            // Linking the header's bottom to the spacer's top, with
                            // fillToConstraints height, makes the header exactly as tall as the
                            // space from the parent top to the spacer.
                            bottom.linkTo(middle.top)
                            height = Dimension.fillToConstraints
                        }
                ) {
                    val (buttonClose, lottieAnimationBox) = createRefs()
                    // The close icon is padded down from the top of the header and sits at its end
                    // edge, inset by smallMargin.
                    IconButton(
                        onClick = { onClose?.invoke() },
                        content = {
                            Icon(imageVector = Icons.Default.Close, contentDescription = null)
                        },
                        modifier = Modifier
                            .padding(top = dimensionResource(id = R.dimen.default_x_large_dim))
                            .constrainAs(buttonClose) {
                                top.linkTo(parent.top)
                                end.linkTo(parent.end, margin = smallMargin)
                            },
                    )
                    // The box is constrained on all four sides but keeps its own size. It is
                    // therefore centred in the area below the close button, and contentAlignment
                    // centres the animation inside it.
                    Box(modifier = Modifier.constrainAs(lottieAnimationBox) {
                        top.linkTo(buttonClose.bottom)
                        start.linkTo(parent.start)
                        end.linkTo(parent.end)
                        bottom.linkTo(parent.bottom)
                    }, contentAlignment = Alignment.Center) {
                        // animationFile is passed to LottieInternal as an asset name.
                        LottieInternal(assetName = incentive.animationFile)
                    }

                }
                // verticalScroll lets long text scroll within the fixed band given by the
                // constraints below, rather than pushing the button off screen.
                Column(modifier = Modifier
                    .fillMaxWidth()
                    .verticalScroll(scrollState)
                    .background(MaterialTheme.colors.surface)
                    .constrainAs(content) {
                        // This column runs from the spacer's bottom to the button's top, and
                        // fillToConstraints makes it fill exactly that gap. For example, a taller
                        // button shrinks the text area instead of overlapping it.
                        top.linkTo(middle.bottom)
                        bottom.linkTo(button.top)
                        height = Dimension.fillToConstraints
                    },
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.CenterHorizontally) {
                    Text(
                        text = incentive.titleModel.text,
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(start = margin, top = margin, end = margin),
                        color = if (isTablet) inverseTextColor else textColor,
                        textAlign = TextAlign.Center,
                        style = MaterialTheme.typography.h2
                    )

                    // HTML subtitles are parsed in compact mode and then converted to an
                    // AnnotatedString for Compose. Plain subtitles are shown as given.
                    if (incentive.subtitle.isHtmlText) {
                        val htmlString = HtmlCompat.fromHtml(
                            incentive.subtitle.text,
                            HtmlCompat.FROM_HTML_MODE_COMPACT
                        )
                        Text(
                            text = htmlString.toAnnotatedString(),
                            modifier = Modifier.padding(start = margin, top = margin, end = margin),
                            color = if (isTablet) inverseTextColor else textColor,
                            textAlign = TextAlign.Center,
                            style = MaterialTheme.typography.body1
                        )
                    } else {
                        Text(
                            text = incentive.subtitle.text,
                            modifier = Modifier.padding(start = margin, top = margin, end = margin),
                            color = if (isTablet) inverseTextColor else textColor,
                            style = MaterialTheme.typography.body1
                        )
                    }
                }
                // Read once here so the button's width constraint below can cap itself at this
                // dimension.
                val maxTabletWidth = dimensionResource(id = R.dimen.max_tablet_width)
                // The label comes from incentive.button and is empty when there is no button. On
                // click, the button's own action runs if present; otherwise onClose runs. When
                // both are absent, the click does nothing.
                CustomButton(
                    modifier = Modifier
                        .padding(start = margin, end = margin, bottom = margin)
                        .constrainAs(button) {
                            start.linkTo(parent.start)
                            end.linkTo(parent.end)
                            bottom.linkTo(parent.bottom)
                            width = Dimension.fillToConstraints.atMost(
                                maxTabletWidth
                            ) // Full width on phones, limited to the tablet max width on tablets
                        },
                    text = incentive.button?.text.orEmpty(),
                    enabled = true,
                    backgroundColor = MaterialTheme.colors.surface,
                    contentColor = inverseTextColor,
                    onClick = {
                        val action = incentive.button?.action ?: onClose
                        action?.invoke()
                    })
            }
        }
    }
}
