/*
 * Binds the item_poi_notification layout. Six view slots are collected from the root, the five
 * child views are cast and passed to the parent, and one rebind is requested. No variables are
 * bound, so the rebind pass only resets the dirty flag.
 */
package es.zenritec.notifications.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.clima.weatherapp.R;

public class ItemPoiNotificationBindingImpl extends ItemPoiNotificationBinding  {

    /**
     * Child view ids take slots 1 to 5 and slot 0 is the root, which is why mapBindings is given
     * 6.
     */
    public static final SparseIntArray poiViewIndexes;
    static {
        poiViewIndexes = new SparseIntArray();
        poiViewIndexes.put(R.id.notification_poi_container,1);
        poiViewIndexes.put(R.id.poi_notification_icon_type,2);
        poiViewIndexes.put(R.id.poi_notification_name,3);
        poiViewIndexes.put(R.id.poi_notification_description,4);
        poiViewIndexes.put(R.id.poi_notification_selector,5);
    }

    /**
     * The initializer runs after super() and before the rest of the constructor. invalidateAll
     * then narrows this -1 to 0x1.
     */
    public long dirtyFlags = -1L;

    public ItemPoiNotificationBindingImpl(View _root, DataBindingComponent _bindingComponent) {
        this(_root, _bindingComponent, mapBindings(_bindingComponent, _root, 6, null, poiViewIndexes));
    }

    private ItemPoiNotificationBindingImpl(View _root, DataBindingComponent _bindingComponent
            , Object[] bindings) {
        // Slot 1, the inner notification_poi_container, is the last view passed to the parent. The
        // root in slot 0 is not passed, but the next line clears its tag.
        super(_root, (ImageView) bindings[2],
                (ImageView) bindings[5], (TextView) bindings[4], (TextView) bindings[3],
                (ConstraintLayout) bindings[1]
                , _bindingComponent);
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(_root);
        // Leaves a pending rebind until executeBindings resets the flag to 0.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // There are no bound expressions, so this only marks the binding clean.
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
