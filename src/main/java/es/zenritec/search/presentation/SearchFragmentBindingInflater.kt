/*
 * Builds SearchFragmentBinding by hand from R.layout.search_fragment. It inflates the layout
 * without a parent, finds each required child by id and passes them, with the root
 * ConstraintLayout, to the binding constructor. A missing id stops inflation with a
 * NullPointerException that names the resource, so the ids here must match the layout.
 */
package es.zenritec.search.presentation

import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import androidx.compose.ui.platform.ComposeView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import androidx.viewbinding.ViewBindings
import com.clima.weatherapp.R
import es.zenritec.core.presentation.ads.AdManagerAdViewLayout
import es.zenritec.coretemp.presentation.view.customview.ImageInfoLayout
import es.zenritec.coretemp.presentation.view.customview.SearchBoxLayout
import es.zenritec.search.databinding.SearchFragmentBinding

/**
 * As an object, this single instance serves as the fragment's bindingInflater function.
 */
internal object SearchFragmentBindingInflater : (LayoutInflater) -> SearchFragmentBinding {

    override fun invoke(inflater: LayoutInflater): SearchFragmentBinding {
        // With a null parent and attachToRoot false, the root comes back detached, and its own
        // layout_ attributes are not turned into layout params.
        val view = inflater.inflate(R.layout.search_fragment, null, false)
        val adShadowId = R.id.ad_shadow
        val adShadow: View = ViewBindings.findChildViewById(view, adShadowId) ?: missingView(view, adShadowId)
        val adViewId = R.id.ad_view
        val adView: AdManagerAdViewLayout = ViewBindings.findChildViewById(view, adViewId) ?: missingView(view, adViewId)
        val searchBoxLayoutId = R.id.search_box_layout
        val searchBoxLayout: SearchBoxLayout = ViewBindings.findChildViewById(view, searchBoxLayoutId) ?: missingView(view, searchBoxLayoutId)
        val searchCloseId = R.id.search_close
        val searchClose: ImageView = ViewBindings.findChildViewById(view, searchCloseId) ?: missingView(view, searchCloseId)
        val searchInfoLayoutId = R.id.search_info_layout
        val searchInfoLayout: ImageInfoLayout = ViewBindings.findChildViewById(view, searchInfoLayoutId) ?: missingView(view, searchInfoLayoutId)
        val searchInfoScrollViewId = R.id.search_info_scroll_view
        val searchInfoScrollView: NestedScrollView = ViewBindings.findChildViewById(view, searchInfoScrollViewId) ?: missingView(view, searchInfoScrollViewId)
        val searchRecyclerViewId = R.id.search_recycler_view
        val searchRecyclerView: ComposeView = ViewBindings.findChildViewById(view, searchRecyclerViewId) ?: missingView(view, searchRecyclerViewId)
        val searchTopComponentId = R.id.search_top_component
        // Required to be present, but not kept in the binding
        ViewBindings.findChildViewById<ConstraintLayout>(view, searchTopComponentId) ?: missingView(view, searchTopComponentId)
        // The cast requires the layout's top element to be a ConstraintLayout, and the argument
        // order must match SearchFragmentBinding's constructor.
        return SearchFragmentBinding(
            view as ConstraintLayout,
            adShadow,
            adView,
            searchBoxLayout,
            searchClose,
            searchInfoLayout,
            searchInfoScrollView,
            searchRecyclerView
        )
    }

    /**
     * Returning Nothing lets the call sit to the right of ?:, so each lookup keeps a non-null
     * type; getResourceName gives the full package:type/entry name for the message.
     */
    private fun missingView(view: View, id: Int): Nothing {
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }
}
