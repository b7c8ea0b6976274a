/*
 * Binds the wide-screen tide box layout. It has the same views and included error and loading
 * holders as the standard tide box, but the card is a child found by id at slot 5 instead of being
 * the root. The root at slot 0 and the inner container at slot 1 therefore both have their tags
 * cleared. As in the standard binding, both included bindings are attached in the constructor and
 * receive invalidation, pending checks, lifecycle owner and execution in turn. Bits 0x1, 0x2 and
 * 0x4 mark the error holder, the loading holder and a full invalidation.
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

public class TideBoxHolderLayoutBindingW600dpImpl extends TideBoxHolderLayoutBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        // Ten slots, one more than the standard box, because the card takes its own slot. The
        // container at slot 1 holds the error holder at slot 3 and the loading holder at slot 4.
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(1,
            new String[] {"error_layout_holder", "loading_layout_holder"},
            new int[] {3, 4},
            new int[] {R.layout.error_layout_holder,
                R.layout.loading_layout_holder});
        // The card is at slot 5 and the other id-only views follow: title 6, list 7, button
        // container 8, button 9. The divider keeps slot 2.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.details_divider, 2);
        sViewsWithIds.put(R.id.box_tides_container, 5);
        sViewsWithIds.put(com.appsflyer.R.id.title, 6);
        sViewsWithIds.put(R.id.tide_list, 7);
        sViewsWithIds.put(R.id.button_container, 8);
        sViewsWithIds.put(R.id.open_more_details_button, 9);
    }

    public TideBoxHolderLayoutBindingW600dpImpl(
		View root,
		DataBindingComponent bindingComponent
	) {
        this(
            bindingComponent,
            root,
            mapBindings(
                bindingComponent,
                root,
                10,
                sIncludes,
                sViewsWithIds
        )
        );
    }
    private TideBoxHolderLayoutBindingW600dpImpl(
		DataBindingComponent bindingComponent,
		View root,
		Object[] bindings
	) {
        // Arguments follow the parent's order: card, button container, divider, error holder,
        // loading holder, button, list. This reads slots 5, 8, 2, 3, 4, 9, 7.
        super(
			bindingComponent,
			root
			,(MaterialCardView) bindings[5]
			,(ConstraintLayout) bindings[8]
			,(View) bindings[2]
			,(ErrorLayoutHolderBinding) bindings[3]
			,(LoadingLayoutHolderBinding) bindings[4]
			,(DefaultIconButton) bindings[9]
			,(RecyclerView) bindings[7]
        );

        // Attaches the included bindings to this one so that their rebinds are driven from here.
        setContainedBinding(this.errorLayoutHolder);
        setContainedBinding(this.loadingLayoutHolder);
        ((ConstraintLayout) bindings[0]).setTag(null);
        ((ConstraintLayout) bindings[1]).setTag(null);
        // Tags the root with this binding once the root and inner container have lost their
        // inflation tags. Neither of those two is the card in this layout.
        setRootTag(root);

        // Overwrites the -1 set by the field initializer with 0x4 and invalidates both included
        // bindings before the first rebind.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        // Invalidating the holders here means a full rebind also refreshes the error and loading
        // layouts.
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
        // This binding counts as pending if either included binding has work left, even when its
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
        super.setLifecycleOwner(lifecycleOwner);
        this.errorLayoutHolder.setLifecycleOwner(lifecycleOwner);
        this.loadingLayoutHolder.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the error holder and 1 is the loading holder. Other ids return false.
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
     * Sets bit 0x1 and returns true only when field id is 0.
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
     * Sets bit 0x2 for field id 0. The passed binding itself is not read.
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
        // Flushes the error holder and then the loading holder after this binding's own flags are
        // reset.
        executeBindingsOn(errorLayoutHolder);
        executeBindingsOn(loadingLayoutHolder);
    }

    // Pending rebind flags; -1 marks everything dirty until the first bind.
    public long mDirtyFlags = 0xffffffffffffffffL;
}
