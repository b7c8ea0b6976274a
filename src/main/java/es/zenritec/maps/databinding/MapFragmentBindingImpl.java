/*
 * Holds the views of map_fragment and applies its only binding expression, fixed margins on the
 * card view. DataBinderMapperImpl maps the view tree into an 18-slot array using sViewsWithIds and
 * passes the views to the constructor. It then clears tags, sets the root tag and calls
 * invalidateAll. requestRebind later runs executeBindings, which reads and clears the flags and
 * applies the margins while bit 1 is set.
 */
package es.zenritec.maps.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.clima.weatherapp.R;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textview.MaterialTextView;

import es.zenritec.core.presentation.ads.AdManagerAdViewLayout;
import es.zenritec.core.presentation.extensions.BindingExtensionKt;
import es.zenritec.coretemp.presentation.view.customview.CustomSlider;
import es.zenritec.core.presentation.view.customview.CustomSwitchView;
import es.zenritec.coretemp.presentation.view.customview.FloatingActionButtonExpandable;

public class MapFragmentBindingImpl extends MapFragmentBinding  {

    /**
     * Keys are view ids and values are slot indexes. Slots 0 and 1 are missing because the root
     * and the card view are found by binding tag instead.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.dynamic_webview, 2);
        sViewsWithIds.put(R.id.view, 3);
        sViewsWithIds.put(R.id.search_top_component, 4);
        sViewsWithIds.put(R.id.search_back, 5);
        sViewsWithIds.put(R.id.search_floating_action_button, 6);
        sViewsWithIds.put(R.id.constraintLayout, 7);
        sViewsWithIds.put(R.id.particlesButton, 8);
        sViewsWithIds.put(R.id.layerButton, 9);
        sViewsWithIds.put(R.id.info_button, 10);
        sViewsWithIds.put(R.id.copyright, 11);
        sViewsWithIds.put(R.id.bottom_map_guideline, 12);
        sViewsWithIds.put(R.id.playerButton, 13);
        sViewsWithIds.put(R.id.startTime, 14);
        sViewsWithIds.put(R.id.endTime, 15);
        sViewsWithIds.put(R.id.slider, 16);
        sViewsWithIds.put(R.id.ad_view, 17);
    }

    /**
     * Only forwards the views to the parent and leaves the setup steps, including invalidateAll,
     * to the caller. A binding built elsewhere therefore has no pending pass until invalidateAll
     * is called.
     */
    public MapFragmentBindingImpl(Object bindingComponent, View root, AdManagerAdViewLayout adView,
            View bottomMapGuideline, MaterialCardView cardView, MaterialTextView copyright,
            FrameLayout dynamicWebview, MaterialTextView endTime, FloatingActionButtonExpandable infoButton,
            FloatingActionButton layerButton, ConstraintLayout rootLayout, CustomSwitchView particlesButton,
            FloatingActionButton playerButton, ImageView searchBack,
            FloatingActionButtonExpandable searchFloatingActionButton, CustomSlider slider,
            MaterialTextView startTime, View innerView) {
        super(bindingComponent, root, adView, bottomMapGuideline, cardView, copyright, dynamicWebview, endTime,
                infoButton, layerButton, rootLayout, particlesButton, playerButton, searchBack,
                searchFloatingActionButton, slider, startTime, innerView);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Bit 1 is the one bit that executeBindings tests, so setting it is what makes the
                // margins get applied.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // True from invalidateAll until the next executeBindings pass.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        // Copying and zeroing the flags under the lock means an invalidateAll that arrives during
        // the pass sets bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Example: after the mapper's setup, mDirtyFlags is 1, so 1 & 1 is nonzero and cardView
        // gets the values 120, 0, 120, 0 through BindingExtensionKt.setMargins. A second pass
        // without invalidation finds 0 and leaves the card alone.
        if ((dirtyFlags & 0x1L) != 0) {
            BindingExtensionKt.setMargins(this.cardView, 120, 0, 120, 0);
        }
    }
    // dirty flag
    public long mDirtyFlags;
}
