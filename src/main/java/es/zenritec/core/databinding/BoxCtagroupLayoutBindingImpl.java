/*
 * Binds a card holding a divider, a title, a subtitle and a recycler view of CTAs, with no data
 * variables. Slot 0 is the card itself and slot 1 an inner constraint layout. Both come from
 * binding tags; the other four slots come from sViewsWithIds. The constructor hands five views to
 * the parent, clears the two tags and requests a first rebind, which only resets the dirty flag.
 */
package es.zenritec.core.databinding;

import android.view.View;

import com.clima.weatherapp.R;

public class BoxCtagroupLayoutBindingImpl extends BoxCtagroupLayoutBinding  {

    /**
     * Lists slots 2 to 5 by view id. Slots 0 and 1 are left for mapBindings to take from tags.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ctagroup_divider, 2);
        sViewsWithIds.put(R.id.ctagroup_title, 3);
        sViewsWithIds.put(R.id.ctagroup_subtitle, 4);
        sViewsWithIds.put(R.id.ctagroup_cta_list, 5);
    }

    public BoxCtagroupLayoutBindingImpl(View root, androidx.databinding.DataBindingComponent bindingComponent) {
        // Six slots: 0 and 1 from tags, 2 to 5 from the id map.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }
    private BoxCtagroupLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order is card, list, divider, subtitle, title. That is why slot 4 is passed before
        // slot 3.
        super(bindingComponent, root
            , (com.google.android.material.card.MaterialCardView) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (android.view.View) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            );
        this.boxCtagroupContainer.setTag(null);
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[1]).setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // The single bit 0x1 requests a full rebind.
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
        // Returns true for any id without storing the value, since the layout declares no
        // variables.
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
        // no binding expressions, only clear the dirty flags
        synchronized(this) {
            // Resetting the flag is the whole pass; hasPendingBindings then returns false until
            // invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }

    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
