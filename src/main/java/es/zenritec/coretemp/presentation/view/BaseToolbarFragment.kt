/*
 * Base for toolbar screens on top of BaseFragment: the page offset and default ad position come
 * from the toolbar, toolbarState is observed alongside the parent's LiveData, and toolbarEnabled
 * is refreshed from the activity before each resume.
 */
package es.zenritec.coretemp.presentation.view

import es.zenritec.core.presentation.extensions.screenDensity
import es.zenritec.coretemp.presentation.adapter.holder.BaseToolbar
import es.zenritec.coretemp.presentation.extensions.observeLiveData
import es.zenritec.coretemp.presentation.extensions.removeObserversFromList
import es.zenritec.coretemp.presentation.listener.MainListener
import es.zenritec.coretemp.presentation.model.customview.ToolbarDisplayModel
import es.zenritec.coretemp.presentation.viewmodel.BaseToolbarViewModel
import androidx.viewbinding.ViewBinding

abstract class BaseToolbarFragment<VM : BaseToolbarViewModel, VB : ViewBinding> :
    BaseFragment<VM, VB>() {

    abstract fun getToolbar(): BaseToolbar

    final override fun getPageOffset(): Int =
        context?.let {
            // Toolbar height less 30 dp in pixels: a 200 px toolbar at density 2.0 gives 200 - 60
            // = 140; with no context the offset is 0.
            getToolbar().height - (it.screenDensity() * 30).toInt()
        } ?: 0

    final override fun getDefaultAdPosition(): Int = toolbarHeight

    final override fun refreshBannerAd() {
    }

    override fun observeViewModel() {
        super.observeViewModel()
        viewLifecycleOwner.observeLiveData(viewModel.toolbarState, ToolbarUpdater(this, 0))
    }

    override fun unobserveViewModel() {
        super.unobserveViewModel()
        viewLifecycleOwner.removeObserversFromList(
            list = listOf(
                viewModel.toolbarState,
                viewModel.sponsorState
            )
        )
    }

    override fun onResume() {
        // Set before super.onResume so anything the parent's onResume does already sees it; false
        // when the activity is not a MainListener.
        viewModel.toolbarEnabled = (activity as? MainListener)?.isEnabled() ?: false
        super.onResume()
    }

    /**
     * Runs once a sponsored toolbar shows its branding; screens that load their sections after it
     * override this.
     */
    open fun loadSections(toolbarDisplayModel: ToolbarDisplayModel) {}

    /**
     * Read by getDefaultAdPosition; 100 until a caller assigns it.
     */
    var toolbarHeight: Int = 100
}
