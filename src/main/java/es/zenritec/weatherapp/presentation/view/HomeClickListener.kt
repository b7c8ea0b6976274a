package es.zenritec.weatherapp.presentation.view

import android.view.View

/**
 * Click listener of the meteogram screen's info layout. Mode 2, the one that [MeteogramActivity]
 * sets on the info layout's back view, closes the info layout as its buttons do: the container
 * fades out and is then hidden ([MeteogramActivityAction] mode 0).
 */
class HomeClickListener(
    private val activity: MeteogramActivity,
    private val mode: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        MeteogramActivityAction(activity, 0).invoke()
    }
}
