/*
 * Maps the views of a radio-button list item that has no bound variables. Only the divider view is
 * handed to the superclass. The root's tag is cleared and a bind is scheduled, and binds do
 * nothing beyond resetting mDirtyFlags.
 */
package es.zenritec.core.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.clima.weatherapp.R;

public class ItemRadioButtonBindingImpl extends ItemRadioButtonBinding  {

    /**
     * Slot 0 is the root ConstraintLayout, and the four ids take slots 1 to 4.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.item_radiobutton_container, 1);
        sViewsWithIds.put(R.id.item_title, 2);
        sViewsWithIds.put(R.id.item_container_radio, 3);
        sViewsWithIds.put(R.id.sort_item_divider, 4);
    }

    public ItemRadioButtonBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // Five slots: root plus the four ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }
    private ItemRadioButtonBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Only slot 4, the divider, reaches the superclass.
        super(root
            , (View) bindings[4]
            , bindingComponent);
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial flags with 0x1 so a bind is pending.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 0x1 only marks that a bind is pending; no view depends on it.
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
    public long mDirtyFlags = 0xffffffffffffffffL;

}
