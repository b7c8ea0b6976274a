/*
 * Binds the region details screen. Views with the ids ad_shadow, ad_view, pollen_detail_toolbar
 * and rv_pollen_region_details are found once and passed to the superclass as a View, an
 * AdManagerAdViewLayout, a BaseToolbar and a ComposeView. The constructor clears the root's tag,
 * records the binding on the root and marks it dirty. With no variables, executeBindings only
 * resets that mark.
 */
package es.zenritec.pollen.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.compose.ui.platform.ComposeView;

import com.clima.weatherapp.R;

import es.zenritec.coretemp.presentation.adapter.holder.BaseToolbar;
import es.zenritec.core.presentation.ads.AdManagerAdViewLayout;

public class PollenRegionDetailsFragmentBindingImpl extends PollenRegionDetailsFragmentBinding  {

    public static final SparseIntArray sViewsWithIds;
    static {
        // The casts in the constructor must use these same indexes: slot 2
        // (rv_pollen_region_details) is cast to ComposeView, and slot 4 to AdManagerAdViewLayout.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.pollen_detail_toolbar, 1);
        sViewsWithIds.put(R.id.rv_pollen_region_details, 2);
        sViewsWithIds.put(R.id.ad_shadow, 3);
        sViewsWithIds.put(R.id.ad_view, 4);
    }

    public PollenRegionDetailsFragmentBindingImpl(View root, DataBindingComponent bindingComponent) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }
    private PollenRegionDetailsFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order, which is why slot 3
        // comes before slot 1.
        super(bindingComponent, root
            , (View) bindings[3]
            , (AdManagerAdViewLayout) bindings[4]
            , (BaseToolbar) bindings[1]
            , (ComposeView) bindings[2]
            );
        ((ConstraintLayout) bindings[0]).setTag(null);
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
        // Any id returns true, though nothing is stored.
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
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
