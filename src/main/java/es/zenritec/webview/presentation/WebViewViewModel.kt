/*
 * Holds the state of a web page screen: the URL to load, the toolbar type and whether sharing was
 * requested. applyArguments first asks the configuration store for four URLs, then calls
 * handleSponsorResult. That method picks a toolbar type from a config key or a resolved URL,
 * stores currentUrl and uiState, and publishes the toolbar icons and title. getAnalyticsStructure
 * reads the type back from uiState, so it returns null until a type has been set.
 */
package es.zenritec.webview.presentation

import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import es.zenritec.core.presentation.billing.BillingProvider
import es.zenritec.core.presentation.didomi.DidomiManager
import es.zenritec.coretemp.domain.helper.FlavorProvider
import es.zenritec.coretemp.domain.interactor.ConfigurationUseCase
import es.zenritec.coretemp.presentation.analytics.AnalyticsAppStructure
import es.zenritec.coretemp.presentation.analytics.model.EventTrackDisplayModel
import es.zenritec.coretemp.presentation.model.customview.ToolbarIconType
import es.zenritec.coretemp.presentation.navigation.ScreenFlowStatus
import es.zenritec.core.presentation.model.customview.ToolbarType
import es.zenritec.coretemp.presentation.viewmodel.BaseToolbarViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
class WebViewViewModel @Inject constructor(
    val didomiContract: DidomiManager,
    private val configurationUseCase: ConfigurationUseCase,
    val flavorProvider: FlavorProvider,
    val billingProvider: BillingProvider
) : BaseToolbarViewModel(configurationUseCase, null) {

    /**
     * loadUrl stays empty and toolbarType stays null until handleSponsorResult runs.
     */
    data class WebUiState(
        val loadUrl: String,
        val showCmpConfig: Boolean,
        val showShareInfo: Boolean,
        val toolbarType: ToolbarType?
    )

    var isLoaded = false

    val appVersion: String = "3.14.2"

    val _uiState = MutableStateFlow(WebUiState("", false, false, null))
    val uiState: StateFlow<WebUiState> = _uiState.asStateFlow()

    /**
     * Once this is non-empty, it wins over the arguments on every later handleSponsorResult call.
     */
    var currentUrl: String = ""
    /**
     * These four URLs stay empty until their lookup delivers a value, and a lookup error writes
     * empty.
     */
    private var privacyPolicyUrl: String = ""
    private var legalUrl: String = ""
    private var sendFeedbackUrl: String = ""
    private var reportErrorUrl: String = ""

    override fun applyArguments(args: Any?) {
        super.applyArguments(args)

        val eventAction = {
            handleSponsorResult(args)
        }

        // eventAction runs only after all four lookup calls return in this coroutine. A key whose
        // URL is not stored yet still matches by name, but it yields an empty currentUrl.
        viewModelScope.launch {
            observeConfigUrl("privacy_policy_url") {
                privacyPolicyUrl = it
            }
            observeConfigUrl("legal_url") {
                legalUrl = it
            }
            observeConfigUrl("send_feedback_url") {
                sendFeedbackUrl = it
            }
            observeConfigUrl("report_error_url") {
                reportErrorUrl = it
            }
            eventAction()
        }
    }

    override fun handleSponsorResult(result: Any?) {
        // Matches either the config key or the already resolved url
        fun detIcons(url: String?): Pair<ToolbarType, String?> {
            // Matching uses equality, for example "legal_url" or the stored legal URL gives Legal
            // and loads legalUrl. Any other string, or null, gives News and loads that value
            // itself.
            return when (url) {
                "privacy_policy_url", privacyPolicyUrl ->
                    Pair(ToolbarType.Privacy, privacyPolicyUrl)
                "legal_url", legalUrl ->
                    Pair(ToolbarType.Legal, legalUrl)
                "send_feedback_url", sendFeedbackUrl ->
                    Pair(ToolbarType.SendFeedback, sendFeedbackUrl)
                "report_error_url", reportErrorUrl ->
                    Pair(ToolbarType.ReportBugs, reportErrorUrl)
                else -> Pair(ToolbarType.News, url)
            }
        }

        // Arguments count only as a Pair whose second is true, and then its first is used.
        // Anything else gives null, which leads to News with an empty URL.
        val actualResult =
            currentUrl.ifEmpty { null } ?: (result as? Pair<*, *>)?.takeIf { it.second as Boolean }
                ?.first
        val type: ToolbarType
        detIcons(actualResult as String?).let { detResult ->
            type = detResult.first
            currentUrl = detResult.second ?: ""
        }
        _uiState.update { state ->
            state.copy(
                loadUrl = currentUrl,
                toolbarType = type,
            )
        }

        // This reads the type stored just above, so SendFeedback and ReportBugs get an empty
        // title.
        val event = getAnalyticsStructure()?.displayModel?.screenName ?: ""

        // The back icon appears only when toolbarEnabled is false, and tapping it sets screenFlow
        // to NavBack.
        publishToolbarState(
            type,
            navIconType = if (!toolbarEnabled) ToolbarIconType.Back { screenFlow.value = ScreenFlowStatus.CommonFlow.NavBack } else null,
            secondaryIconType = if (uiState.value.toolbarType == ToolbarType.News) {
                ToolbarIconType.Share(
                    EventTrackDisplayModel(
                        "share", "share", "share_news", "news_article",
                        null, null, null, null, "news", null, null, null,
                        "article", "share_news_header"
                    )
                ) {
                    // Nothing in this class sets showShareInfo back to false.
                    _uiState.update { it.copy(showShareInfo = true) }
                }
            } else null,
            title = event
        )
    }

    override fun hasToolbarSponsorSupport(): Boolean = false

    /**
     * Asks the screen to share the page, as the toolbar's share icon does.
     */
    fun shareAction() {
        _uiState.update { it.copy(showShareInfo = true) }
    }

    /**
     * SendFeedback, ReportBugs and a null type have no analytics structure.
     */
    fun getAnalyticsStructure(): AnalyticsAppStructure? {
        val type = uiState.value.toolbarType
        return when (type) {
            ToolbarType.News -> AnalyticsAppStructure.NewsArticle
            ToolbarType.Privacy -> AnalyticsAppStructure.SettingsPrivacy
            ToolbarType.Legal -> AnalyticsAppStructure.SettingsTerms
            else -> null
        }
    }

    /**
     * Each call gets its own subscriber, and onNext casts the delivered data to String.
     */
    private suspend fun observeConfigUrl(key: String, onResult: (String) -> Unit) {
        val subscriber = createSubscriber(
            onError = { onResult("") },
            onNext = { data -> onResult(data as String) }
        )
        configurationUseCase.getStringDBByKey(key, subscriber)
    }
}
