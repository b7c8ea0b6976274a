/*
 * Ties an inflated pager layout to the ViewPager2 and View fields of HomePagerFragmentBinding,
 * binding no data. mapBindings fills a three-slot array from the view tree, with slot 0 as the
 * root ConstraintLayout, and the private constructor hands slots 1 and 2 to the superclass.
 * mDirtyFlags holds the pending-rebind state: invalidateAll sets it, hasPendingBindings reads it
 * and executeBindings clears it.
 */
package es.zenritec.weatherapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.clima.weatherapp.R;

public class HomePagerFragmentBindingImpl extends HomePagerFragmentBinding  {

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.home_pager, 1);
        sViewsWithIds.put(R.id.view_tooltip, 2);
    }

    public HomePagerFragmentBindingImpl(@NonNull View root, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }
    private HomePagerFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (androidx.viewpager2.widget.ViewPager2) bindings[1]
            , (android.view.View) bindings[2]
            );
        ((ConstraintLayout) bindings[0]).setTag(null);
        // The root's plain tag, which mapBindings read, was just cleared. setRootTag then keeps
        // this binding under a separate keyed tag so it can be found from the root view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        // Every read and write of mDirtyFlags in this class takes this object's lock, so a value
        // set here is seen by hasPendingBindings on another thread.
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
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
