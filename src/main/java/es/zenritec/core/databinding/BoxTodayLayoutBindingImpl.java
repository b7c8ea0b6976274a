/*
 * Binds the today box layout (info button, card container, list and title) with no bound data: the
 * constructor hands the views straight to the superclass, and the dirty flag only tracks whether a
 * rebind is pending. invalidateAll marks the binding dirty and requests a rebind, and
 * executeBindings just clears the flag, so hasPendingBindings reports true from invalidateAll
 * until executeBindings runs.
 */
package es.zenritec.core.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.clima.weatherapp.R;
import com.google.android.material.card.MaterialCardView;

public class BoxTodayLayoutBindingImpl extends BoxTodayLayoutBinding {

    /**
     * Slot of each child view id in a bindings array; slots start at 1.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.today_top_section, 1);
        sViewsWithIds.put(com.appsflyer.R.id.title, 2);
        sViewsWithIds.put(R.id.box_today_button_info, 3);
        sViewsWithIds.put(R.id.box_today_list, 4);
    }

    /**
     * No initializer, so it starts at 0 and hasPendingBindings is false until invalidateAll runs,
     * which the constructor does not call.
     */
    public long mDirtyFlags;

    public BoxTodayLayoutBindingImpl(Object bindingComponent, View root, ImageView boxTodayButtonInfo,
            MaterialCardView boxTodayContainer, RecyclerView boxTodayList, TextView title) {
        super(bindingComponent, root, boxTodayButtonInfo, boxTodayContainer, boxTodayList, title);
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
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0L;
        }
    }
}
