/*
 * Binds one pollutant row. The constructor finds the views by id and passes the circle image and
 * the title, description and level texts to the base binding. After that the class keeps only a
 * dirty flag: it stores no variables, observes no fields, and executeBindings just clears the
 * flag.
 */
package es.zenritec.airquality.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.clima.weatherapp.R;

public class ItemAirQualityPollutantRowBindingImpl extends ItemAirQualityPollutantRowBinding  {

    /**
     * Nine slots: the root at 0 and the eight id-mapped views at 1 to 8.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.first_ref, 1);
        sViewsWithIds.put(R.id.second_ref, 2);
        sViewsWithIds.put(R.id.third_ref, 3);
        sViewsWithIds.put(R.id.fourth_ref, 4);
        sViewsWithIds.put(R.id.pollutant_title, 5);
        sViewsWithIds.put(R.id.pollutant_description, 6);
        sViewsWithIds.put(R.id.pollutant_level, 7);
        sViewsWithIds.put(R.id.pollutant_circle, 8);
    }
    /**
     * All bits are set at creation, so the row counts as pending until first bound.
     */
    public long mDirtyFlags = -1L;

    public ItemAirQualityPollutantRowBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        this(root, bindingComponent, mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }
    // Receives the mapped views so they can be handed to the base binding.
    private ItemAirQualityPollutantRowBindingImpl(View root, DataBindingComponent bindingComponent, Object[] bindings) {
        // Passed in this order: circle (8), description (6), level (7), title (5); the first four
        // slots are not among the arguments.
        super(bindingComponent, root
            , (ImageView) bindings[8]
            , (TextView) bindings[6]
            , (TextView) bindings[7]
            , (TextView) bindings[5]
            );
        ((ConstraintLayout) bindings[0]).setTag(null);
        // The root's layout tag was cleared above, and it now holds this binding.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // The only dirty bit.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // A nonzero flag means a rebind has been requested but not run.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Any id returns true, and nothing is kept.
            return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so this is always false.
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // Resets the flag; no view changes happen here.
            mDirtyFlags = 0L;
        }
    }
}
