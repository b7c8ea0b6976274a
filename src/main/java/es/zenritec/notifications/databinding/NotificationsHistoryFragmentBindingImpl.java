/*
 * Binds the notifications_history_fragment layout. A toolbar, a list, an action button and an info
 * layout are gathered into five slots and passed to the parent, then one rebind is requested. The
 * binding holds no variables, so its rebind pass only resets the dirty flag.
 */
package es.zenritec.notifications.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.clima.weatherapp.R;

import es.zenritec.coretemp.presentation.adapter.holder.BaseToolbar;
import es.zenritec.core.presentation.view.customview.DefaultButton;
import es.zenritec.coretemp.presentation.view.customview.ImageInfoLayout;

public class NotificationsHistoryFragmentBindingImpl extends NotificationsHistoryFragmentBinding  {

    /**
     * The children take slots 1 to 4 and the root takes slot 0, which gives the size 5 passed to
     * mapBindings.
     */
    public static final SparseIntArray historyFragmentViewIndexes;
    static {
        historyFragmentViewIndexes = new SparseIntArray();
        historyFragmentViewIndexes.put(R.id.notifications_history_toolbar,1);
        historyFragmentViewIndexes.put(R.id.notifications_history_list,2);
        historyFragmentViewIndexes.put(R.id.action_button,3);
        historyFragmentViewIndexes.put(R.id.notification_info_layout,4);
    }

    /**
     * Holds -1 from the initializer until the constructor's invalidateAll sets it to 0x1.
     */
    public long dirtyFlags = -1L;

    public NotificationsHistoryFragmentBindingImpl(View _root, DataBindingComponent _bindingComponent) {
        this(_root, _bindingComponent, mapBindings(_bindingComponent, _root, 5, null, historyFragmentViewIndexes));
    }

    private NotificationsHistoryFragmentBindingImpl(View _root, DataBindingComponent _bindingComponent
            , Object[] bindings) {
        // The parent takes the button, the info layout, the list and then the toolbar, so the
        // slots go 3, 4, 2, 1.
        super(_bindingComponent, _root, (DefaultButton) bindings[3],
                (ImageInfoLayout) bindings[4], (RecyclerView) bindings[2],
                (BaseToolbar) bindings[1]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(_root);
        // hasPendingBindings reports true until executeBindings runs.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        // Resets the flag; there is nothing else to apply.
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because no observable field is tracked.
        return false;
    }
}
