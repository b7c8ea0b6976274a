/*
 * Sets the start padding of a tab bar's RecyclerView from an Integer tabIndex variable.
 * setTabIndex, or setVariable with id 20, stores the value, marks bit 0x1, notifies observers and
 * requests a rebind; invalidateAll marks bit 0x2. executeBindings swaps the flags to zero under
 * the lock and, when either bit is set, unboxes tabIndex and applies it as padding start, so null
 * becomes padding 0.
 */
package es.zenritec.core.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.clima.weatherapp.R;

public class AnimatedTabBarLayoutBindingW600dpImpl extends AnimatedTabBarLayoutBinding {

    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the indicator is found by ID; the recycler view in slot 1 carries an expression and
        // is found by its layout tag.
        sViewsWithIds.put(R.id.tab_indicator, 2);
    }
    public long mDirtyFlags = -1L;

    public AnimatedTabBarLayoutBindingW600dpImpl(@NonNull View root, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }
    private AnimatedTabBarLayoutBindingW600dpImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (android.view.View) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            );
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        // The recycler view holds the padding binding, so its layout tag is cleared once
        // mapBindings has used it.
        this.tabRecyclerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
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
            // Goes through setTabIndex so the dirty bit and rebind follow; a non-Integer value
            // throws ClassCastException.
            setTabIndex((java.lang.Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setTabIndex(@Nullable java.lang.Integer TabIndex) {
        this.mTabIndex = TabIndex;
        synchronized(this) {
            // Locked because executeBindings reads and clears the same flags.
            mDirtyFlags |= 0x1L;
        }
        // 20 is this binding's id for tabIndex.
        notifyPropertyChanged(20);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        java.lang.Integer tabIndex = null;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int androidxDatabindingViewDataBindingSafeUnboxTabIndex = 0;

        // Read after the flags were cleared, so a setTabIndex landing afterwards still marks a bit
        // for one more pass.
        tabIndex = mTabIndex;

        // safeUnbox turns null into 0; tabIndex 24 gives 24 and no value gives 0.
        if ((dirtyFlags & 0x3L) != 0) {

                // read androidx.databinding.ViewDataBinding.safeUnbox(tabIndex)
                androidxDatabindingViewDataBindingSafeUnboxTabIndex = androidx.databinding.ViewDataBinding.safeUnbox(tabIndex);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The number is used as a pixel value, so 24 pads the list's start edge by 24 px.
            androidx.databinding.adapters.ViewBindingAdapter.setPaddingStart(this.tabRecyclerView, androidxDatabindingViewDataBindingSafeUnboxTabIndex);
        }
    }
        /* flag mapping
            flag 0 (0x1L): tabIndex
            flag 1 (0x2L): null
        flag mapping end*/
}
