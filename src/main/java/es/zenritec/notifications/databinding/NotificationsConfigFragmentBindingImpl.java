/*
 * Binds the notifications_config_fragment layout, which holds a toolbar, a switch, a list and
 * several notification_poi rows. The constructor gathers sixteen slots, passes eleven of them to
 * the parent in its parameter order, clears the root tag and starts one rebind. No variables are
 * bound, so a rebind only clears the dirty flag.
 */
package es.zenritec.notifications.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.clima.weatherapp.R;

import es.zenritec.coretemp.presentation.adapter.holder.BaseToolbar;
import es.zenritec.core.presentation.view.customview.CustomSwitchView;

public class NotificationsConfigFragmentBindingImpl extends NotificationsConfigFragmentBinding  {

    /**
     * Fifteen child ids map to slots 1 to 15, and the root takes slot 0, which gives the 16 passed
     * to mapBindings. settings_cta_text and settings_cta_arrow also appear in the home fragment's
     * table under other slot numbers, because each table applies only to its own layout.
     */
    public static final SparseIntArray configViewIndexes;
    static {
        configViewIndexes = new SparseIntArray();
        configViewIndexes.put(R.id.settings_notifications_config_toolbar,1);
        configViewIndexes.put(R.id.switch_notification,2);
        configViewIndexes.put(R.id.notification_poi_container,3);
        configViewIndexes.put(R.id.notification_pois_title,4);
        configViewIndexes.put(R.id.notification_poi_geo_container,5);
        configViewIndexes.put(R.id.notification_poi_geo,6);
        configViewIndexes.put(R.id.poi_geo_notification_icon_type,7);
        configViewIndexes.put(R.id.poi_geo_notification_name,8);
        configViewIndexes.put(R.id.poi_geo_notification_description,9);
        configViewIndexes.put(R.id.poi_geo_notification_selector,10);
        configViewIndexes.put(R.id.divider,11);
        configViewIndexes.put(R.id.notifications_poi_list,12);
        configViewIndexes.put(R.id.select_new_location,13);
        configViewIndexes.put(R.id.settings_cta_text,14);
        configViewIndexes.put(R.id.settings_cta_arrow,15);
    }

    public long dirtyFlags = -1L;

    public NotificationsConfigFragmentBindingImpl(View _root, DataBindingComponent _bindingComponent) {
        // mapBindings fills an Object[16] by looking up each view id in configViewIndexes.
        this(_root, _bindingComponent, mapBindings(_bindingComponent, _root, 16, null, configViewIndexes));
    }

    private NotificationsConfigFragmentBindingImpl(View _root, DataBindingComponent _bindingComponent
            , Object[] bindings) {
        // Each cast must match the view type in the layout; for example, slot 1 is cast to
        // BaseToolbar and slot 2 to CustomSwitchView. A mismatch fails with ClassCastException
        // here, while the binding is being built.
        super(_bindingComponent, _root, (View) bindings[11],
                (ConstraintLayout) bindings[3], (ConstraintLayout) bindings[6],
                (ConstraintLayout) bindings[4],
                (RecyclerView) bindings[12], (TextView) bindings[9], (ImageView) bindings[7],
                (ImageView) bindings[10], (ConstraintLayout) bindings[13],
                (BaseToolbar) bindings[1],
                (CustomSwitchView) bindings[2]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(_root);
        // Sets the dirty flag to 0x1 and asks for a rebind.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // No expressions are bound, so this only marks the binding clean.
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
            // Reads the flag under the same lock that invalidateAll and executeBindings use to
            // write it.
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
        // Returns false because nothing observable is registered.
        return false;
    }
}
