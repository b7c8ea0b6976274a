/*
 * Ties an inflated language settings layout to the RecyclerView and BaseToolbar fields of
 * SettingsLanguageFragmentBinding, binding no data. mapBindings fills five slots: the root
 * ConstraintLayout at 0, and the toolbar, two subtitle views and the list at 1 to 4. Only slots 4
 * and 1 are passed to the superclass. mDirtyFlags carries the pending-rebind state between
 * invalidateAll and executeBindings.
 */
package es.zenritec.weatherapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.clima.weatherapp.R;

public class SettingsLanguageFragmentBindingImpl extends SettingsLanguageFragmentBinding  {

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.settings_language_toolbar, 1);
        sViewsWithIds.put(R.id.settings_language_subtitle, 2);
        sViewsWithIds.put(R.id.settings_language_subtitle_text, 3);
        sViewsWithIds.put(R.id.settings_language_list, 4);
    }

    public SettingsLanguageFragmentBindingImpl(@NonNull View root, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        // The count of 5 covers slot 0 and ids 1 to 4. A larger slot number in sViewsWithIds would
        // exceed the array.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }
    private SettingsLanguageFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (es.zenritec.coretemp.presentation.adapter.holder.BaseToolbar) bindings[1]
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
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false for every field id, so observable changes never schedule a rebind of this
        // binding.
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // No expressions exist, so finishing a bind only resets the flag to 0.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
