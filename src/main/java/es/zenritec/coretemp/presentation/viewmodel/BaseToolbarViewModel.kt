/*
 * Shared base for screens with a toolbar. It publishes toolbar and sponsor models through two
 * observable holders and can load a sponsor in a coroutine. On applyArguments, a subclass with
 * sponsor support receives the arguments in handleSponsorResult. From there it can call
 * loadSponsor with a target and a callback that gets the loaded sponsor or null.
 */
package es.zenritec.coretemp.presentation.viewmodel

import androidx.lifecycle.viewModelScope
import es.zenritec.coretemp.domain.interactor.ConfigurationUseCase
import es.zenritec.coretemp.domain.interactor.GetSectionSponsorUseCase
import es.zenritec.coretemp.presentation.helpers.SafeLiveData
import es.zenritec.coretemp.presentation.model.customview.ToolbarActionModeDisplayModel
import es.zenritec.coretemp.presentation.model.customview.ToolbarDisplayModel
import es.zenritec.coretemp.presentation.model.customview.ToolbarIconType
import es.zenritec.core.presentation.model.customview.ToolbarType
import es.zenritec.coretemp.presentation.model.display.common.SponsorDisplayModel
import kotlinx.coroutines.launch

abstract class BaseToolbarViewModel(
    configurationUseCase: ConfigurationUseCase,
    private val sponsorUseCase: GetSectionSponsorUseCase?
) : BaseViewModel(configurationUseCase) {

    private val _toolbarState = SafeLiveData<ToolbarDisplayModel>()
    val toolbarState: SafeLiveData<ToolbarDisplayModel> = _toolbarState

    private val _sponsorState = SafeLiveData<SponsorDisplayModel?>()
    val sponsorState: SafeLiveData<SponsorDisplayModel?> = _sponsorState

    var toolbarEnabled = false

    fun publishToolbarState(
        type: ToolbarType,
        navIconType: ToolbarIconType?,
        secondaryIconType: ToolbarIconType? = null,
        sponsor: SponsorDisplayModel? = null,
        title: String? = null,
        actionMode: ToolbarActionModeDisplayModel? = null
    ) {
        // rightTwoIcon is always null from here, and the title is carried as screenName.
        val toolbarModel = ToolbarDisplayModel(
            type, navIconType, secondaryIconType, rightTwoIcon = null, sponsor = sponsor, actionMode = actionMode, screenName = title
        )
        _toolbarState.value = toolbarModel
        // Both holders are set in the same call, so sponsorState matches the sponsor inside the
        // latest toolbar model.
        _sponsorState.value = sponsor
    }

    override fun applyArguments(arguments: Any?) {
        if (hasToolbarSponsorSupport()) {
            handleSponsorResult(arguments)
        }
    }

    protected abstract fun handleSponsorResult(arguments: Any?)

    /** A screen opened for one widget (BaseSharedFragment) hands its widget id here. */
    open fun onWidgetIdChanged(result: Any?) {}

    /**
     * The callback must accept null as "no sponsor": it gets null on an error and when no sponsor
     * use case was injected.
     */
    protected fun loadSponsor(target: String, updateToolbar: (Any?) -> Unit) {
        viewModelScope.launch {
            // With a null sponsorUseCase the safe call yields null and the elvis calls
            // updateToolbar(null) at once. The subscriber's error path also hides the loader
            // through the default hideLoaderOnError.
            sponsorUseCase?.load(
                target,
                createSubscriber(
                    onNext = updateToolbar,
                    onError = {
                        updateToolbar(null)
                    }
                )
            ) ?: updateToolbar(null)
        }
    }

    /**
     * Returns false only when the runtime class's simple name is "BeachInfoViewModel", so every
     * other subclass handles sponsors unless it overrides this.
     */
    protected open fun hasToolbarSponsorSupport(): Boolean {
        return javaClass.simpleName != "BeachInfoViewModel"
    }
}
