/*
 * Ties an inflated subscription detail layout to a DefaultButton, two MaterialTextViews, a
 * BaseToolbar and a divider View held by SubscriptionDetailFragmentBinding, binding no data.
 * mapBindings fills eight slots: slot 0 is the root ConstraintLayout, slot 1 is a LinearLayout
 * placed by its tag rather than an id, and slots 2 to 7 are the listed ids. The private
 * constructor casts five of the id slots in superclass order and clears the tags of slots 0 and 1.
 * mDirtyFlags tracks a pending rebind.
 */
package es.zenritec.weatherapp.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.clima.weatherapp.R;

public class SubscriptionDetailFragmentBindingImpl extends SubscriptionDetailFragmentBinding  {

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Numbering starts at 2 because slot 1 is taken by the LinearLayout, which mapBindings
        // places by its tag rather than by an id.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.subscription_detail_toolbar_divider, 2);
        sViewsWithIds.put(R.id.subscription_detail_toolbar, 3);
        sViewsWithIds.put(R.id.subscription_detail_title, 4);
        sViewsWithIds.put(R.id.subscription_detail_description, 5);
        sViewsWithIds.put(R.id.subscription_detail_buy, 6);
        sViewsWithIds.put(R.id.subscription_detail_condictions, 7);
    }

    public SubscriptionDetailFragmentBindingImpl(@NonNull View root, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }
    private SubscriptionDetailFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (es.zenritec.core.presentation.view.customview.DefaultButton) bindings[6]
            , (com.google.android.material.textview.MaterialTextView) bindings[7]
            , (com.google.android.material.textview.MaterialTextView) bindings[5]
            , (es.zenritec.coretemp.presentation.adapter.holder.BaseToolbar) bindings[3]
            , (android.view.View) bindings[2]
            );
        ((ConstraintLayout) bindings[0]).setTag(null);
        ((LinearLayout) bindings[1]).setTag(null);
        // The tags of the root and the slot 1 LinearLayout were cleared above after mapBindings
        // read them. This binding itself is kept under the root's keyed tag.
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
