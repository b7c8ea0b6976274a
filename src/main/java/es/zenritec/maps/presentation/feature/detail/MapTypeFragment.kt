/*
 * Shows a map-type preview screen with a loader, an error info layout, an image, a seek bar, a
 * play button and a time label. observeState collects viewModel.mapTypeState and passes each
 * preview URL and timestamp to bindMapPreview. That method loads the image with Glide, starts the
 * seek-bar animation only after the image is ready, and labels the time as today, tomorrow or a
 * weekday. onPause stops playback and resets the play icon and the view model's isPlaying flag.
 */
package es.zenritec.maps.presentation.feature.detail

import android.animation.ValueAnimator
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import androidx.compose.runtime.internal.StabilityInferred
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.clima.weatherapp.R
import dagger.hilt.android.AndroidEntryPoint
import es.zenritec.core.domain.helper.DateHelper
import es.zenritec.core.presentation.ads.model.ConfigAdsView
import es.zenritec.core.presentation.extensions.capitalizeFirst
import es.zenritec.core.presentation.extensions.isSameDay
import es.zenritec.coretemp.presentation.analytics.AnalyticsAppStructure
import es.zenritec.coretemp.presentation.extensions.hideView
import es.zenritec.coretemp.presentation.extensions.observeFlow
import es.zenritec.coretemp.presentation.extensions.setImageDrawableRes
import es.zenritec.coretemp.presentation.extensions.showView
import es.zenritec.coretemp.presentation.listener.MainListener
import es.zenritec.coretemp.presentation.navigation.ScreenFlowStatus
import es.zenritec.maps.databinding.MapTypeFragmentBinding
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

@AndroidEntryPoint
@StabilityInferred(parameters = 0)
class MapTypeFragment :
    BaseFragment<MapTypeViewModel, MapTypeFragmentBinding>() {

    /**
     * Drives seek-bar progress during playback. Every use goes through ?., so while it is null the
     * start, listener and pause calls do nothing.
     */
    private var mapTypeAnimator: ValueAnimator? = null

    override val bindingInflater: (LayoutInflater) -> MapTypeFragmentBinding = MapTypeFragmentBindingInflater

    override fun getAnalyticsStructure(): AnalyticsAppStructure? = null

    /**
     * Either half of the pair is null when the arguments are absent or lack that key.
     */
    override fun getScreenArguments(): Pair<String?, String?> {
        val mapID = arguments?.getString("MAP_ID_BUNDLE")
        val mapType = arguments?.getString("MAP_TYPE_BUNDLE")
        return mapID to mapType
    }

    override fun defaultAdsConfig() = ConfigAdsView("", "")

    /**
     * Loader states toggle mapTypeLoader and error info fills infoLayout; any other status falls
     * through to the base fragment.
     */
    override fun handleFlowStatus(screenFlowStatus: ScreenFlowStatus) {
        when {
            screenFlowStatus is ScreenFlowStatus.CommonFlow.ShowLoader ->
                showView(binding.mapTypeLoader)

            screenFlowStatus is ScreenFlowStatus.CommonFlow.HideLoader ->
                hideView(binding.mapTypeLoader)

            screenFlowStatus is ScreenFlowStatus.ErrorFlow.ErrorInfo -> showErrorInfo(
                binding.infoLayout,
                binding.infoLayoutContainer,
                screenFlowStatus,
                true
            )

            else -> super.handleFlowStatus(screenFlowStatus)
        }
    }

    /**
     * Collection is bound to viewLifecycleOwner, so it stops with the view rather than with the
     * fragment.
     */
    override fun observeState() {
        observeFlow(
            flow = viewModel.mapTypeState,
            lifecycleOwner = viewLifecycleOwner,
            {}
        ) { mapTypeState ->
            mapTypeState.urlTypeImage?.pair()?.let {
                // A state whose urlTypeImage or pair() result is null leaves the current preview
                // and label untouched.
                bindMapPreview(it, mapTypeState.animate)
            }
        }

    }

    private fun bindMapPreview(urlWithTime: Pair<String?, Long>, animate: Boolean) {
        binding.mapTypeImage.run {
            val (url, time) = urlWithTime
            // The animation is deferred until the new image has loaded, so it never runs while the
            // old image is still shown.
            val previewListener = ({
                if (animate) {
                    mapTypeAnimator?.start()
                    mapTypeAnimator?.addUpdateListener { updatedAnimation ->
                        binding.mapTypeSeekBar.progress = updatedAnimation.animatedValue as Int
                    }
                }
            })
            // The current image stays as placeholder until the new one is loaded
            url?.let {
                // A null URL skips loading, but the time label below is still updated.
                Glide.with(context)
                    .load(it)
                    .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                    .listener(object : RequestListener<Drawable> {
                        // Returning false lets Glide continue its normal failure handling on the
                        // target, and the animation is not started.
                        override fun onLoadFailed(
                            e: GlideException?,
                            model: Any?,
                            target: Target<Drawable>,
                            isFirstResource: Boolean
                        ): Boolean = false

                        // Glide calls listeners before the target, so the animation starts just
                        // before the drawable is set. Returning false lets Glide still set it.
                        override fun onResourceReady(
                            resource: Drawable,
                            model: Any,
                            target: Target<Drawable>?,
                            dataSource: DataSource,
                            isFirstResource: Boolean
                        ): Boolean {
                            previewListener()
                            return false
                        }
                    })
                    .placeholder(drawable)
                    .into(this)
            }
            // Uses the fragment's context, not the ImageView's, so the label is cleared whenever
            // the fragment has no context.
            val context = this@MapTypeFragment.context
            binding.mapTypeTime.text = if (context != null) {
                val date = Date(time)
                val dateNow = Date()
                // Tomorrow is the current time plus one calendar day.
                val tomorrowDate = Calendar.getInstance().run {
                    this.time = Date()
                    add(Calendar.DATE, 1)
                    this.time
                }
                when {

                    // Example: a timestamp at 14:05 today yields the today string followed by
                    // 14:05. One from yesterday falls through to the weekday branch.
                    date isSameDay dateNow ->
                        "${context.resources.getString(R.string.today)} ${
                            SimpleDateFormat(
                                "HH:mm", DateHelper.locale
                            ).format(date)
                        }"

                    // Anything that is neither today nor tomorrow shows the weekday name and time
                    // from EEEE HH:mm in DateHelper.locale, with the first letter capitalized.
                    date isSameDay tomorrowDate ->
                        "${context.resources.getString(R.string.tomorrow)} ${
                            SimpleDateFormat(
                                "HH:mm",
                                DateHelper.locale
                            ).format(date)
                        }"

                    else -> SimpleDateFormat(
                        "EEEE HH:mm",
                        DateHelper.locale
                    ).format(date).capitalizeFirst()

                }
            } else {
                null
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // Pausing keeps the current progress, so a later resume continues from the same frame.
        mapTypeAnimator?.pause()
        setImageDrawableRes(
            context, binding.mapTypePlay, R.drawable.ic_baseline_play_arrow_24
        )
        // Keeps the view model's flag consistent with the play icon just shown.
        viewModel.isPlaying = false
    }

    /**
     * Only an activity implementing MainListener is reset; any other activity is ignored.
     */
    override fun resetMainToolbar() {
        (activity as? MainListener)?.resetToolbar(null)
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }

}
