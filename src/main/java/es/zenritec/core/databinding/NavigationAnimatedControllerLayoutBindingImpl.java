/*
 * Binds a constraint-layout root to its indicator image and its tab strip, which the base class
 * keeps as fields. mapBindings fills a three-slot array from the inflated tree. The private
 * constructor casts slots 1 and 2 to their view types, clears the root tag and invalidates.
 * Nothing is bound from variables, so a rebind only resets the dirty flag.
 */
package es.zenritec.core.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.clima.weatherapp.R;

public class NavigationAnimatedControllerLayoutBindingImpl extends NavigationAnimatedControllerLayoutBinding  {

    /**
     * The slot numbers decide which array entry each view lands in: the indicator at 1 and the tab
     * layout at 2.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.navigation_indicator, 1);
        sViewsWithIds.put(R.id.navigation_tab_layout, 2);
    }

    public NavigationAnimatedControllerLayoutBindingImpl(View root, DataBindingComponent bindingComponent) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }
    private NavigationAnimatedControllerLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the view's real type in the layout, or construction fails with
        // ClassCastException.
        super(bindingComponent, root
            , (ImageView) bindings[1]
            , (LinearLayout) bindings[2]
            );
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // After the initializer sets all bits, this leaves the flags at 1 and schedules a rebind,
        // so hasPendingBindings reports true until executeBindings clears them.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        // The lock keeps this reset from interleaving with invalidateAll or hasPendingBindings on
        // another thread.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 1L;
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
            return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
