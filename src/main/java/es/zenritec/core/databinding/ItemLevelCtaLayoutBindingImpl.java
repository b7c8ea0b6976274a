/*
 * Binds two nullable Boolean variables of a call-to-action card layout onto its root
 * MaterialCardView: one selects the card's outer margin and the other selects its corner radius.
 * Each setter stores its value, sets its own bit in mDirtyFlags and requests a rebind.
 * executeBindings later reads and clears those bits under the object lock, and it reapplies only
 * the properties whose bits were set. The constructor maps the views, hands the inner ones to the
 * superclass and calls invalidateAll, so the first bind applies both properties.
 */
package es.zenritec.core.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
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

public class ItemLevelCtaLayoutBindingImpl extends ItemLevelCtaLayoutBinding  {

    /**
     * Maps each inner view id to its slot in the array that mapBindings fills. Slot 0 is the root
     * card and has no entry here.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cta_container, 1);
        sViewsWithIds.put(R.id.item_level_cta_icon_container, 2);
        sViewsWithIds.put(R.id.item_level_cta_level_icon, 3);
        sViewsWithIds.put(R.id.item_level_cta_type_icon, 4);
        sViewsWithIds.put(R.id.item_level_cta_title, 5);
        sViewsWithIds.put(R.id.item_level_cta_description, 6);
        sViewsWithIds.put(R.id.item_level_cta_arrow, 7);
    }
    @NonNull
    public final MaterialCardView cardView;

    public ItemLevelCtaLayoutBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // Eight slots: the root at 0 plus the seven ids above. The private constructor casts the
        // returned Object[] by index, so these slot numbers must match the map.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }
    private ItemLevelCtaLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The trailing null fills the superclass's last view parameter because this layout maps no
        // view for it; the wide variant passes its Space there.
        super(bindingComponent, root
            , (ConstraintLayout) bindings[1]
            , (TextView) bindings[6]
            , (ImageView) bindings[3]
            , (TextView) bindings[5]
            , (LottieAnimationView) bindings[4]
            , null
            );
        this.cardView = (MaterialCardView) bindings[0];
        // Clears the root's mapping tag before setRootTag attaches this binding to the root view.
        this.cardView.setTag(null);
        setRootTag(root);
        // Runs after the field initializer, so the all-ones mDirtyFlags becomes 0x4 and a first
        // bind is scheduled.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 stands for everything. Both masks in executeBindings (0x5 and 0x6)
                // include it, so the next bind sets both margin and radius.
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
            // Bit 0x1 marks the margin as stale; executeBindings tests it with mask 0x5.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }
    @Override
    public final void setRoundedCorners(@Nullable java.lang.Boolean RoundedCorners) {
        this.mRoundedCorners = RoundedCorners;
        synchronized(this) {
            // Bit 0x2 marks the corner radius as stale; executeBindings tests it with mask 0x6.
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
        // Copies and resets the flags in one locked step. A setter that runs during this bind sets
        // fresh bits and schedules another bind, so its change is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean marginEnabled = this.mMarginEnabled;
        java.lang.Boolean roundedCorners = this.mRoundedCorners;
        float margin = 0;
        float cornerRadius = 0;

        // Example: after only setMarginEnabled(true) the flags are 0x1. Then 0x1 & 0x5 is nonzero,
        // so this block reads default_recycler_list_margin, while 0x1 & 0x6 is 0 and the radius is
        // left as it was.
        if ((dirtyFlags & 0x5L) != 0) {
                // safeUnbox turns null into false, so an unset variable selects zero_dp.
                boolean marginEnabledValue = ViewDataBinding.safeUnbox(marginEnabled);
                if((dirtyFlags & 0x5L) != 0) {
                    if(marginEnabledValue) {
                            dirtyFlags |= 0x40L;
                        }
                    else {
                            dirtyFlags |= 0x20L;
                        }
                }
                if (marginEnabledValue) {
                        margin = cardView.getResources().getDimension(R.dimen.default_recycler_list_margin);
                }
                else {
                        margin = cardView.getResources().getDimension(R.dimen.zero_dp);
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {
                boolean roundedCornersValue = ViewDataBinding.safeUnbox(roundedCorners);
                if((dirtyFlags & 0x6L) != 0) {
                    if(roundedCornersValue) {
                            dirtyFlags |= 0x10L;
                        }
                    else {
                            dirtyFlags |= 0x8L;
                        }
                }
                if (roundedCornersValue) {
                        cornerRadius = cardView.getResources().getDimension(R.dimen.default_corner_radius);
                }
                else {
                        cornerRadius = cardView.getResources().getDimension(R.dimen.zero_dp);
                }
        }
        // margin and cornerRadius stay 0 unless their blocks ran. These writes use the same masks,
        // so a leftover 0 is never applied.
        if ((dirtyFlags & 0x6L) != 0) {
            this.cardView.setRadius(cornerRadius);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // getDimension returns pixels as a float, and setMargin receives that value together
            // with the card.
            BindingExtensionKt.setMargin(this.cardView, margin);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;

}
