/*
 * Binds the editorial content fragment layout, which has no variables or expressions. It only
 * finds its views by id and hands them to the superclass.
 */
package es.zenritec.editorialcontent.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.clima.weatherapp.R;
import com.belmevan.refresh.SSPullToRefreshLayout;

import es.zenritec.coretemp.presentation.adapter.holder.BaseToolbar;
import es.zenritec.coretemp.presentation.view.customview.AnimatedTabBar;

public class EditorialContentFragmentBindingImpl extends EditorialContentFragmentBinding  {

    /**
     * Maps view ids to slots 1–5; slot 0 is the root ConstraintLayout.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Starts with every bit set, so hasPendingBindings is true before the first pass; the
     * constructor's invalidateAll then replaces this with 0x1.
     */
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.compare_selector_divider, 1);
        sViewsWithIds.put(R.id.editorial_content_toolbar, 2);
        sViewsWithIds.put(R.id.editorial_content_category_tab, 3);
        sViewsWithIds.put(R.id.pull_to_refresh, 4);
        sViewsWithIds.put(R.id.editorial_content_recycler_view, 5);
    }

    public EditorialContentFragmentBindingImpl(View root, DataBindingComponent bindingComponent) {
        // Six slots: the root plus the five ids above. There are no included layouts, so the
        // includes argument is null.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }
    private EditorialContentFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass takes the views in its own order, not in slot order: divider, tab bar,
        // recycler view, toolbar, then refresh layout.
        super(bindingComponent, root
            , (View) bindings[1]
            , (AnimatedTabBar) bindings[3]
            , (RecyclerView) bindings[5]
            , (BaseToolbar) bindings[2]
            , (SSPullToRefreshLayout) bindings[4]
            );
        ((ConstraintLayout) bindings[0]).setTag(null);
        // The root's tag is cleared just before setRootTag stores this binding on the root.
        setRootTag(root);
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
    public final boolean setVariable(int variableId, Object variable)  {
        // Reports success for any id while storing nothing.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }


    @Override
    public final void executeBindings() {
        // Only clears the flags, since there is nothing to bind.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
