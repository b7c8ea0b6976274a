/*
 * Binds a single nullable Boolean to the outer margin of a link-out card whose root is a
 * MaterialCardView. setMarginEnabled stores the value, sets bit 0x1 and requests a rebind.
 * invalidateAll sets bit 0x2, which also forces the margin on the next bind. executeBindings
 * consumes the bits under the lock and resolves the margin from one of two dimension resources.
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

import com.clima.weatherapp.R;
import com.google.android.material.card.MaterialCardView;

import es.zenritec.core.presentation.extensions.BindingExtensionKt;

public class ItemLinkoutLayoutBindingImpl extends ItemLinkoutLayoutBinding  {

    /**
     * Slot 0 is the root card; the four inner views and the container take slots 1 to 5.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cta_container, 1);
        sViewsWithIds.put(R.id.item_linkout_icon, 2);
        sViewsWithIds.put(R.id.item_linkout_title, 3);
        sViewsWithIds.put(R.id.item_linkout_description, 4);
        sViewsWithIds.put(R.id.cta_link_out_icon, 5);
    }
    @NonNull
    public final MaterialCardView cardView;

    public ItemLinkoutLayoutBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // Six slots: the root plus the five ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }
    private ItemLinkoutLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // This superclass takes the root first and the binding component last, with views in
        // between, unlike the other bindings here.
        super(root
            , (ImageView) bindings[2]
            , (TextView) bindings[4]
            , (TextView) bindings[3]
            , (ConstraintLayout) bindings[1]
            , bindingComponent);
        this.cardView = (MaterialCardView) bindings[0];
        // Clears the root's mapping tag before setRootTag attaches this binding to it.
        this.cardView.setTag(null);
        setRootTag(root);
        // Overwrites the all-ones initial flags with 0x2 and schedules the first bind.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // With one variable, bit 0x2 stands for a full invalidation; mask 0x3 covers it
                // and the variable's own bit.
                mDirtyFlags = 0x2L;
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
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setMarginEnabled(@Nullable java.lang.Boolean MarginEnabled) {
        this.mMarginEnabled = MarginEnabled;
        synchronized(this) {
            // Bit 0x1 marks the margin as stale.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(18);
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
        // Snapshot-and-clear under the lock, so a setter during the bind triggers another bind.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean marginEnabled = this.mMarginEnabled;
        float margin = 0;

        // Example: after invalidateAll the flags are 0x2, and 0x2 & 0x3 is nonzero, so the margin
        // is recomputed even if the variable was never set.
        if ((dirtyFlags & 0x3L) != 0) {
                // safeUnbox maps null to false, so an unset variable gives zero_dp.
                boolean marginEnabledValue = ViewDataBinding.safeUnbox(marginEnabled);
                if((dirtyFlags & 0x3L) != 0) {
                    if(marginEnabledValue) {
                            dirtyFlags |= 0x8L;
                        }
                    else {
                            dirtyFlags |= 0x4L;
                        }
                }
                if (marginEnabledValue) {
                        margin = cardView.getResources().getDimension(R.dimen.default_recycler_list_margin);
                }
                else {
                        margin = cardView.getResources().getDimension(R.dimen.zero_dp);
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // The margin is applied in pixels to the card itself.
            BindingExtensionKt.setMargin(this.cardView, margin);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;

}
