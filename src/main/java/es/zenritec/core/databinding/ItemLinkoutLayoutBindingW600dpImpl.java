/*
 * Binds the margin Boolean of the link-out card in its wide layout. Here the root is a
 * ConstraintLayout that holds the MaterialCardView. The flag protocol is the same as in the narrow
 * version: bit 0x1 for the variable, 0x2 for a full invalidation, and mask 0x3 in executeBindings.
 * The margin is still applied to the card and not to the outer layout.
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

public class ItemLinkoutLayoutBindingW600dpImpl extends ItemLinkoutLayoutBinding  {

    /**
     * Slots 0 and 1 hold the root layout and the card, so inner ids start at 2.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cta_container, 2);
        sViewsWithIds.put(R.id.item_linkout_icon, 3);
        sViewsWithIds.put(R.id.item_linkout_title, 4);
        sViewsWithIds.put(R.id.item_linkout_description, 5);
        sViewsWithIds.put(R.id.cta_link_out_icon, 6);
    }
    @NonNull
    public final MaterialCardView cardView;

    public ItemLinkoutLayoutBindingW600dpImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // Seven slots: root, card and the five ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }
    private ItemLinkoutLayoutBindingW600dpImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(root
            , (ImageView) bindings[3]
            , (TextView) bindings[5]
            , (TextView) bindings[4]
            , (ConstraintLayout) bindings[2]
            , bindingComponent);
        ((ConstraintLayout) bindings[0]).setTag(null);
        // The card sits in slot 1 because the root layout takes slot 0.
        this.cardView = (MaterialCardView) bindings[1];
        this.cardView.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial flags with 0x2 so the first bind sets the margin.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 is the full-invalidation bit, covered by mask 0x3.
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
        // Atomic snapshot-and-clear of the pending bits.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean marginEnabled = this.mMarginEnabled;
        float margin = 0;
        // Declared outside the block so it keeps false whenever the mask does not match.
        boolean marginEnabledValue = false;

        // Example: setMarginEnabled(false) sets flags 0x1, and 0x1 & 0x3 is nonzero, so zero_dp is
        // read and applied to the card.
        if ((dirtyFlags & 0x3L) != 0) {
                marginEnabledValue = ViewDataBinding.safeUnbox(marginEnabled);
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
            // Unlike the wide call-to-action layout, the margin goes on the card and not on the
            // outer root.
            BindingExtensionKt.setMargin(this.cardView, margin);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;

}
