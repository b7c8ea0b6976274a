package es.zenritec.coretemp.presentation.view.feature.tutorial

import com.clima.weatherapp.R
import com.google.android.material.tabs.TabLayoutMediator
import es.zenritec.coretemp.databinding.FullDualOptionDialogLayoutBinding
import es.zenritec.coretemp.presentation.extensions.makeVisible
import es.zenritec.coretemp.presentation.extensions.setGone
import es.zenritec.coretemp.presentation.model.display.common.FullScreenIncentive
import es.zenritec.coretemp.presentation.view.BaseFragment
import es.zenritec.coretemp.presentation.view.feature.incentive.IncentiveAdapter
import es.zenritec.coretemp.presentation.viewmodel.BaseViewModel
import es.zenritec.coretemp.presentation.viewmodel.feature.tutorial.TutorialViewModel

/**
 * Base of the tutorial screen: its model state is bound to the full dual option layout, whose
 * pager shows one incentive page per tutorial step.
 */
abstract class BaseModelFragment<VM : BaseViewModel, VB : FullDualOptionDialogLayoutBinding> :
    BaseFragment<VM, VB>() {

    abstract fun closeTutorial()

    abstract fun observeUiState()

    override fun observeViewModel() {
        super.observeViewModel()
        observeUiState()
    }

    /**
     * A state whose show field is still null (the view model has not started) leaves the screen
     * as it is.
     */
    fun bindModels(state: Any?) {
        (state as? TutorialViewModel.UiState)?.showTutorial ?: return
        with(binding) {
            defaultContainer.setGone()
            lottieContainer.setGone()
            viewPagerContainer.makeVisible()
            val pages = tutorialPages.map { it.simpleName }
            viewPager.adapter = IncentiveAdapter(viewLifecycleOwner.lifecycle, childFragmentManager, pages)
            TabLayoutMediator(tabLayout, viewPager) { _, _ -> }.attach()
            secondaryButton.setGone()
            actionButton.configure(getString(R.string.onboarding_continue), true) {
                // The last page closes the tutorial; the others move on to the next page.
                if (viewPager.currentItem < pages.size - 1) {
                    viewPager.currentItem = viewPager.currentItem + 1
                } else {
                    closeTutorial()
                }
            }
        }
    }

    private companion object {
        val tutorialPages = listOf(
            FullScreenIncentive.NewDesign::class,
            FullScreenIncentive.UseGps::class,
            FullScreenIncentive.ScrollApp::class,
            FullScreenIncentive.TabBar::class,
            FullScreenIncentive.Favourites::class,
        )
    }
}
