/*
 * Shows the language settings screen. The fragment hosts a Compose view inside its binding and
 * draws a title above a lazy list of language entries taken from the view model's UI state.
 * Tapping an entry sends its languageTag to viewModel.setShowLanguageDialog. When the state's
 * refreshData flag turns true, the hosting activity is told through MainListener.onEleventhAction.
 * The composition is released together with the fragment's view, and the toolbar, analytics and
 * ads settings are supplied as overrides to the base toolbar fragment.
 */
package es.zenritec.weatherapp.presentation.view.settings

import es.zenritec.coretemp.presentation.view.BaseToolbarFragment

import android.view.LayoutInflater
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import androidx.constraintlayout.compose.atMost
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.clima.weatherapp.R
import dagger.hilt.android.AndroidEntryPoint
import es.zenritec.core.presentation.ads.model.ConfigAdsView
import es.zenritec.coretemp.presentation.adapter.holder.BaseToolbar
import es.zenritec.coretemp.presentation.analytics.AnalyticsAppStructure
import es.zenritec.coretemp.presentation.compose.component.EltScreen
import es.zenritec.coretemp.presentation.listener.MainListener
import es.zenritec.weatherapp.databinding.SettingsLanguageFragmentBinding
import es.zenritec.weatherapp.presentation.composable.settings.SettingLanguageItem
import es.zenritec.weatherapp.presentation.viewmodel.SettingsLanguageViewModel

/**
 * The Hilt plugin generates Hilt_SettingsLanguageFragment as a subclass of BaseToolbarFragment,
 * and this class extends it with the view model and binding types.
 */
@AndroidEntryPoint(BaseToolbarFragment::class)
internal class SettingsLanguageFragment : Hilt_SettingsLanguageFragment
<SettingsLanguageViewModel, SettingsLanguageFragmentBinding>() {

    override val bindingInflater: (LayoutInflater) -> SettingsLanguageFragmentBinding = SettingsLanguageFragmentBinding::inflate

    override fun getAnalyticsStructure(): AnalyticsAppStructure = AnalyticsAppStructure.SettingsLanguage
    override fun getConfigAdsView(): ConfigAdsView = ConfigAdsView("")

    override fun onViewInflated() {
        binding.settingsView.apply {
            // Tying disposal to the view lifecycle, not the fragment's, ends the composition when
            // the view is destroyed, for example on the back stack, so it never outlives its view.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnLifecycleDestroyed(viewLifecycleOwner))
            setContent {
                EltScreen {
                    SettingView()
                }
            }
        }
    }

    @Composable
    fun SettingView() {
        // Collection pauses while the lifecycle is below STARTED, so state changes made while the
        // screen is stopped show up on return.
        val uiData = viewModel.uiState.collectAsStateWithLifecycle()
        // The effect runs on first composition and then only when refreshData changes, so the
        // activity is notified once for each switch to true, not on every recomposition; this
        // needs the activity to be a MainListener, because the hard cast throws otherwise.
        LaunchedEffect(uiData.value.refreshData) {
            if (uiData.value.refreshData) {
                (activity as MainListener).onEleventhAction()
            }
        }

        ConstraintLayout(modifier = Modifier.fillMaxWidth()) {
            val maxWidthTablet = dimensionResource(id = R.dimen.max_tablet_width)
            val medDim = dimensionResource(id = R.dimen.default_med_dim)
            val smallSpacerMargin = dimensionResource(id = R.dimen.default_small_margin)

            val (title, rvSettings) = createRefs()
            Text(
                text = stringResource(id = R.string.settings_language_title),
                style = MaterialTheme.typography.h3,
                modifier = Modifier
                    .constrainAs(title) {
                        top.linkTo(parent.top)
                        start.linkTo(parent.start, medDim)
                        end.linkTo(parent.end, medDim)
                        // The title fills the space between the medDim margins but is capped at
                        // max_tablet_width. If 1200 units are available and the cap is 600, it is
                        // 600 wide and centred, because it is linked to both sides.
                        width = Dimension.fillToConstraints.atMost(maxWidthTablet)
                    }
            )

            LazyColumn(
                contentPadding = PaddingValues(top = smallSpacerMargin, bottom = medDim),
                verticalArrangement = Arrangement.spacedBy(medDim),
                modifier = Modifier
                    .constrainAs(rvSettings) {
                        top.linkTo(title.bottom)
                        bottom.linkTo(parent.bottom)
                        start.linkTo(parent.start, medDim)
                        end.linkTo(parent.end, medDim)
                        width = Dimension.fillToConstraints.atMost(maxWidthTablet)
                        // Filling from the title's bottom to the parent's bottom gives the list
                        // the remaining height, so it scrolls inside that space.
                        height = Dimension.fillToConstraints
                    }
            ) {
                // Entries keep the view model's order, which is the display order.
                items(uiData.value.languageList) { item ->
                    SettingLanguageItem(Modifier, settingsLanguageDisplayModel = item,
                        onSelect = { viewModel.setShowLanguageDialog(item.languageTag) })
                }
            }
        }
    }

    override fun getToolbar(): BaseToolbar = binding.settingsLanguageToolbar

    // The safe cast skips the call when the activity is not a MainListener; null is passed as the
    // feature.
    override fun notifyMainListener() {
        (activity as? MainListener)?.onFeatureSelected(null)
    }
}
