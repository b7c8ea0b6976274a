/*
 * Fills the coastal point binding from an inflated view tree and keeps only dirty-flag
 * bookkeeping. The public constructor maps the tree into a six-slot array, and the private one
 * casts those slots into the base fields. invalidateAll sets mDirtyFlags, executeBindings clears
 * it and hasPendingBindings reads it, each under the object's lock.
 */
package es.zenritec.seasports.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.clima.weatherapp.R;

/**
 * Binding of layout/coastal_point_fragment, which DataBinderMapperImpl names: it binds no expression and declares no variable,
 * and holds the views that the code reads (the form that the data-binding compiler generates for such a layout).
 */
public class CoastalPointFragmentBindingImpl extends CoastalPointFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Each id gets a slot in the mapped array, and slot 0 holds the root layout. For example,
        // the toolbar's 1 means bindings[1] becomes coastalPointToolbar.
        sViewsWithIds.put(R.id.coastal_point_toolbar, 1);
        sViewsWithIds.put(R.id.tab_row, 2);
        sViewsWithIds.put(R.id.coastal_point_view_pager, 3);
        sViewsWithIds.put(R.id.ad_shadow, 4);
        sViewsWithIds.put(R.id.ad_view, 5);
    }

    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public CoastalPointFragmentBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // Six is one more than the highest slot in sViewsWithIds, so slots 0 to 5 all exist.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private CoastalPointFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // bindings[4] comes first because the base constructor lists adShadow first. Each cast
        // must line up with the parameter order, not with the slot number.
        super(bindingComponent, root
                , (android.view.View) bindings[4]
                , (es.zenritec.core.presentation.ads.AdManagerAdViewLayout) bindings[5]
                , (es.zenritec.coretemp.presentation.adapter.holder.BaseToolbar) bindings[1]
                , (androidx.viewpager2.widget.ViewPager2) bindings[3]
                , (es.zenritec.coretemp.presentation.view.customview.AnimatedTabBar) bindings[2]);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's plain tag after mapping; setRootTag then records this binding on the
        // root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and asks for a rebind, so one pass of executeBindings runs and
        // clears the flags.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    /**
     * Set to all ones when the object is created, before the constructor's invalidateAll narrows
     * it to 1. Any nonzero value counts as pending.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
}
