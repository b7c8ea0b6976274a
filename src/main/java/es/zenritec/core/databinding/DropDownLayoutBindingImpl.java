/*
 * Binds the drop-down layout, which holds two parallel sets of title, description and icon, one in
 * a disabled container and one in an enabled container, and binds no data. The public constructor
 * fills a nine-slot array via mapBindings. The private one passes the enabled description, icon
 * and title, the disabled title and both containers to the superclass, then clears the root's tag,
 * tags it with this binding and invalidates. The dirty flag goes to 0x1 on invalidateAll and back
 * to 0 in executeBindings.
 */
package es.zenritec.core.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.clima.weatherapp.R;

public class DropDownLayoutBindingImpl extends DropDownLayoutBinding {

    /**
     * Slots 1 to 4 are the disabled container and its views, and 5 to 8 the enabled ones; slot 0
     * is the root, which makes nine slots.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.filter_item_disabled_container, 1);
        sViewsWithIds.put(R.id.drop_down_title, 2);
        sViewsWithIds.put(R.id.drop_down_desc, 3);
        sViewsWithIds.put(R.id.drop_down_icon, 4);
        sViewsWithIds.put(R.id.filter_item_enabled_container, 5);
        sViewsWithIds.put(R.id.drop_down_enabled_title, 6);
        sViewsWithIds.put(R.id.drop_down_enabled_desc, 7);
        sViewsWithIds.put(R.id.drop_down_enabled_icon, 8);
    }

    /**
     * All bits set at start; the constructor's invalidateAll narrows it to 0x1.
     */
    public long mDirtyFlags = -1L;

    public DropDownLayoutBindingImpl(View root, DataBindingComponent bindingComponent) {
        this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }

    private DropDownLayoutBindingImpl(View root, DataBindingComponent bindingComponent, Object[] bindings) {
        super(bindingComponent, root, (TextView) bindings[7], (ImageView) bindings[8], (TextView) bindings[6],
                (TextView) bindings[2], (ConstraintLayout) bindings[1], (ConstraintLayout) bindings[5]);
        TextView dropDownDesc = (TextView) bindings[3];
        ImageView dropDownIcon = (ImageView) bindings[4];
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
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
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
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
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

}
