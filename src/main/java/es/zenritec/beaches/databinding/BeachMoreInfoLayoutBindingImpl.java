/*
 * Binds the more-info card, passing its list, title and container to the superclass under a
 * MaterialCardView root. Dirty state is a single bit, which invalidateAll sets and executeBindings
 * clears. No variables are declared, so setVariable and onFieldChange change nothing.
 */
package es.zenritec.beaches.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.clima.weatherapp.R;
import com.google.android.material.card.MaterialCardView;

public class BeachMoreInfoLayoutBindingImpl extends BeachMoreInfoLayoutBinding {

    public static final SparseIntArray sViewsWithIds;
    static {
        // Slots 2 to 5 come from ids. Slot 0 is the root and slot 1, the container, has no id
        // entry, making six slots in all.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.more_info_title, 2);
        sViewsWithIds.put(R.id.more_info_list, 3);
        sViewsWithIds.put(R.id.more_info_website, 4);
        sViewsWithIds.put(R.id.more_info_website_icon, 5);
    }

    private static final long INVALIDATE_ALL = ~0x0l;

    public long mIndirtyFlags = INVALIDATE_ALL;

    public BeachMoreInfoLayoutBindingImpl(View root, DataBindingComponent bindingComponent) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    // Takes the views already mapped from the layout so they can be handed to the super constructor.
    private BeachMoreInfoLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The list (slot 3), title (slot 2) and container (slot 1) are passed in the superclass's
        // parameter order, which is the reverse of the slot order.
        super(bindingComponent, root,
              (RecyclerView) bindings[3],
              (TextView) bindings[2],
              (ConstraintLayout) bindings[1]);
        ((MaterialCardView) bindings[0]).setTag(null);
        // The container, like the root, has its tag cleared after mapping, before this binding is
        // attached to the root.
        this.moreInfoContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Narrows the initial all-ones value to 0x1; either value counts as pending.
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
        // Every id is accepted without being stored.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Nothing is bound to the views; only the pending state is cleared.
            mIndirtyFlags = 0;
        }
    }
}
