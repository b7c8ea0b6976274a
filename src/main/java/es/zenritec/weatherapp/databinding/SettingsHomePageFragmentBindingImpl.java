/*
 * Ties an inflated settings home page layout to thirteen view fields of
 * SettingsHomePageFragmentBinding, binding no data. mapBindings fills twenty slots from the tree:
 * slot 0 for the root ConstraintLayout and slots 1 to 19 for the ids in sViewsWithIds. The private
 * constructor casts thirteen of those slots, in superclass parameter order, into the radio
 * containers and icons, the selected-location views, the new-location container and the toolbar.
 * mDirtyFlags tracks whether a rebind is pending.
 */
package es.zenritec.weatherapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.clima.weatherapp.R;

public class SettingsHomePageFragmentBindingImpl extends SettingsHomePageFragmentBinding  {

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots run from 1 to 19 in list order, so adding an id means taking slot 20 and raising
        // the count passed to mapBindings.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.settings_home_toolbar, 1);
        sViewsWithIds.put(R.id.settings_list, 2);
        sViewsWithIds.put(R.id.settings_home_subtitle, 3);
        sViewsWithIds.put(R.id.settings_home_subtitle_text, 4);
        sViewsWithIds.put(R.id.radioGroup, 5);
        sViewsWithIds.put(R.id.settings_home_radio_always_container, 6);
        sViewsWithIds.put(R.id.settings_home_radio_always, 7);
        sViewsWithIds.put(R.id.settings_home_radio_in_use_container, 8);
        sViewsWithIds.put(R.id.settings_home_radio_in_use, 9);
        sViewsWithIds.put(R.id.settings_home_radio_manual_container, 10);
        sViewsWithIds.put(R.id.settings_home_radio_manual, 11);
        sViewsWithIds.put(R.id.select_new_location, 12);
        sViewsWithIds.put(R.id.settings_cta_text, 13);
        sViewsWithIds.put(R.id.settings_cta_arrow, 14);
        sViewsWithIds.put(R.id.selected_location_container, 15);
        sViewsWithIds.put(R.id.selected_location_icon, 16);
        sViewsWithIds.put(R.id.selected_location_name, 17);
        sViewsWithIds.put(R.id.selected_location_region, 18);
        sViewsWithIds.put(R.id.selected_location_change, 19);
    }

    public SettingsHomePageFragmentBindingImpl(@NonNull View root, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        // The count of 20 is the root slot plus nineteen id slots. A slot number of 20 or more in
        // sViewsWithIds would not fit the array.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 20, null, sViewsWithIds));
    }
    private SettingsHomePageFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each radio pair is passed icon first, then its container: slots 7 and 6, 9 and 8, 11 and
        // 10. The toolbar in slot 1 comes last.
        super(bindingComponent, root
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (android.widget.TextView) bindings[19]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[18]
            , (android.widget.ImageView) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (android.widget.ImageView) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (android.widget.ImageView) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (es.zenritec.coretemp.presentation.adapter.holder.BaseToolbar) bindings[1]
            );
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // Moves mDirtyFlags from its all-ones start value to 1 and schedules the first rebind.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                // Any set bit, not only bit 0, counts as a pending rebind.
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
