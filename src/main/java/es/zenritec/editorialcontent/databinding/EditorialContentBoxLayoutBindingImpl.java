/*
 * Binds the default-width editorial content box layout, whose only bound content is two included
 * layouts for the error and loading states. Bits in mDirtyFlags record what changed: invalidateAll
 * and the field-change callbacks set them, and hasPendingBindings reads them together with the
 * included bindings. executeBindings clears them and runs the included bindings' pending work. The
 * two padding variables are accepted and stored, but no view here uses them.
 */
package es.zenritec.editorialcontent.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.clima.weatherapp.R;

import es.zenritec.core.databinding.ErrorLayoutHolderBinding;
import es.zenritec.core.databinding.LoadingLayoutHolderBinding;

public class EditorialContentBoxLayoutBindingImpl extends EditorialContentBoxLayoutBinding {

    /**
     * 11 slots: 0 is the root, 1 is the state container holding the includes at slots 2 and 3, and
     * 4–10 are the views found by id below.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(11);
    public static final SparseIntArray sViewsWithIds;
    // 0x1: error layout, 0x2: loading layout, 0x10: full rebind
    public long mDirtyFlags;

    static {
        sIncludes.setIncludes(1, 
            new String[] {"error_layout_holder", "loading_layout_holder"},
            new int[] {2, 3},
            new int[] {R.layout.error_layout_holder,
                R.layout.loading_layout_holder});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.editorial_content_box_card, 4);
        sViewsWithIds.put(R.id.editorial_content_box_title_container, 5);
        sViewsWithIds.put(R.id.editorial_content_box_module_title, 6);
        sViewsWithIds.put(R.id.editorial_content_item_container, 7);
        sViewsWithIds.put(R.id.editorial_content_box_title, 8);
        // The carousel's slot 9 is the RecyclerView that the mapper passes in as parentMargin.
        sViewsWithIds.put(R.id.editorial_content_box_carousel, 9);
        sViewsWithIds.put(R.id.editorial_content_box_description, 10);
    }

    public EditorialContentBoxLayoutBindingImpl(Object bindingComponent, View root, RecyclerView parentMargin,
            ConstraintLayout rootLayout, TextView editorialContentBoxDescription, TextView editorialContentBoxModuleTitle,
            TextView editorialContentBoxTitle, ConstraintLayout editorialContentBoxTitleContainer,
            ConstraintLayout editorialContentItemContainer, ErrorLayoutHolderBinding errorLayout,
            ConstraintLayout stateContainer, LoadingLayoutHolderBinding loadingLayout) {
        super(bindingComponent, root, parentMargin, rootLayout, editorialContentBoxDescription,
                editorialContentBoxModuleTitle, editorialContentBoxTitle, editorialContentBoxTitleContainer,
                editorialContentItemContainer, errorLayout, stateContainer, loadingLayout);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Assigning instead of OR-ing drops any single bits, so 0x10 alone stands for a
                // full rebind.
                mDirtyFlags = 0x10L;
        }
        // Both included bindings are invalidated too, so a full rebind also refreshes the two
        // state layouts.
        errorLayout.invalidateAll();
        loadingLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either include counts, so this can return true while mDirtyFlags is 0.
        if (errorLayout.hasPendingBindings()) {
            return true;
        }
        if (loadingLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Id 22 sets paddingStart and id 21 sets paddingEnd; any other id returns false. A value
        // that isn't an Integer throws ClassCastException at the cast.
        if (22 == variableId) {
            setPaddingStart((Integer) variable);
        }
        else if (21 == variableId) {
            setPaddingEnd((Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setPaddingStart(Integer paddingStart) {
        // Only stores the value. No dirty bit is set, no rebind is requested, and executeBindings
        // never reads it.
        this.mPaddingStart = paddingStart;
    }

    @Override
    public final void setPaddingEnd(Integer paddingEnd) {
        this.mPaddingEnd = paddingEnd;
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // Passed on to both includes so that they observe with the same owner as this binding.
        super.setLifecycleOwner(lifecycleOwner);
        errorLayout.setLifecycleOwner(lifecycleOwner);
        loadingLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the error layout binding and 1 is the loading one. fieldId 0 marks them
        // dirty with 0x1 and 0x2; any other fieldId is ignored.
        switch (localFieldId) {
            case 0 :
                return onErrorLayoutChanged(fieldId);
            case 1 :
                if (fieldId == 0) {
                    synchronized(this) {
                            mDirtyFlags |= 0x2L;
                    }
                    return true;
                }
                return false;
        }
        return false;
    }

    public final boolean onErrorLayoutChanged(int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // The flags are cleared without being read because no view of this layout depends on
            // them; the includes then run their own pending bindings.
            mDirtyFlags = 0;
        }
        ViewDataBinding.executeBindingsOn(errorLayout);
        ViewDataBinding.executeBindingsOn(loadingLayout);
    }
}
