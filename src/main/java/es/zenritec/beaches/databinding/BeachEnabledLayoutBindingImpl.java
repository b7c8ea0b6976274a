/*
 * Binds a card holding a title, a list, a gradient view, and a "show more" row made of a
 * container, a title and an icon, passing all six views to the superclass. Its root is a
 * MaterialCardView rather than a ConstraintLayout. It declares no variables and keeps a single
 * dirty bit, which invalidateAll sets and executeBindings clears.
 */
package es.zenritec.beaches.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.clima.weatherapp.R;
import com.google.android.material.card.MaterialCardView;

public class BeachEnabledLayoutBindingImpl extends BeachEnabledLayoutBinding {

    public static final SparseIntArray sViewsWithIds;
    static {
        // The ids map to slots 1 to 6, so seven slots are mapped in all, counting the root at 0.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.enabled_title, 1);
        sViewsWithIds.put(R.id.enabled_list, 2);
        sViewsWithIds.put(R.id.enabled_gradient_view, 3);
        sViewsWithIds.put(R.id.show_more_container, 4);
        sViewsWithIds.put(R.id.show_more_title, 5);
        sViewsWithIds.put(R.id.show_more_icon, 6);
    }

    private static final long INVALIDATE_ALL = ~0x0l;

    public long mIndirtyFlags = INVALIDATE_ALL;

    public BeachEnabledLayoutBindingImpl(View root, DataBindingComponent bindingComponent) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }

    // Takes the views already mapped from the layout so they can be handed to the super constructor.
    private BeachEnabledLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass takes the gradient, list, title, show-more container, icon and show-more
        // title in that order. That is why slot 3 comes first and slot 6 is passed before slot 5.
        super(bindingComponent, root,
              (View) bindings[3],
              (RecyclerView) bindings[2],
              (TextView) bindings[1],
              (ConstraintLayout) bindings[4],
              (ImageView) bindings[6],
              (TextView) bindings[5]);
        ((MaterialCardView) bindings[0]).setTag(null);
        // The root card's layout tag has just been cleared, and this binding now becomes the
        // root's tag.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // A single bit is enough, because no variable can change on its own.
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
        // Every id returns true and nothing is kept.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing the flag ends the pending state; no view values are set.
            mIndirtyFlags = 0;
        }
    }
}
