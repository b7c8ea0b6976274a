/*
 * Concrete binding for the compare-by-days-or-hours layout. Construction first runs mapBindings
 * over the root to fill a three-slot array. Slot 0 holds the root, and the Compose view and the
 * toolbar go into the slots that sViewsWithIds assigns to their ids. The constructor then passes
 * the typed views up, clears the root's tag and marks the binding dirty. The layout declares no
 * variables or expressions, so a binding pass only resets the flags.
 */
package es.zenritec.compare.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.clima.weatherapp.R;

/**
 * Binding of layout/compare_by_days_or_hours_fragment, which DataBinderMapperImpl names: the toolbar and the Compose view that the fragment fills
 * (the form that the data-binding compiler generates for a layout whose views have ids and no expressions).
 */
public class CompareByDaysOrHoursFragmentBindingImpl extends CompareByDaysOrHoursFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slots index the array that mapBindings returns: the view with id compare_by_days_view
        // lands in bindings[1], which the constructor casts to ComposeView.
        sViewsWithIds.put(R.id.compare_by_days_view, 1);
        sViewsWithIds.put(R.id.compare_selector_toolbar, 2);
    }

    @NonNull
    private final ConstraintLayout mboundView0;

    public CompareByDaysOrHoursFragmentBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // 3 is the array size, one slot for the root plus one for each of the two id entries.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private CompareByDaysOrHoursFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.compose.ui.platform.ComposeView) bindings[1]
            , (es.zenritec.coretemp.presentation.adapter.holder.BaseToolbar) bindings[2]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Clears the root's layout tag. setRootTag then stores this binding on root, which is how
        // a later lookup on that view finds it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0 is this binding's only flag. requestRebind schedules executeBindings, and
            // hasPendingBindings stays true until that pass clears the flag.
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
        // The layout has no variables, so every id is refused.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // There are no expressions to evaluate, so the pass only resets the flags.
            mDirtyFlags = 0;
        }
    }

    /**
     * This initializer runs right after the superclass constructor, setting the flags to all ones;
     * the constructor's invalidateAll then narrows them to 1.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
