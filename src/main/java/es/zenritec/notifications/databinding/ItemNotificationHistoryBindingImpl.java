/*
 * Binds the item_notification_history layout. The constructor collects nine views into an array,
 * casts them into the parent's typed fields and sets the dirty flag so that one rebind pass runs.
 * No variables or observable fields are bound, so executeBindings only clears the flag and the
 * views stay as inflated.
 */
package es.zenritec.notifications.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.clima.weatherapp.R;

public class ItemNotificationHistoryBindingImpl extends ItemNotificationHistoryBinding  {

    /**
     * Maps each child view id to its slot in the bindings array. Slot 0 is the root, so the
     * children fill slots 1 to 8 and mapBindings is told to allocate 9.
     */
    public static final SparseIntArray historyViewIndexes;
    static {
        historyViewIndexes = new SparseIntArray();
        historyViewIndexes.put(R.id.notification_history_divider,1);
        historyViewIndexes.put(R.id.notification_icon_container,2);
        historyViewIndexes.put(R.id.notification_icon,3);
        historyViewIndexes.put(R.id.notification_warning_icon_container,4);
        historyViewIndexes.put(R.id.warning_icon_level,5);
        historyViewIndexes.put(R.id.warning_icon_level_att,6);
        historyViewIndexes.put(R.id.notification_date,7);
        historyViewIndexes.put(R.id.notification_title,8);
    }

    /**
     * Holds the pending rebind bits, and any nonzero value makes hasPendingBindings report true.
     * Every method that reads or writes it does so inside synchronized(this).
     */
    public long dirtyFlags;

    public ItemNotificationHistoryBindingImpl(DataBindingComponent _bindingComponent, View _root) {
        // mapBindings walks the view tree under _root and fills an Object[9] by looking up each
        // view id in historyViewIndexes. The private constructor then unpacks that array.
        this(_bindingComponent, _root, mapBindings(_bindingComponent, _root, 9, null, historyViewIndexes));
    }

    private ItemNotificationHistoryBindingImpl(DataBindingComponent _bindingComponent, View _root
            , Object[] bindings) {
        // Slots are passed in the parent constructor's parameter order, not the order of the index
        // table. For example, slot 7 (notification_date) comes first and slot 0 (the root
        // container) second.
        this(_bindingComponent, _root, (TextView) bindings[7], (ConstraintLayout) bindings[0]
                , (View) bindings[1], (ImageView) bindings[3], (TextView) bindings[8]
                , (ConstraintLayout) bindings[4], (ImageView) bindings[5], (ImageView) bindings[6]);
        // This is set after the chained constructor returns. -1 sets every bit, and invalidateAll
        // narrows it to 0x1 two lines later.
        dirtyFlags = -1L;
        ((ConstraintLayout) bindings[0]).setTag(null);
        // The line above clears the tag the mapper matched on the root; setRootTag then ties this
        // binding to the root view.
        setRootTag(_root);
        // Sets the flag to 0x1 and requests a rebind, so hasPendingBindings stays true until
        // executeBindings runs.
        invalidateAll();
    }

    public ItemNotificationHistoryBindingImpl(Object _bindingComponent, View _root, TextView notificationDate
            , ConstraintLayout notificationHistoryContainer, View notificationHistoryDivider
            , ImageView notificationIcon, TextView notificationTitle
            , ConstraintLayout notificationWarningIconContainer, ImageView warningIconLevel
            , ImageView warningIconLevelAtt) {
        super(_bindingComponent, _root, notificationDate, notificationHistoryContainer
                , notificationHistoryDivider, notificationIcon, notificationTitle
                , notificationWarningIconContainer, warningIconLevel, warningIconLevelAtt);

    }

    @Override
    public final void executeBindings() {
        // Only resets the flag, because no variable is declared and there is nothing to write to
        // the views.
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
        // No observable fields are registered, so a field change never triggers a rebind.
        return false;
    }
}
