/*
 * Holds the views of an animated tab bar item, with no data variables: the AnimatedTabBar from
 * slot 1 and a divider view from slot 2. The constructor maps three slots, passes both views to
 * the base class, clears the root's tag and requests a pass. The flag word set by invalidateAll
 * and read by hasPendingBindings is only zeroed by executeBindings.
 */
package es.zenritec.core.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.clima.weatherapp.R;

import es.zenritec.coretemp.presentation.view.customview.AnimatedTabBar;

public class ItemAnimatedTabbarBindingImpl extends ItemAnimatedTabbarBinding  {

    /**
     * Slot 0 is the root, so the two listed ids take slots 1 and 2 and the array needs three
     * slots.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tabs, 1);
        sViewsWithIds.put(R.id.tabs_divider, 2);
    }

    public ItemAnimatedTabbarBindingImpl(View root, DataBindingComponent bindingComponent) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }
    private ItemAnimatedTabbarBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 must hold an AnimatedTabBar, or the cast fails when the binding is built.
        super(bindingComponent, root
            , (AnimatedTabBar) bindings[1]
            , (View) bindings[2]
            );
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // The first requested pass only resets the flag set here.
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
    public final boolean setVariable(int variableId, Object variable)  {
        // Any variable id is accepted, since this layout has no variables to check.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        // Clearing the flag under the same lock that hasPendingBindings uses keeps the two from
        // seeing a half-updated state.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    // 0x1L: full rebind requested
    public long mDirtyFlags = 0xffffffffffffffffL;
}
