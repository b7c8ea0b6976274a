/*
 * Inflates the compare selector layout without a parent and checks that its divider, Compose list
 * and toolbar children exist before binding. Each lookup runs only if the previous one succeeded,
 * so the first missing view is reported as a NullPointerException naming its resource. Only when
 * all three are present does it hand the root to CompareSelectorFragmentBinding.bind.
 */
package es.zenritec.compare.presentation

import android.view.LayoutInflater
import android.view.View
import androidx.compose.ui.platform.ComposeView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import com.clima.weatherapp.R
import es.zenritec.compare.databinding.CompareSelectorFragmentBinding
import es.zenritec.coretemp.databinding.DividerViewBinding
import es.zenritec.coretemp.presentation.adapter.holder.BaseToolbar

object CompareSelectorFragmentBindingInflater : Function1<LayoutInflater, CompareSelectorFragmentBinding> {
  override fun invoke(inflater: LayoutInflater): CompareSelectorFragmentBinding {
    // With a null parent and attachToRoot false, the root stays detached; the caller attaches it.
    val root = inflater.inflate(R.layout.compare_selector_fragment, null, false)
    val viewcompositionstrategyDisposeonlifecycledestroyed = root
    val compareSelectorDivider = ViewBindings.findChildViewById<View>(viewcompositionstrategyDisposeonlifecycledestroyed, R.id.compare_selector_divider)
    if (compareSelectorDivider != null) {
      // The divider binding result is not kept; only the lookup and bind call happen here.
      DividerViewBinding.bind(compareSelectorDivider)
      val compareSelectorList = ViewBindings.findChildViewById<ComposeView>(viewcompositionstrategyDisposeonlifecycledestroyed, R.id.compare_selector_list)
      if (compareSelectorList != null) {
        val compileSelectorToolbar = ViewBindings.findChildViewById<BaseToolbar>(viewcompositionstrategyDisposeonlifecycledestroyed, R.id.compare_selector_toolbar)
        if (compileSelectorToolbar != null) {
          // The root is cast to ConstraintLayout, so the layout's top element must be one, or a
          // ClassCastException is thrown.
          return CompareSelectorFragmentBinding.bind(viewcompositionstrategyDisposeonlifecycledestroyed as ConstraintLayout)}else{
          // Reached when the list and divider exist but the toolbar does not.
          throw NullPointerException(("Missing required view with ID: ".plus(viewcompositionstrategyDisposeonlifecycledestroyed.resources.getResourceName(R.id.compare_selector_toolbar))))}}else{
            throw NullPointerException(("Missing required view with ID: ".plus(viewcompositionstrategyDisposeonlifecycledestroyed.resources.getResourceName(R.id.compare_selector_list))))}}else{
              // Reached first when the divider is missing, before the list or toolbar is looked
              // up.
              throw NullPointerException(("Missing required view with ID: ".plus(viewcompositionstrategyDisposeonlifecycledestroyed.resources.getResourceName(R.id.compare_selector_divider))))}
  }
}
