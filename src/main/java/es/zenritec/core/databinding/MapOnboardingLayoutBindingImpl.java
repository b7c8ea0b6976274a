/*
 * Binds a map onboarding screen of icon, title and description views plus a top button. Of the
 * twelve id-mapped views, only the button, a DefaultButton, is passed to the superclass. There are
 * no variables, so executeBindings only clears the dirty flag.
 */
package es.zenritec.core.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.clima.weatherapp.R;

public class MapOnboardingLayoutBindingImpl extends MapOnboardingLayoutBinding {

    public static final SparseIntArray sViewsWithIds;

    static {
        // Twelve ids fill slots 1 to 12 of a thirteen-slot array. The views outside slot 12 are
        // located by mapBindings but not kept in any field here.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.top_guideline, 1);
        sViewsWithIds.put(R.id.info_title, 2);
        sViewsWithIds.put(R.id.drag_icon, 3);
        sViewsWithIds.put(R.id.drag_title, 4);
        sViewsWithIds.put(R.id.drag_desc, 5);
        sViewsWithIds.put(R.id.layer_icon, 6);
        sViewsWithIds.put(R.id.layer_title, 7);
        sViewsWithIds.put(R.id.layer_desc, 8);
        sViewsWithIds.put(R.id.search_icon, 9);
        sViewsWithIds.put(R.id.search_title, 10);
        sViewsWithIds.put(R.id.search_desc, 11);
        sViewsWithIds.put(R.id.top_button, 12);
    }

    public long mDirtyFlags = -1L;

    public MapOnboardingLayoutBindingImpl(View root, DataBindingComponent bindingComponent) {
        this(bindingComponent, root,
                mapBindings(bindingComponent, root, 13, null, sViewsWithIds));
    }

    private MapOnboardingLayoutBindingImpl(DataBindingComponent bindingComponent, View root,
                                           Object[] bindings) {
        super(bindingComponent, root,
                ((es.zenritec.core.presentation.view.customview.DefaultButton) bindings[12]));
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // Invalidating during construction keeps hasPendingBindings true until the first pass
        // runs.
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigns 0x1 outright, so the -1 starting value is overwritten here during
            // construction.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Reports any variable id as set without storing it, so callers see success for every id.
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

}
