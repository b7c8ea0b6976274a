/*
 * Binds the same two Boolean variables as the narrow call-to-action binding, but for a wider
 * layout. The margin goes on an outer ConstraintLayout instead of the card, and a Space is shown
 * or hidden along with it. The corner radius still goes on the MaterialCardView. Setters mark bits
 * in mDirtyFlags and request a rebind; executeBindings consumes the bits under the lock and
 * updates only the views whose bits are set.
 */
package es.zenritec.core.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.clima.weatherapp.R;
import com.google.android.material.card.MaterialCardView;

import es.zenritec.core.presentation.extensions.BindingExtensionKt;

public class ItemLevelCtaLayoutBindingW600dpImpl extends ItemLevelCtaLayoutBinding  {

    /**
     * Inner ids start at slot 3 because slots 0, 1 and 2 hold the root layout, the Space and the
     * card, which have no entries here.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cta_container, 3);
        sViewsWithIds.put(R.id.item_level_cta_icon_container, 4);
        sViewsWithIds.put(R.id.item_level_cta_level_icon, 5);
        sViewsWithIds.put(R.id.item_level_cta_type_icon, 6);
        sViewsWithIds.put(R.id.item_level_cta_title, 7);
        sViewsWithIds.put(R.id.item_level_cta_description, 8);
        sViewsWithIds.put(R.id.item_level_cta_arrow, 9);
    }
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final MaterialCardView cardView;

    public ItemLevelCtaLayoutBindingW600dpImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // Ten slots: the three tagged views at 0 to 2 plus the seven ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
    }
    private ItemLevelCtaLayoutBindingW600dpImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // bindings[1] is the Space. The superclass stores it as marginSpace, which this class
        // later shows or hides.
        super(bindingComponent, root
            , (ConstraintLayout) bindings[3]
            , (TextView) bindings[8]
            , (ImageView) bindings[5]
            , (TextView) bindings[7]
            , (LottieAnimationView) bindings[6]
            , (Space) bindings[1]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Clears the mapping tags on each tagged view; setRootTag then attaches this binding to
        // the root.
        this.rootLayout.setTag(null);
        this.cardView = (MaterialCardView) bindings[2];
        this.cardView.setTag(null);
        this.marginSpace.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial flags with 0x4, so the first bind covers both variables.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 is included in both the 0x5 and 0x6 masks, so a full invalidation redoes
                // margin, Space visibility and radius.
                mDirtyFlags = 0x4L;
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
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (18 == variableId) {
            setMarginEnabled((java.lang.Boolean) variable);
        }
        else if (26 == variableId) {
            setRoundedCorners((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setMarginEnabled(@Nullable java.lang.Boolean MarginEnabled) {
        this.mMarginEnabled = MarginEnabled;
        synchronized(this) {
            // Bit 0x1 marks the margin and Space visibility as stale.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }
    @Override
    public final void setRoundedCorners(@Nullable java.lang.Boolean RoundedCorners) {
        this.mRoundedCorners = RoundedCorners;
        synchronized(this) {
            // Bit 0x2 marks the corner radius as stale.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false for every field change, so none of them triggers a rebind.
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // Reads and zeroes the flags atomically, so a setter racing with this bind schedules a
        // fresh bind rather than losing its bit.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean marginEnabled = this.mMarginEnabled;
        java.lang.Boolean roundedCorners = this.mRoundedCorners;
        float margin = 0;
        float cornerRadius = 0;
        // These defaults are only written to views when the matching mask below is set.
        int spaceVisibility = 0;
        boolean marginEnabledValue = false;
        boolean roundedCornersValue = false;

        // Example: a null marginEnabled unboxes to false, which gives zero_dp and a GONE Space. A
        // true value gives default_recycler_list_margin and a VISIBLE Space.
        if ((dirtyFlags & 0x5L) != 0) {
                marginEnabledValue = ViewDataBinding.safeUnbox(marginEnabled);
                if((dirtyFlags & 0x5L) != 0) {
                    if(marginEnabledValue) {
                            dirtyFlags |= 0x100L;
                            dirtyFlags |= 0x10L;
                        }
                    else {
                            dirtyFlags |= 0x80L;
                            dirtyFlags |= 0x8L;
                        }
                }

                // The Space follows the same Boolean as the margin, so the spacing appears and
                // disappears with it.
                spaceVisibility = ((marginEnabledValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                if (marginEnabledValue) {
                        margin = rootLayout.getResources().getDimension(R.dimen.default_recycler_list_margin);
                }
                else {
                        margin = rootLayout.getResources().getDimension(R.dimen.zero_dp);
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {
                roundedCornersValue = ViewDataBinding.safeUnbox(roundedCorners);
                if((dirtyFlags & 0x6L) != 0) {
                    if(roundedCornersValue) {
                            dirtyFlags |= 0x40L;
                        }
                    else {
                            dirtyFlags |= 0x20L;
                        }
                }
                if (roundedCornersValue) {
                        cornerRadius = cardView.getResources().getDimension(R.dimen.default_corner_radius);
                }
                else {
                        cornerRadius = cardView.getResources().getDimension(R.dimen.zero_dp);
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // The margin and the Space visibility share mask 0x5 and are always updated together.
            BindingExtensionKt.setMargin(this.rootLayout, margin);
            this.marginSpace.setVisibility(spaceVisibility);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // The radius is written only when bit 0x2 or 0x4 was set.
            this.cardView.setRadius(cornerRadius);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;

}
