/*
 * Hosts the meteogram screen. Setup records the opening time. It then copies the point-of-interest
 * extras from the launching intent into the arguments of the meteogram navigation graph, whose
 * fragments draw the content. showActionImageInfo is a MainListener callback that fills an info
 * overlay from a display model and fades it in.
 */
package es.zenritec.weatherapp.presentation.view

import android.os.Bundle
import android.view.LayoutInflater
import androidx.navigation.fragment.NavHostFragment
import com.clima.weatherapp.R
import dagger.hilt.android.AndroidEntryPoint
import es.zenritec.coretemp.presentation.view.BaseActivity
import es.zenritec.coretemp.presentation.extensions.makeVisible
import es.zenritec.coretemp.presentation.helpers.AnimationHandler
import es.zenritec.coretemp.presentation.listener.MainListener
import es.zenritec.coretemp.presentation.model.customview.ActionImageInfoDisplayModel
import es.zenritec.weather.databinding.MeteogramActivityLayoutBinding
import es.zenritec.weather.presentation.viewmodel.MeteogramViewModel
import java.time.ZonedDateTime

@AndroidEntryPoint(BaseActivity::class)
class MeteogramActivity : Hilt_MeteogramActivity<MeteogramViewModel, MeteogramActivityLayoutBinding>(),
    MainListener {

    override val bindingInflater: (LayoutInflater) -> MeteogramActivityLayoutBinding =
        MeteogramActivityLayoutBinding::inflate

    override fun setupNavigation() {
        super.setupNavigation()

        with(viewModel) {
            // Stores the current time as ISO-8601 text, with zone, under LAST_OPENED_TIME_KEY each
            // time navigation is set up.
            configurationUseCase.setString("LAST_OPENED_TIME_KEY", ZonedDateTime.now().toString())
        }

        val bundle = Bundle()
        // A key absent from the extras yields the empty-string default. With no extras at all the
        // value is null, and null is what goes into the bundle.
        val poiId = intent.extras?.getString("poiId", "")
        val latitude = intent.extras?.getString("latitude", "")
        val longitude = intent.extras?.getString("longitude", "")
        val height = intent.extras?.getString("height", "")
        val poiName = intent.extras?.getString("poiName", "")

        bundle.putString("poiId", poiId)
        bundle.putString("latitude", latitude)
        bundle.putString("longitude", longitude)
        bundle.putString("height", height)
        bundle.putString("poiName", poiName)

        val navHostFragment =
            supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        // The bundle becomes the arguments of the graph's start destination, so these five keys
        // must match the ones that destination reads.
        navHostFragment.navController.setGraph(R.navigation.meteogram_navigation, bundle)
    }

    override fun showActionImageInfo(actionImageInfoDisplayModel: ActionImageInfoDisplayModel) {
        binding.apply {
            infoLayout.bindModel(
                actionImageInfoDisplayModel,
                MeteogramActivityAction(
                    this@MeteogramActivity,
                    0
                )
            )

            infoLayout.binding.back.setOnClickListener(HomeClickListener(this@MeteogramActivity, 2))
            // Alpha is zeroed before the container is shown, so the 200 ms fade-in starts from
            // fully transparent instead of flashing at full opacity.
            infoLayoutContainer.alpha = 0f
            infoLayoutContainer.makeVisible()
            AnimationHandler.fadeIn(
                infoLayoutContainer,
                200L
            )
        }
    }
}
