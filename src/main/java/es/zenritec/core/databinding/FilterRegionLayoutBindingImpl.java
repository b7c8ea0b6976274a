/*
 * Binds a region filter screen: a toolbar, a search box, a list and an image info layout inside a
 * ConstraintLayout root. The public constructor walks the root into five slots, and the private
 * one passes the four child views to the superclass in the order 4, 3, 1, 2. The root tag is then
 * replaced by the binding and a rebind is requested. With no variables, a rebind only clears the
 * single dirty bit.
 */
package es.zenritec.core.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.clima.weatherapp.R;

import es.zenritec.coretemp.presentation.adapter.holder.BaseToolbar;
import es.zenritec.coretemp.presentation.view.customview.ImageInfoLayout;
import es.zenritec.coretemp.presentation.view.customview.SearchBoxLayout;

/**
 * An implementation of FilterRegionLayoutBinding
 */
public class FilterRegionLayoutBindingImpl extends FilterRegionLayoutBinding  {
    public static final SparseIntArray sViewsWithIds;

    static {
        // The toolbar, search box, list and info layout take slots 1 to 4 in that order.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.filter_toolbar, 1);
        sViewsWithIds.put(R.id.search_box_layout, 2);
        sViewsWithIds.put(R.id.filter_list, 3);
        sViewsWithIds.put(R.id.filter_info_layout, 4);
    }

    public FilterRegionLayoutBindingImpl(View root, DataBindingComponent bindingComponent) {
        // Size 5 is the root slot plus four ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }
    private FilterRegionLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The info layout in slot 4 goes first and the search box in slot 2 last; the casts must
        // stay aligned with the superclass parameters.
        super(bindingComponent, root
            , (ImageInfoLayout) bindings[4]
            , (RecyclerView) bindings[3]
            , (BaseToolbar) bindings[1]
            , (SearchBoxLayout) bindings[2]
            );
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // Sets 0x1 and asks for a rebind, after which executeBindings returns the flags to 0.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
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
    public final boolean setVariable(int variableId, Object variable) {
            return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    /**
     * All ones until the constructor's invalidateAll narrows it to 0x1.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
}
