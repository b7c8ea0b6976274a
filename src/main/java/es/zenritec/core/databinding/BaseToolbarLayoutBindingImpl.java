/*
 * Binding for a toolbar layout with sponsor images and text, left and right icon containers and a
 * title; it has no variables or expressions. The constructor forwards the views it is given to
 * BaseToolbarLayoutBinding. The dirty flag only moves between 0x1, set by invalidateAll, and 0,
 * set by executeBindings.
 */
package es.zenritec.core.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.clima.weatherapp.R;

public class BaseToolbarLayoutBindingImpl extends BaseToolbarLayoutBinding {

    /**
     * Assigns each of the sixteen toolbar view IDs a slot from 1 to 16; slot 0 is not assigned.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.status_bar_sponsor, 1);
        sViewsWithIds.put(R.id.sponsor_container, 2);
        sViewsWithIds.put(R.id.sponsor_image_test, 3);
        sViewsWithIds.put(R.id.sponsor_overlay, 4);
        sViewsWithIds.put(R.id.sponsor_gradient, 5);
        sViewsWithIds.put(R.id.base_toolbar_data, 6);
        sViewsWithIds.put(R.id.base_toolbar_right_container, 7);
        sViewsWithIds.put(R.id.base_toolbar_one_right_icon, 8);
        sViewsWithIds.put(R.id.base_toolbar_two_right_icon, 9);
        sViewsWithIds.put(R.id.base_toolbar_left_container, 10);
        sViewsWithIds.put(R.id.base_toolbar_left_icon, 11);
        sViewsWithIds.put(R.id.base_toolbar_left_text, 12);
        sViewsWithIds.put(R.id.base_toolbar_title, 13);
        sViewsWithIds.put(R.id.sponsor_logo_container, 14);
        sViewsWithIds.put(R.id.sponsor_text, 15);
        sViewsWithIds.put(R.id.sponsor_logo, 16);
    }
    /**
     * No initializer, so it is 0 until invalidateAll marks bit 0x1.
     */
    public long mDirtyFlags;

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only bit; hasPendingBindings stays true until the next pass clears
                // it.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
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
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // Nothing is bound in this layout, so resetting the flag completes the pass.
            mDirtyFlags = 0;
        }
    }

    /**
     * Takes the views already resolved, in the base class's parameter order, and keeps none of
     * them itself.
     */
    public BaseToolbarLayoutBindingImpl(Object bindingComponent, View root, ConstraintLayout rootLayout, ImageView statusBarSponsor,
            TextView sponsorText, ImageView sponsorLogo, TextView baseToolbarLeftText, ImageView baseToolbarLeftIcon,
            ConstraintLayout baseToolbarLeftContainer, View sponsorLogoContainer, ImageView baseToolbarOneRightIcon,
            ImageView baseToolbarTwoRightIcon, ConstraintLayout baseToolbarRightContainer, View sponsorContainer,
            TextView baseToolbarTitle) {
        super(bindingComponent, root, rootLayout, statusBarSponsor, sponsorText, sponsorLogo, baseToolbarLeftText,
                baseToolbarLeftIcon, baseToolbarLeftContainer, sponsorLogoContainer, baseToolbarOneRightIcon,
                baseToolbarTwoRightIcon, baseToolbarRightContainer, sponsorContainer, baseToolbarTitle);
    }
        /* flag mapping
            flag 0 (0x1L): null
        flag mapping end*/
}
