/*
 * Builds the scrollable consent screen that sits inside a caller's ConstraintLayout: an image,
 * title, two description texts, accept and decline buttons, a divider, then partner and
 * privacy-policy links. Its callbacks and display values come in through the constructor, and
 * Content emits the layout. Content brackets its emission between resetConstraintLayout and
 * endReplaceGroup, comparing the scope's helper hash before and after. When that hash differs, it
 * reports the change to the caller through onLayoutChanged.
 */
package es.zenritec.coretemp.presentation.compose.component

import android.text.Spanned
import androidx.compose.foundation.Image
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayoutScope
import es.zenritec.airquality.presentation.composable.resetConstraintLayout
import es.zenritec.core.presentation.composable.component.CustomButtonWithStringRes
import es.zenritec.core.presentation.composable.component.HorizontalDivider
import es.zenritec.core.presentation.extensions.clickableSingle
import com.clima.weatherapp.R

/**
 * Holds no state of its own; every value and callback is injected, so the caller owns the scroll
 * position, the spacing and what each click does.
 */
internal class CMPInfoConstraintLayoutContent(
    private val visibilityState: MutableState<Unit>,
    private val layoutScope: ConstraintLayoutScope,
    private val onLayoutChanged: () -> Unit,
    private val topBias: Float,
    private val scrollState: ScrollState,
    private val spacing: Dp,
    private val innerSpacing: Dp,
    private val appName: String,
    private val onAcceptClick: () -> Unit,
    private val onDeclineClick: () -> Unit,
    private val partnersText: Spanned,
    private val partnerCount: Int,
    private val onPartnersClick: () -> Unit,
    private val onPrivacyPolicyClick: () -> Unit,
) {
    /**
     * Must be called from within composition, because it reads composition locals and the current
     * composer. It emits into layoutScope rather than returning a layout of its own.
     */
    @Composable
    fun Content() {
        // Writes the shared state on every call of Content, before any constrained content is
        // emitted.
        visibilityState.value = Unit

        with(layoutScope) {
            // Opens a replace group that is closed once the content has been emitted
            val previousHash = resetConstraintLayout(layoutScope, currentComposer, 1207170319)
            // A fresh reference is created in each pass. Only the scrolling column is constrained
            // to it.
            val topRef = createRef()
            // The constraint block is rebuilt only when topBias changes; otherwise the remembered
            // one is reused across recompositions.
            val topConstraints = remember(topBias) { cmpInfoTopConstraint(topBias) }
            val context = LocalContext.current

            // Modifier order matters: padding follows verticalScroll, so the padding lies inside
            // the scrolled content and scrolls with it instead of framing a fixed viewport.
            val rootModifier = Modifier
                .constrainAs(topRef, topConstraints)
                .verticalScroll(scrollState)
                .padding(spacing)

            // The spacing gap separates the three children: the upper column, the divider and the
            // lower column.
            Column(
                modifier = rootModifier,
                verticalArrangement = Arrangement.spacedBy(spacing),
                horizontalAlignment = Alignment.Start
            ) {
                Column(
                    modifier = Modifier
                        .padding(top = dimensionResource(R.dimen.cmp_screen_margin_top)),
                    verticalArrangement = Arrangement.spacedBy(innerSpacing),
                    horizontalAlignment = Alignment.Start
                ) {
                    Image(
                        painter = painterResource(R.drawable.onboarding_sun_privacy),
                        contentDescription = stringResource(R.string.settings_privacy_policy),
                        modifier = Modifier
                            .size(dimensionResource(R.dimen.cmp_sun_size))
                    )

                    Text(
                        text = stringResource(R.string.cmp_title),
                        modifier = Modifier.fillMaxWidth(),
                        style = MaterialTheme.typography.h3
                    )

                    // Unlike the other texts, this one is read through the Context and then passed
                    // to String.format, which fills the string's format specifiers with appName.
                    Text(
                        text = context.getString(R.string.cmp_desc).format(appName),
                        modifier = Modifier.padding(top = dimensionResource(R.dimen.cmp_text_margin)),
                        textAlign = TextAlign.Justify,
                        style = MaterialTheme.typography.body1.copy(
                            fontSize = 12.sp,
                            lineHeight = 18.sp
                        )
                    )

                    Text(
                        text = stringResource(R.string.cmp_desc_secondary),
                        modifier = Modifier.padding(top = dimensionResource(R.dimen.cmp_text_margin)),
                        textAlign = TextAlign.Justify,
                        style = MaterialTheme.typography.body1.copy(
                            fontSize = 12.sp,
                            lineHeight = 18.sp
                        )
                    )

                    // The accept and decline buttons only forward to the injected callbacks and
                    // hold no consent state here.
                    CustomButtonWithStringRes(
                        textResId = R.string.cmp_accept,
                        onClick = { onAcceptClick() }
                    )

                    CustomButtonWithStringRes(
                        textResId = R.string.cmp_decline,
                        onClick = { onDeclineClick() }
                    )
                }

                HorizontalDivider()

                // The bottom padding adds room after the last link, so it can be scrolled clear of
                // the screen edge.
                Column(
                    modifier = Modifier
                        .padding(bottom = dimensionResource(R.dimen.default_xxx_large_dim)),
                    verticalArrangement = Arrangement.spacedBy(innerSpacing),
                    horizontalAlignment = Alignment.Start
                ) {

                    // The Spanned text is converted again on each recomposition of Content,
                    // because the result is not remembered.
                    Text(
                        text = partnersText.toAnnotatedString(),
                        textAlign = TextAlign.Justify,
                        style = MaterialTheme.typography.body1.copy(
                            fontSize = 10.sp,
                            lineHeight = 16.sp
                        )
                    )

                    // The count is passed as a string argument to the resource. For example,
                    // partnerCount 12 is formatted as "12".
                    Text(
                        text = stringResource(R.string.cmp_config_partners, partnerCount.toString()),
                        modifier = Modifier
                            .padding(top = dimensionResource(R.dimen.default_large_dim))
                            .fillMaxWidth()
                            .clickableSingle(onClick = { onPartnersClick() }),
                        textDecoration = TextDecoration.Underline,
                        textAlign = TextAlign.Center,
                        style = MaterialTheme.typography.body1.copy(
                            fontSize = 10.sp
                        )
                    )

                    Text(
                        text = stringResource(R.string.settings_privacy_policy),
                        modifier = Modifier
                            .fillMaxWidth()
                            .clickableSingle(onClick = { onPrivacyPolicyClick() }),
                        textDecoration = TextDecoration.Underline,
                        textAlign = TextAlign.Center,
                        style = MaterialTheme.typography.body1.copy(
                            fontSize = 10.sp
                        )
                    )
                }
            }
            // Balances the group opened before the content. It has to follow all emitted children,
            // or the composer's group nesting no longer matches.
            currentComposer.endReplaceGroup()

            // The hash is read after the refs and constraints of this pass were created, so it
            // reflects this pass's layout helpers.
            val hash = layoutScope.helpersHashCode
            if (previousHash != hash) {
                // SideEffect runs only after this composition is applied, so the callback fires
                // once the changed layout has been committed. It does not fire in the middle of
                // composing it.
                SideEffect(onLayoutChanged)
            }
        }
    }
}
