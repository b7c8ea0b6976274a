/*
 * Hosts the ski track map. Setup records the opening time and starts the ski track map navigation
 * graph with a poiId taken from a uri extra, and onStop tells the view model the screen stopped.
 */
package es.zenritec.weatherapp.presentation.view

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import androidx.navigation.fragment.NavHostFragment
import com.clima.weatherapp.R
import dagger.hilt.android.AndroidEntryPoint
import es.zenritec.coretemp.presentation.view.BaseActivity
import es.zenritec.coretemp.presentation.listener.MainListener
import es.zenritec.ski.databinding.SkiTrackMapActivityLayoutBinding
import es.zenritec.weather.presentation.viewmodel.SkiTrackMapViewModel
import java.time.ZonedDateTime

@AndroidEntryPoint(BaseActivity::class)
class SkiTrackMapActivity :
    Hilt_SkiTrackMapActivity<SkiTrackMapViewModel, SkiTrackMapActivityLayoutBinding>(),
    MainListener {

    override val bindingInflater: (LayoutInflater) -> SkiTrackMapActivityLayoutBinding =
        SkiTrackMapActivityLayoutBinding::inflate

    override fun setupNavigation() {
        super.setupNavigation()

        with(viewModel) {
            configurationUseCase.setString("LAST_OPENED_TIME_KEY", ZonedDateTime.now().toString())
        }

        // The poiId is the second path segment, so the uri needs at least two. For example, a uri
        // with path /track/42 gives segments [track, 42] and poiId 42, while fewer segments make
        // get(1) throw.
        val uri =
            Uri.parse(intent.extras?.getString("uri", ""))

        val bundle = Bundle()
        bundle.putString("poiId", uri.pathSegments?.get(1))

        val navHostFragment =
            supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        navHostFragment.navController.setGraph(R.navigation.ski_track_map_navigation, bundle)
    }

    override fun onStop() {
        super.onStop()
        viewModel.onScreenStopped()
    }
}
