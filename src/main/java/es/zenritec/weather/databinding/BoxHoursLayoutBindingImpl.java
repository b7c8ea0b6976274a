/*
 * Binds a card layout's views and two included layouts, a title section and an error holder, into
 * the BoxHoursLayoutBinding fields, and keeps a word of dirty bits so the runtime knows when a
 * rebind is pending. The constructor maps the view tree once into a ten-slot array, passes the
 * typed entries to the superclass and then marks everything invalid. Change callbacks set bits,
 * invalidateAll resets them to the full-refresh bit, and executeBindings clears them and then runs
 * the two child bindings; it binds nothing else.
 */
package es.zenritec.weather.databinding;

import android.view.View;

import com.clima.weatherapp.R;

public class BoxHoursLayoutBindingImpl extends BoxHoursLayoutBinding {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 1, the inner ConstraintLayout, hosts both includes, and their bindings land in
        // slots 2 and 3 in the same order as the layout names.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(1,
                new String[] {"item_title_section_layout", "error_layout_holder"},
                new int[] {2, 3},
                new int[] {R.layout.item_title_section_layout,
                        R.layout.error_layout_holder});
        // Slots 0 and 1 have no id entry here, so mapBindings finds those two views by tag
        // instead.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.loading_layout, 4);
        sViewsWithIds.put(R.id.hours_tab_layout, 5);
        sViewsWithIds.put(R.id.hours_list, 6);
        sViewsWithIds.put(R.id.meteogram_button_container, 7);
        sViewsWithIds.put(R.id.open_hour_list_button, 8);
        sViewsWithIds.put(R.id.open_meteogram_button, 9);
    }

    // State field.
    public long mDirtyFlags = -1L;

    public BoxHoursLayoutBindingImpl(View root, androidx.databinding.DataBindingComponent bindingComponent) {
        // The array size of 10 must be at least the highest slot index plus one, and slot 9 is the
        // meteogram button.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private BoxHoursLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 7, the button container, is mapped but not passed on, so no field exposes it.
        super(bindingComponent, root
            , (es.zenritec.core.databinding.ErrorLayoutHolderBinding) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (es.zenritec.coretemp.presentation.tab.view.TabLayout) bindings[5]
            , (ItemTitleSectionLayoutBinding) bindings[2]
            , (androidx.compose.ui.platform.ComposeView) bindings[4]
            , (es.zenritec.core.presentation.view.customview.DefaultButton) bindings[8]
            , (es.zenritec.core.presentation.view.customview.DefaultButton) bindings[9]
            );
        ((com.google.android.material.card.MaterialCardView) bindings[0]).setTag(null);
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[1]).setTag(null);
        setContainedBinding(this.errorLayout);
        setContainedBinding(this.titleSection);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR, so any bits already set by field changes are
                // replaced by the single 0x8 bit, which still keeps hasPendingBindings true.
                mDirtyFlags = 0x8L;
        }
        // The includes are invalidated before requestRebind so that the scheduled pass finds all
        // three bindings dirty.
        titleSection.invalidateAll();
        errorLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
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
        boolean variableSet = true;
                return variableSet;
    }

    @Override
    public final void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        titleSection.setLifecycleOwner(lifecycleOwner);
        errorLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only fieldId 0 marks a bit. For example, (2, obj, 0) turns flags 0x0 into 0x4 and
        // returns true, while (2, obj, 5) or a localFieldId of 3 leaves the flags unchanged and
        // returns false.
        switch (localFieldId) {
            case 0 :
                return onErrorLayoutChange(fieldId);
            case 1 :
                return onLoadingLayoutChange(fieldId);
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
            // The flags are cleared before the children run, so a change reported while they
            // execute sets a fresh bit and stays pending.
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
