/*
 * Binds the widget location settings layout. It has a follow-me row with the current location and
 * its radio image, a manual-selection row with its radio, a select-new-location row, and a
 * selected-location row with name, region, icon and a change text. The constructor fills an
 * eighteen-slot view array, passes eleven views to the superclass, clears tags on mboundView0 and
 * four further containers, and marks itself dirty. With no variables or expressions, mDirtyFlags
 * is the only state: invalidateAll sets it, hasPendingBindings reads it and executeBindings clears
 * it.
 */
package es.zenritec.weatherapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.clima.weatherapp.R;

public class WidgetLocationConfigBindingImpl extends WidgetLocationConfigBinding {

    /**
     * Ids cover slots 5 to 17; slots 1 to 4 are ConstraintLayouts with no entry here, used only to
     * clear their tags in the constructor.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.widget_config_location_follow_me, 5);
        sViewsWithIds.put(R.id.left_icon, 6);
        sViewsWithIds.put(R.id.current_location_title, 7);
        sViewsWithIds.put(R.id.current_location_value, 8);
        sViewsWithIds.put(R.id.widget_config_current_location_radio, 9);
        sViewsWithIds.put(R.id.widget_config_manual_select_container, 10);
        sViewsWithIds.put(R.id.widget_config_manual_select_container_radio, 11);
        sViewsWithIds.put(R.id.widget_config_select_new_location, 12);
        sViewsWithIds.put(R.id.widget_config_selected_location_container, 13);
        sViewsWithIds.put(R.id.widget_config_selected_location_icon, 14);
        sViewsWithIds.put(R.id.selected_location_name, 15);
        sViewsWithIds.put(R.id.selected_location_region, 16);
        sViewsWithIds.put(R.id.widget_config_selected_location_change, 17);
    }

    public WidgetLocationConfigBindingImpl(@NonNull View root, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        // 18 is one more than the highest slot, 17, so every mapped id fits; null means this
        // layout has no included layouts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, null, sViewsWithIds));
    }
    private WidgetLocationConfigBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order must match the superclass constructor's parameters, and each cast throws
        // ClassCastException if the view in that slot is not of that type.
        super(bindingComponent, root
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.widget.ImageView) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (android.widget.ImageView) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (android.widget.TextView) bindings[17]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (android.widget.ImageView) bindings[14]
            );
        // Tags are cleared on mboundView0 and on the four id-less containers the superclass does
        // not receive, and setRootTag then records this binding on the root view.
        this.mboundView0.setTag(null);
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[1]).setTag(null);
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[2]).setTag(null);
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[3]).setTag(null);
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[4]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // The all-ones field initializer has already run, so this call replaces it with
                // 0x1 and requests a rebind.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true while any bit is set, e.g. 0x1 right after construction, and false once
            // executeBindings has reset the flags to 0.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        // With no variables declared, every variableId returns true and the value is ignored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no field change ever marks this binding dirty.
        return false;
    }

    @Override
    public final void executeBindings() {
        // No expressions exist, so executing only resets the flags under the same lock the other
        // methods use.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
