/*
 * Binds the tide box card, which includes an error holder layout and a loading holder layout
 * beside the title, list and button. The include table places the two included bindings at slots 3
 * and 4 inside the container at slot 1, and the id table gives the plain views the remaining
 * slots. The constructor attaches both included bindings to this one. After that, invalidateAll,
 * hasPendingBindings, setLifecycleOwner and executeBindings pass each call on to them in turn.
 * mDirtyFlags uses 0x1 for the error holder, 0x2 for the loading holder and 0x4 for a full
 * invalidation.
 */
package es.zenritec.core.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.clima.weatherapp.R;
import com.google.android.material.card.MaterialCardView;

import es.zenritec.core.presentation.view.customview.DefaultIconButton;

public class TideBoxHolderLayoutBindingImpl extends TideBoxHolderLayoutBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        // Nine slots in all. The layout at slot 1 contains error_layout_holder at slot 3 and
        // loading_layout_holder at slot 4, with the layout resources listed in the same order as
        // the names.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(1,
            new String[] {"error_layout_holder", "loading_layout_holder"},
            new int[] {3, 4},
            new int[] {R.layout.error_layout_holder,
                R.layout.loading_layout_holder});
        // These views have ids but no expressions: slot 2 is the divider, 5 the title, 6 the list,
        // 7 the button container and 8 the button.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.details_divider, 2);
        sViewsWithIds.put(com.appsflyer.R.id.title, 5);
        sViewsWithIds.put(R.id.tide_list, 6);
        sViewsWithIds.put(R.id.button_container, 7);
        sViewsWithIds.put(R.id.open_more_details_button, 8);
    }

    public TideBoxHolderLayoutBindingImpl(
		View root,
		DataBindingComponent bindingComponent
	) {
        this(
            bindingComponent,
            root,
            mapBindings(
                bindingComponent,
                root,
                9,
                sIncludes,
                sViewsWithIds
        )
        );
    }
    private TideBoxHolderLayoutBindingImpl(
		DataBindingComponent bindingComponent,
		View root,
		Object[] bindings
	) {
        // The card is the root here, at slot 0, and it is passed first after the root view.
        super(
			bindingComponent,
			root
			,(MaterialCardView) bindings[0]
			,(ConstraintLayout) bindings[7]
			,(View) bindings[2]
			,(ErrorLayoutHolderBinding) bindings[3]
			,(LoadingLayoutHolderBinding) bindings[4]
			,(DefaultIconButton) bindings[8]
			,(RecyclerView) bindings[6]
        );

        // Because the card is the root, its inflation tag is cleared through the parent field
        // rather than through the bindings array.
        this.boxTidesContainer.setTag(null);
        // Makes this binding the container of each included binding, so their rebinds are run from
        // this one.
        setContainedBinding(this.errorLayoutHolder);
        setContainedBinding(this.loadingLayoutHolder);
        ((ConstraintLayout) bindings[1]).setTag(null);
        setRootTag(root);

        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        // The included bindings are invalidated as well, so a full rebind also refreshes the error
        // and loading holders.
        this.errorLayoutHolder.invalidateAll();
        this.loadingLayoutHolder.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either included binding counts as pending here, even when this binding's
        // own flags are 0.
        if (this.errorLayoutHolder.hasPendingBindings()) {
            return true;
        }
        if (this.loadingLayoutHolder.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // The owner is set here first and then passed to both included bindings, so their
        // observers follow the same lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        this.errorLayoutHolder.setLifecycleOwner(lifecycleOwner);
        this.loadingLayoutHolder.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the error holder and 1 is the loading holder. Any other id is not
        // observed and returns false.
        switch (localFieldId) {
            case 0 :
                ErrorLayoutHolderBinding errorBinding = (ErrorLayoutHolderBinding) object;
                return onChangeErrorLayoutHolder(fieldId);
            case 1 :
                return onChangeLoadingLayoutHolder((LoadingLayoutHolderBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only field id 0 sets bit 0x1 and returns true to ask for a rebind. Other field ids return
     * false and leave the flags unchanged.
     */
    public final boolean onChangeErrorLayoutHolder(int fieldId) {
        switch (fieldId) {
            // 0 stands for a change of the whole included binding
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Works like the error case but sets bit 0x2. The binding argument is not read.
     */
    private boolean onChangeLoadingLayoutHolder(LoadingLayoutHolderBinding loadingLayoutHolder, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Once this binding's flags are cleared, it runs any pending bindings of the error holder
        // and then the loading holder.
        executeBindingsOn(errorLayoutHolder);
        executeBindingsOn(loadingLayoutHolder);
    }

    // Pending rebind flags; -1 marks everything dirty until the first bind.
    public long mDirtyFlags = 0xffffffffffffffffL;
}
