/*
 * Binds the w600dp editorial content box layout. It has the same two included state layouts as the
 * default variant, plus start and end padding that it applies to the parentMargin view. Each
 * padding setter stores its value, sets its own dirty bit, notifies observers and requests a
 * rebind. executeBindings then copies and clears the flags under the lock, and applies only the
 * paddings whose own bit or the full-rebind bit 0x10 is set. Both included bindings are
 * invalidated, checked and executed along with this one.
 */
package es.zenritec.editorialcontent.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.clima.weatherapp.R;

import es.zenritec.core.databinding.ErrorLayoutHolderBinding;
import es.zenritec.core.databinding.LoadingLayoutHolderBinding;

public class EditorialContentBoxLayoutBindingW600dpImpl extends EditorialContentBoxLayoutBinding {

    /**
     * Slots differ from the default variant: the includes sit at 3 and 4 inside slot 1, the ids
     * below take 5–10, and slot 2 is passed as parentMargin.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(11);
    public static final SparseIntArray sViewsWithIds;
    // 0x1: error layout, 0x2: loading layout, 0x4: paddingStart, 0x8: paddingEnd, 0x10: full rebind
    public long mDirtyFlags;

    static {
        sIncludes.setIncludes(1, 
            new String[] {"error_layout_holder", "loading_layout_holder"},
            new int[] {3, 4},
            new int[] {R.layout.error_layout_holder,
                R.layout.loading_layout_holder});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.editorial_content_box_card, 5);
        sViewsWithIds.put(R.id.editorial_content_box_title_container, 6);
        sViewsWithIds.put(R.id.editorial_content_box_module_title, 7);
        sViewsWithIds.put(R.id.editorial_content_item_container, 8);
        sViewsWithIds.put(R.id.editorial_content_box_title, 9);
        sViewsWithIds.put(R.id.editorial_content_box_description, 10);
    }

    public EditorialContentBoxLayoutBindingW600dpImpl(Object bindingComponent, View root, RecyclerView parentMargin,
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
                // Sets only 0x10, which both padding masks in executeBindings contain, so the next
                // pass applies both paddings.
                mDirtyFlags = 0x10L;
        }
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
        // Pending work in either include counts even when this binding's own flags are 0.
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
        // Ids 22 and 21 are the same ids the setters below pass to notifyPropertyChanged; any
        // other id returns false.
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
        this.mPaddingStart = paddingStart;
        synchronized(this) {
            // Set under the same lock that executeBindings uses to read and clear the flags, so a
            // bit set during a pass is kept for the next one.
            mDirtyFlags |= 0x4L;
        }
        // Observers hear of the change before the rebind is scheduled.
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    public final void setPaddingEnd(Integer paddingEnd) {
        this.mPaddingEnd = paddingEnd;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        errorLayout.setLifecycleOwner(lifecycleOwner);
        loadingLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the error layout and 1 is the loading layout. fieldId 0 on either sets
        // 0x1 or 0x2, and other field ids are ignored.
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
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing in one locked step means a change made after this point sets
            // fresh bits instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Integer paddingStart = mPaddingStart;
        Integer paddingEnd = mPaddingEnd;
        int androidxDatabindingViewDataBindingSafeUnboxPaddingStart = 0;
        int androidxDatabindingViewDataBindingSafeUnboxPaddingEnd = 0;

        // 0x14 is the paddingStart bit 0x4 or the full-rebind bit 0x10. Example: after
        // setPaddingStart(16) the flags are 0x4, so 0x4 & 0x14 applies a start padding of 16,
        // while 0x4 & 0x18 is 0 and the end padding is left alone.
        if ((dirtyFlags & 0x14L) != 0) {
            // safeUnbox turns a null Integer into 0, so after invalidateAll an unset padding is
            // applied as 0.
            androidxDatabindingViewDataBindingSafeUnboxPaddingStart = ViewDataBinding.safeUnbox(paddingStart);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            androidxDatabindingViewDataBindingSafeUnboxPaddingEnd = ViewDataBinding.safeUnbox(paddingEnd);
        }
        if ((dirtyFlags & 0x14L) != 0) {
            // The masks here match the ones above, so a padding reaches the view only in a pass
            // where its value was computed.
            ViewBindingAdapter.setPaddingStart(this.parentMargin, androidxDatabindingViewDataBindingSafeUnboxPaddingStart);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            ViewBindingAdapter.setPaddingEnd(this.parentMargin, androidxDatabindingViewDataBindingSafeUnboxPaddingEnd);
        }
        // The included bindings run last, whether or not any padding changed.
        ViewDataBinding.executeBindingsOn(errorLayout);
        ViewDataBinding.executeBindingsOn(loadingLayout);
    }
}
