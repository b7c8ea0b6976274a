/*
 * Binds the notifications_home_fragment layout, which holds a toolbar, a switch and rows for
 * history, precipitation, warnings, pollen and air quality. The constructor collects thirty-four
 * slots and passes seventeen of them to the parent. It then clears the root's tag, ties the
 * binding to the root and asks for one rebind. With no variables bound, the rebind pass only
 * clears the dirty flag, which hasPendingBindings reads.
 */
package es.zenritec.notifications.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.clima.weatherapp.R;

import es.zenritec.coretemp.presentation.adapter.holder.BaseToolbar;
import es.zenritec.core.presentation.view.customview.CustomSwitchView;

public class NotificationsHomeFragmentBindingImpl extends NotificationsHomeFragmentBinding  {

    /**
     * Thirty-three child ids take slots 1 to 33, and slot 0 is the root, hence the size 34. The
     * warnings, pollen and air quality rows each fill five consecutive slots: container, icon,
     * enabled text, arrow and info. For example, pollen takes slots 24 to 28.
     */
    public static final SparseIntArray homeViewIndexes;
    static {
        homeViewIndexes = new SparseIntArray();
        homeViewIndexes.put(R.id.settings_notifications_home_toolbar,1);
        homeViewIndexes.put(R.id.settings_list,2);
        homeViewIndexes.put(R.id.notification_yours_title,3);
        homeViewIndexes.put(R.id.notification_history_container,4);
        homeViewIndexes.put(R.id.settings_cta_icon,5);
        homeViewIndexes.put(R.id.settings_cta_text,6);
        homeViewIndexes.put(R.id.settings_notifications_container,7);
        homeViewIndexes.put(R.id.settings_notifications_icon,8);
        homeViewIndexes.put(R.id.settings_notifications_counter,9);
        homeViewIndexes.put(R.id.settings_cta_arrow,10);
        homeViewIndexes.put(R.id.settings_notifications_has_new_desc,11);
        homeViewIndexes.put(R.id.notification_settings_title,12);
        homeViewIndexes.put(R.id.notification_pinned_icon,13);
        homeViewIndexes.put(R.id.switch_follow_me_notif,14);
        homeViewIndexes.put(R.id.notification_precipitation_container,15);
        homeViewIndexes.put(R.id.notification_precipitations_icon,16);
        homeViewIndexes.put(R.id.notification_precipitation_enabled,17);
        homeViewIndexes.put(R.id.notifications_precip_arrow,18);
        homeViewIndexes.put(R.id.notification_warnings_container,19);
        homeViewIndexes.put(R.id.notification_warnings_icon,20);
        homeViewIndexes.put(R.id.notification_warnings_enabled,21);
        homeViewIndexes.put(R.id.notification_warnings_arrow,22);
        homeViewIndexes.put(R.id.notification_warnings_info,23);
        homeViewIndexes.put(R.id.notification_pollen_container,24);
        homeViewIndexes.put(R.id.notification_pollen_icon,25);
        homeViewIndexes.put(R.id.notification_pollen_enabled,26);
        homeViewIndexes.put(R.id.notification_pollen_arrow,27);
        homeViewIndexes.put(R.id.notification_pollen_info,28);
        homeViewIndexes.put(R.id.notification_air_quality_container,29);
        homeViewIndexes.put(R.id.notification_air_quality_icon,30);
        homeViewIndexes.put(R.id.notification_air_quality_enabled,31);
        homeViewIndexes.put(R.id.notification_air_quality_arrow,32);
        homeViewIndexes.put(R.id.notification_air_quality_info,33);
    }

    /**
     * Holds -1 until the constructor's invalidateAll sets it to 0x1.
     */
    public long dirtyFlags = -1L;

    public NotificationsHomeFragmentBindingImpl(View _root, DataBindingComponent _bindingComponent) {
        // mapBindings fills an Object[34] by looking up each view id in homeViewIndexes.
        this(_root, _bindingComponent, mapBindings(_bindingComponent, _root, 34, null, homeViewIndexes));
    }

    private NotificationsHomeFragmentBindingImpl(View _root, DataBindingComponent _bindingComponent
            , Object[] bindings) {
        // For each row the parent receives the container, the enabled text and, where present, the
        // info container; for air quality that is slots 29, 31 and 33. The toolbar in slot 1 and
        // the switch in slot 14 come last.
        super(_bindingComponent, _root, (ConstraintLayout) bindings[29],
                (TextView) bindings[31], (ConstraintLayout) bindings[33],
                (ConstraintLayout) bindings[4], (ConstraintLayout) bindings[24],
                (TextView) bindings[26], (ConstraintLayout) bindings[28],
                (ConstraintLayout) bindings[15], (TextView) bindings[17],
                (ConstraintLayout) bindings[19], (TextView) bindings[21],
                (ConstraintLayout) bindings[23], (ConstraintLayout) bindings[7],
                (TextView) bindings[9], (ConstraintLayout) bindings[11],
                (BaseToolbar) bindings[1], (CustomSwitchView) bindings[14]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(_root);
        // Requests the first rebind, so hasPendingBindings is true until executeBindings runs.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        // No expressions are bound, so this only marks the binding clean.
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
            // Any nonzero bit, including the 0x1 set by invalidateAll, counts as pending.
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
        // Returns false because nothing observable is registered, so no rebind follows a field
        // change.
        return false;
    }
}
