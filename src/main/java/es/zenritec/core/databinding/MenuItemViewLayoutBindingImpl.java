/*
 * Binds a menu item row with two icon views and a name TextView under a ConstraintLayout root. The
 * views are looked up by id and passed to the superclass. No variables are bound, so each pass
 * just resets the dirty flag.
 */
package es.zenritec.core.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.clima.weatherapp.R;

public class MenuItemViewLayoutBindingImpl extends es.zenritec.core.databinding.MenuItemViewLayoutBinding {

    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // The ids fill slots 1 to 3 of a four-slot array. The superclass gets slot 2 (the home
        // icon) before slot 1 (the menu icon), then the name.
        sViewsWithIds.put(R.id.menu_item_icon, 1);
        sViewsWithIds.put(R.id.home_item_icon, 2);
        sViewsWithIds.put(R.id.menu_item_name, 3);
    }

    public long mDirtyFlags = -1L;

    public MenuItemViewLayoutBindingImpl(View root, DataBindingComponent bindingComponent) {
        this(bindingComponent, root,
                mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private MenuItemViewLayoutBindingImpl(DataBindingComponent bindingComponent, View root,
                                          Object[] bindings) {
        super(bindingComponent, root,
                ((android.view.View) bindings[2]),
                ((android.view.View) bindings[1]),
                ((android.widget.TextView) bindings[3]));
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // Queues the first pass; until it runs, hasPendingBindings returns true.
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields are registered, so every field change is ignored.
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

}
