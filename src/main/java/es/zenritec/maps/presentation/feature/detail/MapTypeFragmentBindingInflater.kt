/*
 * Inflates map_type_fragment without a parent and checks, in a fixed order, that seven required
 * child views exist before binding. missingViewId is updated just before each lookup. When a
 * lookup fails, the nested ifs fall through with that id still set, and it becomes the resource
 * name in the thrown exception. invoke returns MapTypeFragmentBinding.bind only when all seven
 * views are found.
 */
package es.zenritec.maps.presentation.feature.detail

import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.SeekBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import com.airbnb.lottie.LottieAnimationView
import com.clima.weatherapp.R
import es.zenritec.coretemp.presentation.view.customview.ActionImageInfoLayout
import es.zenritec.maps.databinding.MapTypeFragmentBinding

object MapTypeFragmentBindingInflater : Function1<LayoutInflater, MapTypeFragmentBinding> {
    override fun invoke(inflater: LayoutInflater): MapTypeFragmentBinding {

        // With a null root and attachToRoot false, the inflater does not apply the root's layout_
        // attributes.
        val view = inflater.inflate(R.layout.map_type_fragment, null, false)

        // Id of the view currently being looked up, reported if it is missing
        var missingViewId = R.id.info_layout

        // run is inline, so the return below exits invoke itself rather than just the block.
        run {
            val infoLayout = ViewBindings.findChildViewById<ActionImageInfoLayout>(view, R.id.info_layout)

            if (infoLayout != null) {

                missingViewId = R.id.info_layout_container
                val infoLayoutContainer = ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.info_layout_container)

                if (infoLayoutContainer != null) {

                    missingViewId = R.id.map_type_image
                    val mapTypeImage = ViewBindings.findChildViewById<ImageView>(view, R.id.map_type_image)

                    if (mapTypeImage != null) {

                        missingViewId = R.id.map_type_loader
                        val mapTypeLoader = ViewBindings.findChildViewById<LottieAnimationView>(view, R.id.map_type_loader)

                        if (mapTypeLoader != null) {

                            missingViewId = R.id.map_type_play
                            val mapTypePlay = ViewBindings.findChildViewById<ImageView>(view, R.id.map_type_play)

                            if (mapTypePlay != null) {

                                missingViewId = R.id.map_type_seek_bar
                                val mapTypeSeekBar = ViewBindings.findChildViewById<SeekBar>(view, R.id.map_type_seek_bar)

                                if (mapTypeSeekBar != null) {

                                    missingViewId = R.id.map_type_time
                                    val mapTypeTime = ViewBindings.findChildViewById<TextView>(view, R.id.map_type_time)

                                    if (mapTypeTime != null) {

                                        // The cast requires the layout root to be a
                                        // ConstraintLayout; otherwise a ClassCastException is
                                        // thrown instead of the missing-view error.
                                        return MapTypeFragmentBinding.bind(view as ConstraintLayout)

                                    }

                                }

                            }

                        }

                    }

                }

            }

        }

        // getResourceName yields the full package:id/name form of the id, which keeps the message
        // readable.
        val missingId = view.resources.getResourceName(missingViewId)

        throw NullPointerException("Missing required view with ID: ".plus(missingId))
    }
}
