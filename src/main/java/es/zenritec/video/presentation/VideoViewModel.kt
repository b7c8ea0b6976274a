/*
 * Drives a video screen: it loads an initial video by id, a related playlist and player settings
 * from stored configuration, and publishes everything the screen needs through uiState.
 * applyArguments starts the loading by launching concurrent coroutines. Their results land either
 * in UiState or in the fields playerId and adTagUrl. updateAdConfig turns a video link into a
 * PlayerConfig and, when the link differs from the initial video's mediaId, can attach a pre-roll
 * ad. That ad's tag is filled once with consent and targeting values and then cached.
 * prioritizeVideo moves a chosen related video to the front of the list and reconfigures the
 * player for it.
 */
package es.zenritec.video.presentation

import android.net.Uri
import androidx.lifecycle.viewModelScope
import com.google.android.gms.appset.AppSetIdInfo
import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase
import com.jwplayer.pub.api.UiGroup
import com.jwplayer.pub.api.configuration.PlayerConfig
import com.jwplayer.pub.api.configuration.UiConfig
import com.jwplayer.pub.api.configuration.ads.ima.ImaAdvertisingConfig
import com.jwplayer.pub.api.media.ads.AdBreak
import com.jwplayer.pub.api.media.playlists.PlaylistItem
import dagger.hilt.android.lifecycle.HiltViewModel
import es.zenritec.core.domain.helper.BaseError
import es.zenritec.core.presentation.billing.BillingProvider
import es.zenritec.core.presentation.didomi.DidomiCheckDisplayModel
import es.zenritec.core.presentation.didomi.DidomiManager
import es.zenritec.coretemp.domain.helper.FlavorProvider
import es.zenritec.coretemp.domain.interactor.ConfigurationUseCase
import es.zenritec.coretemp.domain.interactor.GetCurrentConditionUseCaseContract
import es.zenritec.coretemp.presentation.model.customview.ToolbarIconType
import es.zenritec.core.presentation.model.customview.ToolbarType
import es.zenritec.coretemp.presentation.viewmodel.BaseToolbarViewModel
import es.zenritec.video.domain.GetRelatedVideoDataUseCase
import es.zenritec.video.domain.model.RelatedVideoData
import es.zenritec.video.presentation.mapper.RelatedVideoDisplayMapper
import es.zenritec.video.presentation.model.RelatedVideoDisplayModel
import es.zenritec.video.presentation.model.RelatedVideoDisplayModel.Companion.markAsShowed
import java.time.ZonedDateTime
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
class VideoViewModel @Inject constructor(
    private val getRelatedVideoDataUseCase: GetRelatedVideoDataUseCase,
    val configurationUseCase: ConfigurationUseCase,
    private val relatedVideoDisplayMapper: RelatedVideoDisplayMapper,
    private val didomiContract: DidomiManager,
    private val flavorProvider: FlavorProvider,
    private val getCurrentConditionsUseCase: GetCurrentConditionUseCaseContract,
    private val billingProvider: BillingProvider,
) : BaseToolbarViewModel(configurationUseCase, null){
    /**
     * Targeting values set from outside; entries with null values are dropped when they fill
     * {cust_params}. They are read only while the ad tag is first built, so later changes do not
     * reach a tag that is already cached.
     */
    var customParams: Map<String, String?>? = null
    /**
     * Used only when consent for personalized ads is not fully given: its id and scope then fill
     * the pvid and pvid_s placeholders.
     */
    var appSetIdInfo: AppSetIdInfo? = null
    /**
     * Filled from the video_player_id configuration value and handed to the player builder only
     * when not null.
     */
    var playerId: String? = null
    val appId = "com.clima.weatherapp"
    private val _uiState = MutableStateFlow(UiState(emptyList(), null, null, null))
    val uiState: MutableStateFlow<UiState> = _uiState
    /**
     * Raw ad tag from the video_ad_tag configuration value. It is emptied when the user is
     * subscribed, so the tag is never built for a subscriber.
     */
    private var adTagUrl = ""
    /**
     * Decoded and filled ad tag. It is built on the first call that finds it empty with a usable
     * adTagUrl, and every later updateAdConfig call reuses it.
     */
    private var adTag = ""
    /**
     * Set to 1 when an ad break is attached and to 0 when the link matches the initial video's
     * mediaId. A null link, or an empty tag, leaves it unchanged.
     */
    var adEnabled = "0"

    /**
     * Every change goes through _uiState.update with copy, so fields that are not named keep their
     * previous values.
     */
    data class UiState(
        val relatedVideos: List<RelatedVideoDisplayModel>?,
        val initialVideo: RelatedVideoDisplayModel?,
        val playerConfig: PlayerConfig?,
        val videoTitle: String?,
        val event: Event? = null,
        val prioritizeVideo: String? = null,
        val error: BaseError? = null,
        val aspectRatio: String? = null,
    )

    /**
     * On error the list becomes empty rather than null, so prioritizeVideo then proceeds and finds
     * no match instead of returning early.
     */
    private fun getRelatedVideos(id: String) {
        viewModelScope.launch {
            getRelatedVideoDataUseCase.getRelatedVideoDataUseCase(
                id,
                createSubscriber(
                    onNext = { videoList ->
                        _uiState.update {
                            it.copy(
                                relatedVideos = (videoList as List<RelatedVideoData>).map { video ->
                                    relatedVideoDisplayMapper.toDisplayModel(video)
                                }
                            )
                        }
                    },
                    onError = {
                        _uiState.update { state -> state.copy(relatedVideos = emptyList()) }
                    }
                )
            )
        }
    }

    /**
     * A value that is not a string, or an error, reaches onSuccess as an empty string, so callers
     * treat a missing setting the same as a blank one.
     */
    private suspend fun fetchConfigValue(adTagKey: String, onSuccess: (String) -> Unit) {
        configurationUseCase.getStringDBByKey(
            adTagKey,
            createSubscriber(
                onNext = { adTagValue ->
                    onSuccess(adTagValue as? String ?: "")
                },
                onError = {
                    onSuccess("")
                }
            )
        )
    }

    override fun applyArguments(args: Any?) {
        super.applyArguments(args)
        // Loading starts only while no initial video is in the state. A call made before the first
        // load completes starts it again.
        if(_uiState.value.initialVideo == null) {
            // An argument that is not a string starts nothing.
            val initialVideo = args as? String
            initialVideo?.let {
                viewModelScope.launch {
                    // These jobs run concurrently, so playerId and adTagUrl may still be empty
                    // when updateAdConfig first runs. The ad tag is then built on a later call.
                    viewModelScope.launch {
                        getRelatedVideoDataUseCase.getVideo(
                            it,
                            createSubscriber(
                                onNext = { video ->
                                    _uiState.update {
                                        it.copy(
                                            initialVideo = relatedVideoDisplayMapper.toDisplayModel(video as RelatedVideoData),
                                            videoTitle = video.title
                                        )
                                    }
                                },
                                onError = { error ->
                                    _uiState.update { state -> state.copy(error = error as? BaseError) }
                                }
                            )
                        )
                    }
                    // The stored value is a playlist id whose items fill relatedVideos.
                    this.launch {
                        fetchConfigValue(
                            adTagKey = "video_related_playlist",
                            onSuccess = { playlist ->
                                getRelatedVideos(playlist)
                            }
                        )
                    }
                    this.launch {
                        fetchConfigValue(
                            adTagKey="video_player_id",
                            onSuccess = { jwPlayerId ->
                                playerId = jwPlayerId
                            }
                        )
                    }
                    viewModelScope.launch {
                        fetchConfigValue(
                            adTagKey="video_ad_tag",
                            onSuccess = { adTagSetting ->
                                adTagUrl = adTagSetting
                            }
                        )
                    }
                    viewModelScope.launch {
                        // Refreshes current conditions for the stored location. onNext does
                        // nothing here, so only the fetch itself has an effect.
                        val (idLocation, cityLocation, countryLocation) = configurationUseCase.getListLocation()
                        // City and country are used when a city is stored; otherwise the location
                        // id is used.
                        if (cityLocation != null) {
                            viewModelScope.launch {
                                getCurrentConditionsUseCase.fetchConditionByCityAndCountry(
                                    city = cityLocation.toString(),
                                    countryId = countryLocation.toString(),
                                    createSubscriber(
                                        onNext = {}
                                    ))
                            }
                        } else {
                            viewModelScope.launch {
                                getCurrentConditionsUseCase.fetchConditionById(idLocation, createSubscriber(
                                    onNext = {}
                                ))
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * The player is ready: it gets its configuration for the given link, or for the initial video
     * when the link is null.
     */
    fun onPlayerReady(videoLink: String?) = updateAdConfig(videoLink)

    /**
     * Asks again for the related playlist that the remote configuration names.
     */
    fun getRelatedVideos() {
        viewModelScope.launch {
            fetchConfigValue(
                adTagKey = "video_related_playlist",
                onSuccess = { playlist ->
                    getRelatedVideos(playlist)
                }
            )
        }
    }

    /** A pending video to bring to the front has been handled. */
    fun onPrioritizeCompleted() {
        _uiState.update { it.copy(prioritizeVideo = null) }
    }

    /** A related video was chosen: it is played next. */
    fun onItemClicked(video: RelatedVideoDisplayModel) = prioritizeVideo(video.mediaId)

    /**
     * The video screen stops: the time is stamped as the last opening of the app, in the form that
     * the session check reads.
     */
    fun onScreenStopped() {
        configurationUseCase.setString("LAST_OPENED_TIME_KEY", ZonedDateTime.now().toString())
    }

    /**
     * Shows the video toolbar with a back icon; args are not read.
     */
    override fun handleSponsorResult(args: Any?) {
        publishToolbarState(
            ToolbarType.ForecastVideo,
            navIconType = ToolbarIconType.Back(VideoFragmentAction(this, 1)),
            title = "video_forecast"
        )
    }

    /**
     * Example: with related videos A, B, C and mediaId B, the list becomes B marked as showed,
     * then A, then C, and the title becomes B's. With no match the order stays the same and the
     * title is blank. updateAdConfig runs for each match before this state update.
     */
    fun prioritizeVideo(mediaId: String){
        val relatedVideos = _uiState.value.relatedVideos ?: return
        val (foundItems, otherItems) = relatedVideos.partition { it.mediaId == mediaId }
        val reorderedList = foundItems.map { it.markAsShowed().also { video -> updateAdConfig(video.link) } } + otherItems
        _uiState.update {
            it.copy(
                relatedVideos = reorderedList,
                videoTitle = foundItems.firstOrNull()?.title ?: ""
            )
        }
    }

    fun updateAdConfig(videoLink: String?) {
        // Three cases. A null link gives no ads and plays the initial video. A link different from
        // the initial video's mediaId may get a pre-roll. A link equal to that mediaId turns ads
        // off.
        val adBreaks = if (videoLink == null) {
            null
        } else if (videoLink != _uiState.value.initialVideo?.mediaId) {
            // Nothing is cached while adTagUrl is empty, so the build is retried on a later call.
            if(adTag.isEmpty()){
                if(adTagUrl.isNotEmpty()){
                    if(!billingProvider.isSubscribed()){
                        // If decoding throws, the raw URL is used and the exception is recorded.
                        adTag = try {
                            Uri.decode(adTagUrl)
                        } catch (e: Exception) {
                            Firebase.crashlytics.recordException(e)
                            adTagUrl
                        }
                        // Fill the ad tag placeholders with consent and targeting values
                        val eidlt = configurationUseCase.repository.getDeviceId()
                        // For npa=0, the enabled purpose ids must include every NPA purpose. If
                        // the consent tool is not ready, or any of those purposes is missing,
                        // npa=1 is set and the app set id fills pvid.
                        if(
                            didomiContract.didomi.isReady() &&
                            didomiContract.didomi.getCurrentUserStatus().purposes.values
                                .mapNotNull { if (it.enabled) it.id else null }
                                .toSet()
                                .containsAll(DidomiCheckDisplayModel.NPA.purposes)
                        ){
                            // Each replace appends after the equals sign, so ...&npa=&... becomes
                            // ...&npa=0&.... A placeholder that is absent from the tag is skipped
                            // without notice.
                            adTag = adTag.replace("&npa=", "&npa=0")
                        } else {
                            adTag = adTag.replace("&npa=", "&npa=1")
                            if(appSetIdInfo != null) {
                                adTag = adTag.replace("&pvid=", "&pvid=${appSetIdInfo?.id ?: ""}")
                                adTag = adTag.replace("&pvid_s=", "&pvid_s=${if (appSetIdInfo?.scope == AppSetIdInfo.SCOPE_APP) "scope_app" else "scope_developer"}")
                            }
                        }
                        // The device id fills both ppid and sid.
                        adTag = adTag.replace("&ppid=", "&ppid=$eidlt")
                        adTag = adTag.replace("&an=", "&an=${flavorProvider.getFlavor().flavorInfo.appName}")
                        adTag = adTag.replace("&pp=", "&pp=app_android")
                        adTag = adTag.replace("&msid=", "&msid=$appId")
                        // &sid= cannot match inside &msid=, because there the m comes between &
                        // and sid, so the two placeholders stay apart.
                        adTag = adTag.replace("&sid=", "&sid=$eidlt")
                        if(didomiContract.didomi.isReady()){
                            adTag = adTag.replace("&gdpr_consent=","&gdpr_consent=" + didomiContract.didomi.getCurrentUserStatus().consentString)
                            adTag = adTag.replace("&addtl_consent=","&addtl_consent=" + didomiContract.didomi.getCurrentUserStatus().additionalConsent)
                        }
                        if(adTag.contains("{cust_params}")){
                            try {
                                // Example: customParams {a=1, b=null, c=x} gives a=1&c=x, which is
                                // encoded as a%3D1%26c%3Dx so that it stays a single query value.
                                adTag = adTag.replace("{cust_params}", Uri.encode(customParams?.filterValues { it != null }?.map { "${it.key}=${it.value}" }?.joinToString("&").orEmpty()))
                            } catch (exception: Exception){
                                Firebase.crashlytics.log("Error while encoding ad targeting parameters")
                                Firebase.crashlytics.recordException(exception)
                                // On failure the placeholder is removed.
                                adTag = adTag.replace("{cust_params}", "")
                            }
                        }
                    } else adTagUrl = ""
                }
            }
            // A single ad break at offset pre means one ad plays before the video.
            if (adTag.isNotEmpty()) {
                adEnabled = "1"
                val adBreakList = ArrayList<AdBreak>().apply {
                    add(
                        AdBreak.Builder()
                            .tag(adTag)
                            .offset("pre")
                            .build()
                    )
                }
                ImaAdvertisingConfig.Builder()
                    .schedule(adBreakList)
                    .build()
            } else null
        } else {
            adEnabled = "0"
            null
        }
        // The file falls back to the initial video's link, and then to an empty string.
        _uiState.update {
            it.copy(
                playerConfig = PlayerConfig.Builder().apply {
                    playlist(
                        listOf(
                            PlaylistItem.Builder()
                                .file(videoLink ?: _uiState.value.initialVideo?.link ?: "")
                                .build()
                        )
                    )
                    if (adBreaks != null) {
                        advertisingConfig(adBreaks)
                    }
                    this@VideoViewModel.playerId?.let { playerId(it) }
                    uiConfig(
                        UiConfig.Builder().apply {
                            // Only the settings menu stays visible. The player starts on its own
                            // and shows no title or description.
                            hideAllControls()
                            show(UiGroup.SETTINGS_MENU)
                        }.build()
                    )
                    autostart(true)
                    displayTitle(false)
                    displayDescription(false)
                }.build()
            )
        }
    }
}
