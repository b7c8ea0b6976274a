/*
 * Binds a more-info list item made of an icon, a title and a description under a ConstraintLayout
 * root. Unlike most of the bindings here, its superclass constructor takes the root first and the
 * binding component last. No variables are bound, and one dirty bit tracks whether a rebind is
 * pending.
 */
package es.zenritec.beaches.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.clima.weatherapp.R;

public class BeachMoreInfoItemBindingImpl extends BeachMoreInfoItemBinding {

    public static final SparseIntArray sViewsWithIds;
    static {
        // Three ids fill slots 1 to 3; with the root at 0, that gives the 4 passed to mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.item_icon, 1);
        sViewsWithIds.put(R.id.item_title, 2);
        sViewsWithIds.put(R.id.item_description, 3);
    }

    private static final long INVALIDATE_ALL = ~0x0l;

    public long mIndirtyFlags = INVALIDATE_ALL;

    public BeachMoreInfoItemBindingImpl(View root, DataBindingComponent bindingComponent) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    // Takes the views already mapped from the layout so they can be handed to the super constructor.
    private BeachMoreInfoItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The description (slot 3) is passed before the title (slot 2) to match the superclass's
        // parameter order.
        super(root,
              (ImageView) bindings[1],
              (TextView) bindings[3],
              (TextView) bindings[2],
              bindingComponent);
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Setting 0x1 and asking for a rebind is enough to make hasPendingBindings return true
            // until executeBindings runs.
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
        // No variable exists, so the value is ignored and true is returned for any id.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Resetting to 0 is the whole binding step, because there are no expressions to
            // evaluate.
            mIndirtyFlags = 0;
        }
    }
}
