/*
 * Binds the coast list fragment layout, which has no variables or observed fields. The constructor
 * uses mapBindings to gather the root and five views with ids into an array, passes them to the
 * superclass, tags the root and marks the binding dirty. executeBindings then only clears
 * mDirtyFlags, and hasPendingBindings reports whether that has happened since the last
 * invalidateAll.
 */
package es.zenritec.coasts.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.clima.weatherapp.R;

import es.zenritec.coretemp.presentation.adapter.holder.BaseToolbar;
import es.zenritec.core.presentation.ads.AdManagerAdViewLayout;

public class CoastListFragmentBindingImpl extends CoastListFragmentBinding  {

    /**
     * Maps each view id to its slot in the bindings array; slot 0 is the root, so the slots run
     * from 1 to 5.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.coasts_divider, 1);
        sViewsWithIds.put(R.id.coasts_toolbar, 2);
        sViewsWithIds.put(R.id.rv_coasts_regions, 3);
        sViewsWithIds.put(R.id.ad_shadow, 4);
        sViewsWithIds.put(R.id.ad_view, 5);
    }

    public CoastListFragmentBindingImpl(View root, DataBindingComponent bindingComponent) {
        // 6 is the array length: the root plus the five views listed in sViewsWithIds.
        this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }
    private CoastListFragmentBindingImpl(View root, DataBindingComponent bindingComponent, Object[] bindings) {
        super(root
            , (View) bindings[4]
            , (View) bindings[1]
            , (RecyclerView) bindings[3]
            , (BaseToolbar) bindings[2]
            , (AdManagerAdViewLayout) bindings[5]
            , bindingComponent
            );
        ((ConstraintLayout) bindings[0]).setTag(null);
        // The root's own tag was cleared just before this, so setRootTag replaces it with the
        // binding's tag.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // A single bit is enough because nothing else is tracked; any nonzero value makes
                // hasPendingBindings true.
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
        // Returns true for every id without storing the value, since the layout declares no
        // variables to receive it.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        // With nothing to bind, clearing the flags is the whole update; hasPendingBindings stays
        // false until invalidateAll runs again.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
