/*
 * Inflates the warning detail filter layout and builds its binding by hand, resolving four
 * required child views by ID. Each lookup is nested in the previous one's else branch, so the
 * first missing view stops inflation with a NullPointerException that names its resource. The
 * binding is built only when all four views exist.
 */
package es.zenritec.warnings.presentation.view

import android.view.LayoutInflater
import android.view.View
import androidx.compose.ui.platform.ComposeView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import com.clima.weatherapp.R
import es.zenritec.core.presentation.ads.AdManagerAdViewLayout
import es.zenritec.coretemp.presentation.adapter.holder.BaseToolbar
import es.zenritec.warnings.databinding.WarningDetailFilterFragmentBinding

internal object WarningDetailFilterFragmentBindingInflater : Function1<LayoutInflater, WarningDetailFilterFragmentBinding> {
  override fun invoke(inflater: LayoutInflater): WarningDetailFilterFragmentBinding {
    // Passing no parent with attachToRoot false returns the inflated root itself, attached to
    // nothing.
    val root = inflater.inflate(R.layout.warning_detail_filter_fragment, null, false)
    val id = R.id.ad_shadow
    val adShadow = ViewBindings.findChildViewById<View>(root, id)
    if (adShadow == null) {
      throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(id)))
    }
    else {
      val id = R.id.ad_view
      val adView = ViewBindings.findChildViewById<AdManagerAdViewLayout>(root, id)
      if (adView == null) {
        throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(id)))
      }
      else {
        val id = R.id.warning_content
        val warningContent = ViewBindings.findChildViewById<ComposeView>(root, id)
        if (warningContent == null) {
          throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(id)))
        }
        else {
          val id = R.id.warning_detail_toolbar
          val warningDetailToolbar = ViewBindings.findChildViewById<BaseToolbar>(root, id)
          if (warningDetailToolbar == null) {
            throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(id)))
          }
          else {
            // The root is cast to ConstraintLayout, so a layout whose top element has another type
            // fails here with a ClassCastException; the arguments follow the binding constructor's
            // order.
            return WarningDetailFilterFragmentBinding(adShadow, warningContent, root as ConstraintLayout, adView, warningDetailToolbar)
          }
        }
      }
    }
  }
}
