/*
 * Binds the sw380dp precipitation-and-wind block with the same four views and slot numbers as the
 * default variant, so either can fill a parent row's ItemPrecipitationWindLayoutBinding field.
 * Construction maps five slots, passes the views in icon-text-icon-text order, clears the root tag
 * and invalidates. Rebinding only clears a dirty bit.
 */
package es.zenritec.weather.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.clima.weatherapp.R;

public class ItemPrecipitationWindLayoutBindingSw380dpImpl extends ItemPrecipitationWindLayoutBinding {

    /**
     * Keeping these slot numbers equal to the default variant's lets the shared superclass
     * constructor take the same casts. The table needs 5 slots, counting the root at 0.
     */
    public static final SparseIntArray mViewsWithIds;
    static {
        mViewsWithIds = new SparseIntArray();
        mViewsWithIds.put(R.id.item_precipitation_icon, 1);
        mViewsWithIds.put(R.id.item_wind_icon, 2);
        mViewsWithIds.put(R.id.item_precipitation_info, 3);
        mViewsWithIds.put(R.id.item_wind_info, 4);
    }

    public ItemPrecipitationWindLayoutBindingSw380dpImpl(View root, DataBindingComponent bindingComponent) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, mViewsWithIds));
    }
    private ItemPrecipitationWindLayoutBindingSw380dpImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (ImageView) bindings[1]
            , (TextView) bindings[3]
            , (ImageView) bindings[2]
            , (TextView) bindings[4]
            );

        ((ConstraintLayout) bindings[0]).setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // The flags start as all ones and are narrowed to 0x1 here. executeBindings sets
                // them to 0, after which hasPendingBindings returns false.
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
        // Nothing is observed, so no field change ever marks this block dirty.
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    // dirty flags for pending rebinds
    public long mDirtyFlags = 0xffffffffffffffffL;
}
