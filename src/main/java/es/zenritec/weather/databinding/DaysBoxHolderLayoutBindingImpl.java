/*
 * Binds a card layout holding a title-section include and an error-holder include into the
 * DaysBoxHolderLayoutBinding fields, along with a loading view, tab layout, day list and open
 * button. The view tree is mapped once into a nine-slot array whose typed entries go to the
 * superclass. A dirty-bit word records pending work: change callbacks OR in bits, invalidateAll
 * resets the word to 0x8, and executeBindings clears it and then runs both includes.
 */
package es.zenritec.weather.databinding;

import android.view.View;

import com.clima.weatherapp.R;

public class DaysBoxHolderLayoutBindingImpl extends DaysBoxHolderLayoutBinding {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The inner ConstraintLayout at slot 1 holds the includes, whose bindings fill slots 2 and
        // 3.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(1,
                new String[] {"item_title_section_layout", "error_layout_holder"},
                new int[] {2, 3},
                new int[] {R.layout.item_title_section_layout,
                        R.layout.error_layout_holder});
        // Slots 0 and 1 are missing from this map, so mapBindings locates them by tag.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.loading_layout, 4);
        sViewsWithIds.put(R.id.days_tab_layout, 5);
        sViewsWithIds.put(R.id.days_list, 6);
        sViewsWithIds.put(R.id.days_button_container, 7);
        sViewsWithIds.put(R.id.open_days_button, 8);
    }

    // State field.
    public long mDirtyFlags = -1L;

    public DaysBoxHolderLayoutBindingImpl(View root, androidx.databinding.DataBindingComponent bindingComponent) {
        // The size of 9 matches the last slot, 8 (open_days_button), plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private DaysBoxHolderLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 7, the button container, is not passed to the superclass and has no field here.
        super(bindingComponent, root
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (es.zenritec.coretemp.presentation.tab.view.TabLayout) bindings[5]
            , (es.zenritec.core.databinding.ErrorLayoutHolderBinding) bindings[3]
            , (androidx.compose.ui.platform.ComposeView) bindings[4]
            , (ItemTitleSectionLayoutBinding) bindings[2]
            , (es.zenritec.core.presentation.view.customview.DefaultButton) bindings[8]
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
                // The word is overwritten rather than OR-ed, so earlier change bits are replaced
                // by 0x8.
                mDirtyFlags = 0x8L;
        }
        // Both includes are marked before requestRebind so one scheduled pass refreshes all three
        // bindings.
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
        // No value is kept, yet true is returned for every id.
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
        // Here, unlike the hours box, localFieldId 0 is the title section and 1 is the error
        // layout. Example: (1, obj, 0) sets 0x2 and returns true, while a nonzero fieldId or a
        // localFieldId above 2 returns false.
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
            // Clearing first means a bit set while the includes execute survives and keeps the
            // binding pending.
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
