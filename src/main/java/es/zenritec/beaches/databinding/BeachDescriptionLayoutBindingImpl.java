/*
 * Binds the beach description layout, passing its image, text views and description container to
 * the superclass fields. No variables are declared, so only views are bound. mIndirtyFlags starts
 * with every bit set, is narrowed to 0x1 by invalidateAll in the constructor, and is cleared by
 * executeBindings; hasPendingBindings reports only this state.
 */
package es.zenritec.beaches.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.clima.weatherapp.R;
import com.google.android.material.imageview.ShapeableImageView;

public class BeachDescriptionLayoutBindingImpl extends BeachDescriptionLayoutBinding {

    /**
     * Maps view ids to binding slots. Slot 0 is the root, and slot 1 has no entry here; its view
     * has its tag cleared in the constructor, just like the root's.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.box_list_weather_poi, 2);
        sViewsWithIds.put(com.appsflyer.R.id.title, 3);
        sViewsWithIds.put(R.id.beach_description_image, 4);
        sViewsWithIds.put(R.id.beach_description, 5);
        sViewsWithIds.put(R.id.beach_source, 6);
        sViewsWithIds.put(R.id.beach_blue_flag_info, 7);
        sViewsWithIds.put(R.id.beach_blue_flag_icon, 8);
    }

    private static final long INVALIDATE_ALL = ~0x0l;

    public long mIndirtyFlags = INVALIDATE_ALL;

    public BeachDescriptionLayoutBindingImpl(View root, DataBindingComponent bindingComponent) {
        // Nine slots cover the indices 0 to 8 used by the root, slot 1 and the table above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }

    // Takes the views already mapped from the layout so they can be handed to the super constructor.
    private BeachDescriptionLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root,
              (ConstraintLayout) bindings[1],
              (TextView) bindings[7],
              (TextView) bindings[5],
              (ShapeableImageView) bindings[4],
              (TextView) bindings[6],
              (TextView) bindings[3]);
        // Both tagged views, the container and the root, have their tags cleared once they are
        // mapped, and only after that is this binding set as the root's tag.
        this.descriptionContainer.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x1 is the only flag this binding uses; any non-zero value means a rebind is
            // pending.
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
        // There are no variables to store, so the call reports success for any id.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // No view receives a value, so clearing the flag is the whole of the work and makes
            // hasPendingBindings return false.
            mIndirtyFlags = 0;
        }
    }
}
