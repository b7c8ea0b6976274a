/*
 * Binds the warnings list fragment layout. The constructor has ViewDataBinding.mapBindings collect
 * the root and eight id-tagged views into a nine-slot array, passes them to the superclass, clears
 * the root's tag and schedules a first rebind. dirtyFlags holds the pending state: invalidateAll
 * sets it to 1, executeBindings resets it to 0, and hasPendingBindings reports whether it is
 * non-zero. No variables or observed fields are bound, so executeBindings never writes to any
 * view.
 */
package es.zenritec.warnings.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.clima.weatherapp.R;

import es.zenritec.coretemp.presentation.adapter.holder.BaseToolbar;
import es.zenritec.core.presentation.ads.AdManagerAdViewLayout;
import es.zenritec.coretemp.presentation.tab.view.TabLayout;
import es.zenritec.coretemp.presentation.view.customview.ImageInfoLayout;

public class WarningFragmentBindingImpl extends WarningFragmentBinding {

    // Maps view ids of the layout to their index in the bindings array
    public static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();

    /**
     * Starts at -1 so the binding counts as pending even before the constructor's invalidateAll
     * runs; every read and write of it holds this instance's lock.
     */
    public long dirtyFlags = -1;

    static {
        // Index 0 is kept for the root ConstraintLayout, so the ids here take indices 1 to 8.
        VIEWS_WITH_IDS.put(R.id.warning_toolbar, 1);
        VIEWS_WITH_IDS.put(R.id.warnings_tab_layout, 2);
        VIEWS_WITH_IDS.put(R.id.warnings_divider, 3);
        VIEWS_WITH_IDS.put(R.id.filter_by, 4);
        VIEWS_WITH_IDS.put(R.id.warning_recycler_view, 5);
        VIEWS_WITH_IDS.put(R.id.warning_info_layout, 6);
        VIEWS_WITH_IDS.put(R.id.ad_shadow, 7);
        VIEWS_WITH_IDS.put(R.id.ad_view, 8);
    }

    public WarningFragmentBindingImpl(View view, DataBindingComponent component) {
        // 9 is the array size: the root at 0 plus the eight ids registered above.
        this(view, component, ViewDataBinding.mapBindings(component, view, 9, null, VIEWS_WITH_IDS));
    }

    private WarningFragmentBindingImpl(View view, DataBindingComponent component, Object[] mapBindings) {
        // Arguments follow the superclass constructor's order, not index order; for example,
        // ad_shadow at index 7 comes first and warnings_divider at index 3 comes second to last,
        // both as plain Views.
        super(component, view, (View) mapBindings[7], (AdManagerAdViewLayout) mapBindings[8], (TextView) mapBindings[4], (ImageInfoLayout) mapBindings[6], (RecyclerView) mapBindings[5], (BaseToolbar) mapBindings[1], (View) mapBindings[3], (TabLayout) mapBindings[2]);
        ((ConstraintLayout) mapBindings[0]).setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        // requestRebind schedules executeBindings instead of running it at once.
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // With nothing to push to the views, the only work left is to mark the binding clean.
            this.dirtyFlags = 0;
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object value) {
        // Accepts every variable id and stores nothing, so no setVariable call is ever rejected.
        return true;
    }
}
