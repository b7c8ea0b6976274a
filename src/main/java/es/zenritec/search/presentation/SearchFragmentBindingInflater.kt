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
 * The binding is built by hand. Every listed id must exist in the layout, or inflation throws.
 */
internal object SearchFragmentBindingInflater : (LayoutInflater) -> SearchFragmentBinding {

    override fun invoke(inflater: LayoutInflater): SearchFragmentBinding {
        // It is inflated without a parent and not attached; the fragment adds the root later.
        val view = inflater.inflate(R.layout.search_fragment, null, false)
        val i = R.id.ad_shadow
        val adShadow: View = ViewBindings.findChildViewById(view, i) ?: missingView(view, i)
        val i2 = R.id.ad_view
        val adView: AdManagerAdViewLayout = ViewBindings.findChildViewById(view, i2) ?: missingView(view, i2)
        val i3 = R.id.search_box_layout
        val searchBoxLayout: SearchBoxLayout = ViewBindings.findChildViewById(view, i3) ?: missingView(view, i3)
        val i4 = R.id.search_close
        val searchClose: ImageView = ViewBindings.findChildViewById(view, i4) ?: missingView(view, i4)
        val i5 = R.id.search_info_layout
        val searchInfoLayout: ImageInfoLayout = ViewBindings.findChildViewById(view, i5) ?: missingView(view, i5)
        val i6 = R.id.search_info_scroll_view
        val searchInfoScrollView: NestedScrollView = ViewBindings.findChildViewById(view, i6) ?: missingView(view, i6)
        val i7 = R.id.search_recycler_view
        val searchRecyclerView: ComposeView = ViewBindings.findChildViewById(view, i7) ?: missingView(view, i7)
        val i8 = R.id.search_top_component
        // Required to be present, but not kept in the binding
        ViewBindings.findChildViewById<ConstraintLayout>(view, i8) ?: missingView(view, i8)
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
     * Returning Nothing lets this sit on the right of each elvis. The message carries the full
     * resource name rather than the raw int id.
     */
    private fun missingView(view: View, id: Int): Nothing {
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }
}
