/*
 * Binds the wide-screen variant of the today box layout and finds its views itself. The public
 * constructor has mapBindings walk the root and fill a six-slot array. The private one casts the
 * slots to the superclass's views, tags the root with this binding and marks everything dirty. No
 * data is bound, so executeBindings only clears the dirty flag and hasPendingBindings then reports
 * false.
 */
package es.zenritec.core.databinding;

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

public class BoxTodayLayoutBindingW600dpImpl extends BoxTodayLayoutBinding {

    /**
     * Child id to slot; slot 0 is left for the root, so the five ids fill slots 1 to 5.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.box_today_container, 1);
        sViewsWithIds.put(R.id.today_top_section, 2);
        sViewsWithIds.put(com.appsflyer.R.id.title, 3);
        sViewsWithIds.put(R.id.box_today_button_info, 4);
        sViewsWithIds.put(R.id.box_today_list, 5);
    }

    /**
     * Starts with every bit set, so the binding counts as pending even before the constructor's
     * invalidateAll narrows it to 0x1.
     */
    public long mDirtyFlags = -1L;

    public BoxTodayLayoutBindingW600dpImpl(View root, DataBindingComponent bindingComponent) {
        // 6 is one more than the highest slot in sViewsWithIds; a smaller count would leave no
        // room for slot 5.
        this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private BoxTodayLayoutBindingW600dpImpl(View root, DataBindingComponent bindingComponent, Object[] bindings) {
        super(bindingComponent, root, (ImageView) bindings[4], (MaterialCardView) bindings[1],
                (RecyclerView) bindings[5], (TextView) bindings[3]);
        ConstraintLayout todayTopSection = (ConstraintLayout) bindings[2];
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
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
