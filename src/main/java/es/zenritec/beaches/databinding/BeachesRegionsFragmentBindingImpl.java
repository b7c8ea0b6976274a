/*
 * Binds the beach regions screen under a ConstraintLayout root. Of the five views mapped by id,
 * the ad shadow and the divider are passed to the superclass, whose constructor takes the root
 * first and the binding component last. No variables are bound, and a single dirty bit marks a
 * pending rebind.
 */
package es.zenritec.beaches.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.clima.weatherapp.R;

public class BeachesRegionsFragmentBindingImpl extends BeachesRegionsFragmentBinding {

    public static final SparseIntArray sViewsWithIds;
    static {
        // The ids fill slots 1 to 5; with the root at 0, mapBindings is given 6.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.beach_divider, 1);
        sViewsWithIds.put(R.id.beach_toolbar, 2);
        sViewsWithIds.put(R.id.rv_beaches_regions, 3);
        sViewsWithIds.put(R.id.ad_shadow, 4);
        sViewsWithIds.put(R.id.ad_view, 5);
    }

    private static final long INVALIDATE_ALL = ~0x0l;

    public long mIndirtyFlags = INVALIDATE_ALL;

    public BeachesRegionsFragmentBindingImpl(View root, DataBindingComponent bindingComponent) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    // Takes the views already mapped from the layout so they can be handed to the super constructor.
    private BeachesRegionsFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 4 (ad_shadow) is passed before slot 1 (beach_divider), as the superclass expects;
        // both are taken as a plain View.
        super(root,
              (View) bindings[4],
              (View) bindings[1],
              bindingComponent);
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x1 is the only bit used, set here and cleared in executeBindings.
            mIndirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mIndirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // With no variables declared, any id returns true and nothing changes.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing the flag is all that binding does here, and it makes hasPendingBindings
            // return false.
            mIndirtyFlags = 0;
        }
    }
}
