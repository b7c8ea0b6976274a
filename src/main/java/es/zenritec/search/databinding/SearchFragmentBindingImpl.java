/*
 * Binds the search fragment layout with no variables to bind. The public constructor maps the
 * layout's views into a nine-slot array and passes six of them, cast to their types, to the
 * superclass. It then clears the root's tag, attaches this binding to the root and marks it dirty.
 * The dirty flag only records whether a rebind is pending: invalidateAll sets it and requests a
 * rebind, executeBindings clears it, and hasPendingBindings reads it under the same lock.
 */
package es.zenritec.search.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.compose.ui.platform.ComposeView;

import com.clima.weatherapp.R;

import es.zenritec.core.presentation.ads.AdManagerAdViewLayout;
import es.zenritec.coretemp.presentation.view.customview.ImageInfoLayout;
import es.zenritec.coretemp.presentation.view.customview.SearchBoxLayout;

@SuppressWarnings("unchecked")
public class SearchFragmentBindingImpl extends SearchFragmentBinding  {

    public static final SparseIntArray sViewsWithIds;
    static {
        // Each view id maps to a slot in the bindings array; slot 0 holds the root, so ids use
        // slots 1 to 8 and mapBindings is given 9 slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.search_top_component, 1);
        sViewsWithIds.put(R.id.search_close, 2);
        sViewsWithIds.put(R.id.search_box_layout, 3);
        sViewsWithIds.put(R.id.search_recycler_view, 4);
        sViewsWithIds.put(R.id.search_info_scroll_view, 5);
        sViewsWithIds.put(R.id.search_info_layout, 6);
        sViewsWithIds.put(R.id.ad_shadow, 7);
        sViewsWithIds.put(R.id.ad_view, 8);
    }

    public SearchFragmentBindingImpl(View root, DataBindingComponent bindingComponent) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }
    /**
     * Slots 1 and 5 are filled by mapBindings but not passed on; slot 0 is cast to
     * ConstraintLayout, so a layout whose root has another type fails with ClassCastException.
     */
    private SearchFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (View) bindings[7]
            , (AdManagerAdViewLayout) bindings[8]
            , (SearchBoxLayout) bindings[3]
            , (ImageView) bindings[2]
            , (ImageInfoLayout) bindings[6]
            , (ComposeView) bindings[4]
            );
        ((ConstraintLayout) bindings[0]).setTag(null);
        // The layout tag was needed only to pick this class; setRootTag then attaches this binding
        // to the root view.
        setRootTag(root);
        // Runs last, so the first rebind is requested only after every field and tag is set.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // A single bit is enough because there are no variables; any nonzero value makes
                // hasPendingBindings return true.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        // With no expressions to evaluate, a rebind only clears the flags, after which
        // hasPendingBindings reports false.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
