/*
 * Binds the ski CTA group card with no data variables. The card holds two dividers, a title, a
 * subtitle, an info title, an info list with its source text, and a list of CTAs. Slot 0, the
 * card, and slot 1, an inner constraint layout, come from binding tags; slots 2 to 9 come from
 * sViewsWithIds. The constructor passes seven of these views to the parent, clears the two tags
 * and requests a first pass, which only resets the dirty flag.
 */
package es.zenritec.core.databinding;

import android.view.View;

import com.clima.weatherapp.R;

public class BoxSkiCtagroupLayoutBindingImpl extends BoxSkiCtagroupLayoutBinding  {

    /**
     * Slots 2 to 9 by view id. Slots 0 and 1 are absent, so mapBindings takes them from tags.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ski_ctagroup_divider, 2);
        sViewsWithIds.put(R.id.ski_ctagroup_ctas_divider, 3);
        sViewsWithIds.put(R.id.ski_ctagroup_title, 4);
        sViewsWithIds.put(R.id.ski_ctagroup_subtitle, 5);
        sViewsWithIds.put(R.id.ski_ctagroup_info_title, 6);
        sViewsWithIds.put(R.id.ski_ctagroup_info_list, 7);
        sViewsWithIds.put(R.id.ski_ctagroup_info_source, 8);
        sViewsWithIds.put(R.id.ski_ctagroup_cta_list, 9);
    }

    public BoxSkiCtagroupLayoutBindingImpl(View root, androidx.databinding.DataBindingComponent bindingComponent) {
        // Ten slots, 0 to 9, matching the highest mapped slot, 9.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
    }
    private BoxSkiCtagroupLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments come in the parent's order: CTA list 9, the two dividers 3 then 2, info list
        // 7, source 8, subtitle 5, title 4. Each cast must match the view at that slot.
        super(bindingComponent, root
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (android.view.View) bindings[3]
            , (android.view.View) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            );
        ((com.google.android.material.card.MaterialCardView) bindings[0]).setTag(null);
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[1]).setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // The lone bit 0x1 stands for a full rebind; there is no variable bit.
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
            // Returns true for every id, and the value is dropped.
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
            // Resetting to 0 under the lock is all a pass does. hasPendingBindings then returns
            // false until the next invalidateAll.
            mDirtyFlags = 0;
        }
    }

    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
