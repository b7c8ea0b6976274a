/*
 * Binds a filter row holding a title TextView and two included drop_down_layout bindings, one
 * placed directly under the root and one inside a ConstraintLayout container. The constructor maps
 * five slots, with sIncludes placing the two included bindings in slots 2 and 3, then registers
 * both as contained bindings of this one. invalidateAll, hasPendingBindings, setLifecycleOwner and
 * executeBindings all pass the call on to both children. onFieldChange turns a whole-object change
 * in either child into a dirty bit here.
 */
package es.zenritec.core.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.clima.weatherapp.R;

/**
 * An implementation of FilterDropDownLayoutBinding
 */
public class FilterDropDownLayoutBindingImpl extends FilterDropDownLayoutBinding  {
    /**
     * Describes the five slots: layout index 0 (the root) includes drop_down_layout at slot 2, and
     * index 1 (the container) includes it at slot 3.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, new String[] {"drop_down_layout"}, new int[] {2}, new int[] {R.layout.drop_down_layout});
        sIncludes.setIncludes(1, new String[] {"drop_down_layout"}, new int[] {3}, new int[] {R.layout.drop_down_layout});
    }
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // The title takes slot 4, after the two include slots.
        sViewsWithIds.put(R.id.filter_item_title, 4);
    }

    public FilterDropDownLayoutBindingImpl(View root, DataBindingComponent bindingComponent) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FilterDropDownLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 3, the include inside the container, is passed before slot 2, the include on the
        // root.
        super(bindingComponent, root
            , (ConstraintLayout) bindings[1]
            , (DropDownLayoutBinding) bindings[3]
            , (DropDownLayoutBinding) bindings[2]
            , (TextView) bindings[4]
            );
        this.dropDownContainer.setTag(null);
        // Marks both included bindings as contained by this one before the first invalidateAll
        // reaches them.
        setContainedBinding(this.containerDropDown);
        setContainedBinding(this.rootDropDown);
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 0x4 is the bit above 0x1 and 0x2, which the two child-change handlers set, so a
                // full refresh can be told apart from a child change.
                mDirtyFlags = 0x4L;
        }
        // The children are invalidated too, so a full refresh also reaches the included layouts.
        rootDropDown.invalidateAll();
        containerDropDown.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either child counts as pending here even when this binding's own flags
        // are 0.
        if (rootDropDown.hasPendingBindings()) {
            return true;
        }
        if (containerDropDown.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
            return true;
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // The owner goes to both children after the superclass stores it, so all three bindings
        // share one lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        rootDropDown.setLifecycleOwner(lifecycleOwner);
        containerDropDown.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the container child and 1 is the root child; any other id returns false
        // and leaves the flags unchanged.
        switch (localFieldId) {
            case 0 :
                return onChangeContainerDropDown(fieldId);
            case 1 :
                return onChangeRootDropDown(fieldId);
        }
        return false;
    }
    public final boolean onChangeContainerDropDown(int fieldId) {
        // 0 is BR._all
        if (fieldId == 0) {
            // ORs rather than assigns: after the constructor's 0x4, a whole-object change here
            // gives 0x5.
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeRootDropDown(int fieldId) {
        // Same rule as the container handler but with bit 0x2; any fieldId other than 0 returns
        // false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // Own flags are cleared first, then each child runs its own pending pass.
            mDirtyFlags = 0;
        }
        executeBindingsOn(rootDropDown);
        executeBindingsOn(containerDropDown);
    }
    /**
     * All ones until the constructor's invalidateAll sets it to 0x4.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
}
