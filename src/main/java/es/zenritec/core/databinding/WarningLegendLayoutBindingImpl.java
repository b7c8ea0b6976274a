/*
 * Binds the warning legend layout, giving its resume view and divider binding slots by resource
 * id. No variable is read, so executeBindings only clears the flag that invalidateAll sets.
 */
package es.zenritec.core.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.clima.weatherapp.R;

public class WarningLegendLayoutBindingImpl extends WarningLegendLayoutBinding  {

    /**
     * Slot 0 is the root, with the resume view at 1 and the divider at 2, so the bindings array
     * has 3 entries.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.warning_legend_resume, 1);
        sViewsWithIds.put(R.id.warning_legend_divider, 2);
    }

    public WarningLegendLayoutBindingImpl(
		View root,
		DataBindingComponent bindingComponent
	) {
        this(
            bindingComponent,
            root,
            mapBindings(
                bindingComponent,
                root,
                3,
                null,
                sViewsWithIds
        )
        );
    }
    private WarningLegendLayoutBindingImpl(
		DataBindingComponent bindingComponent,
		View root,
		Object[] bindings
	) {
        // The parent receives only the divider from slot 2. The resume view at slot 1 gets a slot
        // but is not passed on.
        super(
			bindingComponent,
			root
			,(View) bindings[2]
        );
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);

        // Replaces the -1 set by the field initializer with 0x1 and schedules the first rebind.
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
        // Every id is accepted and the value is dropped, since there is no variable to hold it.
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

    // Pending rebind flags; -1 marks everything dirty until the first bind.
    public long mDirtyFlags = 0xffffffffffffffffL;
}
