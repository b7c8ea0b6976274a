/*
 * Keeps the root ConstraintLayout of a bound item_location_weather_poi row and runs the binding's
 * dirty-flag cycle with nothing to bind. The public constructor maps the views and hands the array
 * to the private one. That constructor stores the root, clears its tag and marks the binding
 * dirty. executeBindings later only clears that mark.
 */
package es.zenritec.compare.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout/item_location_weather_poi, which DataBinderMapperImpl names: the layout binds no view and declares no variable, so
 * the binding only holds its root (the form that the data-binding compiler generates for such a layout).
 */
public class ItemLocationWeatherPoiBindingImpl extends ItemLocationWeatherPoiBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    @NonNull
    private final ConstraintLayout mboundView0;

    public ItemLocationWeatherPoiBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // The count 1 sizes the mapped array for the root alone, at index 0, since there are no
        // includes and no id-only views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    private ItemLocationWeatherPoiBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // The root carried a tag so mapBindings could find it; that tag is dropped once the view
        // is held in a field.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // With no variables, the single bit 0x1 stands for a full rebind, and
            // hasPendingBindings reports true until executeBindings zeroes it.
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

    /**
     * Field initializers run after the super constructor, so this all-ones value is replaced by
     * 0x1 when the constructor body calls invalidateAll.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
