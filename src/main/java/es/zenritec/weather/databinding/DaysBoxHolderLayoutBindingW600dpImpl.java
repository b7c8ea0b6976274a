/*
 * Binds the same DaysBoxHolderLayoutBinding fields as the card variant, but it has a
 * ConstraintLayout root and an extra info_layout view, so the slot array has ten entries. The
 * includes for the title section and error holder live in the ConstraintLayout at slot 1. Pending
 * state is a dirty-bit word: field changes OR in a bit, invalidateAll resets it to 0x8 and
 * invalidates both includes, and executeBindings clears it and then runs them.
 */
package es.zenritec.weather.databinding;

import android.view.View;

import com.clima.weatherapp.R;

public class DaysBoxHolderLayoutBindingW600dpImpl extends DaysBoxHolderLayoutBinding {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots 2 and 3 receive the include bindings, in the same order as the layout names.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(1,
                new String[] {"item_title_section_layout", "error_layout_holder"},
                new int[] {2, 3},
                new int[] {R.layout.item_title_section_layout,
                        R.layout.error_layout_holder});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.loading_layout, 4);
        // info_layout at slot 5 pushes the later views up by one compared with the card variant,
        // so open_days_button lands at slot 9.
        sViewsWithIds.put(R.id.info_layout, 5);
        sViewsWithIds.put(R.id.days_tab_layout, 6);
        sViewsWithIds.put(R.id.days_list, 7);
        sViewsWithIds.put(R.id.days_button_container, 8);
        sViewsWithIds.put(R.id.open_days_button, 9);
    }

    // State field.
    public long mDirtyFlags = -1L;

    public DaysBoxHolderLayoutBindingW600dpImpl(View root, androidx.databinding.DataBindingComponent bindingComponent) {
        // A size of 10 covers slots 0 through 9. Slots 0 and 1 are found by tag since they lack id
        // entries.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private DaysBoxHolderLayoutBindingW600dpImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 5 and 8, the info layout and the button container, are mapped but not given a
        // field.
        super(bindingComponent, root
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (es.zenritec.coretemp.presentation.tab.view.TabLayout) bindings[6]
            , (es.zenritec.core.databinding.ErrorLayoutHolderBinding) bindings[3]
            , (androidx.compose.ui.platform.ComposeView) bindings[4]
            , (ItemTitleSectionLayoutBinding) bindings[2]
            , (es.zenritec.core.presentation.view.customview.DefaultButton) bindings[9]
            );
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[1]).setTag(null);
        setContainedBinding(this.errorLayout);
        setContainedBinding(this.titleSection);
        setRootTag(root);
        // Flags start at -1L from the field initializer, and this call narrows them to 0x8 and
        // schedules the first bind.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        titleSection.invalidateAll();
        errorLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        // The lock covers only this binding's own word, and each include is queried after it is
        // released.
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
        // Any id is accepted and nothing is stored.
        boolean variableSet = true;
                return variableSet;
    }

    @Override
    public final void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Passing the owner on keeps both includes on the same lifecycle as this binding.
        super.setLifecycleOwner(lifecycleOwner);
        titleSection.setLifecycleOwner(lifecycleOwner);
        errorLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Example: (0, obj, 0) turns 0x0 into 0x1 and returns true, while (0, obj, 3) changes
        // nothing and returns false. Unknown localFieldIds also return false.
        switch (localFieldId) {
            case 0 :
                return onTitleSectionChange(fieldId);
            case 1 :
                return onErrorLayoutChange(fieldId);
            case 2 :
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
    public final boolean onTitleSectionChange(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onErrorLayoutChange(int fieldId) {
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
            // The word is reset before the includes run, so a change reported during their
            // execution still leaves a pending bit.
            mDirtyFlags = 0;
        }
        executeBindingsOn(titleSection);
        executeBindingsOn(errorLayout);
    }
    /* flag mapping
        flag 0 (0x1L): titleSection
        flag 1 (0x2L): errorLayout
        flag 2 (0x4L): loadingLayout
        flag 3 (0x8L): invalidateAll
    flag mapping end*/
}
