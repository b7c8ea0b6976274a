/*
 * Binds the same BoxHoursLayoutBinding fields as the card variant, but its root is a
 * ConstraintLayout and it maps one extra view, info_layout, so the slot array has eleven entries.
 * The two includes, a title section and an error holder, sit in the inner ConstraintLayout at slot
 * 1. The dirty-bit word follows the same cycle: a field change sets a bit, invalidateAll resets
 * the word to 0x8 and invalidates both includes, and executeBindings clears it and then runs the
 * includes.
 */
package es.zenritec.weather.databinding;

import android.view.View;

import com.clima.weatherapp.R;

public class BoxHoursLayoutBindingW600dpImpl extends BoxHoursLayoutBinding {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The include bindings take slots 2 and 3, and the id-mapped views start at slot 4.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes(1,
                new String[] {"item_title_section_layout", "error_layout_holder"},
                new int[] {2, 3},
                new int[] {R.layout.item_title_section_layout,
                        R.layout.error_layout_holder});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.loading_layout, 4);
        // info_layout takes slot 5, so every later view sits one slot higher than in the card
        // variant, and the buttons end at slot 10.
        sViewsWithIds.put(R.id.info_layout, 5);
        sViewsWithIds.put(R.id.hours_tab_layout, 6);
        sViewsWithIds.put(R.id.hours_list, 7);
        sViewsWithIds.put(R.id.meteogram_button_container, 8);
        sViewsWithIds.put(R.id.open_hour_list_button, 9);
        sViewsWithIds.put(R.id.open_meteogram_button, 10);
    }

    // State field.
    public long mDirtyFlags = -1L;

    public BoxHoursLayoutBindingW600dpImpl(View root, androidx.databinding.DataBindingComponent bindingComponent) {
        // The size of 11 covers slots 0 through 10. Slots 0 and 1 are found by tag because they
        // have no id entry.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private BoxHoursLayoutBindingW600dpImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 5 and 8, the info layout and the button container, are mapped but not handed to
        // the superclass, so they have no field.
        super(bindingComponent, root
            , (es.zenritec.core.databinding.ErrorLayoutHolderBinding) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (es.zenritec.coretemp.presentation.tab.view.TabLayout) bindings[6]
            , (ItemTitleSectionLayoutBinding) bindings[2]
            , (androidx.compose.ui.platform.ComposeView) bindings[4]
            , (es.zenritec.core.presentation.view.customview.DefaultButton) bindings[9]
            , (es.zenritec.core.presentation.view.customview.DefaultButton) bindings[10]
            );
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[1]).setTag(null);
        setContainedBinding(this.errorLayout);
        setContainedBinding(this.titleSection);
        setRootTag(root);
        // The field initializer runs before this constructor body, so flags start at -1L (all bits
        // set), and this call narrows them to 0x8 and schedules the first bind.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Any earlier bits are overwritten, not merged.
                mDirtyFlags = 0x8L;
        }
        titleSection.invalidateAll();
        errorLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        // Only this binding's own flags are read under the lock, and the two includes are checked
        // after it is released.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (titleSection.hasPendingBindings()) {
            return true;
        }
        if (errorLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        // Nothing is stored, and true is returned for any id.
        boolean variableSet = true;
                return variableSet;
    }

    @Override
    public final void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The same owner is passed to both includes so they follow the same lifecycle as this
        // binding.
        super.setLifecycleOwner(lifecycleOwner);
        titleSection.setLifecycleOwner(lifecycleOwner);
        errorLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onErrorLayoutChange(fieldId);
            case 1 :
                return onLoadingLayoutChange(fieldId);
            case 2 :
                // Example: flags 0x0 with fieldId 0 become 0x4 and true is returned, while any
                // other fieldId leaves them unchanged and returns false.
                if (fieldId == 0) {
                    synchronized(this) {
                            mDirtyFlags |= 0x4L;
                    }
                    return true;
                }
                return false;
        }
        return false;
    }
    public final boolean onErrorLayoutChange(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onLoadingLayoutChange(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // The word is cleared before the includes execute, so a bit set during their run is
            // not lost.
            mDirtyFlags = 0;
        }
        executeBindingsOn(titleSection);
        executeBindingsOn(errorLayout);
    }
    /* flag mapping
        flag 0 (0x1L): errorLayout
        flag 1 (0x2L): loadingLayout
        flag 2 (0x4L): titleSection
        flag 3 (0x8L): invalidateAll
    flag mapping end*/
}
