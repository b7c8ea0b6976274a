/*
 * Concrete binding for the compare selector layout. mapBindings fills a four-slot array from the
 * root: slot 0 holds the root, and slots 1 to 3 hold the divider, the list and the toolbar,
 * following sViewsWithIds. The constructor wraps the divider view in its own binding, hands the
 * three typed objects up, clears the root's tag, stores itself on root and marks itself dirty. The
 * layout has no variables or expressions, so a binding pass only resets the flags.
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
 * Binding of layout/compare_selector_fragment, which DataBinderMapperImpl names: the toolbar, the divider (an included view-binding layout) and the Compose list
 * (the form that the data-binding compiler generates for a layout whose views have ids and no expressions).
 */
public class CompareSelectorFragmentBindingImpl extends CompareSelectorFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The view with id compare_selector_divider lands in bindings[1], which the constructor
        // wraps with DividerViewBinding.bind.
        sViewsWithIds.put(R.id.compare_selector_divider, 1);
        sViewsWithIds.put(R.id.compare_selector_list, 2);
        sViewsWithIds.put(R.id.compare_selector_toolbar, 3);
    }

    @NonNull
    private final ConstraintLayout mboundView0;

    public CompareSelectorFragmentBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // 4 is the array size, one slot for the root plus one for each of the three id entries.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private CompareSelectorFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , es.zenritec.coretemp.databinding.DividerViewBinding.bind((View) bindings[1])
            , (androidx.compose.ui.platform.ComposeView) bindings[2]
            , (es.zenritec.coretemp.presentation.adapter.holder.BaseToolbar) bindings[3]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Clears the root's layout tag, then setRootTag records this binding on root so a later
        // lookup on that view finds it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Raises the single flag and schedules executeBindings; hasPendingBindings reports
            // true until that pass runs.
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
        // There are no variables, so every id is refused.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // With nothing to evaluate, the pass only resets the flags.
            mDirtyFlags = 0;
        }
    }

    /**
     * Set to all ones right after the superclass constructor, then lowered to 1 by the
     * constructor's invalidateAll.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
