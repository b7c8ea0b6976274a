/*
 * Inflates the filter region layout and binds its four required child views into a
 * FilterRegionLayoutBinding, stopping with an exception if any of them is absent. The single
 * invoke method looks up each view by ID in turn and reuses one id variable, so the error path can
 * report the resource name of whichever lookup failed.
 */
package es.zenritec.filters.presentation.view

import android.view.LayoutInflater
import androidx.compose.ui.platform.ComposeView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import com.clima.weatherapp.R
import es.zenritec.coretemp.presentation.adapter.holder.BaseToolbar
import es.zenritec.coretemp.presentation.view.customview.ImageInfoLayout
import es.zenritec.coretemp.presentation.view.customview.SearchBoxLayout
import es.zenritec.filters.databinding.FilterRegionLayoutBinding

internal object FilterRegionBindingInflater :
	Function1<LayoutInflater, FilterRegionLayoutBinding> {
	override fun invoke(inflater: LayoutInflater): FilterRegionLayoutBinding {
		// The layout is inflated with no parent and not attached, so whoever calls this must
		// attach the returned root view.
		val rootView = inflater.inflate(R.layout.filter_region_layout, null, false)
		var id: Int
		// binding fields
		id = R.id.filter_info_layout
		// Each lookup throws a NullPointerException that carries the resource name. For example, a
		// layout that lacks filter_list gets past the first lookup and then fails here, naming
		// that ID.
		val filterInfoLayout = ViewBindings.findChildViewById<ImageInfoLayout>(rootView, id) ?: run {
			val missingId = rootView.resources.getResourceName(id)
			throw NullPointerException("Missing required view with ID: ".plus(missingId))
		}
		id = R.id.filter_list
		val filterList = ViewBindings.findChildViewById<ComposeView>(rootView, id) ?: run {
			val missingId = rootView.resources.getResourceName(id)
			throw NullPointerException("Missing required view with ID: ".plus(missingId))
		}
		id = R.id.filter_toolbar
		val filterToolbar = ViewBindings.findChildViewById<BaseToolbar>(rootView, id) ?: run {
			val missingId = rootView.resources.getResourceName(id)
			throw NullPointerException("Missing required view with ID: ".plus(missingId))
		}
		id = R.id.search_box_layout
		val searchBoxLayout = ViewBindings.findChildViewById<SearchBoxLayout>(rootView, id) ?: run {
			val missingId = rootView.resources.getResourceName(id)
			throw NullPointerException("Missing required view with ID: ".plus(missingId))
		}
		// binding root view
		return FilterRegionLayoutBinding(
			rootView as ConstraintLayout,
			filterInfoLayout,
			filterList,
			filterToolbar,
			searchBoxLayout
		)
	}
}
