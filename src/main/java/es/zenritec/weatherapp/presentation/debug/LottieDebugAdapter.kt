/*
 * Shows one row per weather resource name in the list, each previewing that name's assets loaded
 * from remote URLs: Lottie animations at 32 and 72 sizes, PNG icons at the same two sizes, and a
 * day-details animation. onCreateViewHolder inflates the debug_lottie_item layout into a
 * DebugLottieViewHolder. onBindViewHolder builds every URL by joining a base path, the name and an
 * extension, then hands each URL to its view.
 */
package es.zenritec.weatherapp.presentation.debug

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.airbnb.lottie.LottieAnimationView
import com.clima.weatherapp.R

import es.zenritec.coretemp.presentation.extensions.loadUrl

class LottieDebugAdapter(
    private val dataList: List<String>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private val LOTTIE_ACTOR_32_DEFAULT_URL_PATH: String = "https://statics.forecast.example/images/weather/lottie_static/32/"
    private val LOTTIE_ACTOR_72_DEFAULT_URL_PATH: String = "https://statics.forecast.example/images/weather/lottie_static/72/"
    private val LOTTIE_ICON_32_DEFAULT_URL_PATH: String = "https://statics.forecast.example/images/weather/png/32/"
    private val LOTTIE_ICON_72_DEFAULT_URL_PATH: String = "https://statics.forecast.example/images/weather/png/72/"
    private val LOTTIE_DETAILS_DAY_DEFAULT_URL_PATH: String = "https://statics.forecast.example/images/weather/lottie/temp/"
    private val JSON_EXTENSION: String = ".json"
    private val PNG_EXTENSION: String = ".png"

    override fun getItemCount() = dataList.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val resource: String = dataList[position]
        // For a name such as "sunny", url32 is the 32 actor base path followed by "sunny.json".
        // The PNG variants swap in the png base paths and the ".png" extension.
        val url32: String = "$LOTTIE_ACTOR_32_DEFAULT_URL_PATH$resource$JSON_EXTENSION"
        val url72: String = "$LOTTIE_ACTOR_72_DEFAULT_URL_PATH$resource$JSON_EXTENSION"
        val pngUrl32: String = "$LOTTIE_ICON_32_DEFAULT_URL_PATH$resource$PNG_EXTENSION"
        val pngUrl72: String = "$LOTTIE_ICON_72_DEFAULT_URL_PATH$resource$PNG_EXTENSION"
        // This URL uses the JSON extension and is loaded as an animation into lottie_anim_dp, not
        // into an ImageView.
        val pngUrlDayDetails72: String = "$LOTTIE_DETAILS_DAY_DEFAULT_URL_PATH$resource$JSON_EXTENSION"

        // The cast holds because onCreateViewHolder only ever returns a DebugLottieViewHolder.
        with((holder as DebugLottieViewHolder).view) {
            findViewById<TextView>(R.id.lottie_icon_name).text = resource
            findViewById<LottieAnimationView>(R.id.lottie_32_dp).apply {
                setAnimationFromUrl(url32)
                // Ignore failures to load the animation
                setFailureListener { }
            }
            findViewById<LottieAnimationView>(R.id.lottie_72_dp).apply {
                setAnimationFromUrl(url72)
                setFailureListener { }
            }
            findViewById<ImageView>(R.id.png_32_dp).loadUrl(pngUrl32, null)
            findViewById<ImageView>(R.id.png_72_dp).loadUrl(pngUrl72, null)
            findViewById<LottieAnimationView>(R.id.lottie_anim_dp).apply {
                setAnimationFromUrl(pngUrlDayDetails72)
                setFailureListener { }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // attachToRoot is false because RecyclerView attaches the row itself. The parent is still
        // passed so that the row's layout params are resolved against it.
        val view: View = LayoutInflater.from(parent.context).inflate(
            R.layout.debug_lottie_item,
            parent,
            false
        )
        return DebugLottieViewHolder(view)
    }

    class DebugLottieViewHolder(val view: View) : RecyclerView.ViewHolder(view)
}
