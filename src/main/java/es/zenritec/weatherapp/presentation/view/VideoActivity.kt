/*
 * Hosts the video screen. Setup may install a window-insets callback, then records the opening
 * time, writes the player licence to shared preferences and starts the video navigation graph with
 * the videoId extra. onResume and onStop report screen visibility to the view model. Back presses
 * go to the visible fragment first and close the activity only when it declines them.
 */
package es.zenritec.weatherapp.presentation.view

import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import androidx.core.view.ViewCompat
import androidx.navigation.fragment.NavHostFragment
import com.clima.weatherapp.R
import com.jwplayer.pub.api.license.LicenseUtil
import dagger.hilt.android.AndroidEntryPoint
import es.zenritec.coretemp.presentation.view.BaseActivity
import es.zenritec.coretemp.presentation.listener.MainListener
import es.zenritec.coretemp.presentation.view.BaseFragment
import es.zenritec.weatherapp.databinding.VideoActivityLayoutBinding
import es.zenritec.weatherapp.presentation.debug.MultiCallback
import es.zenritec.video.presentation.VideoViewModel
import java.time.ZonedDateTime

@AndroidEntryPoint(BaseActivity::class)
class VideoActivity : Hilt_VideoActivity<VideoViewModel, VideoActivityLayoutBinding>() , MainListener {

    override val bindingInflater: (LayoutInflater) -> VideoActivityLayoutBinding =
        VideoActivityLayoutBinding::inflate

    override fun setupNavigation() {
        super.setupNavigation()

        // The insets listener is attached only on API 30 (Android 11) and above.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            ViewCompat.setOnApplyWindowInsetsListener(binding.root, MultiCallback(2))
        }

        with(viewModel) {
            configurationUseCase.setString("LAST_OPENED_TIME_KEY", ZonedDateTime.now().toString())
        }

        LicenseUtil()

        // Store the player licence where the JW Player SDK reads it
        if (!TextUtils.isEmpty("YOUR_JWPLAYER_LICENSE_KEY")) {
            // Mode 0 is MODE_PRIVATE, and apply() writes the value asynchronously.
            getSharedPreferences("jw-prefs", 0)
                .edit()
                .putString("jw-license", "YOUR_JWPLAYER_LICENSE_KEY")
                .apply()
        }

        val bundle = Bundle()
        // A missing videoId key gives an empty string; with no extras at all the argument is null.
        bundle.putString("videoId", intent.extras?.getString("videoId",""))

        val navHostFragment =
            supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        navHostFragment.navController.setGraph(R.navigation.video_navigation, bundle)
    }

    override fun onResume() {
        super.onResume()
        viewModel.onScreenResumed(null)
    }

    override fun onStop() {
        super.onStop()
        viewModel.onScreenStopped()
    }

    override fun handleBackPress() {
        val navHostFragment =
            supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        // Only the first child fragment of the nav host is asked. If it is a BaseFragment whose
        // shouldHandleBack returns true, the press is consumed and the activity stays open.
        val currentFragment = navHostFragment.childFragmentManager.fragments.firstOrNull()
        if (currentFragment is BaseFragment<*, *> && (currentFragment.shouldHandleBack())) {
            return
        }
        viewModel.onScreenStopped()
        finish()
    }
}
