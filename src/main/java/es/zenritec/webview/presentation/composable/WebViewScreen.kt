/*
 * Displays a web page whose address comes from the view model's ui state, with a bottom bar that
 * shows either a consent-configuration row or an empty spacer. The ui state is collected with
 * lifecycle awareness. Changes to the toolbar type and the analytics structure are passed to the
 * optional callbacks through effects keyed on those values. A share flag in the state is handled
 * once: a share string is built from the loaded page, sent to screenFlow, and the flag is reset.
 * When the WebView is created it gets JavaScript, DOM storage, third-party cookies and a user
 * agent extended with flavor, subscription and version.
 */
package es.zenritec.webview.presentation.composable

import android.webkit.CookieManager
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.clima.weatherapp.R
import com.google.android.gms.ads.MobileAds
import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase
import es.zenritec.core.domain.extensions.isNotNull
import es.zenritec.core.presentation.composable.component.WebView
import es.zenritec.core.presentation.composable.component.rememberWebViewState
import es.zenritec.core.presentation.extensions.findActivity
import es.zenritec.core.presentation.extensions.toShareableUrl
import es.zenritec.core.presentation.theme.CtaColor
import es.zenritec.coretemp.presentation.analytics.AnalyticsAppStructure
import es.zenritec.core.presentation.model.customview.ToolbarType
import es.zenritec.coretemp.presentation.navigation.ScreenFlowStatus
import es.zenritec.webview.presentation.WebViewViewModel
import kotlinx.coroutines.flow.update

/**
 * urlParam is used only as the fallback address in the share text when the web state has no last
 * loaded url; both callbacks may be null, and a null callback is simply not invoked.
 */
@Composable
fun WebViewScreen(
    urlParam: String,
    viewModel: WebViewViewModel,
    onToolbarChange: ((ToolbarType) -> Unit)?,
    onStructureChange: ((AnalyticsAppStructure) -> Unit)?,
) {
    val activity = findActivity()
    val uiState by viewModel.uiState.collectAsStateWithLifecycle()
    val url = uiState.loadUrl
    // This state object is shared by the WebView below and the share effect, which reads its
    // pageTitle and lastLoadedUrl.
    val now = rememberWebViewState(url = url)
    uiState.toolbarType.let {
        // Keyed on toolbarType, so the callback runs once for each new value rather than on every
        // recomposition; a null type is not forwarded.
        LaunchedEffect(uiState.toolbarType) {
            uiState.toolbarType?.let { onToolbarChange?.invoke(it) }
        }
    }
    viewModel.getAnalyticsStructure().let {
        // getAnalyticsStructure is called on each recomposition to serve as the key, so the effect
        // reruns only when the returned value is no longer equal to the previous one; null is not
        // forwarded.
        LaunchedEffect(viewModel.getAnalyticsStructure()) {
            viewModel.getAnalyticsStructure()?.let { onStructureChange?.invoke(it) }
        }
    }
    LaunchedEffect(uiState.showShareInfo) {
        if (uiState.showShareInfo) {
            // With title "Home" this gives "Home " followed by the shareable url. A null title
            // leaves a leading space. Before any page has loaded, urlParam supplies the address.
            val shareText = "${now.pageTitle ?: ""} ${(now.lastLoadedUrl ?: urlParam).toShareableUrl()}"
            viewModel.screenFlow.value = ScreenFlowStatus.CommonFlow.ShareString(shareText)
            // Resetting the flag re-keys this effect to false, where it does nothing, so the same
            // share string is emitted only once per request.
            viewModel._uiState.update { it.copy(showShareInfo = false) }
        }
    }

    ConstraintLayout(
        modifier =
        Modifier
            .fillMaxSize(),
    ) {
        val (webRef, barRef) = createRefs()
        // The web view is still laid out and loading but stays invisible until a toolbar type is
        // known.
        val alpha = if (uiState.toolbarType.isNotNull()) 1f else 0f

        val webViewClient = ElTiempoWebViewClient(
            viewModel = viewModel,
        )
        WebView(
            state = now,
            modifier = Modifier
                .alpha(alpha)
                .constrainAs(webRef) {
                    top.linkTo(parent.top)
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                    // The bottom is anchored to the bar's top, and with fillToConstraints the page
                    // area shrinks when the consent row appears.
                    bottom.linkTo(barRef.top)
                    height = Dimension.fillToConstraints
                },
            captureBackPresses = false,
            webViewClient = webViewClient,
            onCreated = {
                with(it) {
                    settings.javaScriptEnabled = true
                    settings.loadsImagesAutomatically = true
                    settings.javaScriptCanOpenWindowsAutomatically = true
                    settings.userAgentString = with(settings) {
                        val currentUserAgent = userAgentString
                        val flavor = viewModel.flavorProvider.getFlavor().flavorInfo.name
                        // When the flavor name is already in the agent, the agent is kept as it
                        // is, so the suffix is never appended twice. For example, agent "UA",
                        // flavor "abc", a subscribed user and version "1.0" give "UA
                        // paid.abc/1.0".
                        if (!currentUserAgent.contains(flavor)) {
                            "%s %s/%s".format(
                                currentUserAgent,
                                if (viewModel.billingProvider.isSubscribed()) {
                                    "paid.$flavor"
                                } else {
                                    flavor
                                },
                                viewModel.appVersion,
                            )
                        } else {
                            currentUserAgent
                        }
                    }
                    // Any exception here is recorded to Crashlytics and the remaining steps in
                    // this block are skipped. The JavaScript, image and user-agent settings above
                    // stay applied.
                    try {
                        CookieManager.getInstance().setAcceptThirdPartyCookies(it, true)
                        with(it) {
                            settings.domStorageEnabled = true
                            settings.mediaPlaybackRequiresUserGesture = false
                            // Inside with(it), this is the WebView, so the ads SDK registers this
                            // same view.
                            MobileAds.registerWebView(this)
                        }
                    } catch (e: Exception) {
                        Firebase.crashlytics.recordException(e)
                    }
                }
            },
        )

        ConstraintLayout(
            modifier = Modifier
                .fillMaxWidth()
                .constrainAs(barRef) {
                    // Only the bottom is constrained, so the bar's height comes from its single
                    // child.
                    bottom.linkTo(parent.bottom)
                },
        ) {
            val ctaRef = createRef()
            // When showCmpConfig is true, a surface-colored row of min_cta_size height is shown.
            // Otherwise a spacer of default_ignored_dim height takes its place.
            if (uiState.showCmpConfig) {
                ConstraintLayout(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(dimensionResource(R.dimen.min_cta_size))
                        .background(MaterialTheme.colors.surface)
                        .constrainAs(ctaRef) {
                            bottom.linkTo(parent.bottom)
                        },
                ) {
                    val (titleRef, buttonRef) = createRefs()
                    Text(
                        text = stringResource(R.string.splash_cmp_label),
                        modifier = Modifier
                            .constrainAs(titleRef) {
                                bottom.linkTo(parent.bottom)
                                start.linkTo(parent.start, margin = 16.dp)
                                // The title stretches between a 16dp start margin and the button,
                                // so long text is limited to that width.
                                end.linkTo(buttonRef.start, margin = 16.dp)
                                top.linkTo(parent.top)
                                width = Dimension.fillToConstraints
                            },
                        style = MaterialTheme.typography.h5,
                    )

                    // Button on the right side
                    Text(
                        text = stringResource(R.string.configure),
                        modifier = Modifier
                            .clickable {
                                activity?.let {
                                    // This requires the host activity to be a FragmentActivity
                                    // because the cast is unchecked; when no activity is found,
                                    // the tap does nothing.
                                    viewModel.didomiContract.didomi.showPreferences(it as FragmentActivity)
                                }
                            }
                            .constrainAs(buttonRef) {
                                bottom.linkTo(parent.bottom)
                                end.linkTo(parent.end, margin = 16.dp)
                                top.linkTo(parent.top)
                                width = Dimension.fillToConstraints
                            },
                        style = MaterialTheme.typography.h5,
                        color = CtaColor,
                        fontSize = 18.sp,
                        fontWeight = FontWeight.Medium,
                    )
                }
            } else {
                // The spacer keeps ctaRef bound, so the bar and the web view's bottom constraint
                // still resolve when the consent row is hidden.
                Spacer(
                    modifier = Modifier
                        .constrainAs(ctaRef) {
                            bottom.linkTo(parent.bottom)
                        }
                        .height(dimensionResource(R.dimen.default_ignored_dim)),
                )
            }
        }
    }
}
