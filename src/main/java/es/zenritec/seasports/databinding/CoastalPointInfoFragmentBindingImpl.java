/*
 * Builds the coastal point information binding by mapping the inflated tree into nine slots and
 * casting each slot into the base class's fields. executeBindings only clears mDirtyFlags.
 * invalidateAll sets that flag and hasPendingBindings reads it under the same lock.
 */
package es.zenritec.seasports.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.clima.weatherapp.R;

/**
 * Binding of layout/coastal_point_info_fragment, which DataBinderMapperImpl names: it binds no expression and declares no variable,
 * and holds the views that the code reads (the form that the data-binding compiler generates for such a layout).
 */
public class CoastalPointInfoFragmentBindingImpl extends CoastalPointInfoFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slot numbers follow this map: the header group is 1, the six titles are 2 to 7 and the
        // table is 8. Slot 0 is kept for the root layout.
        sViewsWithIds.put(R.id.coastal_point_titles, 1);
        sViewsWithIds.put(R.id.main_direction_title, 2);
        sViewsWithIds.put(R.id.main_value_title, 3);
        sViewsWithIds.put(R.id.secondary_value_title, 4);
        sViewsWithIds.put(R.id.wave_direction_title, 5);
        sViewsWithIds.put(R.id.wave_height_title, 6);
        sViewsWithIds.put(R.id.wave_period_title, 7);
        sViewsWithIds.put(R.id.coastal_point_table, 8);
    }

    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public CoastalPointInfoFragmentBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // Nine slots cover indices 0 to 8: one for each mapped view plus one for the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private CoastalPointInfoFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // bindings[8] is passed first because the base constructor takes the table before the
        // header group. Reordering these casts would put views into the wrong fields, or throw
        // ClassCastException where the types differ.
        super(bindingComponent, root
                , (androidx.recyclerview.widget.RecyclerView) bindings[8]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[7]);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Requests the first rebind, so the binding reports pending work until executeBindings
        // runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returning false tells callers that no variable id is accepted by this binding.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    public long mDirtyFlags = 0xffffffffffffffffL;
}
