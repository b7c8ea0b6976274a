/*
 * Binds the splash activity layout, which has seventeen views with ids and no variables, observed
 * fields or expressions. The id table gives each view its slot in the binding array, and the
 * constructor hands the already-resolved views to the base class. The other methods only manage
 * bit 0x1 of mDirtyFlags: invalidateAll sets it and schedules a rebind, hasPendingBindings reports
 * it, and executeBindings clears it without touching a view.
 */
package es.zenritec.weatherapp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.clima.weatherapp.R;

import es.zenritec.core.presentation.view.customview.SplashRequestPermissionInfoLayout;

public class ActivitySplashBindingImpl extends ActivitySplashBinding {

    /**
     * Slots follow the order of the puts, from R.id.middle_screen_ref at 1 to R.id.info_layout at
     * 17; no id uses slot 0.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.middle_screen_ref, 1);
        sViewsWithIds.put(R.id.splash_sponsor_bg, 2);
        sViewsWithIds.put(R.id.splash_logo, 3);
        sViewsWithIds.put(R.id.splash_bottom_image_container, 4);
        sViewsWithIds.put(R.id.splash_bottom_image, 5);
        sViewsWithIds.put(R.id.splash_sponsor_layout, 6);
        sViewsWithIds.put(R.id.middle_ref, 7);
        sViewsWithIds.put(R.id.splash_sponsor_logo, 8);
        sViewsWithIds.put(R.id.splash_sponsor_text, 9);
        sViewsWithIds.put(R.id.splash_sponsor_gradient_container, 10);
        sViewsWithIds.put(R.id.item_guide_first, 11);
        sViewsWithIds.put(R.id.item_guide_second, 12);
        sViewsWithIds.put(R.id.item_guide_third, 13);
        sViewsWithIds.put(R.id.splash_sponsor_gradient_first, 14);
        sViewsWithIds.put(R.id.splash_sponsor_gradient_second, 15);
        sViewsWithIds.put(R.id.splash_sponsor_gradient_third, 16);
        sViewsWithIds.put(R.id.info_layout, 17);
    }

    public ActivitySplashBindingImpl(Object bindingComponent, View root, SplashRequestPermissionInfoLayout infoLayout,
            View itemGuideFirst, View itemGuideSecond, ConstraintLayout middleRef, ConstraintLayout middleScreenRef,
            ImageView splashBottomImage, ImageView splashLogo, ConstraintLayout splashSponsorGradientContainer,
            View splashSponsorGradientFirst, View splashSponsorGradientSecond, View splashSponsorGradientThird,
            ConstraintLayout splashSponsorLayout, ImageView splashSponsorLogo, TextView splashSponsorText) {
        super(bindingComponent, root, infoLayout, itemGuideFirst, itemGuideSecond, middleRef, middleScreenRef,
                splashBottomImage, splashLogo, splashSponsorGradientContainer, splashSponsorGradientFirst,
                splashSponsorGradientSecond, splashSponsorGradientThird, splashSponsorLayout, splashSponsorLogo,
                splashSponsorText);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag; once it is set, hasPendingBindings returns true until
                // executeBindings clears it.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // Read under the same monitor the writers use, so a bit set by invalidateAll on
            // another thread is seen.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        // There are no variables to hold, so every id is reported as accepted and nothing is
        // stored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no change can mark this binding dirty.
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the whole pass, as no view has an expression.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags;
    /* flag mapping
        flag 0 (0x1L): invalidateAll
    flag mapping end*/
}
