/*
 * Ties an inflated home layout to the typed view fields of HomeFragmentBinding without binding any
 * data. The public constructor has ViewDataBinding.mapBindings fill an array from the view tree,
 * and the private constructor casts those slots into the superclass fields. mDirtyFlags tracks a
 * pending rebind: invalidateAll sets it and schedules one, hasPendingBindings reports it, and
 * executeBindings clears it.
 */
package es.zenritec.weatherapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.clima.weatherapp.R;

public class HomeFragmentBindingImpl extends HomeFragmentBinding  {

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Keys are view ids and values are slots in the bindings array. Slot 0 belongs to the
        // root, and each value must stay below the size of 8 passed to mapBindings.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.layout_appbar, 1);
        sViewsWithIds.put(R.id.toolbar_location_icon, 2);
        sViewsWithIds.put(R.id.toolbar_title, 3);
        sViewsWithIds.put(R.id.pull_to_refresh, 4);
        sViewsWithIds.put(R.id.rv_box, 5);
        sViewsWithIds.put(R.id.info_layout_container, 6);
        sViewsWithIds.put(R.id.info_layout, 7);
    }

    public HomeFragmentBindingImpl(@NonNull View root, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        // The count of 8 is the root slot plus seven id slots. The null argument maps no included
        // layouts.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }
    private HomeFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the superclass parameter order rather than slot order, so slot 7 comes
        // first and slot 1 third.
        super(bindingComponent, root
            , (es.zenritec.coretemp.presentation.view.customview.ActionImageInfoLayout) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (com.google.android.material.appbar.AppBarLayout) bindings[1]
            , (com.belmevan.refresh.SSPullToRefreshLayout) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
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
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        // With no variables there is nothing to push into views, so executing only returns the
        // flag set by invalidateAll from 1 to 0.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
