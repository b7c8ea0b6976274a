/*
 * Shows a subscription offer screen inside a fragment that uses view binding. Once the view is
 * inflated, it puts a Compose layout in the binding's compose view. The layout has a gradient
 * header with the flavor's logo, a title, a description, a buy button labelled with the product
 * price and a conditions text with two tappable links. The composition reads `viewModel.uiState`
 * only for the product price. Every user action is expressed as a `ScreenFlowStatus` value
 * assigned to `viewModel.screenFlow` rather than as a direct navigation call. The toolbar and the
 * compose host both come from the same binding, so they exist only after inflation.
 */
package es.zenritec.weatherapp.presentation.view.subscription

import es.zenritec.coretemp.presentation.view.BaseToolbarFragment

import android.view.LayoutInflater
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import androidx.constraintlayout.compose.atMost
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.clima.weatherapp.R
import dagger.hilt.android.AndroidEntryPoint
import es.zenritec.core.presentation.ads.model.ConfigAdsView
import es.zenritec.core.presentation.composable.component.CustomButton
import es.zenritec.core.presentation.composable.component.HorizontalDivider
import es.zenritec.core.presentation.composable.component.TextSpan
import es.zenritec.core.presentation.extensions.getGradientBackgroundBrush
import es.zenritec.core.presentation.theme.GradientEndColor
import es.zenritec.core.presentation.theme.GradientStartColor
import es.zenritec.coretemp.presentation.adapter.holder.BaseToolbar
import es.zenritec.coretemp.presentation.analytics.AnalyticsAppStructure
import es.zenritec.coretemp.presentation.analytics.model.EventTrackDisplayModel
import es.zenritec.coretemp.presentation.compose.component.EltScreen
import es.zenritec.coretemp.presentation.listener.MainListener
import es.zenritec.coretemp.presentation.navigation.ScreenFlowStatus
import es.zenritec.weatherapp.databinding.SubscriptionDetailFragmentBinding
import es.zenritec.weatherapp.presentation.viewmodel.SubscriptionDetailViewModel
import org.norvevik.g.utils.GlobalEnvSetting

/**
 * Hilt generates `Hilt_SubscriptionDetailFragment` as a subclass of the given
 * `BaseToolbarFragment`, and this class extends that generated class, which performs the injection
 * before the base fragment's own logic runs.
 */
@AndroidEntryPoint(BaseToolbarFragment::class)
class SubscriptionDetailFragment : Hilt_SubscriptionDetailFragment<SubscriptionDetailViewModel, SubscriptionDetailFragmentBinding>() {

    /**
     * The inflated binding holds both `subscriptionDetailView` and `subscriptionDetailToolbar`,
     * which `onViewInflated` and `getToolbar` read, so those members depend on this layout
     * containing both views.
     */
    override val bindingInflater: (LayoutInflater) -> SubscriptionDetailFragmentBinding = SubscriptionDetailFragmentBinding::inflate
    override fun getAnalyticsStructure(): AnalyticsAppStructure = AnalyticsAppStructure.SubscriptionDetail
    override fun getConfigAdsView(): ConfigAdsView = ConfigAdsView("")

    /**
     * Passes null as the selected feature. If the host activity does not implement `MainListener`,
     * the safe cast yields null and nothing is called.
     */
    override fun notifyMainListener() {
        (activity as? MainListener)?.onFeatureSelected(null)
    }

    /**
     * The whole screen is declared inline in this one method, which trips the long-method check.
     */
    @Suppress("LongMethod")
    override fun onViewInflated() {
        binding.subscriptionDetailView.apply {
            // Tying disposal to `viewLifecycleOwner` rather than to the fragment tears the
            // composition down with the fragment's view. A fragment kept on the back stack, whose
            // view is destroyed and later recreated, therefore never keeps a composition bound to
            // a dead view.
            setViewCompositionStrategy(
                strategy = ViewCompositionStrategy.DisposeOnLifecycleDestroyed(lifecycleOwner = viewLifecycleOwner)
            )

            setContent {
                // Collection runs only while the view lifecycle is at least STARTED. Each new
                // `uiState` emission recomposes the readers of `viewState`, which here is just the
                // buy button's price.
                val viewState by viewModel.uiState.collectAsStateWithLifecycle()

                EltScreen {
                    ConstraintLayout(
                        modifier = Modifier
                            .fillMaxSize()
                            .background(color = MaterialTheme.colors.surface)
                    ) {
                        // A single reference is needed because only the outer `Column` is
                        // positioned by constraints. Everything else is laid out inside it.
                        val layout = createRef()
                        val scrollState = rememberScrollState()
                        val maxWidth = dimensionResource(id = R.dimen.max_tablet_width)

                        Column(
                            modifier = Modifier
                                .constrainAs(layout) {
                                    top.linkTo(parent.top)
                                    start.linkTo(parent.start)
                                    end.linkTo(parent.end)
                                    // Because both start and end are linked to the parent, the
                                    // column fills the width up to `maxWidth` and is centered
                                    // beyond that. For example, with a 1000dp-wide screen and a
                                    // 600dp cap, it is 600dp wide with 200dp free on each side. On
                                    // a 360dp phone it simply spans all 360dp.
                                    width = Dimension.fillToConstraints.atMost(dp = maxWidth)
                                }
                                .verticalScroll(scrollState),
                            verticalArrangement = Arrangement.Top,
                            horizontalAlignment = Alignment.Start
                        ) {
                            // The header height is fixed at 200dp whatever the screen width, and
                            // the gradient fills that whole area even when no logo is drawn.
                            Row(
                                modifier = Modifier
                                    .height(200.dp)
                                    .fillMaxWidth()
                                    .background(getGradientBackgroundBrush(GradientStartColor, GradientEndColor)),
                                horizontalArrangement = Arrangement.Start,
                                verticalAlignment = Alignment.Top
                            ) {
                                // The flavor's background image is fitted inside the fixed 200dp
                                // gradient row. Where the aspect ratios differ, the gradient shows
                                // around the image. The flavor's image is its white logo; a
                                // flavor without one leaves the gradient alone.
                                viewModel.flavorProvider.getFlavor().flavorInfo.logoWhite?.let { background ->
                                Image(
                                    painter = painterResource(id = background),
                                    contentDescription = "background",
                                    modifier = Modifier.fillMaxSize(),
                                    alignment = Alignment.Center,
                                    contentScale = ContentScale.Fit
                                )
                                }
                            }

                            // The same dimension is used both for the padding around the text
                            // block and for the gap between its children, so changing it moves
                            // both together.
                            Column(
                                modifier = Modifier
                                    .padding(dimensionResource(id = R.dimen.default_med_dim))
                                    .fillMaxWidth(),
                                verticalArrangement = Arrangement.spacedBy(dimensionResource(id = R.dimen.default_med_dim)),
                                horizontalAlignment = Alignment.Start
                            ) {
                                // The flavor's name is the format argument of the title string, so
                                // the title changes with the flavor without separate resources.
                                Text(
                                    text = stringResource(
                                        id = R.string.subscription_detail_title,
                                        viewModel.flavorProvider.getFlavor().flavorInfo.name
                                    ),
                                    modifier = Modifier.fillMaxWidth(),
                                    textAlign = TextAlign.Center,
                                    style = MaterialTheme.typography.h2
                                )

                                Text(
                                    text = stringResource(id = R.string.subscription_detail_description),
                                    modifier = Modifier.fillMaxWidth(),
                                    textAlign = TextAlign.Center,
                                    style = MaterialTheme.typography.body1
                                )

                                // While `viewState.product` is null, the label is formatted with
                                // "-" in place of the price. The button text updates once a
                                // product arrives in `uiState`. On click, the loader status is
                                // assigned first and `LaunchPurchase` second, so `LaunchPurchase`
                                // is the value left in `screenFlow`. The click is then tracked
                                // with fixed analytics fields.
                                CustomButton(
                                    text = stringResource(
                                        id = R.string.subscription_detail_button_buy,
                                        viewState.product?.price ?: "-"
                                    ),
                                    onClick = {
                                        viewModel.screenFlow.value = ScreenFlowStatus.CommonFlow.ShowLoader(delay = 0L, isHome = false)
                                        viewModel.screenFlow.value =
                                            ScreenFlowStatus.SubscriptionFlow.LaunchPurchase
                                        trackEvent(
                                            eventTrackDisplayModel = EventTrackDisplayModel(
                                                event = "click",
                                                name = "access",
                                                interactionAction = "access_store",
                                                interactionLocation = "subscriptionAds",
                                                locationType = "subscription",
                                                province = "ads",
                                                productCity = "access_store_subscriptionAds"
                                            )
                                        )
                                    }
                                )

                                HorizontalDivider(visible = false)

                                // Each string is read once and used both as a format argument of
                                // the conditions text and as a span key. The tap handler can
                                // therefore match spans by equality against exactly the text that
                                // was rendered.
                                val privacyPolicy = stringResource(id = R.string.settings_privacy_policy)
                                val legalTitle = stringResource(id = R.string.settings_legal_title)

                                // Three arguments fill the conditions string: the store name, then
                                // the two link texts. The store name is "AppGallery" when
                                // `GlobalEnvSetting.isHms()` is true, and "Google Play" otherwise.
                                TextSpan(
                                    underlineText = true,
                                    text = stringResource(
                                        id = R.string.subscription_detail_conditions,
                                        if (GlobalEnvSetting.isHms()) "AppGallery" else "Google Play",
                                        privacyPolicy,
                                        legalTitle
                                    ),
                                    spans = listOf(privacyPolicy, legalTitle),
                                    // Each tappable span opens its matching web page
                                    onClick = { span ->
                                        if (span == privacyPolicy) {
                                            // The web view destination is identified by this fixed
                                            // string, not by the text that was tapped.
                                            viewModel.screenFlow.value =
                                                ScreenFlowStatus.OtherFlow.NavigateToWebView("privacy_policy_url")
                                        }
                                        if (span == legalTitle) {
                                            // This check is independent of the one above. If both
                                            // resources ever held the same text, one tap would
                                            // assign both statuses, leaving the legal one last in
                                            // `screenFlow`.
                                            viewModel.screenFlow.value =
                                                ScreenFlowStatus.OtherFlow.NavigateToWebView("legal_url")
                                        }
                                    }
                                )
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * The toolbar is the view from the same binding as the compose host, so it is only available
     * after inflation.
     */
    override fun getToolbar(): BaseToolbar = binding.subscriptionDetailToolbar
}
