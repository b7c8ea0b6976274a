/*
 * Shows one full-screen incentive page chosen by the "KEY_POSITION" argument, which is matched
 * against the simple class names of the FullScreenIncentive subtypes. onViewInflated builds the
 * matching model from the view's context and fills the animation, title, subtitle and close button
 * from it. onResume sends the matching screen view. An unmatched or missing key falls back to
 * NewDesign in both places, so the two when blocks must list the same subtypes.
 */
package es.zenritec.coretemp.presentation.view.feature.incentive

import android.view.LayoutInflater
import dagger.hilt.android.AndroidEntryPoint
import es.zenritec.core.presentation.ads.model.ConfigAdsView
import es.zenritec.core.databinding.IncentiveLayoutBinding
import es.zenritec.coretemp.presentation.analytics.AnalyticsAppStructure
import es.zenritec.coretemp.presentation.extensions.setHtmlText
import es.zenritec.coretemp.presentation.extensions.setSpanStyle
import es.zenritec.coretemp.presentation.listener.MainListener
import es.zenritec.coretemp.presentation.model.display.common.FullScreenIncentive
import es.zenritec.coretemp.presentation.view.BaseFragment

@AndroidEntryPoint(BaseFragment::class)
class IncentiveFragment : Hilt_IncentiveFragment<IncentiveViewModel, IncentiveLayoutBinding>() {

    override val bindingInflater: (LayoutInflater) -> IncentiveLayoutBinding =
        IncentiveLayoutBinding::inflate

    override fun getInitialData(): String? {
            return arguments?.getString("KEY_POSITION")
        }

    /**
     * No structure is given here; the screen view is sent from onResume by key instead.
     */
    override fun getAnalyticsStructure(): AnalyticsAppStructure? {
            return null
        }

    override fun getConfigAdsView(): ConfigAdsView = ConfigAdsView("")

    /**
     * The safe cast yields null when the activity is not a MainListener, and then closing does
     * nothing.
     */
    fun onBackPressed() {
        (activity as? MainListener)?.onFeatureSelected(null)
    }

    override fun onViewInflated() {
        val position = arguments?.getString("KEY_POSITION")
        val context = binding.defaultDialogImage.context
        // Matching is by exact simple class name, so renaming a subtype sends old keys to the else
        // branch. Example: "UseGps" builds UseGps(context), while null or "Other" builds NewDesign
        // with the flavor name.
        val fullScreenIncentive = when (position) {
            FullScreenIncentive.NewDesign::class.simpleName -> FullScreenIncentive.NewDesign(
                context,
                viewModel.sponsorUseCase.getFlavor().flavorInfo.name
            )

            FullScreenIncentive.UseGps::class.simpleName -> FullScreenIncentive.UseGps(context)
            FullScreenIncentive.ScrollApp::class.simpleName -> FullScreenIncentive.ScrollApp(context)
            FullScreenIncentive.TabBar::class.simpleName -> FullScreenIncentive.TabBar(context)
            FullScreenIncentive.Favourites::class.simpleName -> FullScreenIncentive.Favourites(
                context
            )

            else -> FullScreenIncentive.NewDesign(
                context,
                viewModel.sponsorUseCase.getFlavor().flavorInfo.name
            )
        }

        binding.defaultDialogImage.setAnimation(fullScreenIncentive.animationFile)
        val title = fullScreenIncentive.titleModel
        // A title without spannable text is set as plain text; otherwise both texts go to
        // setSpanStyle with fixed flags.
        if (title.spannableText == null) {
            binding.defaultDialogTitle.text = title.text
        } else {
            binding.defaultDialogTitle.setSpanStyle(title.text, title.spannableText, false, true, false)
        }
        val subtitle = fullScreenIncentive.subtitle
        // The model's isHtmlText flag decides how setHtmlText treats the subtitle.
        binding.defaultDialogSubtitle.setHtmlText(subtitle.text, subtitle.isHtmlText)
        binding.defaultDialogClose.setOnClickListener { onBackPressed() }
    }

    override fun onResume() {
        super.onResume()
        // This runs on every resume, so returning to the page sends another screen view.
        when (arguments?.getString("KEY_POSITION")) {
            FullScreenIncentive.NewDesign::class.simpleName -> {
                trackScreenView(AnalyticsAppStructure.TutorialNewDesign)
            }

            FullScreenIncentive.UseGps::class.simpleName -> {
                trackScreenView(AnalyticsAppStructure.TutorialGeo)
            }

            FullScreenIncentive.ScrollApp::class.simpleName -> {
                trackScreenView(AnalyticsAppStructure.TutorialScroll)
            }

            FullScreenIncentive.TabBar::class.simpleName -> {
                trackScreenView(AnalyticsAppStructure.TutorialTabBar)
            }

            FullScreenIncentive.Favourites::class.simpleName -> {
                trackScreenView(AnalyticsAppStructure.TutorialFavs)
            }

            else -> {
                trackScreenView(AnalyticsAppStructure.TutorialNewDesign)
            }
        }
    }
}
