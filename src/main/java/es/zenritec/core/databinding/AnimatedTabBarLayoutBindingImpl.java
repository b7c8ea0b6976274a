/*
 * Holds a tab bar made of a RecyclerView and an indicator view in a ConstraintLayout and accepts
 * an Integer tabIndex variable. setTabIndex and setVariable with id 20 only store the value; they
 * set no dirty bit and request no rebind. executeBindings reads no variable and only clears the
 * flags that invalidateAll set to 0x2.
 */
package es.zenritec.core.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.clima.weatherapp.R;

public class AnimatedTabBarLayoutBindingImpl extends AnimatedTabBarLayoutBinding {

    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The recycler view gets slot 1 and the indicator slot 2; slot 0 is the root
        // ConstraintLayout.
        sViewsWithIds.put(R.id.tab_recycler_view, 1);
        sViewsWithIds.put(R.id.tab_indicator, 2);
    }
    public long mDirtyFlags = -1L;

    public AnimatedTabBarLayoutBindingImpl(@NonNull View root, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        // Three slots, indices 0 to 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }
    private AnimatedTabBarLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The indicator in slot 2 is passed before the recycler view in slot 1, following the
        // base's parameter order.
        super(bindingComponent, root
            , (android.view.View) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            );
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 0x2 is the only bit this class uses.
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
        // 20 is the binding id of the tabIndex variable
        if (20 == variableId) {
            // Assigned directly; a value that isn't an Integer makes this cast throw
            // ClassCastException.
            this.mTabIndex = (java.lang.Integer) variable;
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setTabIndex(@Nullable java.lang.Integer TabIndex) {
        // Stores the value only; no flag or notification follows.
        this.mTabIndex = TabIndex;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // With no bound views, the pass just resets the flags.
            mDirtyFlags = 0;
        }
    }
        /* flag mapping
            flag 1 (0x2L): null
        flag mapping end*/
}
