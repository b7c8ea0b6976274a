/*
 * Ties an inflated poi details layout to the RecyclerView, BaseToolbar, SSPullToRefreshLayout and
 * ComposeView fields of PoiDetailsFragmentBinding, binding no data. mapBindings fills five slots,
 * with slot 0 as the root ConstraintLayout, and every id slot from 1 to 4 reaches the superclass.
 * mDirtyFlags records whether a rebind is pending.
 */
package es.zenritec.weatherapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.clima.weatherapp.R;

public class PoiDetailsFragmentBindingImpl extends PoiDetailsFragmentBinding  {

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.poi_details_toolbar, 1);
        sViewsWithIds.put(R.id.pull_to_refresh, 2);
        sViewsWithIds.put(R.id.poi_details_box_list, 3);
        sViewsWithIds.put(R.id.compose_view, 4);
    }

    public PoiDetailsFragmentBindingImpl(@NonNull View root, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }
    private PoiDetailsFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order is slot 3, 1, 2, 4 to match the superclass parameters: RecyclerView,
        // BaseToolbar, SSPullToRefreshLayout, ComposeView.
        super(bindingComponent, root
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (es.zenritec.coretemp.presentation.adapter.holder.BaseToolbar) bindings[1]
            , (com.belmevan.refresh.SSPullToRefreshLayout) bindings[2]
            , (androidx.compose.ui.platform.ComposeView) bindings[4]
            );
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // Sets mDirtyFlags to 1 and calls requestRebind, so hasPendingBindings returns true until
        // the scheduled executeBindings clears it.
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
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // Nothing is bound, so the only effect is resetting the flag to 0.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
