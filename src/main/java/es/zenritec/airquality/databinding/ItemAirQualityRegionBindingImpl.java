/*
 * Binds one region list item. The constructor finds the title, description, chevron and level
 * views by id and passes the three text views to the base binding. It then keeps only a dirty
 * flag, set by invalidateAll and cleared by executeBindings; no variables are stored and no fields
 * observed.
 */
package es.zenritec.airquality.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.clima.weatherapp.R;

public class ItemAirQualityRegionBindingImpl extends ItemAirQualityRegionBinding  {

    /**
     * Five slots: the root at 0, then title, description, chevron and level at 1 to 4.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.air_quality_title, 1);
        sViewsWithIds.put(R.id.air_quality_description, 2);
        sViewsWithIds.put(R.id.air_quality_chevron, 3);
        sViewsWithIds.put(R.id.air_quality_level, 4);
    }
    /**
     * Starts with all bits set, so a new item reads as pending.
     */
    public long mDirtyFlags = -1L;

    public ItemAirQualityRegionBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        this(root, bindingComponent, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }
    // Receives the mapped views so they can be handed to the base binding.
    private ItemAirQualityRegionBindingImpl(View root, DataBindingComponent bindingComponent, Object[] bindings) {
        // Passes description (2), level (4) and title (1) in that order; the chevron in slot 3 is
        // not among the arguments.
        super(root
            , (TextView) bindings[2]
            , (TextView) bindings[4]
            , (TextView) bindings[1]
            , bindingComponent
            );
        ((ConstraintLayout) bindings[0]).setTag(null);
        // The layout tag on the root has been cleared, and the root is now tagged with this
        // binding before the first rebind request.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Single dirty bit for a full invalidation.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // Pending exactly when the flag is nonzero.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Returns true for every id and stores nothing.
            return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields, so always false.
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // Only the flag is cleared; there is nothing else to bind.
            mDirtyFlags = 0L;
        }
    }
}
