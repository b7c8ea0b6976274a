/*
 * Binds the region list screen, finding five views by id and passing them to a superclass
 * constructor that takes the root first and the binding component last. The root's tag is cleared
 * and replaced with this binding. The binding starts dirty, but with no variables a pass only
 * clears that flag.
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

public class PollenRegionFragmentBindingImpl extends PollenRegionFragmentBinding  {

    public static final SparseIntArray sViewsWithIds;
    static {
        // Six slots in all: the root at 0 plus the five ids; ad_shadow has the same id as on the
        // details screen but sits in slot 4 here.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.pollen_divider, 1);
        sViewsWithIds.put(R.id.pollen_toolbar, 2);
        sViewsWithIds.put(R.id.rv_pollen_regions, 3);
        sViewsWithIds.put(R.id.ad_shadow, 4);
        sViewsWithIds.put(R.id.ad_view, 5);
    }

    public PollenRegionFragmentBindingImpl(View root, DataBindingComponent bindingComponent) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }
    private PollenRegionFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order is root, ad_shadow, pollen_divider, rv_pollen_regions, pollen_toolbar,
        // ad_view, component. Swapping two casts of the same type, such as the plain View slots 4
        // and 1, would still compile but bind the wrong views.
        super(root
            , (View) bindings[4]
            , (View) bindings[1]
            , (ComposeView) bindings[3]
            , (BaseToolbar) bindings[2]
            , (AdManagerAdViewLayout) bindings[5]
            , bindingComponent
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
            // True from construction or invalidateAll until executeBindings resets the flags to 0.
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
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
