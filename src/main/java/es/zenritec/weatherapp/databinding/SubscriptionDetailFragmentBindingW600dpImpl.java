/*
 * Ties the same subscription detail views as SubscriptionDetailFragmentBindingImpl to the
 * SubscriptionDetailFragmentBinding fields, with identical ids, slot numbers and casts, so both
 * classes fill the base class the same way. mapBindings fills eight slots: slot 0 is the root
 * ConstraintLayout, slot 1 is a LinearLayout located by tag, and slots 2 to 7 come from
 * sViewsWithIds. No data is bound, and mDirtyFlags only records whether a rebind is pending.
 */
package es.zenritec.weatherapp.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.clima.weatherapp.R;

public class SubscriptionDetailFragmentBindingW600dpImpl extends SubscriptionDetailFragmentBinding  {

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.subscription_detail_toolbar_divider, 2);
        sViewsWithIds.put(R.id.subscription_detail_toolbar, 3);
        sViewsWithIds.put(R.id.subscription_detail_title, 4);
        sViewsWithIds.put(R.id.subscription_detail_description, 5);
        sViewsWithIds.put(R.id.subscription_detail_buy, 6);
        sViewsWithIds.put(R.id.subscription_detail_condictions, 7);
    }

    public SubscriptionDetailFragmentBindingW600dpImpl(@NonNull View root, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        // The count of 8 is the root, the tagged LinearLayout and six id slots.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }
    private SubscriptionDetailFragmentBindingW600dpImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order is slot 6, 7, 5, 3, 2: button, two text views, toolbar, divider. Slot 4 is not
        // passed on.
        super(bindingComponent, root
            , (es.zenritec.core.presentation.view.customview.DefaultButton) bindings[6]
            , (com.google.android.material.textview.MaterialTextView) bindings[7]
            , (com.google.android.material.textview.MaterialTextView) bindings[5]
            , (es.zenritec.coretemp.presentation.adapter.holder.BaseToolbar) bindings[3]
            , (android.view.View) bindings[2]
            );
        ((ConstraintLayout) bindings[0]).setTag(null);
        ((LinearLayout) bindings[1]).setTag(null);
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
            // Nothing is stored, so any id gets true back and mDirtyFlags is left as it is.
            return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the whole bind, which leaves hasPendingBindings false until the
            // next invalidateAll.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
