/*
 * Loads a sea spot for the sport name found in the screen's arguments and turns each outcome into
 * screen state. applyArguments shows the loader and starts the use case. The subscriber clears the
 * loading flag and emits a success or error result into a shared flow. A collector started in init
 * hands those results to onSeaSpotResult one at a time. Each error carries a retry callback that
 * sets the loading flag back to true and runs the load again, and the stored arguments let the
 * sponsor load once a spot arrives.
 */
package es.zenritec.seasports.presentation

import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import es.zenritec.core.domain.helper.BaseError
import es.zenritec.core.presentation.model.customview.ToolbarType
import es.zenritec.coretemp.domain.interactor.ConfigurationUseCase
import es.zenritec.coretemp.domain.interactor.GetSectionSponsorUseCase
import es.zenritec.coretemp.presentation.model.customview.ToolbarIconType
import es.zenritec.coretemp.presentation.model.display.common.SponsorDisplayModel
import es.zenritec.coretemp.presentation.model.display.common.WrapSponsorBundle
import es.zenritec.coretemp.presentation.navigation.ScreenFlowStatus
import es.zenritec.coretemp.presentation.viewmodel.BaseToolbarViewModel
import es.zenritec.seasports.domain.GetSeaSpotLocationUseCase
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import timber.log.Timber

@HiltViewModel
class CoastalPointViewModel @Inject constructor(private val seaSpotLocationUseCase: GetSeaSpotLocationUseCase,
                            configurationUseCase: ConfigurationUseCase,
                            getSectionSponsorUseCase: GetSectionSponsorUseCase) : BaseToolbarViewModel(configurationUseCase, getSectionSponsorUseCase) {

    /**
     * Starts as not loading. Retry callbacks set the flag to true, and every load outcome sets it
     * back to false.
     */
    val mutableUiState: MutableStateFlow<UiState> = MutableStateFlow(UiState(false))
    val uiState: StateFlow<UiState> = mutableUiState.asStateFlow()

    /**
     * lastLocationName is the title that updateToolbarSponsor shows. Both names start empty, so a
     * toolbar published before lastLocationName is set shows an empty title.
     */
    var lastLocationName = ""
    var lastSportName = ""

    /** The screen's arguments: the located spot's sponsor and toolbar load from them. */
    private var arguments: Any? = null

    /** How each load of the spot ends, handed to [onSeaSpotResult] in order. */
    private val mutableLiveData = MutableSharedFlow<Any>(extraBufferCapacity = 8)

    init {
        // Collecting from init means a subscriber exists before any load can emit. The flow has no
        // replay, so results emitted with no collector would be dropped. The buffer of 8 lets
        // tryEmit succeed while onSeaSpotResult is still handling earlier results.
        viewModelScope.launch { mutableLiveData.collect(::onSeaSpotResult) }
    }

    override fun applyArguments(data: Any?) {
        super.applyArguments(data)
        // Kept so that onSeaSpotResult can later pass these same arguments to handleSponsorResult.
        arguments = data

        ((data as? WrapSponsorBundle<*>)?.bundle as String?)?.let { sportName ->
            // Retry action: reloads everything from the original initial data
            val loadActionCallback: () -> Unit = {
                mutableUiState.tryEmit(UiState(isLoadSeaSpotLocation = true))
                applyArguments(data)
            }
            showLoaderDefault()
            // This callback becomes the retry for an empty result. A failed load gets its own
            // retry, which reruns only getSeaSpotLocation.
            getSeaSpotLocation(sportName, loadActionCallback)
        }
    }

    /**
     * This view model loads the toolbar sponsor itself, through handleSponsorResult, once a spot
     * is located.
     */
    override fun hasToolbarSponsorSupport(): Boolean = false

    /**
     * A sponsor loads only for a WrapSponsorBundle with a non-null target. Any other value leaves
     * the toolbar untouched.
     */
    override fun handleSponsorResult(data: Any?) {
        (data as? WrapSponsorBundle<*>)?.let { sponsorUrl ->
            sponsorUrl.target?.let { url ->
                loadSponsor(url) { sponsor -> updateToolbarSponsor(sponsor) }
            }
        }
    }

    /**
     * Every outcome first sets the loading flag to false and then emits. A non-null spot is
     * emitted as success, and null as an error carrying the caller's callback. A failure is
     * emitted as an error whose retry sets loading to true and calls this method again with the
     * same sport name and callback, so repeated failures keep retrying the same sport.
     */
    private fun getSeaSpotLocation(sportName: String, callback: () -> Unit) {
        viewModelScope.launch {
            seaSpotLocationUseCase(sportName, createSubscriber(
                onNext = { data ->
                    mutableUiState.tryEmit(UiState(isLoadSeaSpotLocation = false))
                    data?.let { mutableLiveData.tryEmit(SuccessLiveData(it)) }
                        ?: mutableLiveData.tryEmit(ErrorLiveData(ErrorModel(callback = callback)))
                },
                onError = { e, errorMessage ->
                    mutableUiState.tryEmit(UiState(isLoadSeaSpotLocation = false))
                    mutableLiveData.tryEmit(ErrorLiveData(
                        ErrorModel(
                            e = e,
                            message = errorMessage,
                            callback = {
                                mutableUiState.tryEmit(UiState(isLoadSeaSpotLocation = true))
                                getSeaSpotLocation(sportName, callback)
                            })
                    ))
                    checkConnectionError(e, errorMessage)
                }))
        }
    }

    /**
     * A single flag, true while a retry's reload is pending.
     */
    data class UiState(
        val isLoadSeaSpotLocation: Boolean
    )

    /**
     * A located spot names the screen and is ready (loader hidden), then its sponsor and toolbar
     * load; a missing spot or a failure is posted with its retry.
     */
    private fun onSeaSpotResult(result: Any) {
        /**
         * Results of any other type are ignored. An error without its own BaseError, such as the
         * one for a null spot, is posted as BaseError.EmptyError.
         */
        when (result) {
            is SuccessLiveData -> CoastalTabLambda(2, this, { handleSponsorResult(arguments) }).invoke(result.data)
            is ErrorLiveData -> postError("waterSports_details", result.error.e ?: BaseError.EmptyError, true, result.error.callback)
        }
    }

    /** The toolbar names the located spot, with a back icon and the section's sponsor. */
    private fun updateToolbarSponsor(sponsor: Any?) = publishToolbarState(
        ToolbarType.Custom(lastLocationName),
        ToolbarIconType.Back { screenFlow.value = ScreenFlowStatus.CommonFlow.NavBack },
        sponsor = sponsor as SponsorDisplayModel?,
        title = "waterSports_details"
    )

    /** The base's subscriber, its error handed on with the error's message. */
    private fun createSubscriber(onNext: (Any?) -> Unit, onError: (BaseError, String?) -> Unit) =
        createSubscriber(onNext = onNext, onError = { e: BaseError ->
            onError(e, (e as? BaseError.DefaultError)?.message ?: (e as? BaseError.NoConnectionError)?.message)
        })

    /** A lost connection is logged apart; the posted error offers the retry either way. */
    private fun checkConnectionError(e: BaseError, errorMessage: String?) {
        if (e is BaseError.NoConnectionError) Timber.w("sea spot not loaded, no connection: %s", errorMessage)
    }
}
