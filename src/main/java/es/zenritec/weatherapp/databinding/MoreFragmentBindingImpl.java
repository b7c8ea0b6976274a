/*
 * Ties an inflated more-screen layout to a divider View, a ComposeView and a BaseToolbar held by
 * MoreFragmentBinding, binding no data. mapBindings fills four slots from the tree: slot 0 for the
 * root ConstraintLayout and slots 1 to 3 from sViewsWithIds. The private constructor casts those
 * slots into the superclass fields, and mDirtyFlags holds whether a rebind is pending.
 */
package es.zenritec.weatherapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.clima.weatherapp.R;

public class MoreFragmentBindingImpl extends MoreFragmentBinding  {

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.more_divider, 1);
        sViewsWithIds.put(R.id.more_toolbar, 2);
        sViewsWithIds.put(R.id.more_item_list, 3);
    }

    public MoreFragmentBindingImpl(@NonNull View root, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }
    private MoreFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments run slot 1, then 3, then 2 to match the superclass parameter order, so the
        // ComposeView in slot 3 comes before the toolbar in slot 2.
        super(bindingComponent, root
            , (android.view.View) bindings[1]
            , (androidx.compose.ui.platform.ComposeView) bindings[3]
            , (es.zenritec.coretemp.presentation.adapter.holder.BaseToolbar) bindings[2]
            );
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
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables are declared here, so any id is answered with true and nothing is stored or
        // marked dirty.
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
