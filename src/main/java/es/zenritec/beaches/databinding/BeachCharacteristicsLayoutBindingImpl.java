/*
 * Binds a layout whose only bound part is an included box_today_layout, exposed as boxTodayInfo.
 * mIndirtyFlags uses bit 0x1 for a change reported about the included binding and bit 0x2 for a
 * full invalidation. invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings each
 * act on this binding and then on boxTodayInfo, which keeps the two in step.
 */
package es.zenritec.beaches.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.clima.weatherapp.R;

import es.zenritec.core.databinding.BoxTodayLayoutBinding;

public class BeachCharacteristicsLayoutBindingImpl extends BeachCharacteristicsLayoutBinding {

    public static final IncludedLayouts sIncludes;
    static {
        // There are two binding slots. Slot 0, the root, includes box_today_layout into slot 1,
        // which the private constructor casts to BoxTodayLayoutBinding.
        sIncludes = new IncludedLayouts(2);
        sIncludes.setIncludes(0, 
            new String[] {"box_today_layout"},
            new int[] {1},
            new int[] {R.layout.box_today_layout});
    }

    /**
     * All 64 bits are set (the value -1), so any check against 0 sees pending work until
     * invalidateAll narrows the flags.
     */
    private static final long INVALIDATE_ALL = ~0x0l;

    public long mIndirtyFlags = INVALIDATE_ALL;

    public BeachCharacteristicsLayoutBindingImpl(View root, DataBindingComponent bindingComponent) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, null));
    }

    // Takes the views already mapped from the layout so they can be handed to the super constructor.
    private BeachCharacteristicsLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (es.zenritec.core.databinding.BoxTodayLayoutBinding) bindings[1]);
        // Registers this binding as the container of the included binding.
        setContainedBinding(this.boxTodayInfo);
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Replaces the initial all-ones value with only the full-invalidation bit 0x2. The
            // child is then invalidated too, before a rebind is scheduled.
            mIndirtyFlags = 0x2L;
        }
        boxTodayInfo.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mIndirtyFlags != 0) {
                return true;
            }
        }
        if (boxTodayInfo.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        return true;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        boxTodayInfo.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Only local field 0, the included binding, is watched; any other id reports no
                // change.
                return onChangeBoxTodayInfo((es.zenritec.core.databinding.BoxTodayLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeBoxTodayInfo(es.zenritec.core.databinding.BoxTodayLayoutBinding BoxTodayInfo, int fieldId) {
        // 0 is the "_all" binding id
        if (fieldId == 0) {
            synchronized(this) {
                    mIndirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // The flags are cleared before the child runs its own bindings; no views are bound at
            // this level.
            mIndirtyFlags = 0;
        }
        ViewDataBinding.executeBindingsOn(boxTodayInfo);
    }
}
