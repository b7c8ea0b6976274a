/*
 * The W600dp form of the CTA group binding, with the same data-free behaviour as
 * BoxCtagroupLayoutBindingImpl. Here the card sits inside two constraint layouts instead of being
 * the root. Seven slots are filled: slots 0 and 1, the constraint layouts, come from binding tags
 * and the rest from sViewsWithIds. The constructor hands the card, list, divider, subtitle and
 * title to the parent, clears both tags and requests a first pass that only resets the dirty flag.
 */
package es.zenritec.core.databinding;

import android.view.View;

import com.clima.weatherapp.R;

public class BoxCtagroupLayoutBindingW600dpImpl extends BoxCtagroupLayoutBinding  {

    /**
     * Unlike the narrower binding, box_ctagroup_container is found by id at slot 3, because slot 0
     * here is a constraint layout rather than the card.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ctagroup_divider, 2);
        sViewsWithIds.put(R.id.box_ctagroup_container, 3);
        sViewsWithIds.put(R.id.ctagroup_title, 4);
        sViewsWithIds.put(R.id.ctagroup_subtitle, 5);
        sViewsWithIds.put(R.id.ctagroup_cta_list, 6);
    }

    public BoxCtagroupLayoutBindingW600dpImpl(View root, androidx.databinding.DataBindingComponent bindingComponent) {
        // Size 7 covers slots 0 to 6, one more than the narrower form because of the extra
        // wrapping layout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }
    private BoxCtagroupLayoutBindingW600dpImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent gets the same five views in the same order as in
        // BoxCtagroupLayoutBindingImpl, only from different slots: card 3, list 6, divider 2,
        // subtitle 5, title 4.
        super(bindingComponent, root
            , (com.google.android.material.card.MaterialCardView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (android.view.View) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            );
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[1]).setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Assigning 0x1 marks a full rebind.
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
        // Every id is reported as set and the value is dropped.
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
            // After this, hasPendingBindings returns false until invalidateAll sets the bit again.
            mDirtyFlags = 0;
        }
    }

    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
