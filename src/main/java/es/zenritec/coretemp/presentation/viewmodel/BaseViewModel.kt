/*
 * Common base for screen viewmodels. Navigation, loader and error events are all posted as
 * ScreenFlowStatus values on the single screenFlow holder that the screen observes. It tracks at
 * most one coroutine job, swapped by replaceCurrentJob and cancelled by resetNavigation. It also
 * builds Subscriber objects that adapt optional lambdas to the use-case result callbacks.
 * Interstitial delay flags are read through the injected configuration use case.
 */
package es.zenritec.coretemp.presentation.viewmodel

import androidx.lifecycle.ViewModel
import es.zenritec.core.domain.helper.BaseError
import es.zenritec.core.domain.helper.Subscriber
import es.zenritec.coretemp.domain.interactor.ConfigurationUseCase
import es.zenritec.coretemp.presentation.helpers.SafeLiveData
import es.zenritec.coretemp.presentation.model.customview.ActionInfoType
import es.zenritec.coretemp.presentation.navigation.ScreenFlowStatus
import kotlinx.coroutines.Job

/**
 * Base class for screen viewmodels.
 */
abstract class BaseViewModel(
    private val configurationUseCase: ConfigurationUseCase
) : ViewModel() {

    /**
     * Protected so subclasses can post their own flows directly, as EmptyBaseViewModel does with
     * StartSplash.
     */
    protected val _screenFlow = SafeLiveData<ScreenFlowStatus>()
    val screenFlow: SafeLiveData<ScreenFlowStatus> = _screenFlow

    private var currentJob: Job? = null

    open fun applyArguments(arguments: Any?) {}

    /**
     * Resuming re-applies the arguments by default, so applyArguments can run more than once for
     * the same screen.
     */
    open fun onScreenResumed(arguments: Any?) = applyArguments(arguments)

    /**
     * Cancels the tracked job, so a load still running cannot post a flow over a new navigation.
     */
    fun resetNavigation() {
        currentJob?.cancel()
        currentJob = null
    }

    fun postError(
        screenName: String,
        error: BaseError,
        hasToolbar: Boolean = false,
        nextRoute: (() -> Unit)? = null
    ) {
        // NoConnectionError maps to ConnectionError and every other error to DefaultError. The
        // last argument is true exactly when a nextRoute callback was supplied.
        _screenFlow.value = if (error is BaseError.NoConnectionError) {
            ScreenFlowStatus.ErrorFlow.ErrorInfo(
                ActionInfoType.ConnectionError(screenName, nextRoute),
                hasToolbar,
                nextRoute != null
            )
        } else {
            ScreenFlowStatus.ErrorFlow.ErrorInfo(ActionInfoType.DefaultError(screenName, nextRoute), hasToolbar, nextRoute != null)
        }
    }

    fun hideLoader() {
        _screenFlow.value = ScreenFlowStatus.CommonFlow.HideLoader
    }

    /**
     * Uses a 300 ms delay by default and always passes isHome as false.
     */
    protected fun showLoaderDefault(delayMillis: Long = 300L) {
        showLoader(delayMillis, false)
    }

    fun showLoader(delayMillis: Long, isHome: Boolean) {
        _screenFlow.value = ScreenFlowStatus.CommonFlow.ShowLoader(
            delay = delayMillis,
            isHome = isHome
        )
    }

    /**
     * The previous job is cancelled before the new one is stored, so only the latest job stays
     * tracked.
     */
    protected fun replaceCurrentJob(currentJob: Job) {
        this.currentJob?.cancel()
        this.currentJob = currentJob
    }

    /**
     * Null callbacks are skipped. On error the caller's onError runs before hideLoader, and
     * passing hideLoaderOnError false leaves hiding the loader to the caller.
     */
    fun createSubscriber(
        onNext: ((data: Any?) -> Unit)? = null,
        onError: ((error: BaseError) -> Unit)? = null,
        hideLoaderOnError: Boolean = true
    ): Subscriber<Any?> {
        return object : Subscriber<Any?> {
            override suspend fun onNext(data: Any?) {
                onNext?.invoke(data)
            }

            override suspend fun onError(error: BaseError) {
                onError?.invoke(error)
                if (hideLoaderOnError) {
                    hideLoader()
                }
            }
        }
    }

    // Runs onFinished before each result; errors always hide the loader
    protected fun createSubscriber(
        onFinished: (() -> Unit)?,
        onNext: ((data: Any?) -> Unit)?,
        onError: ((error: BaseError) -> Unit)?
    ): Subscriber<Any?> {
        return object : Subscriber<Any?> {
            override suspend fun onNext(data: Any?) {
                onFinished?.invoke()
                onNext?.invoke(data)
            }

            override suspend fun onError(error: BaseError) {
                onFinished?.invoke()
                onError?.invoke(error)
                hideLoader()
            }
        }
    }

    fun navigateToUri(
        uri: String,
        closeActivity: Boolean = false,
        openExternalApp: Boolean = false
    ) {
        // closeActivity selects the top-level flow instead of the other-flow variant, and
        // openExternalApp is passed on as addScheme.
        if (closeActivity) {
            _screenFlow.value = ScreenFlowStatus.TopLevelFlow.NavigateToUri(uri = uri, addScheme = openExternalApp)
        } else {
            _screenFlow.value =
                ScreenFlowStatus.OtherFlow.NavigateToUri(uri = uri, addScheme = openExternalApp)
        }
    }

    fun isInterstitialDelayEnabled(): Boolean {
        // True if either configuration key is set to true.
        return configurationUseCase.getBoolean("FORCE_DELAY_INTERSTITIAL") ||
                configurationUseCase.getBoolean("delay_interstitial_test")
    }
}
